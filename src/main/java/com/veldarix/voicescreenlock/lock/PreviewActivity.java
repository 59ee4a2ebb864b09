/*
 * Shows the lock-screen layout as a preview: the same centered, pulsing microphone icon, today's
 * date and the chosen theme background, but none of the unlock click handlers. onCreate adds the
 * over-keyguard and full-screen flags, sets the shared lockscreenapp_activity layout, then runs
 * loadAd, bindView and init in that order. A ringing call or a kill=1 extra finishes it, and the
 * back key returns to a new FirstActivity. The call listener that init registers is removed in
 * onDestroy.
 */
package com.veldarix.voicescreenlock.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class PreviewActivity extends Activity{
	TextView tvDate;
	ImageView phone, recorder;
	int selectedImageViewX, selectedImageViewY;
	int ballwidth, ballheight;
	int home_x, home_y;
	int topmargin;
	int windowheight, windowwidth;
	int[] droidpos;
	boolean inDragMode;
	private Animation animation;
	private RelativeLayout rLayout;
	private StateListener callStateListener;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses the lock screen's own layout, so ids such as recoderID and innerLayout are the
        // ones LockScreenAppActivity uses.
        setContentView(R.layout.lockscreenapp_activity);   
       
        loadAd();
        
        bindView();
        
        init();
        
        
	}

	private void bindView() {
		recorder=(ImageView)findViewById(R.id.recoderID);
		tvDate=(TextView)findViewById(R.id.date);
		rLayout = (RelativeLayout) findViewById(R.id.innerLayout);
	}

	private void init() {
		// center record voice icon on whole screen
		windowheight = getWindowManager().getDefaultDisplay().getHeight() - Utility.dpToPx(getApplicationContext(), 50);
		windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams para = recorder.getLayoutParams();
		// Quarter of the usable height and half the width; for example, 1080x1920 px with 50 dp
		// equal to 150 px gives an icon of 540 by 442.
		para.height = (windowheight / 4);
		ballheight = para.height;

		para = recorder.getLayoutParams();
		para.width = (windowwidth / 2);
		ballwidth = para.width;

		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(recorder.getLayoutParams());
		// The left margin is half the width minus half the icon, and the top margin is worked out
		// the same way; with the numbers above these are 270 and 664.
		margin.setMargins(((windowwidth / 2)-(ballwidth / 2)),((windowheight / 2)-(ballheight / 2)), 0, 0);
		RelativeLayout.LayoutParams dlp = new RelativeLayout.LayoutParams(margin);
		recorder.setLayoutParams(dlp);

		// Date show
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault());
		tvDate.setText(format.format(calendar.getTime()));
		
		// Only the theme key "lockbg" is read here; a custom picture path is not looked up.
		EPreferences pref=EPreferences.getInstance(this);
		String bgKey=pref.getPreferencesStr("lockbg","null");		
		topmargin=((ViewGroup.MarginLayoutParams) rLayout.getLayoutParams()).topMargin;
		
		// Listen Phone call state to bypass screen
		try{
			callStateListener = new StateListener();
			TelephonyManager mTM = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// An exception from registering the listener is swallowed and also skips the
			// background choice below.
			mTM.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			windowheight = getWindowManager().getDefaultDisplay().getHeight() - Utility.dpToPx(getApplicationContext(), 50);
			windowwidth = getWindowManager().getDefaultDisplay().getWidth();
			
			// An unknown or unset ("null") key falls through to bg1.
			if(bgKey.equals("bgblue"))
				rLayout.setBackgroundResource(R.drawable.bg2);
			else if(bgKey.equals("bgmaroon"))
				rLayout.setBackgroundResource(R.drawable.bg3);
			else if(bgKey.equals("bgskyblue"))
				rLayout.setBackgroundResource(R.drawable.bg4);
			else if(bgKey.equals("bgpurple"))
				rLayout.setBackgroundResource(R.drawable.bg5);
			else if(bgKey.equals("bggray"))
				rLayout.setBackgroundResource(R.drawable.bg6);
			else
				rLayout.setBackgroundResource(R.drawable.bg1);
			
		}
		catch (Exception e) {		
		}
		
		if(getIntent()!=null && getIntent().hasExtra("kill")){
			// kill=1 closes the preview; the animation below still starts because finish only
			// schedules the close.
			if(getIntent().getExtras().getInt("kill")==1)
				finish();
		}
		
		// Start animation .
		animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		animation.setDuration(300);
		animation.setInterpolator(new LinearInterpolator());
		// An infinite, reversing 300 ms scale to 90% gives a steady pulse around the icon's
		// center.
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		recorder.startAnimation(animation);
		
	}
	
	private void loadAd() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {    boolean flag = false;
        // Back opens a new FirstActivity and finishes this one, because FirstActivity finished
        // itself when it opened the preview.
        if (keyCode==KeyEvent.KEYCODE_BACK)
        {	
        	Intent intent=new Intent(PreviewActivity.this,FirstActivity.class);
		    startActivity(intent);   
		    this.finish();
    		flag= true;
    	} 
        else{
        	flag = super.onKeyDown(keyCode, event);
        }
        return flag;     
    }
	
	@Override
	protected void onDestroy() {
		if (callStateListener != null) {
			TelephonyManager mTM = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			mTM.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
			// Nulling the field marks the listener as already removed.
			callStateListener = null;
		}
		super.onDestroy();
	}
	
	class StateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
				// Only a ringing call closes the preview; other call states are ignored.
				PreviewActivity.this.finish();
				break;
			}
		}
	}

}
