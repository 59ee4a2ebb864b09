/*
 * Shows a full-screen lock view above the keyguard and finishes when a spoken phrase matches, when
 * the backup-PIN screen reports success, when a call rings, or when it is launched with kill=1.
 * onCreate sets the window flags and layout, then loads the banner, binds views, sizes and
 * animates the microphone icon, picks a background and registers a call listener, and finally
 * wires the click handlers. Tapping the microphone sends a speech-recognition request, and its
 * first result is compared with the phrase saved under "micKey". onDestroy removes the call
 * listener and releases the media player that creation set up.
 */
package com.veldarix.voicescreenlock.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.qtonz.admob.AppOpenManager;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Class will be used to prevent home key and make
 * voice lock mandatory to bypass locking
 *
 */
public class LockScreenAppActivity extends Activity{
	/**
	 * Request code for the speech recognizer; onActivityResult tells it apart from code 0, which
	 * the backup-PIN screen uses.
	 */
	protected static final int RESULT_SPEECH = 1;
	TextView tvRecord;
	ImageView recorder,phone,ivPad;
	String value,valueRecord;
	int home_x,home_y;
	int topmargin;
	int windowheight,windowwidth;
	int[] droidpos;
	boolean inDragMode;
	int selectedImageViewX, selectedImageViewY;
	int recorderWidth,recorderHeight;
	MediaPlayer player;
	private Animation animation;
	Boolean volumeUpPressed = false;
	private RelativeLayout rLayout;
	private StateListener callStateListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
	    super.onCreate(savedInstanceState);
		AppOpenManager.getInstance().disableAppResume();
		// FLAG_SHOW_WHEN_LOCKED lets this window appear above the system keyguard, and
		// FLAG_FULLSCREEN hides the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		setContentView(R.layout.lockscreenapp_activity);   
        
        // Every step below looks up views, so setContentView has to run first; addListener comes
        // last because it uses the views bindView found.
        loadAd();
        
        bindView();
        
        init();
        
