/*
 * Draws a 12-key PIN pad and uses it to verify or create a 4-8 digit backup code stored under the
 * "backup_code" preference. Verify mode applies only when a code is already saved and the intent
 * carries lock_screen set to true; otherwise the screen runs create mode, where the code is typed
 * once, confirmed by typing it again and then saved. Each key is tagged 1 to 12 in row-major
 * order: tags 1-9 are digits, 11 is "0", and 10 and 12 are the bottom corner keys, whose labels
 * and actions depend on the mode. ButtonClick builds passwordEntries and validateLogin decides the
 * outcome; success sets RESULT_OK and finishes.
 */
package com.veldarix.voicescreenlock.lock;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SetBackupPinActivity extends Activity {

    private RelativeLayout keyContainer;
    private EditText editPwd;
    private TextView txtDisplay,appNameDisplay;
    private boolean isPasswordCreated;

    private String password,password1,passwordEntries;
    private Typeface typeFace;
    private int tagValues,spaceValue,butWidth,butHeight;

    /**
     * One background per key, indexed by tag minus one; it must keep the same length as numbers.
     */
    private int numBG[] = {
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector,
    		R.drawable.btn_setbackupcode_selector
    };
    
    /**
     * Key labels in the order createKeys places them, three per row; init overwrites entries 9 and
     * 11 to suit the mode, so these defaults only matter before init runs.
     */
    private String[] numbers = {
    		"1","2","3", "4","5","6",
    		"7","8","9", "Back","0","Clear",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setbackuppin_activity);
        loadAd();
    	bindView();
        init();
    }

    private void bindView() {
    	keyContainer = (RelativeLayout) findViewById(R.id.keyContainer);
    	editPwd = (EditText) findViewById(R.id.editPwd);
    	txtDisplay = (TextView) findViewById(R.id.txtDisplay);
    	appNameDisplay = (TextView) findViewById(R.id.appNameDisplay);
    }
    
    private void init() {
    	typeFace = Typeface.createFromAsset(getAssets(), "MuseoSansCyrl.otf");
    	Utility.setHeaderFont(this, R.id.tvHeaderForSetting);
    	Utility.setFont(this, txtDisplay);
    	appNameDisplay.setVisibility(View.GONE);
    	
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        spaceValue = 0;
        
		// The dpi_indicator resource picks the divisor of the screen width used for the key width.
		// For example, with "2" on a 1080-pixel-wide screen, each key is 270 px wide. Any value
		// not listed leaves the width and the spacing at 0.
		String densityConfig = getResources().getString(R.string.dpi_indicator);

		if (densityConfig.equals("1")) {
			spaceValue = 3;
			butWidth = (int) (((float) metrics.widthPixels) / 4.7f);
			butHeight = (int) getHeightWithRatio(butWidth);

		} else if (densityConfig.equals("2")) {
			spaceValue = 3;
			butWidth = (int) (((float) metrics.widthPixels) / 4f);
			butHeight = (int) getHeightWithRatio(butWidth);

		} else if (densityConfig.equals("3")) {
			spaceValue = 4;
			butWidth = (int) (((float) metrics.widthPixels) / 3.5f);
			butHeight = (int) getHeightWithRatio(butWidth);
        
		} else if (densityConfig.equals("4")) {
			butWidth = (int) (((float) metrics.widthPixels) / 3.5f);
			butHeight = (int) getHeightWithRatio(butWidth);
			spaceValue = 4;
        
		} else if (densityConfig.equals("5")) {
			butWidth = (int) (((float) metrics.widthPixels) / 3.5f);
			butHeight = (int) getHeightWithRatio(butWidth);
			spaceValue = 4;
        
		} else if (densityConfig.equals("6")) {
			butWidth = (int) (((float) metrics.widthPixels) / 4f);
			butHeight = (int) getHeightWithRatio(butWidth);
			spaceValue = 3;
        
		} else if (densityConfig.equals("7")) {
			butWidth = (int) (((float) metrics.widthPixels) / 4.1f);
			butHeight = (int) getHeightWithRatio(butWidth);
			spaceValue = 2;
        
		}

    	// "null" is the fallback meaning no backup code has been saved yet, and it is what the
    	// check below tests for.
    	password = EPreferences.getInstance(this).getPreferencesStr("backup_code", "null");
    	
		boolean lockScreen=false;
		if (getIntent().hasExtra("lock_screen")) {
			lockScreen = getIntent().getBooleanExtra("lock_screen", false);
		}
    	if(!password.equals("null") && lockScreen) {
            txtDisplay.setText(getString(R.string.enter_password));
            isPasswordCreated = true;
            // Verify mode labels the corners Back (leave) and Clear (delete one digit); create
            // mode uses Clear (delete one digit) and Next (advance a step).
            numbers[9] = "Back";
            numbers[11] = "Clear";
    	} else {
            txtDisplay.setText(getString(R.string.create_password_4_8));
            isPasswordCreated = false;
            numbers[9] = "Clear";
            numbers[11] = "Next";
    	}
    	passwordEntries = "";
        // createButton reads and increments tagValues, so it must start at 1 for each key's tag to
        // line up with numbers and numBG.
        tagValues = 1;
        createKeys();
    }

    private void loadAd() {
		// Add interstitial ad.
		final InterstitialAd interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.admob_inter));

		// Create an ad request.
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest1);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});

		// banner ad
		AdView ad = (AdView) findViewById(R.id.adView);
		// Create an ad request.
		AdRequest request = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		ad.loadAd(request);
	}
    
    /**
     * Every change to the typed entry goes through this setter, whether it appends, trims or
     * resets.
     */
    static void passwordEntries(SetBackupPinActivity mainActivity, String entry) {
		mainActivity.passwordEntries = entry;
	}
    
    /**
     * Places one key at the given margins inside the RelativeLayout; the key's tag is the current
     * tagValues, which ButtonClick later parses to find out which key was pressed.
     */
    private void createButton(int LM, int TM, String tag) {
        Button bt = new Button(this);
        bt.setTag(tagValues);
        bt.setBackgroundResource(numBG[tagValues-1]);
        bt.setText(numbers[tagValues-1]);
        bt.setTextSize(24);
        bt.setTextColor(Color.WHITE);
        bt.setTypeface(typeFace);
        bt.setShadowLayer(1, 2, 2, getResources().getColor(R.color.shadow_color));
        bt.setOnClickListener(new ButtonClick());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(butWidth, butHeight);
        params.leftMargin = LM;
        params.topMargin = TM;
        bt.setLayoutParams(params);
        keyContainer.addView(bt);
        tagValues++;
    }
    
    class ButtonClick implements View.OnClickListener {
        public void onClick(View v) {
            int keyValue = Integer.parseInt(v.getTag().toString());
            switch (keyValue) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 11:
                	// Digit entry is capped at 8 characters; further presses only replay a fade-in
                	// on the field.
                	if(passwordEntries.length() >= 8) {
                		editPwd.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                		return;
                	} else {
                		if(keyValue == 11) { // 11 is for 0
                			passwordEntries(SetBackupPinActivity.this, passwordEntries + "0");
                		} else {
                    		passwordEntries(SetBackupPinActivity.this, passwordEntries + keyValue);
                		}
                	}
                	break;
                case 10:
                    // Tag 10 leaves the screen in verify mode, and in create mode deletes the last
                    // digit.
                    if(isPasswordCreated) {
                    	finish();
                    } else {
                    	if(passwordEntries.length() > 0) {
                        	passwordEntries(SetBackupPinActivity.this, passwordEntries.substring(0, passwordEntries.length()-1));
                    	}
                    }
                    break;
                case 12:
                	if(isPasswordCreated) {
                    	if(passwordEntries.length() > 0) {
                        	passwordEntries(SetBackupPinActivity.this, passwordEntries.substring(0, passwordEntries.length()-1));
                    	}
                	} else {
                		// In create mode, entries of 4 to 8 digits go on to validateLogin. Shorter
                		// entries clear both steps and report the entry as incorrect.
                		if(passwordEntries.length() > 3) {
                            ((Button) v).setText("Ok");
                		} else {
                    		passwordEntries(SetBackupPinActivity.this, "");
                    		password1 = "";
                    		editPwd.setText(passwordEntries);
                    		if(!isPasswordCreated) {
                        		txtDisplay.setText(getString(R.string.create_password_4_8));
                        		Toast.makeText(SetBackupPinActivity.this, getString(R.string.incorrect), Toast.LENGTH_SHORT).show();
                                ((Button) v).setText("Next");
                    		}
                            break;
                		}
                		if(passwordEntries.length() > 8) {
                    		editPwd.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
                    		return;
                		} else {
                    		// After the first step validateLogin returns true, so the key keeps
                    		// the label "Ok". A failed confirmation returns false and restores
                    		// "Next".
                    		if(!validateLogin()) {
                                ((Button) v).setText("Next");
                    		}
                		}
                		break;
                	}
            }
            editPwd.setText(passwordEntries);
            // Verify mode checks the code on its own once the entry reaches the stored code's
            // length. For example, with "1234" saved, the fourth digit triggers the comparison
            // with no confirm press.
            if(isPasswordCreated && password.length() == passwordEntries.length()) {
            	validateLogin();
            }
        }
    }

    private void createKeys() {
    	int btnCountX=4,btnCountY=3;
        for (int i = 0; i < btnCountX; i++) {
            for (int j = 0; j < btnCountY; j++) {
                // Rows i = 0-3 and columns j = 0-2, each offset by a gap after every key. For
                // example, with a width of 270 and a gap of 3, column 2 starts at 540 + 9 = 549
                // px.
                createButton((butWidth * j) + ((j + 1) * spaceValue), ((i * butHeight) + ((i + 1) * spaceValue)), "" + i + "," + j);
            }
        }
    }

    /**
     * Decodes only the image bounds, with no pixel data, and scales the height to the requested
     * width. For example, a 200x150 image with a width of 270 gives a height of 202.5, which
     * callers truncate to 202.
     */
    private float getHeightWithRatio(int targetWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.btn_backupcode_unpress,options);
        return (float) options.outHeight / options.outWidth * targetWidth;
    }

    private void test_passed() {
        setResult(RESULT_OK);
        finish();
    }
    
    /**
     * Returns true when the code matched or the first create step was stored, and false on a
     * mismatch. In create mode, an empty password1 means the entry is the first step. A mismatched
     * confirmation wipes both steps and starts over.
     */
    private boolean validateLogin() {
    	if(isPasswordCreated) {
    		if (password.equals(passwordEntries)) {
            	test_passed();
            	return true;
            } else {
                passwordEntries = "";
                editPwd.setText(passwordEntries);
                txtDisplay.setText(getString(R.string.wrong_password));
            }
    	} else {
    		if(TextUtils.isEmpty(password1)) {
        	    password1 = passwordEntries;
        	    passwordEntries = "";
        	    editPwd.setText(passwordEntries);
                txtDisplay.setText(getString(R.string.re_enter_password));
        	    return true;
    		} else {
        		if(password1.equals(passwordEntries)) {
            		EPreferences.getInstance(SetBackupPinActivity.this).setPreferencesStr("backup_code", passwordEntries);
            		Toast.makeText(SetBackupPinActivity.this, getString(R.string.password_saved), Toast.LENGTH_SHORT).show();
            		setResult(RESULT_OK);
            		finish();
                    return true;
        		} else {
                    Toast.makeText(SetBackupPinActivity.this, getString(R.string.incorrect), Toast.LENGTH_SHORT).show();
            	    password1 = "";
            	    passwordEntries = "";
            	    editPwd.setText(passwordEntries);
                    txtDisplay.setText(getString(R.string.create_password_4_8));
        		}
    		}
    	}
    	return false;
    }

	@Override
	public void onBackPressed() {
		// Finishing without setResult leaves the result as RESULT_CANCELED, so callers can tell a
		// back press from a success.
		finish();
	}

    @Override
    protected void onResume() {
        super.onResume();
    	// Clearing the entry on every resume means a partly typed code never survives leaving the
    	// screen and coming back.
    	passwordEntries = "";
        editPwd.setText(passwordEntries);
    }
}
