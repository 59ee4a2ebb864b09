/*
 * Lets the user record a spoken phrase with the platform speech recognizer and switch the
 * lock-screen service on or off. The phrase is kept in the "mic" preferences under "micKey". It is
 * loaded in init and written back in onPause and onStop. The on/off state is kept in the default
 * preferences under "activekey". Enabling requires a "backup_code" in EPreferences. If there is
 * none, SetBackupPinActivity is opened with request code 0, and onActivityResult completes the
 * enabling once a code exists.
 */
package com.veldarix.voicescreenlock.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import receiver.LockScreenService;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.utils.FileUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SetVoiceLockActivity extends Activity {

	/**
	 * Request code for recognizer results, kept apart from code 0, which marks the return from the
	 * backup PIN screen.
	 */
	protected static final int USER_SPEECH = 1;
	AlertDialog alert;
	EditText speakText;
	ImageView mic;
	String micSpeakText;
	AlertDialog.Builder alertDialog;
	Button setting;
	Bundle bundle = new Bundle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setvoicelock_activity);

		loadAd();
		bindView();
		// init and addListener use the views found by bindView, so they must run after it.
		init();
		addListener();
	}

	private void bindView() {
		speakText = findViewById(R.id.showText);
		mic = findViewById(R.id.micImg);
		setting = findViewById(R.id.btn_setting);
	}

	private void init() {
		FileUtils.Companion.setTypeFace((TextView) findViewById(R.id.tvHeaderForSetting), this);

		FileUtils.Companion.setTypeFace((TextView) findViewById(R.id.speckTitle), this);
		FileUtils.Companion.setTypeFace(speakText, this);
		FileUtils.Companion.setTypeFace((TextView) findViewById(R.id.activeTitle), this);
		FileUtils.Companion.setTypeFace(setting, this);
		FileUtils.Companion.setTypeFace((TextView) findViewById(R.id.moreTitle), this);
		FileUtils.Companion.setTypeFace((Button) findViewById(R.id.btnRateUs), this);
		FileUtils.Companion.setTypeFace((Button) findViewById(R.id.btnGetMore), this);

		SharedPreferences pref = getSharedPreferences("mic", Context.MODE_PRIVATE);
		// Falls back to "hello" when no phrase has been saved yet.
		speakText.setText(pref.getString("micKey", "hello"));
		SharedPreferences mPrefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// The toggle listener is attached here rather than in addListener, but it still needs
		// setting to be bound first.
		setupLockToggle();
		String type;
		// With the default "null", neither branch runs and the button keeps its layout text, which
		// the toggle later compares against the disable string.
		type = mPrefs.getString("activekey", "null");
		if (type.equals("active")) {

			// The label shows the current state: "active" shows the enable label, so the next
			// click takes the disable path.
			setting.setText(getString(R.string.enable));
			setting.setBackgroundResource(R.drawable.btn_small_unpress);
		} else if (type.equals("deactive")) {

			setting.setText(getString(R.string.disable));
			setting.setBackgroundResource(R.drawable.btn_small_press);
		}
	}

	private void addListener() {
		mic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				Intent intent = new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
						RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				// If no app handles speech recognition, startActivityForResult throws and a toast
				// is shown instead.
				try {
					startActivityForResult(intent, USER_SPEECH);
				} catch (ActivityNotFoundException a) {
					Toast t = Toast.makeText(getApplicationContext(),
							"Opps! Your device doesn't support Speech to Text",
							Toast.LENGTH_SHORT);
					t.show();
				}

			 
			}
		});

		findViewById(R.id.btnRateUs).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(android.content.Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=" + getPackageName()));
				// If no store app is installed, the click just does nothing before the ad reload.
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
				// Each store click also requests a fresh interstitial and banner.
				loadAd();
			}
		});
		findViewById(R.id.btnGetMore).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(android.content.Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://search?q=pub:Example Studio"));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
				loadAd();
			}
		});
	}

	private void loadAd() {
		
		// A new interstitial is built on every call, and the listener shows it as soon as it
		// finishes loading.
		final InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		// Create ad request.
		AdRequest adRequest1 = new AdRequest.Builder()
				.build();
		// Begin loading your interstitial.
					interstitial.loadAd(adRequest1);
					interstitial.setAdListener(new AdListener(){
						@Override
						public void onAdFailedToLoad(int error) {
						}

						@Override
						public void onAdLoaded() {
							if (interstitial != null && interstitial.isLoaded()) {
								interstitial.show();
							}
						}
					});
		
		// Banner from the layout, reloaded each time loadAd runs.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Begin loading the banner.

		mAdView.loadAd(adRequest);



	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case USER_SPEECH:
			// A cancelled or empty recognizer result leaves the stored phrase unchanged.
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> recognized_USER_SPEECH = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// Takes the first entry of the recognizer's candidate list as the phrase.
				micSpeakText = recognized_USER_SPEECH.get(0);
				speakText.setText(micSpeakText);
				setResult(RESULT_OK);

			}
			break;

		// Return from SetBackupPinActivity. resultCode is not checked; only whether a backup code
		// is now stored decides if the lock gets enabled.
		case 0:
			if (EPreferences.Companion.getInstance(getApplicationContext())
					.getPreferencesStr("backup_code", "null").equals("null")) {
				break;
			}
			setting.setText(getString(R.string.enable));
			setting.setBackgroundResource(R.drawable.btn_small_unpress);

			SharedPreferences mPrefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());

			startService(new Intent(SetVoiceLockActivity.this, LockScreenService.class));
			Editor editor = mPrefs.edit();

			editor.putString("activekey", "active");
			// commit writes synchronously, so the service and later reads see "active".
			editor.commit();
		}

	}

	// Toggles the lock service; enabling first asks for a backup PIN if none is set.
	public void setupLockToggle() {
		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final SharedPreferences mPrefs = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				// The toggle state is read back from the button text, so the labels set here and
				// in init must stay in line with the string resources.
				String btnText = setting.getText().toString();
				if (btnText.equals(getString(R.string.disable))) {
					
					
					String selected = EPreferences.Companion.getInstance(
							getApplicationContext()).getPreferencesStr(
							"backup_code", "null");

					if (selected.equals("null")) {
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.toast_set_password_message),
								Toast.LENGTH_SHORT).show();

						Intent intent = new Intent(SetVoiceLockActivity.this,
								SetBackupPinActivity.class);
						// Passes on this activity's own "isFirst" extra, defaulting to false.
						intent.putExtra("isFirst", getIntent().getBooleanExtra("isFirst", false));
						startActivityForResult(intent, 0);
					} else {
						startService(new Intent(SetVoiceLockActivity.this,
								LockScreenService.class));
						Editor editor = mPrefs.edit();

						editor.putString("activekey", "active");
						editor.commit();
						setting.setText(getString(R.string.enable));
						setting.setBackgroundResource(R.drawable.btn_small_unpress);
					}
				} else {
					stopService(new Intent(getApplicationContext(),
							LockScreenService.class));
					Editor editor = mPrefs.edit();
					editor.putString("activekey", "deactive");
					// Disabling also resets "sign_up" to "false" alongside the state change.
					editor.putString("sign_up", "false");
					editor.commit();
					setting.setText(getString(R.string.disable));
					setting.setBackgroundResource(R.drawable.btn_small_press);

				}

			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Get the SharedPreferences object
		SharedPreferences app_prefs = getSharedPreferences("mic",
				Context.MODE_PRIVATE);
		// Create an Editor object of SharedPreferences
		Editor editor = app_prefs.edit();
		// The current text, whether typed or recognized, is saved each time the activity leaves
		// the foreground.
		editor.putString("micKey", speakText.getText().toString());
		editor.commit();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Get the SharedPreferences object
		SharedPreferences app_prefs = getSharedPreferences("mic",
				Context.MODE_PRIVATE);
		// Create an Editor object of SharedPreferences
		Editor editor = app_prefs.edit();

		// Saves the same value again on stop.
		editor.putString("micKey", speakText.getText().toString());

		editor.commit();

	}

}