        addListener();		
	}
	
	/*
	 * Init all view
	 */
	private void bindView(){
		// Created once per activity and replayed after each failed match; onDestroy releases it.
		player = MediaPlayer.create(LockScreenAppActivity.this, R.raw.wrong);
		tvRecord=findViewById(R.id.testingId);
		recorder=findViewById(R.id.recoderID);
		ivPad=findViewById(R.id.ivPad);
	}
	
	/*
	 * do init()
	 */
	private void init(){
				
		// center record voice icon on whole screen
		windowheight=getWindowManager().getDefaultDisplay().getHeight()-Utility.INSTANCE.dpToPx(getApplicationContext(), 50);
		windowwidth=getWindowManager().getDefaultDisplay().getWidth();
		ViewGroup.LayoutParams para=recorder.getLayoutParams();
		// The icon gets a quarter of the usable height (display height minus 50 dp) and half the
		// width; the same params object is fetched again for the width.
		para.height=windowheight/4;
		recorderHeight=para.height;
		para=recorder.getLayoutParams();
		para.width=windowwidth/2;
		recorderWidth=para.width;
		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(recorder.getLayoutParams());
		// Centers the icon. With a usable area of 1080 by 1770 px the icon is 540 by 442 (1770/4
		// truncated), so the left margin is 540 - 270 = 270 and the top margin is 885 - 221 = 664.
		margin.setMargins((windowwidth/2)-(recorderWidth/2), (windowheight/2)-(recorderHeight/2), 0, 0);
		RelativeLayout.LayoutParams dlp = new RelativeLayout.LayoutParams(margin);
		recorder.setLayoutParams(dlp);		
		
		// Date show
		final TextView tvDate=findViewById(R.id.date);
		Calendar calendar= Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat format=new SimpleDateFormat("EEE MMM dd yyyy",Locale.getDefault());
		tvDate.setText(format.format(calendar.getTime()));
		
		EPreferences pref=EPreferences.Companion.getInstance(this);
		// "null" is a string sentinel: lockbg holds a built-in theme key, key_lock_bg holds a file
		// path to a custom picture, and either reads as "null" when never saved.
		String bgKey=pref.getPreferencesStr("lockbg","null");
		String lockBgPath=pref.getPreferencesStr("key_lock_bg","null");
		
		rLayout = findViewById(R.id.innerLayout);
		topmargin=((ViewGroup.MarginLayoutParams) rLayout.getLayoutParams()).topMargin;
		
		//Start animation .
		animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
		// Repeats forever and reverses after each 300 ms pass, so the icon pulses between full and
		// 90% size around its center.
		animation.setDuration(300);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		recorder.startAnimation(animation);
		
		//Finish when started with the kill extra
		if(getIntent()!=null && getIntent().hasExtra("kill")){
			// A launch carrying kill=1 finishes at once; the rest of init still runs because
			// finish only schedules the close.
			if(getIntent().getExtras().getInt("kill")==1)
				finish();
		}
		
		try{		
			//Listen to detect incoming calls.
			TelephonyManager mTM = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			callStateListener = new StateListener();
			// The field keeps this instance so that onDestroy can unregister the same listener
			// with LISTEN_NONE.
			mTM.listen(callStateListener,PhoneStateListener.LISTEN_CALL_STATE);
			
			windowheight=getWindowManager().getDefaultDisplay().getHeight()-Utility.INSTANCE.dpToPx(getApplicationContext(), 50);
			windowwidth=getWindowManager().getDefaultDisplay().getWidth();
			
			// A saved custom path wins over any theme key, and an unknown or unset theme key falls
			// to bg1. An exception anywhere in this try block, including from registering the
			// listener, is swallowed and leaves the layout's own background.
			if(!lockBgPath.equals("null"))
				rLayout.setBackground(Drawable.createFromPath(lockBgPath));
			else if(bgKey.equals("bgblue"))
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
	}
	
	private void addListener(){
		recorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// The free-form model asks the recognizer for general dictation; the reply comes
				// back to onActivityResult under RESULT_SPEECH.
				Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				
		        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);		 
		        
		        try {
		        	startActivityForResult(intent, RESULT_SPEECH);
		        	// Clears the previous denied message only once the recognizer has actually
		        	// been launched.
		        	tvRecord.setText("");
		        } catch (ActivityNotFoundException a) {
		            Toast t = Toast.makeText(getApplicationContext(),
		            "Opps! Your device doesn't support Speech to Text",
		            Toast.LENGTH_SHORT);
		            t.show();
		        }
			}
		});
		
		ivPad.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(LockScreenAppActivity.this, SetBackupPinActivity.class);
				intent.putExtra("lock_screen", true);
				// Opens the backup-PIN screen in lock mode under request code 0; a RESULT_OK reply
				// finishes this screen.
				startActivityForResult(intent,0);
				
			}
		});
	}
	
	private void loadAd(){
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	
	/**
	 * Sees keys before the window does and never calls super, so keys are not passed on from here.
	 * Home and volume-up return true as consumed; power, volume-down and every other key return
	 * false.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{    
		boolean handled = true;
		if(event.getKeyCode()==KeyEvent.KEYCODE_POWER || event.getKeyCode()==KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode()==KeyEvent.KEYCODE_POWER){
			handled = false;
		}
		else if(event.getKeyCode()== KeyEvent.KEYCODE_HOME){
			// Home starts another instance of this activity so the lock view is brought back.
			Intent in= new Intent(LockScreenAppActivity.this,LockScreenAppActivity.class);
			startActivity(in);
		} 
		else if(event.getKeyCode()== KeyEvent.KEYCODE_VOLUME_UP){
			// Only records the press; the key is still reported as handled.
			volumeUpPressed = true;
		} 
		else {
			handled = false;
		}
	    return handled;		   
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
		case 0:
			// Backup PIN accepted, so the lock screen closes; any other result leaves it in place.
			if(resultCode==RESULT_OK) finish();
		break;
		case RESULT_SPEECH:
			if(resultCode==RESULT_OK && data!=null){
			ArrayList<String> response=data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the recognizer's first hypothesis is checked, so the list is assumed to hold at
			// least one entry.
			valueRecord=response.get(0);
			// Compare the recognized phrase with the recorded one
			SharedPreferences sp=getSharedPreferences("mic", Context.MODE_PRIVATE);
			value=sp.getString("micKey","");
			// Exact, case-sensitive String.equals, so a saved "Open Sesame" does not match a
			// recognized "open sesame".
			if(valueRecord.equals(value)){
				//For vibration for successfull voice record
				Vibrator vibrate= (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
				vibrate.vibrate(400);
				// ISLOCKED is cleared before finish, and only on a successful voice match.
				EPreferences.Companion.getInstance(this).setPreferencesBoolean("ISLOCKED", false);
				finish();
			}else{
					// On a mismatch the denied text is shown and the loaded sound is played, and
					// the screen stays up for another try.
					tvRecord.setText(getString(R.string.access_denied_text));
					player.start();
			}		
			}
		break;
		}
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_CAMERA)
			flag = false;
		else if (keyCode == KeyEvent.KEYCODE_HOME) {
			Intent in = new Intent(LockScreenAppActivity.this,LockScreenAppActivity.class);
			startActivity(in);
			flag = true;
		} else
			flag = false;
		return flag;
	}
			
	@Override
	protected void onDestroy() {
		// Stops call-state callbacks so the listener no longer refers to this finished activity.
		if (callStateListener != null) {
			TelephonyManager mTM = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			mTM.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
		if (player != null) {
			// Releases the player's native resources; nulling the field keeps the release from
			// running twice.
			player.release();
			player = null;
		}
		super.onDestroy();
	}
			
	class StateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
				switch (state) {
				case TelephonyManager.CALL_STATE_RINGING:
				// A ringing call closes the lock screen; idle and off-hook states are ignored.
				LockScreenAppActivity.this.finish();
				break;
		}
	}
	}
	
	
}
