/*
 * Main menu: it applies fonts, syncs the background service with the saved on/off setting, shows a
 * banner and an interstitial ad, and sends each button to a settings screen or a store page.
 * onCreate sets the layout before loadAd, bindView, init and addListener, because each of them
 * looks up views. The interstitial is loaded up front and shown only after a store link is opened.
 * The back key asks for confirmation before the menu finishes.
 */
package com.veldarix.voicescreenlock.lock;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FirstActivity extends Activity{
	private Button btnSelectTheme,btnPreview,btnSetVoiceLock,btnBackupPin,btnGetmore,btnRateus;
	/**
	 * Replaced by a fresh instance each time loadAd runs, including after an ad is closed.
	 */
	InterstitialAd interstitial;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState); 
        setContentView(R.layout.first_activity);    
        loadAd();
        bindView();
        init();
        addListener();
	}
	
	private void bindView() {
		btnSelectTheme=(Button)findViewById(R.id.btnSelectTheme);
		btnPreview=(Button)findViewById(R.id.btnPreview);
		btnSetVoiceLock=(Button)findViewById(R.id.btnSetVoiceLock);
		btnBackupPin=(Button)findViewById(R.id.btnSetBackupPin);
		btnGetmore=(Button)findViewById(R.id.btnGetMore);
		btnRateus=(Button)findViewById(R.id.btnRateUs);
	}

	private void init() {
		// this includes font setting and necessary initialization
		Utility.setHeaderFont(this, R.id.txtMainTitle);//title
		Utility.setFont(this, btnSelectTheme);
		Utility.setFont(this, btnPreview);
		Utility.setFont(this, btnSetVoiceLock);
		Utility.setFont(this, btnBackupPin);
		Utility.setFont(this, btnGetmore);
		Utility.setFont(this, btnRateus);
		
		// Reads the app's default preference file, not the voice_lock file that EPreferences
		// opens.
		SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// A missing sign_up value starts MyService. The next check may stop it again, so on a
		// first run with neither key set the service is started and then stopped.
		if(sp.getString("sign_up", "null").equals("null")){
			startService(new Intent(this,MyService.class));
		}
		String mstatekey;
		// Any activekey value other than "active", including a missing one, counts as off.
		if(sp.getString("activekey", "null").equals("active")){
			mstatekey="active";
			startService(new Intent(this,MyService.class));
		}
		else{
			mstatekey="deactive";
			stopService(new Intent(getApplicationContext(),MyService.class));
		}
		SharedPreferences.Editor ed=sp.edit();
		// Writes the normalized state back, so a missing key reads "deactive" from the first
		// launch on.
		ed.putString("activekey", mstatekey);
		ed.commit();	
	}
	private void loadAd(){
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// admob intertial ad
		interstitial = new InterstitialAd(this);
		// The ad unit id comes from the admob_inter string resource; the banner above uses the id
		// set in the layout.
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		// Create ad request.
		interstitial.loadAd(new AdRequest.Builder().build());

		// Reload when the interstitial is closed
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdFailedToLoad(int error) {
				
			}

			@Override
			public void onAdClosed() {
				// Closing the interstitial runs loadAd again, which reloads the banner and builds
				// a new interstitial for the next show.
				loadAd();
			}
		});
	}
	private void addListener() {
		btnSelectTheme.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FirstActivity.this, SelectVoiceThemeActivity.class);
				startActivity(intent);
			}
		});
		
		btnPreview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FirstActivity.this, PreviewActivity.class);
				startActivity(intent);	
				// Finishes the menu; PreviewActivity's back key starts a new FirstActivity to
				// return here.
				FirstActivity.this.finish();
			}
		});
		
		btnSetVoiceLock.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FirstActivity.this, SetVoiceLockActivity.class);
				startActivity(intent);
			}
		});
		
		btnBackupPin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FirstActivity.this, SetBackupPinActivity.class);
				startActivity(intent);
			}
		});
		
		btnGetmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent first_Ma = new Intent(Intent.ACTION_VIEW);
                first_Ma.setData(Uri
                        .parse("market://search?q=pub:Example Apps"));
                // With no app to handle the store link, ActivityNotFoundException is ignored and
                // the interstitial is still offered afterwards.
                try {
                    startActivity(first_Ma);
                } catch (ActivityNotFoundException e) {
                }
                if (interstitial != null) {
        			// Shown only once loading has completed; otherwise the click just opens the
        			// store.
        			if (interstitial.isLoaded()) {
        				interstitial.show();
        			}
        		}
			}
		});
		
		btnRateus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Points at this app's own store page, built from its package name.
				Intent first_Ma = new Intent(Intent.ACTION_VIEW);
                first_Ma.setData(Uri
                        .parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(first_Ma);
                } catch (ActivityNotFoundException e) {
                }
                if (interstitial != null) {
        			if (interstitial.isLoaded()) {
        				interstitial.show();
        			}
        		}
			}
		});
	}
	
	
	/*
	 * Exit confirmation dialog
	 * 
	 */
	public void exitCustomDialog() {
		// Builds the confirmation from custom_dialog; the no-title feature is requested before
		// setContentView because window features must be set before content is added.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.show();
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
		tvTitle.setText(getString(R.string.alert_title));
		tvMessage.setText(getString(R.string.alert_message));
		Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btnNo = (Button) dialog.findViewById(R.id.btn_no);
		Utility.setHeaderFont(this, tvTitle);
		Utility.setFont(this, tvMessage);
		Utility.setFont(this, btnYes);
		Utility.setFont(this, btnNo);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses the dialog before finishing so its window is not left attached to the
				// closed activity.
				dialog.dismiss();
				FirstActivity.this.finish();
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back is consumed and replaced by the exit dialog; other keys keep their default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitCustomDialog();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}			
}
