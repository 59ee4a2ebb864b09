/*
 * Runs the app's home screen, where the user switches the screen lock on and off, opens the voice,
 * PIN and pattern setup screens, and picks voice themes. onCreate binds the views, restores the
 * toggle from the default SharedPreferences key "activekey", wires the listeners, and loads theme
 * thumbnails from the cache or the server. Turning the lock on walks a chain of checks:
 * auto-start, overlay, notification access and runtime permissions. Each step may send the user to
 * a settings screen, and the flags isOverlayGranted, skipPermissionPrompt and
 * pendingSecurityDialog carry progress across onResume, onActivityResult and
 * onRequestPermissionsResult until activateLock starts LockScreenService. Button taps store
 * pendingAction so that an interstitial can run first, and the public download callbacks update
 * theme items and their visible grid cells.
 */
package com.veldarix.voicescreenlock.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.adapter.BannerAdapter;
import com.veldarix.voicescreenlock.adapter.WallpaperAdapter;
import com.veldarix.voicescreenlock.fragment.ExitBottomSheetFragment;
import com.veldarix.voicescreenlock.game.activity.GameZopActivity;
import com.veldarix.voicescreenlock.lock.utils.CommonUtils;
import com.veldarix.voicescreenlock.lock.utils.PermissionModelUtil;
import com.veldarix.voicescreenlock.lock.utils.PermissionUtils;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.veldarix.voicescreenlock.model.HomeSliderData;
import com.veldarix.voicescreenlock.model.ImageData;
import com.veldarix.voicescreenlock.model.ThemeItem;
import com.veldarix.voicescreenlock.patternlock.ChangePatternLockActivity;
import com.veldarix.voicescreenlock.patternlock.PatternLockActivity;
import com.veldarix.voicescreenlock.permission.CustomPermissionActivity;
import com.veldarix.voicescreenlock.permission.MiuiPermissionUtils;
import com.veldarix.voicescreenlock.permission.OverlayPermissionHelper;
import com.veldarix.voicescreenlock.retrofit.APIClient;
import com.veldarix.voicescreenlock.utils.FileUtils;
import com.veldarix.voicescreenlock.utils.PreferenceHelper;
import com.veldarix.voicescreenlock.utils.ThemeCacheHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.veldarix.voicescreenlock.model.wallpaperbg.WallpaperBg;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receiver.LockScreenService;
import receiver.OnBootReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/******************************************
 FirstActivity is the main launcher screen
 of the app. It manages:

 - Voice Lock, PIN Lock, Pattern Lock entry points
 - Lock service activation / deactivation
 - Theme downloading & displaying voice themes
 - Permission handling for Overlay, Notification,
 Storage, Phone State, Auto-Start (Miui, Oppo etc)
 - Navigation Drawer menu (Date/Time, Vibrate, Sound)
 - AdMob banner + interstitial ads
 *******************************************/
public class FirstActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static list of the themes shown on the home grid. initState resets it to an empty list, and
     * loadThemes then makes it a subList view over the first six or fewer entries of themeList.
     * Because it is a view, the download callbacks change the same ThemeItem objects that
     * themeList holds.
     */
    private static List<ThemeItem> displayedWallpapers;
    private static final String TAG = "FirstActivity";
    private ImageButton btnSetVoiceLock, btnSetBackupPin, btnSetPatternLock, btnPlayGame;
    /**
     * Assigned in initState before any listener runs. It stores the lock type ("preference"),
     * backup code, vibration and sound settings and the one-time dialog flags, while "activekey"
     * and "sign_up" live in the default SharedPreferences held in preferences.
     */
    PreferenceHelper prefs;

    private ArrayList<ThemeItem> themeList;
    private ImageView btnPreview;
    /**
     * Shows whether the lock is on. Besides user taps, it is set directly by activateLock,
     * deactivateLock, checkAllPermissionGranted and onActivityResult, so its state can change
     * without a click.
     */
    ToggleButton tbStatus;
    private RecyclerView recyclerViewVoiceWallapccer;
    /**
     * Stays null until loadThemes finds cached theme data. Until then every download callback
     * returns without doing anything, because each one tests this field first.
     */
    private WallpaperAdapter adapterWallpaper;
    private TextView tvMoreTheme, tvPinLockType;
    /**
     * THEME DATA LOAD
     */
    private LinearLayout llRetry;
    private Button btnRetry;
    /**
     * Three-column grid created in initState. The download callbacks check it for null before
     * touching the grid.
     */
    private GridLayoutManager gridLayoutManager;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private MenuItem itemTimeDate;
    private CheckBox checkBoxTimeViewLock, checkBoxLockVibrate, checkBoxLockSound;
    private MenuItem itemVibrate, itemLockSound;
    private Toolbar toolbar;
    /**
     * Default SharedPreferences that hold "activekey", "sign_up" and the date/time flags. It is
     * assigned in initListener, so deactivateLock, openLockScreenIfActive and the menu setup all
     * depend on initListener having run.
     */
    private SharedPreferences preferences;
    private RelativeLayout rlLoadingPager;
    private TextToSpeech textToSpeech;
    private SliderView imageSlider;
    private LinearLayout linPinLockStyle, linSecurityType;
    private Typeface typeAppFont;
    /**
     * Waiting for overlay/notification permission result
     * (returned from Settings screen)
     */
    private boolean isOverlayGranted = false;
    /**
     * Set once the user was sent to the notification access settings
     */
    private boolean skipPermissionPrompt = false;
    /**
     * Show the disable system lock dialog on the next resume
     */
    private boolean pendingSecurityDialog = false;
    /**
     * Cache key passed to ThemeCacheHelper for both reading and saving the theme list. It must
     * match on both sides, or loadThemes never sees what fetchThemesFromServer stored.
     */
    String sThemeKey = "all_theme";
    /**
     * Component chosen by openAutoStartSettings. As a field it keeps its last value between calls
     * and is only ever reassigned when a manufacturer matches.
     */
    ComponentName componentName = null;

    private InterstitialAd mInterstitialAd;
    /**
     * Holds the action to run once the interstitial path finishes. Its values are the ACTION_
     * constants below, and the initial 0 matches no case in the listener's switch, so nothing
     * runs.
     */
    private int pendingAction = 0;
    /**
     * Most action codes reuse the view ids of the controls that trigger them, so each id is unique
     * by construction. ACTION_BACK_PRESSED uses the literal 100 because the back key has no view
     * id.
     */
    private static final int ACTION_SHOW_PREVIEW = R.id.ivPreview;
    private static final int ACTION_OPEN_VOICE_LOCK = R.id.btnSetVoiceLock;
    private static final int ACTION_OPEN_BACKUP_PIN = R.id.btnSetBackupPin;
    private static final int ACTION_OPEN_PATTERN_LOCK = R.id.btnSetPatternPin;
    private static final int ACTION_BACK_PRESSED = 100;
    private static final int ACTION_OPEN_PIN_LOCK_STYLE = R.id.linButtonStyle;

    /**
     * Preference key under which fetchThemesFromServer records the time of the last successful
     * theme fetch, stored as a string of System.currentTimeMillis().
     */
    private final String PREF_LAST_LOAD_TIME_THEME = "pref_last_load_time_theme";

    /**
     * On API 26 and above this delivers the action "stopForeGroundService" to LockScreenService
     * through startService. Below API 26 it does nothing, so callers that must stop the service on
     * older systems also call stopService, as initState does.
     */
    private void stopForegroundLockService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Intent stopForegroundIntent = new Intent(this, LockScreenService.class);
            stopForegroundIntent.setAction("stopForeGroundService");
            startService(stopForegroundIntent);
        }
    }

    /**
     * Counterpart of stopForegroundLockService. It delivers "startForeGroundService" on API 26 and
     * above only, and activateLock calls it after the plain startService.
     */
    private void startForegroundLockService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final Intent startForegroundIntent = new Intent(this, LockScreenService.class);
            startForegroundIntent.setAction("startForeGroundService");
            startService(startForegroundIntent);
        }
    }

    /**
     * Loads the banner into the adView, creates the interstitial with the unit id from resources,
     * requests the first ad and installs the listener. It calls findViewById, so it has to run
     * after setContentView; onCreate calls it before bindViews.
     */
    private void initAdmob() {
        AdRequest adRequest12 =
                new AdRequest.Builder().build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest12);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener's onAdClosed() override dispatches on pendingAction to the same methods the buttons
        // call directly, so an action that waits behind an ad ends up at the same screen as one
        // that did not.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Run the action that was waiting for the interstitial to close
                if (pendingAction == ACTION_SHOW_PREVIEW) {
                        showPreview();

                } else if (pendingAction == ACTION_OPEN_PIN_LOCK_STYLE) {
                        openPinLockStyle();

                } else if (pendingAction == ACTION_OPEN_VOICE_LOCK) {
                        openSetVoiceLock();

                } else if (pendingAction == ACTION_OPEN_BACKUP_PIN) {
                        openBackupPin();

                } else if (pendingAction == ACTION_OPEN_PATTERN_LOCK) {
                        openPatternLock();

                } else if (pendingAction == ACTION_BACK_PRESSED) {
                        showExitSheet();
                }

                // A fresh request follows every dispatch so that a later tap can show an ad again.
                // pendingAction is not cleared here; the next tap overwrites it.
                loadInterstitialAd();
            }
        });
    }

    /**
     * Builds a new AdRequest and loads it into the existing interstitial instance rather than
     * creating a new one.
     */
    private void loadInterstitialAd() {

        AdRequest adRequestInter = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestInter);

    }

    /**
     * Wires every click handler. It must run after bindViews, because it dereferences the bound
     * views, and after initState, because the handlers use prefs.
     */
    private void initListener() {

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        /**
         * NAVIGATION DRAWER ITEM CLICLK LISTENER
         */
        navigationView.setNavigationItemSelectedListener(this);

        /**
         * TOOL BAR CLICK LISTENER
         */
        toolbar.setNavigationOnClickListener((v) -> {
            drawerLayout.openDrawer(GravityCompat.START);
        });

        // Each gated control follows the same pattern: store the action code, then show the
        // interstitial when mInterstitialAd.isLoaded() returns true, otherwise run the action at once. A
        // new gated action needs a matching case in the listener's switch, or it is lost after the
        // ad.
        btnPreview.setOnClickListener((v) -> {
            pendingAction = ACTION_SHOW_PREVIEW;

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {
                showPreview();
            }

        });

        btnSetVoiceLock.setOnClickListener((v) -> {
            pendingAction = ACTION_OPEN_VOICE_LOCK;
            // Set before leaving for the voice setup screen. onResume puts it back to false
            // whenever it does not open the lock screen.
            MyApplication.suppressBackgroundLock = true;
            // Clearing skipPermissionPrompt once overlay access exists lets checkOverlayPermission
            // and onResume move on to startLockReceiver again on the next pass.
            if (hasOverlayPermission()) {
                skipPermissionPrompt = false;
            }

            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {
                openSetVoiceLock();
            }
        });

        btnSetBackupPin.setOnClickListener((v) -> {
            pendingAction = ACTION_OPEN_BACKUP_PIN;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {
                openBackupPin();
            }
        });

        btnSetPatternLock.setOnClickListener((v) -> {
            pendingAction = ACTION_OPEN_PATTERN_LOCK;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {
                openPatternLock();
            }

        });

        tvMoreTheme.setOnClickListener(view -> {
            Intent intentVoiceWallpaper = new Intent(FirstActivity.this, SelectVoiceThemeActivity.class);
            startActivity(intentVoiceWallpaper);
        });

        btnPlayGame.setOnClickListener((v) -> {
            Intent intentGame = new Intent(FirstActivity.this, GameZopActivity.class);
            startActivity(intentGame);
        });


        // isChecked() already holds the new state when this runs. On API 23+ any missing grant
        // starts the chain, and only when everything is present does activateLock run. For
        // example, if only auto-start is missing on a device where MiuiPermissionUtils.isMiui() is
        // false, checkAutoStartPermission is the only step taken, because none of the else-if
        // branches match.
        tbStatus.setOnClickListener((v) -> {
            boolean on = ((ToggleButton) v).isChecked();
            preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            if (on) {

                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= Build.VERSION_CODES.M) {
                    if (!isNotificationAccessGranted()
                            || !hasOverlayPermission()
                            || !isAutoStartGranted()
                            || !PermissionUtils.hasRequiredPermissions(FirstActivity.this)) {

                        // Runs before the popup, overlay or notification step, so the auto-start
                        // screen may open on top of whatever the next branch opens.
                        checkAutoStartPermission();

                        // The "PopupWindowMIUI" flag is set by the popup dialog's button, so this
                        // dialog appears at most once. After that the usual overlay, notification
                        // and runtime order applies.
                        if (MiuiPermissionUtils.isMiui() && !PreferenceHelper.getInstance(this).getBoolean("PopupWindowMIUI", false)) {
                            showPopupPermissionDialog();
                        } else {
                            if (!hasOverlayPermission())
                                checkOverlayPermission();
                            else if (!isNotificationAccessGranted())
                                startLockReceiver();
                            else if (!PermissionUtils.hasRequiredPermissions(this))
                                PermissionUtils.requestRequiredPermissions(this);
                        }
                    } else {
                        activateLock();

                    }
                } else {
                    activateLock();
                }

            } else {
                // Unchecking always goes straight to deactivateLock; switching off needs no
                // permission checks.
                deactivateLock();

            }
        });


        // Retrying calls loadThemes again, which checks the cache first, so data cached in the
        // meantime is used without a network call.
        btnRetry.setOnClickListener((v) -> {
            loadThemes();
        });

        // PIN LOCK STYLE CLICK LISTENER
        linPinLockStyle.setOnClickListener(v -> {
            pendingAction = ACTION_OPEN_PIN_LOCK_STYLE;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();

            } else {
                openPinLockStyle();
            }

        });

        linSecurityType.setOnClickListener(v -> {
            showPinLockOptionDialog();
        });


    }


    /**
     * Stops the service, then writes "activekey"="deactive" and "sign_up"="false" with commit(),
     * which writes synchronously. Because "sign_up" is no longer missing, initState will not start
     * the service on the next launch. The foreground stop action is sent last, and only on API
     * 26+.
     */
    private void deactivateLock() {
        stopService(new Intent(getApplicationContext(), LockScreenService.class));
        SharedPreferences pref = preferences;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("activekey", "deactive");
        editor.putString("sign_up", "false");
        editor.commit();
        tbStatus.setChecked(false);
        stopForegroundLockService();
    }

    /**
     * Does three separate jobs: it may show the lock screen after the app returns from the
     * background, it resumes a pending permission chain, and it shows a deferred security dialog.
     * Each is guarded by its own flag.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Only acts when "ISLOCKED" is false. When MyApplication reports the app was backgrounded
        // and not unlockedRecently, the flag is consumed before openLockScreenIfActive runs, so
        // one return opens the lock screen once.
        if (!prefs.getBoolean("ISLOCKED", false)) {

            if (MyApplication.wasBackgrounded && !MyApplication.unlockedRecently) {

                MyApplication.wasBackgrounded = false;
                openLockScreenIfActive();

            } else {
                MyApplication.suppressBackgroundLock = false;

            }
        }

        // Example: the user grants overlay in settings but notification access is still missing
        // and skipPermissionPrompt is false, so startLockReceiver shows the notification dialog,
        // which sets skipPermissionPrompt. On the next return with both granted, the flag is
        // cleared and checkPhoneStatePermission runs. If access is still missing after that
        // dialog, showPermissionDialog offers to try again.
        if (isOverlayGranted) {
            if (hasOverlayPermission() && isNotificationAccessGranted()) {
                isOverlayGranted = false;
                checkPhoneStatePermission();
            } else if (hasOverlayPermission() && !skipPermissionPrompt) {
                startLockReceiver();
            } else {
                if (!hasOverlayPermission())
                    showPermissionDialog("overlay");
                else if (!isNotificationAccessGranted())
                    showPermissionDialog("Notification");
            }

        }


        // Set by the "Set Pin" button in the default password dialog. It is consumed here once, so
        // the system lock dialog appears after SetBackupPinActivity returns, and
        // showDisableSystemLockDialog still limits itself to one appearance ever.
        if (pendingSecurityDialog) {
            pendingSecurityDialog = false;
            showDisableSystemLockDialog();
        }
    }

    private void openPinLockStyle() {
        Intent intentLockStyle = new Intent(FirstActivity.this, PinLockStyleActivity.class);
        startActivity(intentLockStyle);
    }

    /**
     * Opens AppStartLockScreenActivity if the lock is active.
     */
    private void openLockScreenIfActive() {
        // A missing "activekey" reads as an empty string and opens nothing. The extra
        // is_lock_show_on_open_app=true goes with FLAG_ACTIVITY_CLEAR_TOP.
        if (preferences.getString("activekey", "").equalsIgnoreCase("active")) {
            Intent intent = new Intent(FirstActivity.this, AppStartLockScreenActivity.class);
            intent.putExtra("is_lock_show_on_open_app", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * On API 23+ requests the phone state permission when missing.
     * On older versions activates the lock directly.
     */
    private void checkPhoneStatePermission() {
        // On API 23+ a permission request is made only when READ_PHONE_STATE is missing; when it
        // is already granted the lock is activated. Below API 23 it activates the lock
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.requestRequiredPermissions(FirstActivity.this);
            } else {
                activateLock();
            }
        } else
            activateLock();
    }

    /**
     * Shows "Default Password" dialog when no password is set.
     *
     * Sets voice=hello, pin=1234 as defaults.
     * "Set Pin" button → opens SetBackupPinActivity.
     */
    private void showDefaultPasswordDialog() {
        /**
         * SET DEFUALT VOICE PASSWORD
         */
        SharedPreferences sharedPreferences = getSharedPreferences("mic", MODE_PRIVATE);
        // The defaults are written before the dialog is built, so they are stored even if the
        // dialog is never confirmed. The voice default goes to the "mic" prefs file under
        // "micKey", and the backup code and lock type go through PreferenceHelper.
        SharedPreferences.Editor myEdit = sharedPreferences.edit();

        String DEFAULT_VOICE_PWD = "hello";
        String DEFAULT_BACKUP_CODE = "1234";
        myEdit.putString("micKey", DEFAULT_VOICE_PWD);
        myEdit.commit();

        /**
         * SET DEFUALT BACKUP PIN CODE
         */
        PreferenceHelper.getInstance(FirstActivity.this).putString("backup_code", DEFAULT_BACKUP_CODE);

        /**
         * SET DEFAULT SECURITY OPTION AS PIN
         */
        prefs.putString("preference", "pin");

        // The dialog cannot be cancelled by back or by an outside touch, so its only exit is the
        // "Set Pin" button.
        final Dialog passDialog = new Dialog(FirstActivity.this, R.style.AppAlertDialog);
        passDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        passDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passDialog.setCanceledOnTouchOutside(false);
        passDialog.setCancelable(false);
        passDialog.setContentView(R.layout.pass_dialog);
        TextView tvPassMsg = passDialog.findViewById(R.id.tv_done_pass);
        String txtMessage = "Your default voice password is : " + DEFAULT_VOICE_PWD
                + "\nYour default pin is : " + DEFAULT_BACKUP_CODE
                + "\n\n Please reset password for backup"
                + "\n\n You can change your voice or pin or pattern from given options.";
        tvPassMsg.setText(txtMessage);
        TextView btnDone = passDialog.findViewById(R.id.btn_done_pass);
        btnDone.setText("Set Pin");
        // Starts SetBackupPinActivity with request code 0. onActivityResult case 0 then activates
        // the lock whatever the result code, and pendingSecurityDialog makes onResume show the
        // system lock dialog afterwards.
        btnDone.setOnClickListener(view -> {
            // INTENT SET BACKUP DONE
            pendingSecurityDialog = true;
            Toast.makeText(FirstActivity.this, getString(R.string.toast_set_password_message), Toast.LENGTH_SHORT).show();
            Intent intentSetBackupPin = new Intent(FirstActivity.this, SetBackupPinActivity.class);
            startActivityForResult(intentSetBackupPin, 0);
            passDialog.dismiss();

        });
        passDialog.show();


        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Window window = passDialog.getWindow();
        // Sizes the window from the display, applied after show(). For a 1080×2340 display, the
        // width is 6*1080/7 = 925 (integer division) and the height is (int)(2340/1.5) = 1560.
        window.setLayout(6 * display.getWidth() / 7, (int) (display.getHeight() / 1.5));
    }

    /**
     * Like the other custom dialogs it cannot be cancelled, so the user has to go through the
     * settings button.
     */
    private void showNotificationAccessDialog() {
        final Dialog mInputPasswdView = new Dialog(FirstActivity.this, R.style.AppAlertDialog);
        mInputPasswdView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mInputPasswdView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mInputPasswdView.setCanceledOnTouchOutside(false);
        mInputPasswdView.setCancelable(false);
        mInputPasswdView.setContentView(R.layout.permission_dialog_custom);

        TextView tvTitle = mInputPasswdView.findViewById(R.id.tvTitle);
        TextView tvMessage = mInputPasswdView.findViewById(R.id.tvMessage);
        TextView btnDone = mInputPasswdView.findViewById(R.id.btnDone);

        String message = "Please enable notification access";

        tvTitle.setText("Notification Access");
        tvMessage.setText(message);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving. isOverlayGranted makes onResume resume the
                // chain, and skipPermissionPrompt stops onResume and checkOverlayPermission from
                // reopening this dialog straight away.
                skipPermissionPrompt = true;
                isOverlayGranted = true;
                mInputPasswdView.dismiss();
                // The intent is started from the application context, which is not an Activity, so
                // FLAG_ACTIVITY_NEW_TASK is required; without it the start would throw.
                getApplicationContext()
                        .startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        mInputPasswdView.show();
    }

    private void showExitSheet() {
        new ExitBottomSheetFragment()
                .show(getSupportFragmentManager(), "ExitBottomSheet");
    }

    /**
     * Calls finish() after starting PreviewActivity, so back from the preview does not return
     * here.
     */
    private void showPreview() {
        startActivity(new Intent(FirstActivity.this, PreviewActivity.class));
        finish();
    }

    private void openSetVoiceLock() {
        Intent intentSetMic = new Intent(FirstActivity.this, SetVoiceLockActivity.class);
        // The flag is true only when a voice password is stored and "IS_DEFAULT_VOICE_CHANGE" is
        // set. For example, the "hello" default written by showDefaultPasswordDialog, with the
        // flag still unset, gives false. The screen returns with request code 103.
        boolean isChangeVoicePassword = !getSharedPreferences("mic", MODE_PRIVATE).getString("micKey", "").isEmpty() &&
                PreferenceHelper.getInstance(FirstActivity.this).getBoolean("IS_DEFAULT_VOICE_CHANGE", false);
        intentSetMic.putExtra("is_change_voice_password", isChangeVoicePassword);
        startActivityForResult(intentSetMic, 103);
    }

    private void openBackupPin() {
        Intent intentSetBackupPin = new Intent(FirstActivity.this, SetBackupPinActivity.class);
        // Same rule for the PIN: a non-empty "backup_code" together with "IS_DEFAULT_PIN_CHANGE"
        // gives true. The result comes back with request code 102.
        boolean isChangeBackupPin = !PreferenceHelper.getInstance(FirstActivity.this).getString("backup_code", "").isEmpty() &&
                PreferenceHelper.getInstance(FirstActivity.this).getBoolean("IS_DEFAULT_PIN_CHANGE", false);
        intentSetBackupPin.putExtra("is_change_backup_pin", isChangeBackupPin);
        startActivityForResult(intentSetBackupPin, 102);
    }

    private void openPatternLock() {
        // An empty "key_pattern_backup_code_voice" leads to PatternLockActivity, and any stored
        // value leads to ChangePatternLockActivity. Neither screen is started for a result.
        boolean isPatternUnset =
                PreferenceHelper.getInstance(FirstActivity.this).getString("key_pattern_backup_code_voice", "").isEmpty();
        if (isPatternUnset) {
            Intent changeInt = new Intent(this, PatternLockActivity.class);
            changeInt.putExtra("is_change_pattern_lock", false);
            startActivity(new Intent(FirstActivity.this, PatternLockActivity.class));
        } else {
            Intent changeInt = new Intent(this, ChangePatternLockActivity.class);
            startActivity(changeInt);
        }
    }

    // LOAD THEME DATA WITH RECYCLER VIEW
    private void loadThemes() {

        // Cache first. A non-null record is parsed into themeList, and a null record leads to a
        // server fetch or to the retry row when there is no network.
        String occurrenceRecord = ThemeCacheHelper.readCache(FirstActivity.this, sThemeKey);
        if (occurrenceRecord != null) {


            // themeList is reused across calls and emptied before refilling, so a second load
            // replaces the entries instead of appending duplicates.
            if (themeList == null) {
                themeList = new ArrayList<>();
            } else {
                if (themeList.size() > 0) {
                    themeList.clear();
                }
            }
            tvMoreTheme.setVisibility(View.VISIBLE);
            themeList.addAll(ThemeCacheHelper.parseThemeList(occurrenceRecord, FirstActivity.this));

            // PRE WALLPARK DOWN LAOD COMPLETED OR NOT
            refreshDownloadStatus();
            // Keeps the first six themes at most. For example, 20 cached themes show 6 and 4
            // cached themes show 4; the full list is reached through tvMoreTheme.
            displayedWallpapers = themeList.subList(0, Math.min(6, themeList.size()));


            // REMOVE LOADING LAYOUT
            rlLoadingPager.setVisibility(View.GONE);
            // SET RECYCELR VIEW ADAPTER
            List<ImageData> wallpaperData = new ArrayList<>();
            for (ThemeItem item : displayedWallpapers) {
                ImageData data = new ImageData();
                data.setThumbnail_img(item.getThumbnail());
                data.setImg_name(item.getFileName());
                data.setImg_full_url(item.getFileUrl());
                wallpaperData.add(data);
            }
            adapterWallpaper = new WallpaperAdapter(FirstActivity.this, wallpaperData, 0);
            recyclerViewVoiceWallapccer.setAdapter(adapterWallpaper);


        } else {

            // LOAD THEME DATA FROM SERVER

            if (FileUtils.isNetworkAvailable(FirstActivity.this)) {

                llRetry.setVisibility(View.GONE);
                rlLoadingPager.setVisibility(View.VISIBLE);
                tvMoreTheme.setVisibility(View.VISIBLE);
                fetchThemesFromServer();
            } else {
                llRetry.setVisibility(View.VISIBLE);
                rlLoadingPager.setVisibility(View.GONE);
                tvMoreTheme.setVisibility(View.GONE);
            }


        }


    }

    /**
     * The request runs asynchronously through enqueue. Retrofit on Android delivers both callbacks
     * on the main thread, which is why they can change views directly.
     */
    private void fetchThemesFromServer() {
        // Retrofit Api Recall
        APIClient.ApiInterface apiInterface = APIClient.getClient().create(APIClient.ApiInterface.class);
        Call<WallpaperBg> call = apiInterface.getSubFrameList("287", "1");

        call.enqueue(new Callback<WallpaperBg>() {
            @Override
            public void onResponse(Call<WallpaperBg> call, Response<WallpaperBg> response) {
                if (response.isSuccessful()) {
                    try {
                        // The WallpaperBg body is turned into a string and parsed again as an
                        // org.json JSONObject, because saveThemeList works on org.json types.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        // SET THEME API CALL TIME
                        PreferenceHelper.getInstance(FirstActivity.this).putString(PREF_LAST_LOAD_TIME_THEME, String.valueOf(System.currentTimeMillis()));
                        // Cache first, then load: loadThemes called right after the save takes its
                        // cache branch and builds the grid from what was just written.
                        saveThemeList(jsonObject);
                        if (ThemeCacheHelper.readCache(FirstActivity.this, sThemeKey) != null) {
                            loadThemes();
                        } else {
                            llRetry.setVisibility(View.VISIBLE);
                            rlLoadingPager.setVisibility(View.GONE);
                            tvMoreTheme.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        llRetry.setVisibility(View.VISIBLE);
                        rlLoadingPager.setVisibility(View.GONE);
                        tvMoreTheme.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(FirstActivity.this, "Something went wrong try again later", Toast.LENGTH_LONG).show();
                    llRetry.setVisibility(View.VISIBLE);
                    rlLoadingPager.setVisibility(View.GONE);
                    tvMoreTheme.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<WallpaperBg> call, Throwable t) {
                Log.e("Test", "onFailure");
                Log.e("RetrofitResponce", "Error :  " + t.getMessage());
                // A failed call hides the loader and shows the retry row, so the user can start
                // again through btnRetry.
                llRetry.setVisibility(View.VISIBLE);
                rlLoadingPager.setVisibility(View.GONE);
                tvMoreTheme.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every item's flag is reset from whether its file exists at getFilePath(), so a deleted file
     * flips a theme back to not downloaded.
     */
    private void refreshDownloadStatus() {
        for (int i = 0; i < themeList.size(); i++) {
            File animationFile = new File(themeList.get(i).getFilePath());
            if (animationFile.exists()) {
                themeList.get(i).setDownloaded(true);
            } else {
                themeList.get(i).setDownloaded(false);

            }
        }
    }

    /**
     * Scans every displayed item for a case-insensitive file-name match and resets it to
     * downloading with progress 0. The view holder obtained for position i is changed directly
     * only when it is non-null, and the model flags are set in either case.
     */
    public void onDownloadStart(String animFileName) {
        Log.d("BF", "onProgress() called AnimFileName = " + animFileName);
        if (gridLayoutManager != null && adapterWallpaper != null) {
            for (int i = 0; i < displayedWallpapers.size(); i++) {
                if (i <= displayedWallpapers.size() - 1) {
                    if (displayedWallpapers.get(i).getAnimFileName().equalsIgnoreCase(animFileName)) {
                        displayedWallpapers.get(i).setDownloading(true);
                        displayedWallpapers.get(i).setDownloaded(false);
                        displayedWallpapers.get(i).setProgress(0);
                        WallpaperAdapter.FrameViewHolder holder = (WallpaperAdapter.FrameViewHolder) recyclerViewVoiceWallapccer.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.circleProgressView.setVisibility(View.VISIBLE);
                            holder.circleProgressView.setProgress(0);
                        }
                    }
                }

            }

        }
    }

    /**
     * Only the positions between gridLayoutManager.findFirstVisibleItemPosition() and findLastVisibleItemPosition() are scanned, returning early when
     * either index is -1. Progress is cast from float to int, so 42.9 becomes 42, and the download
     * icon is hidden while the bar is shown.
     */
    public void onDownloadProgress(String animFileName, float progress) {
        if (gridLayoutManager != null && adapterWallpaper != null) {
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            if (firstVisibleItem == -1 || lastVisibleItem == -1) return;
            if (recyclerViewVoiceWallapccer == null) return;
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                if (i <= displayedWallpapers.size() - 1) {
                    if (displayedWallpapers.get(i).getAnimFileName().equalsIgnoreCase(animFileName)) {
                        displayedWallpapers.get(i).setDownloading(true);
                        displayedWallpapers.get(i).setDownloaded(false);

                        displayedWallpapers.get(i).setProgress((int) progress);
                        WallpaperAdapter.FrameViewHolder holder = (WallpaperAdapter.FrameViewHolder) recyclerViewVoiceWallapccer.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.ivDownLoad.setVisibility(View.GONE);
                            holder.circleProgressView.setVisibility(View.VISIBLE);
                            holder.circleProgressView.setProgress((int) progress);
                        }
                    }
                }

            }
        }
    }

    /**
     * On a match, downloading is cleared, downloaded is set, and both the bar and the download
     * icon of the holder are hidden.
     */
    public void onDownloadComplete(String animFileName) {
        if (gridLayoutManager != null && adapterWallpaper != null && recyclerViewVoiceWallapccer != null) {
            for (int i = 0; i < displayedWallpapers.size(); i++) {
                if (i <= displayedWallpapers.size() - 1) {
                    if (displayedWallpapers.get(i).getAnimFileName().equalsIgnoreCase(animFileName)) {
                        displayedWallpapers.get(i).setDownloading(false);
                        displayedWallpapers.get(i).setDownloaded(true);
                        WallpaperAdapter.FrameViewHolder holder = (WallpaperAdapter.FrameViewHolder) recyclerViewVoiceWallapccer.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.circleProgressView.setVisibility(View.GONE);
                            holder.ivDownLoad.setVisibility(View.GONE);
                        }
                    }
                }

            }

        }
    }

    /**
     * On a match both flags are cleared and the download icon is shown again, so the user can
     * retry from the same cell.
     */
    public void onDownloadFailed(String animFileName) {
        if (gridLayoutManager != null && adapterWallpaper != null && recyclerViewVoiceWallapccer != null) {
            for (int i = 0; i < displayedWallpapers.size(); i++) {
                if (i <= displayedWallpapers.size() - 1) {
                    if (displayedWallpapers.get(i).getAnimFileName().equalsIgnoreCase(animFileName)) {
                        displayedWallpapers.get(i).setDownloading(false);
                        displayedWallpapers.get(i).setDownloaded(false);
                        WallpaperAdapter.FrameViewHolder holder = (WallpaperAdapter.FrameViewHolder) recyclerViewVoiceWallapccer.findViewHolderForAdapterPosition(i);
                        if (holder != null) {
                            holder.circleProgressView.setVisibility(View.GONE);
                            holder.ivDownLoad.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

        }

    }

    /**
     * Copies only thumbnail_img, Img_name and Img_full_url from each entry. Entries missing any of
     * these keys are skipped, so the remaining entries are still cached.
     */
    public void saveThemeList(JSONObject jsonResponse) {

        try {
            // Extract the "data" array from the JSON object
            JSONArray dataArray = jsonResponse.getJSONArray("data");

            // Process each object in the "data" array
            JSONArray mData = new JSONArray();
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                if (!dataObject.has("thumbnail_img") || !dataObject.has("Img_name") || !dataObject.has("Img_full_url")) {
                    continue;
                }
                String thumbnail_vid = dataObject.getString("thumbnail_img");
                String videoName = dataObject.getString("Img_name");
                String video_url = dataObject.getString("Img_full_url");


                JSONObject json = new JSONObject();
                json.put("thumbnail_img", thumbnail_vid);
                json.put("Img_name", videoName);
                json.put("Img_full_url", video_url);
                mData.put(json);
            }
            ThemeCacheHelper.saveCache(FirstActivity.this, mData.toString(), sThemeKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        // Always returns true. Items that leave the app set suppressBackgroundLock before starting
        // the external screen, as the voice lock button does.
        if (menuItem.getItemId() == R.id.check_box_menu) {
                itemTimeDate = menuItem;
                // The item's action view is a CheckBox. Flipping it runs onCheckedChanged through
                // the listener that setupDateTimeMenu installed, and the title and stored flags
                // are updated there.
                checkBoxTimeViewLock = (CheckBox) menuItem.getActionView();
                toggleMenuCheckBox(menuItem, checkBoxTimeViewLock);
        } else if (menuItem.getItemId() == R.id.moreApp) {
                MyApplication.suppressBackgroundLock = true;
                drawerLayout.closeDrawers();
                openMoreApps();
        } else if (menuItem.getItemId() == R.id.rateUs) {
                MyApplication.suppressBackgroundLock = true;
                drawerLayout.closeDrawers();
                /**
                 * OPEN ON PLAY STORE
                 */
                openRateUs();
        } else if (menuItem.getItemId() == R.id.system_lock_disable) {
                drawerLayout.closeDrawers();
                openSystemLockSettings();
        } else if (menuItem.getItemId() == R.id.changeDynamicIcon) {
                drawerLayout.closeDrawers();
                openFakeIcon();
        } else if (menuItem.getItemId() == R.id.share) {
                MyApplication.suppressBackgroundLock = true;
                drawerLayout.closeDrawers();
                shareApp();
        } else if (menuItem.getItemId() == R.id.privacyPolicy) {
                MyApplication.suppressBackgroundLock = true;
                drawerLayout.closeDrawers();
                openPrivacyPolicy();
        } else if (menuItem.getItemId() == R.id.lock_screen_vibrate) {
                // Once setupVibrateMenu has run, the listener is already on this CheckBox, so
                // flipping it reaches onCheckedChanged and onVibrateChanged. The listener is then
                // installed again on the same view.
                checkBoxLockVibrate = (CheckBox) menuItem.getActionView();
                if (checkBoxLockVibrate.isChecked()) {
                    checkBoxLockVibrate.setChecked(false);
                } else {
                    checkBoxLockVibrate.setChecked(true);
                }
                checkBoxLockVibrate.setOnCheckedChangeListener(this);
        } else if (menuItem.getItemId() == R.id.lock_sound) {
                // Same pattern for sound: the flip runs setLockSoundPref through onCheckedChanged.
                checkBoxLockSound = (CheckBox) menuItem.getActionView();
                if (checkBoxLockSound.isChecked()) {
                    checkBoxLockSound.setChecked(false);
                } else {
                    checkBoxLockSound.setChecked(true);
                }
                checkBoxLockSound.setOnCheckedChangeListener(this);
        }
        return true;
    }

    private void openFakeIcon() {
        Intent intentFakeIcon = new Intent(FirstActivity.this, FakeIconActivity.class);
        startActivity(intentFakeIcon);
    }

    /**
     * Opens the system screen for DevicePolicyManager.ACTION_SET_NEW_PASSWORD, after setting
     * suppressBackgroundLock because the app leaves the foreground.
     */
    private void openSystemLockSettings() {
        MyApplication.suppressBackgroundLock = true;
        Log.d("AppBackgroundMinimized", "systemLockIntent: ");
        Intent systemLockIntent = new Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
        startActivity(systemLockIntent);
    }

    /**
     * Shows confirmation dialog before disabling system lock.
     * Only shown once (is_show_disable_system_lock flag).
     */
    private void showDisableSystemLockDialog() {

        // The flag is written before the dialog is shown, so the dialog appears once ever, even if
        // it is dismissed with "no" or never answered.
        if (!prefs.getBoolean("is_show_disable_system_lock", false)) {
            prefs.putBoolean("is_show_disable_system_lock", true);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FirstActivity.this);
            builder.setTitle(getResources().getString(R.string.disable_sysmte_lock));
            builder.setMessage(getResources().getString(R.string.disable_sysmte_lock_msg));
            builder.setPositiveButton(getResources().getString(R.string.alert_yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    openSystemLockSettings();

                }
            });
            builder.setNegativeButton(getResources().getString(R.string.alert_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();

                }
            });
            builder.show();

        }
    }

    private void shareApp() {
        // Builds share text from the app name and package name. setPackage limits delivery to that
        // one package instead of showing a chooser.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Get free  " + getString(R.string.app_name) +
                " at here : https://play.google.com/store/apps/details?id=" + getPackageName());
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.setType("text/plain");
        startActivity(whatsappIntent);


    }

    private void openPrivacyPolicy() {
        Intent privacy = new Intent(Intent.ACTION_VIEW);
        privacy.setData(Uri.parse("https://policy.example/privacy"));
        startActivity(privacy);
    }

    /**
     * Opens a market search intent. ActivityNotFoundException is caught because no installed app
     * may handle the market: scheme, and a toast is shown then.
     */
    private void openMoreApps() {
        Intent voicePlayIntent = new Intent(Intent.ACTION_VIEW);
        voicePlayIntent.setData(Uri.parse("market://search?q=pub:Example Studio"));
        try {
            startActivity(voicePlayIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a market details URI from this package name. It is guarded the same way as
     * openMoreApps.
     */
    private void openRateUs() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Dispatches on the CheckBox id, since one listener serves all three drawer checkboxes.
        if (compoundButton.getId() == R.id.check_box_menu) {
                SharedPreferences.Editor myEdit = preferences.edit();
                // Marking the preference as changed makes setupDateTimeMenu use "isShowDateTime"
                // from then on. Before that it shows date and time checked by default; after the
                // user unchecks it, the next launch shows the box unchecked.
                myEdit.putBoolean("isTimeDatePrefrenceChange", true);
                if (b) {
                    itemTimeDate.setTitle("Hide Date & Time");
                    myEdit.putBoolean("isShowDateTime", true);
                    myEdit.commit();
                } else {
                    itemTimeDate.setTitle("Show Date & Time");
                    myEdit.putBoolean("isShowDateTime", false);
                    myEdit.commit();
                }
        } else if (compoundButton.getId() == R.id.lock_screen_vibrate) {
                onVibrateChanged(compoundButton, b);
        } else if (compoundButton.getId() == R.id.lock_sound) {
                setLockSoundPref(b);
        }


    }

    /**
     * Needs the views from bindViews. It sets prefs, the lock-type label, the service state and
     * the toggle, the grid layout manager and text-to-speech, in that order.
     */
    private void initState() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        prefs = PreferenceHelper.getInstance(this);
        displayedWallpapers = new ArrayList<>();
        typeAppFont = Typeface.createFromAsset(getAssets(), "arial.ttf");

        String pref = PreferenceHelper.getInstance(this).getString("preference", "");
        // Compared case-insensitively, so the value "currentTime" written by applyPinLockOption
        // matches "currenttime" here. Any other value leaves the label as the layout defines it.
        if (pref.equalsIgnoreCase("pin")) {
            tvPinLockType.setText(" " + getResources().getString(R.string.pin));

        } else if (pref.equalsIgnoreCase("currenttime")) {
            tvPinLockType.setText(" " + getResources().getString(R.string.current_time));

        }

        CommonUtils.styleTextView(FirstActivity.this, R.id.tvStatus);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvVoicePassword);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvPinPassword);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvPatterLock);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvGame);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvVoiceThemeWallpaer);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvMoreTheme);
        CommonUtils.styleTextView(FirstActivity.this, R.id.tvAppName);


        final SharedPreferences mainpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Starts the service only while "sign_up" is missing and reads as the default "null";
        // deactivateLock writes "false", which stops this from happening on later launches.
        if (mainpref.getString("sign_up", "null").equals("null")) {
            startService(new Intent(this, LockScreenService.class));
        }

        final String currentOnOffStatus;
        if (mainpref.getString("activekey", "null").equals("active")) {
            // A stored "active" is trusted only when checkAllPermissionGranted passes; that call
            // also sets the toggle. If any check fails, the service is stopped by the method that
            // fits the API level and "deactive" is written.
            if (checkAllPermissionGranted()) {
                currentOnOffStatus = "active";
                tbStatus.setChecked(true);
                startService(new Intent(this, LockScreenService.class));
            } else {
                currentOnOffStatus = "deactive";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForegroundLockService();
                } else {
                    stopService(new Intent(getApplicationContext(), LockScreenService.class));
                }
                tbStatus.setChecked(false);
                final SharedPreferences.Editor pref_editor = mainpref.edit();
                pref_editor.putString("activekey", "deactive");
                pref_editor.apply();
            }
        } else {
            currentOnOffStatus = "deactive";
            tbStatus.setChecked(false);
            stopService(new Intent(getApplicationContext(), LockScreenService.class));
        }

        SharedPreferences.Editor mainpref_editor = mainpref.edit();
        mainpref_editor.putString("activekey", currentOnOffStatus);
        mainpref_editor.commit();

        recyclerViewVoiceWallapccer.setHasFixedSize(true);
        // Three columns. The download callbacks rely on this manager being non-null before they
        // change any cell.
        gridLayoutManager =
                new GridLayoutManager(FirstActivity.this, 3);
        recyclerViewVoiceWallapccer.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) recyclerViewVoiceWallapccer.getItemAnimator()).setSupportsChangeAnimations(false);

        // On successful initialisation the language is set to Locale.US; missing data or an
        // unsupported language is only logged.
        textToSpeech = new TextToSpeech(FirstActivity.this, new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    Log.d("TTSISAVAIL", "onInit Success: ");
                    int result = textToSpeech.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    }
                } else
                    Log.e("TTSISAVAIL", "Initilization Failed!");

            }
        });
    }



    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.d("IsMinimizeApp", "onUserLeaveHint: ");
    }

    @Override
    public void onBackPressed() {
        // When drawerLayout.isDrawerOpen(GravityCompat.START) is true, drawerLayout.closeDrawers() runs. Otherwise back
        // goes through the same ad gating as the buttons and ends at the exit sheet.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            pendingAction = ACTION_BACK_PRESSED;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                showExitSheet();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sets up the three drawer checkboxes from stored values here rather than in onCreate, so
        // preferences, assigned in initListener, already exists.
        setupDateTimeMenu();
        setupVibrateMenu();
        setupLockSoundMenu();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows instructions for MIUI — user must grant
     * "Display popup while running in the background" permission.
     */
    private void showPopupPermissionDialog() {
        final Dialog dialogPopup = new Dialog(FirstActivity.this, R.style.AppAlertDialog);
        dialogPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPopup.setCanceledOnTouchOutside(false);
        dialogPopup.setCancelable(false);
        dialogPopup.setContentView(R.layout.permission_dialog_custom);

        TextView tvTitle = dialogPopup.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogPopup.findViewById(R.id.tvMessage);
        TextView btnDone = dialogPopup.findViewById(R.id.btnDone);

        String message = getResources().getString(R.string.display_popup_permission_message);

        tvTitle.setText(getResources().getString(R.string.permission));
        tvMessage.setText(message);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopup.dismiss();
                if (hasOverlayPermission() && isNotificationAccessGranted()) {
                    isOverlayGranted = true;
                }
                PreferenceHelper.getInstance(FirstActivity.this).putBoolean("PopupWindowMIUI", true);
                MiuiPermissionUtils.openPermissionSettings(FirstActivity.this);
                checkOverlayPermission();
            }
        });

        dialogPopup.show();
    }

    /**
     * Before the user has ever changed it, date and time show checked. After a change,
     * "isShowDateTime" decides both the check and the title.
     */
    private void setupDateTimeMenu() {
        itemTimeDate = navigationView.getMenu().findItem(R.id.check_box_menu);
        checkBoxTimeViewLock = (CheckBox) itemTimeDate.getActionView();
        if (!preferences.getBoolean("isTimeDatePrefrenceChange", false)) {
            checkBoxTimeViewLock.setChecked(true);
            itemTimeDate.setTitle("Hide Date & Time");
        } else {
            if (preferences.getBoolean("isShowDateTime", false)) {
                itemTimeDate.setTitle("Hide Date & Time");
                checkBoxTimeViewLock.setChecked(true);
            } else {
                itemTimeDate.setTitle("Show Date & Time");
                checkBoxTimeViewLock.setChecked(false);
            }
        }
        checkBoxTimeViewLock.setOnCheckedChangeListener(this);
    }

    private void setupVibrateMenu() {
        itemVibrate = navigationView.getMenu().findItem(R.id.lock_screen_vibrate);
        checkBoxLockVibrate = (CheckBox) itemVibrate.getActionView();
        // Until the user toggles vibration, "is_vibrate_enable"=true is written again on every
        // menu setup. "is_vibration_pref_change" is set only in onVibrateChanged.
        if (!prefs.getBoolean("is_vibration_pref_change", false)) {
            prefs.putBoolean("is_vibrate_enable", true);
            checkBoxLockVibrate.setChecked(true);
            itemVibrate.setTitle(getResources().getString(R.string.vibration_enable));
        } else {
            if (prefs.getBoolean("is_vibrate_enable", false)) {
                itemVibrate.setTitle(getResources().getString(R.string.vibration_enable));
                checkBoxLockVibrate.setChecked(true);
            } else {
                itemVibrate.setTitle(getResources().getString(R.string.vibration_disable));
                checkBoxLockVibrate.setChecked(false);
            }
        }
        checkBoxLockVibrate.setOnCheckedChangeListener(this);
    }

    /**
     * Saves "currentTime" or "pin" and updates the label, then calls applyToggleState. With no
     * radio selected it returns early, so nothing is saved or applied.
     */
    private void applyPinLockOption(Dialog dialog, RadioGroup radioGroup, View v) {
        dialog.dismiss();
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId == R.id.rbCurrentTime) {
                prefs.putString("preference", "currentTime");
                tvPinLockType.setText(" " + getResources().getString(R.string.current_time));
        } else if (selectedId == R.id.rbPin) {
                prefs.putString("preference", "pin");
                tvPinLockType.setText(" " + getResources().getString(R.string.pin));
        } else {
                return;
        }
        applyToggleState();
    }

    /**
     * Flips the given CompoundButton, which fires onCheckedChanged when its listener is set, then
     * installs the listener on checkBoxTimeViewLock.
     */
    private void toggleMenuCheckBox(MenuItem menuItem, CompoundButton compoundButton) {
        preferences.edit();
        if (compoundButton.isChecked()) {
            compoundButton.setChecked(false);
        } else {
            compoundButton.setChecked(true);
        }

        checkBoxTimeViewLock.setOnCheckedChangeListener(this);

    }

    /**
     * Records that the user has chosen, so setupVibrateMenu stops applying its enabled default,
     * then stores the choice and changes the title to match.
     */
    private void onVibrateChanged(CompoundButton compoundButton, boolean isChecked) {
        prefs.putBoolean("is_vibration_pref_change", true);
        if (isChecked) {
            prefs.putBoolean("is_vibrate_enable", true);
            itemVibrate.setTitle(getResources().getString(R.string.vibration_enable));
        } else {
            prefs.putBoolean("is_vibrate_enable", false);
            itemVibrate.setTitle(getResources().getString(R.string.vibration_disable));
        }
    }

    private static void logPinLockOption(RadioGroup radioGroup, int checkedId) {
        String message;
        // Reads the group's current checked id rather than the checkedId argument. Ids other than
        // the two options return without logging.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCurrentTime) {
                message = "showPinLockOptionDialog : time ";
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbPin) {
                message = "showPinLockOptionDialog: pin";
        } else {
                return;
        }
        Log.d(TAG, message);
    }

    /**
     * Stores only the sound flags; unlike vibration, the menu title is left unchanged.
     */
    private void setLockSoundPref(boolean isChecked) {
        prefs.putBoolean("is_lock_sound_pref_change", true);
        if (isChecked) {
            prefs.putBoolean("is_lock_sound_enable", true);
        } else {
            prefs.putBoolean("is_lock_sound_enable", false);
        }
    }

    /**
     * Must run before initState and initListener, since both dereference these fields without null
     * checks.
     */
    private void bindViews() {
        btnPreview = findViewById(R.id.ivPreview);
        btnSetVoiceLock = findViewById(R.id.btnSetVoiceLock);
        btnSetBackupPin = findViewById(R.id.btnSetBackupPin);
        btnSetPatternLock = findViewById(R.id.btnSetPatternPin);
        tbStatus = findViewById(R.id.tbStatus);
        tvMoreTheme = findViewById(R.id.tvMoreTheme);
        recyclerViewVoiceWallapccer = findViewById(R.id.rvVoiceThemeWallpaper);
        btnPlayGame = findViewById(R.id.btnGame);
        llRetry = findViewById(R.id.llRetry);
        btnRetry = findViewById(R.id.btnRetry);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        toolbar = findViewById(R.id.toolbar);
        rlLoadingPager = findViewById(R.id.rl_loading_pager);
        imageSlider = findViewById(R.id.imageSlider);
        linPinLockStyle = findViewById(R.id.linButtonStyle);
        linSecurityType = findViewById(R.id.linSecurityType);
        tvPinLockType = findViewById(R.id.tvPinLockType);
    }

    private void setupSlider() {
        // Three fixed banners, each built from a drawable, a package name and the label "Ad".
        List<HomeSliderData> bannerList = new ArrayList<>();

        bannerList.add(new HomeSliderData(R.drawable.dslr_camera_banner, "com.example.dslrcameraeffect", "Ad"));
        bannerList.add(new HomeSliderData(R.drawable.flash_light_banner, "com.example.flashblinkcallandsms", "Ad"));
        bannerList.add(new HomeSliderData(R.drawable.text_on_photo_banner, "com.example.textonphotoimage", "Ad"));

        BannerAdapter adapter = new BannerAdapter(FirstActivity.this, bannerList);
        imageSlider.setSliderAdapter(adapter);
        imageSlider.startAutoCycle();

    }

    private void checkAutoStartPermission() {
        // Acts only on devices in isAutoStartRequiredDevice's list that have not yet been marked
        // as granted.
        if (isAutoStartRequiredDevice() && !isAutoStartGranted()) {
            openAutoStartSettings();
        }
    }

    private void openAutoStartSettings() {
        // Setting isOverlayGranted here means that, on return from the auto-start screen, onResume
        // continues to the phone state check when overlay and notification access already exist.
        if (isNotificationAccessGranted() && hasOverlayPermission() && !MiuiPermissionUtils.isMiui()) {
            isOverlayGranted = true;
        }
        // Matches Build.MANUFACTURER case-insensitively against a fixed list and picks the
        // matching system settings component. With no match, componentName keeps its previous
        // value.
        String packageName = Build.MANUFACTURER;
        if (packageName.equalsIgnoreCase("Xiaomi")) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");

        } else if (packageName.equalsIgnoreCase("asus")) {
            componentName =
                    new ComponentName("com.asus.mobilemanager",
                            "com.asus.mobilemanager.autostart.AutoStartActivity");

        } else if (packageName.equalsIgnoreCase("vivo")) {
            componentName =
                    new ComponentName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");

        } else if (packageName.equalsIgnoreCase("oppo")) {
            componentName =
                    new ComponentName("com.oppo.safe",
                            "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
        } else if (packageName.equalsIgnoreCase("Honor")) {
            componentName =
                    new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity");

        } else if (packageName.equalsIgnoreCase("Letv")) {
            componentName =
                    new ComponentName("com.letv.android.letvsafe",
                            "com.letv.android.letvsafe.AutobootManageActivity");
        }

        // CustomPermissionActivity receives the ComponentName as the "PACKAGE" extra along with
        // the manufacturer string. Any exception while starting it is printed and otherwise
        // ignored.
        if (componentName != null && !packageName.isEmpty()) {
            try {
                Intent intent = new Intent(this, CustomPermissionActivity.class);
                intent.putExtra("PACKAGE", componentName);
                intent.putExtra("ManuFacture", packageName);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the boot broadcast that starts the lock service,
     * or asks for notification access first when it is missing.
     */
    private void startLockReceiver() {
        Log.d("Tag", "Manufacturer=>" + Build.MANUFACTURER);
        Log.d("Tag", "SDK VERSION=>" + Build.VERSION.SDK_INT);
        Intent intent;
        // On API 23+, missing notification listener access opens its dialog and stops here. When
        // LockScreenService is already running no broadcast is sent, which keeps repeated calls
        // from starting it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains(getApplicationContext().getPackageName())) {
                showNotificationAccessDialog();
                return;
            }
            if (CommonUtils.isServiceRunning(this, LockScreenService.class)) {
                return;
            }
            new Intent(this, OnBootReceiver.class);
            if (CommonUtils.isServiceRunning(this, LockScreenService.class)) {
                return;
            }
            intent = new Intent(this, OnBootReceiver.class);
        } else {
            if (CommonUtils.isServiceRunning(this, LockScreenService.class)) {
                return;
            }
            intent = new Intent(this, OnBootReceiver.class);
        }
        // Explicit broadcast to OnBootReceiver, sent only when the service is not running.
        sendBroadcast(intent);
    }

    /**
     * Below API 23 this always returns false, so checkAllPermissionGranted also returns false on
     * those versions.
     */
    private boolean isNotificationAccessGranted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains(getApplicationContext().getPackageName());
    }

    /**
     * API 23+ asks Settings.canDrawOverlays; older versions go through the reflective AppOps check
     * in isOverlayPermissionGranted.
     */
    private boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                return true;
            }
        } else if (isOverlayPermissionGranted(this)) {
            return true;
        }
        return false;
    }

    public boolean isAutoStartGranted() {
        // Devices outside the auto-start list always pass. Listed devices pass only once
        // "HasAutoStartPermission" is true.
        return !isAutoStartRequiredDevice() || prefs.getBoolean("HasAutoStartPermission", false);
    }

    /**
     * Handles results from external Activities.
     *
     * 0    → backup PIN set after the default password dialog, lock is activated.
     * 6    → returned from overlay settings.
     * 101  → lock turned off.
     * 102  → returned from backup PIN screen.
     * 103  → returned from voice password screen.
     * 111, 112 → returned from app settings after a denied permission.
     * 1001 → returned from security question setup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Case 0 ignores resultCode: returning from SetBackupPinActivity by any means checks
            // the toggle, starts the service and stores "active".
            case 0:
                tbStatus.setChecked(true);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                startService(new Intent(FirstActivity.this, LockScreenService.class));
                SharedPreferences.Editor myEdit = sharedPreferences.edit();
                myEdit.putString("activekey", "active");
                myEdit.commit();

                break;
            case 102:
                tvPinLockType.setText(" Pin");
                break;
            case 103:
                // Only RESULT_OK from the voice screen continues, running the same chain as the
                // toggle handler. Cancelling leaves the lock state unchanged.
                if (resultCode == RESULT_OK) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.M
                            && (!isNotificationAccessGranted()
                            || !hasOverlayPermission()
                            || !isAutoStartGranted()
                            || !PermissionUtils.hasRequiredPermissions(FirstActivity.this))) {
                        checkAutoStartPermission();
                        if (MiuiPermissionUtils.isMiui() && !PreferenceHelper.getInstance(FirstActivity.this).getBoolean("PopupWindowMIUI", false)) {
                            showPopupPermissionDialog();
                        } else {
                            if (!hasOverlayPermission())
                                checkOverlayPermission();
                            else if (!isNotificationAccessGranted())
                                startLockReceiver();
                            else if (!PermissionUtils.hasRequiredPermissions(this))
                                PermissionUtils.requestRequiredPermissions(this);
                        }
                    } else {
                        activateLock();
                    }
                }
                break;
            case Utility.SECURITY_QUESTION_REQ_CODE:
                // Without a saved security answer the toggle is unchecked and the recovery dialog
                // asks again. On success activateLock runs and finds the answer that is now
                // stored.
                if (resultCode != RESULT_OK) {
                    tbStatus.setChecked(false);
                    showRecoveryPasscodeDialog();
                } else {
                    activateLock();
                }
                break;
            case 101:
                deactivateLock();
                break;
            case 6:
                // Returning from the overlay settings screen: checkAllPermissionGranted sets the
                // toggle itself, and activateLock runs only when every check passes. onResume runs
                // after this and may continue the chain as well.
                if (!checkAllPermissionGranted()) {
                    Log.d("AddViewException", "onActivityResult Permission Granted false : ");

                } else {
                    Log.d("AddViewException", "onActivityResult Permission Granted : ");
                    isOverlayGranted = false;
                    activateLock();
                }

                break;

            case 111:
                // Code 111 comes back from app settings after a storage denial. If storage is
                // still denied, the settings dialog appears again with the same code, so the user
                // stays in the loop until granting or choosing Exit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_DENIED) {
                    showSettingsRequiredDialog(requestCode);
                }
                break;
            case 112:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Code 112 comes back after a phone state denial; a grant activates the lock,
                    // and a denial asks again.
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                        showSettingsRequiredDialog(requestCode);
                    } else {
                        activateLock();
                    }
                }
                break;
        }
    }

    /**
     * Cannot be cancelled. OK opens RecoveryPasscodeActivity with request 1001, and cancel only
     * closes the dialog, leaving the toggle unchecked.
     */
    private void showRecoveryPasscodeDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FirstActivity.this);
        builder.setCancelable(false);
        builder.setTitle(getResources().getString(R.string.recovery_passcode));
        builder.setMessage(getResources().getString(R.string.recovery_passcode_msg));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                openRecoveryPasscodeSetup();

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();


            }
        });
        builder.show();
    }

    /**
     * A non-empty "SECURITY_QUESTION_ANSWER" gates both activateLock and
     * checkAllPermissionGranted, so the lock cannot count as on without it.
     */
    private boolean hasSecurityAnswer() {
        return !prefs.getString("SECURITY_QUESTION_ANSWER", "").isEmpty();
    }

    /**
     * isCheck=true means the user denied with no rationale allowed, so only app settings can grant
     * it (code 111). false asks again with request code 123. On versions below API 23 the button
     * does nothing.
     */
    private void showStoragePermissionDialog(final boolean isCheck) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FirstActivity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.permission_necessary);
        alertDialog.setMessage(R.string.external_storage_and_camera_permission_are_necessary);

        alertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(DialogInterface dialog, int which) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isCheck) {
                        showSettingsRequiredDialog(111);

                    } else {

                        requestPermissions(PermissionUtils.STORAGE_PERMISSIONS, PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);


                    }

                }
            }
        });

        alertDialog.create().show();
    }

    /**
     * "settings" opens the app details page with the caller's request code, so onActivityResult
     * rechecks the same permission. "Exit" calls finishAffinity, which closes every activity in
     * this task.
     */
    private void showSettingsRequiredDialog(final int requestCode) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FirstActivity.this, R.style.MyAlertDialogAppCompatStyle);

        alertDialog.setTitle("Necessary permission");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Allow Required Permission");

        alertDialog.setPositiveButton("settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openAppSettings(requestCode);
            }
        });
        alertDialog.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });

        alertDialog.show();
    }

    /**
     * Phone state version of the storage dialog: isCheck=true goes to settings with code 112,
     * false requests PermissionUtils.PHONE_PERMISSIONS again with code 12345.
     */
    private void showAllowPermissionDialog(boolean isCheck) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FirstActivity.this);
        builder.setTitle(getResources().getString(R.string.permission_necessary));
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.necessary_permission_message));
        builder.setPositiveButton(getResources().getString(R.string.allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isCheck) {
                        showSettingsRequiredDialog(112);
                    } else {
                        requestPermissions(PermissionUtils.PHONE_PERMISSIONS, PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
                    }

                }

            }
        });

        builder.show();
    }

    /**
     * Opens the app details page in the system settings.
     */
    private void openAppSettings(int requestCode) {
        // The package: URI targets this app's details page, and the given request code is handed
        // back in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + FirstActivity.this.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        startActivityForResult(intent, requestCode);
    }

    /**
     * "Allow" re-enters the overlay or notification step by matching permissionType
     * case-insensitively; "Cancel" unchecks the toggle so the UI matches the lock staying off.
     */
    private void showPermissionDialog(final String permissionType) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(FirstActivity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getResources().getString(R.string.permission));
        alertDialog.setMessage(getResources().getString(R.string.necessary_permission_message));
        alertDialog.setPositiveButton(getResources().getString(R.string.allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (permissionType.equalsIgnoreCase("overlay")) {
                    checkOverlayPermission();
                } else if (permissionType.equalsIgnoreCase("Notification")) {
                    startLockReceiver();
                }
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tbStatus.setChecked(false);
            }
        });
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Example for storage (123): the first denial still allows a rationale, so the request is
        // made again. After "don't ask again" no rationale is allowed, so the settings path is
        // used instead.
        if (requestCode == PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionDialog(true);
            } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                showStoragePermissionDialog(false);
            }
        }

        // A phone state grant (12345) activates the lock at once. A denial goes through the same
        // rationale split as storage, using codes 112 and 12345.
        if (requestCode == PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                activateLock();
            } else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                showAllowPermissionDialog(true);
            } else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                showAllowPermissionDialog(false);
            }
        }

    }

    @Override
    public void onCreate(Bundle st) {
        super.onCreate(st);

        // requestWindowFeature has to come before setContentView or Android throws; the fullscreen
        // flags are set in the same place.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.first_activity);
        // Stores this instance in a static field of MyApplication, so it stays reachable outside
        // the activity.
        MyApplication.firstActivity = this;

        // The order matters: ads need the content view, initState needs the bound views,
        // initListener needs prefs and the views, and loadThemes needs the grid layout manager
        // from initState.
        PermissionUtils.init(this);
        // Init admob ad
        initAdmob();

        // Init ui component
        bindViews();

        // Other state
        initState();
        // Add listener
        initListener();
        // Load theme
        loadThemes();
        // Load banner
        setupSlider();
    }

    /**
     * When overlay access already exists, it moves on to startLockReceiver unless
     * skipPermissionPrompt is set. Otherwise it shows the overlay dialog, passing true below API
     * 23 so that the helper intent is used instead of the settings action.
     */
    public void checkOverlayPermission() {
        boolean isNotUsingCheckDrawOverlays;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                if (skipPermissionPrompt) {
                    return;
                }

                startLockReceiver();
                return;
            }
            isNotUsingCheckDrawOverlays = false;
        } else {
            if (isOverlayPermissionGranted(getApplicationContext())) {
                if (skipPermissionPrompt) {
                    return;
                }
                startLockReceiver();
                return;
            }
            isNotUsingCheckDrawOverlays = true;
        }
        showOverlayPermissionDialog(isNotUsingCheckDrawOverlays);

    }

    /**
     * The first entry is tested against Build.MANUFACTURER and the rest against Build.BRAND, all
     * case-insensitively.
     */
    public boolean isAutoStartRequiredDevice() {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            return true;
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            return true;
        } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            return true;
        } else if (Build.BRAND.equalsIgnoreCase("oppo")) {
            return true;
        } else if (Build.BRAND.equalsIgnoreCase("Honor")) {
            return true;
        }
        return false;
    }

    private void showOverlayPermissionDialog(boolean isNotUsingCheckDrawOverlays) {
        final Dialog dialogOverlayPermission = new Dialog(FirstActivity.this, R.style.AppAlertDialog);
        dialogOverlayPermission.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOverlayPermission.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOverlayPermission.setCanceledOnTouchOutside(false);
        dialogOverlayPermission.setCancelable(false);
        dialogOverlayPermission.setContentView(R.layout.permission_dialog_custom);

        TextView tvTitle = dialogOverlayPermission.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogOverlayPermission.findViewById(R.id.tvMessage);
        TextView btnDone = dialogOverlayPermission.findViewById(R.id.btnDone);

        String message = getResources().getString(R.string.please_allow_display_overplapping_permission);

        tvTitle.setText(getResources().getString(R.string.permission));
        tvMessage.setText(message);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOverlayPermission.dismiss();
                // Setting isOverlayGranted makes onResume pick up the chain on return. On API 23+
                // the settings screen is started for result 6, and Android calls onActivityResult
                // before onResume.
                isOverlayGranted = true;
                if (isNotUsingCheckDrawOverlays) {
                    Log.d("OverlayPermissionMIUI", "onClick true : ");
                    // Below API 23 the helper intent is started only while
                    // OverlayPermissionHelper.canDrawOverlays reports no access, and it is not
                    // started for a result.
                    if (!OverlayPermissionHelper.canDrawOverlays(FirstActivity.this)) {
                        startActivity(OverlayPermissionHelper.getPermissionIntent(FirstActivity.this));
                    }
                } else {
                    Log.d("OverlayPermissionMIUI", "onClick false : ");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 6);
                    }
                }


            }
        });

        dialogOverlayPermission.show();
    }

    /**
     * On API < 23 Settings.canDrawOverlays doesn't exist.
     * Uses AppOpsManager reflection to check the SYSTEM_ALERT_WINDOW op.
     */
    @SuppressLint("NewApi")
    public static boolean isOverlayPermissionGranted(Context context) {
        try {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Calls checkOp(int, int, String) through reflection for this app's package and the
            // calling uid; outside a binder call, Binder.getCallingUid() returns this process's
            // own uid.
            int mode = (Integer) AppOpsManager.class.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsMgr, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            // Only MODE_ALLOWED counts as granted. Any other mode, or any exception during the
            // reflective call, gives false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            return false;
        }
    }

    private void setupLockSoundMenu() {
        itemLockSound = navigationView.getMenu().findItem(R.id.lock_sound);
        checkBoxLockSound = (CheckBox) itemLockSound.getActionView();
        // Mirrors setupVibrateMenu: until the user toggles sound, "is_lock_sound_enable"=true is
        // written again on each setup. The title is set only in this default branch.
        if (!prefs.getBoolean("is_lock_sound_pref_change", false)) {
            prefs.putBoolean("is_lock_sound_enable", true);
            checkBoxLockSound.setChecked(true);
            itemLockSound.setTitle(getResources().getString(R.string.lock_screen_sound));
        } else {
            if (prefs.getBoolean("is_lock_sound_enable", false)) {
                checkBoxLockSound.setChecked(true);
            } else {
                checkBoxLockSound.setChecked(false);
            }
        }
        checkBoxLockSound.setOnCheckedChangeListener(this);
    }

    private void showPinLockOptionDialog() {
        final Dialog dialog = new Dialog(FirstActivity.this, R.style.AppAlertDialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the permission dialogs, this one can be cancelled; dismissing it without Done
        // saves nothing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_pin_lock_option);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RadioGroup rgPinOption = dialog.findViewById(R.id.rgPinOption);
        RadioButton rbPin = dialog.findViewById(R.id.rbPin);
        RadioButton rbCurrentTime = dialog.findViewById(R.id.rbCurrentTime);
        TextView btnDone = dialog.findViewById(R.id.btnDone);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setTypeface(typeAppFont);
        rbPin.setTypeface(typeAppFont);
        rbCurrentTime.setTypeface(typeAppFont);
        btnDone.setTypeface(typeAppFont);

        // "pin", an empty value or anything other than "currentTime" (case-insensitive) preselects
        // PIN. For example, an empty "preference" shows PIN checked.
        if (prefs.getString("preference", "").equalsIgnoreCase("pin") || !prefs.getString("preference", "").equalsIgnoreCase("currentTime")) {
            rbPin.setChecked(true);
        } else {
            rbCurrentTime.setChecked(true);
        }

        rgPinOption.setOnCheckedChangeListener((group, checkedId) -> logPinLockOption(group, checkedId));
        btnDone.setOnClickListener(v -> applyPinLockOption(dialog, rgPinOption, v));
        dialog.show();
    }

    /**
     * Re-applies the lock state after the security type changed.
     */
    private void applyToggleState() {
        // With the toggle off, changing the lock type runs the usual activation chain. With it on,
        // only the pieces the new type still lacks are filled in.
        if (!tbStatus.isChecked()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (!isNotificationAccessGranted()
                    || !hasOverlayPermission()
                    || !isAutoStartGranted()
                    || !PermissionUtils.hasRequiredPermissions(this))) {
                checkAutoStartPermission();
                if (MiuiPermissionUtils.isMiui() && !PreferenceHelper.getInstance(this).getBoolean("PopupWindowMIUI", false)) {
                    showPopupPermissionDialog();
                } else if (!hasOverlayPermission()) {
                    checkOverlayPermission();
                } else if (!isNotificationAccessGranted()) {
                    startLockReceiver();
                } else if (!PermissionUtils.hasRequiredPermissions(this)) {
                    PermissionUtils.requestRequiredPermissions(this);
                }
            } else {
                activateLock();
            }
        } else if (prefs.getString("preference", "").equalsIgnoreCase("pin")) {
            // A missing "backup_code" (read as the default "null") gets the "1234" PIN and "hello"
            // voice defaults, and then SetBackupPinActivity opens with request 0, which activates
            // the lock on return.
            if (PreferenceHelper.getInstance(getApplicationContext()).getString("backup_code", "null").equals("null")) {
                PreferenceHelper.getInstance(this).putString("backup_code", "1234");
                SharedPreferences.Editor myEdit = getSharedPreferences("mic", MODE_PRIVATE).edit();
                myEdit.putString("micKey", "hello");
                myEdit.commit();
                if (prefs.getString("preference", "").isEmpty() || prefs.getString("preference", "").equalsIgnoreCase("pin")) {
                    openSetBackupPin();
                }
            }
        } else if (prefs.getString("preference", "").equalsIgnoreCase("currenttime")
                && !PreferenceHelper.getInstance(this).getBoolean("is_current_time_hint_show_voice", false)) {
            // The current time hint shows only if it has not been shown before; its OK button
            // leads on to the system lock dialog.
            showCurrentTimeHint();
        }
    }

    private void openSetBackupPin() {
        startActivityForResult(new Intent(FirstActivity.this, SetBackupPinActivity.class), 0);
    }

    private void showCurrentTimeHint() {
        // The flag is written before the dialog appears, so the hint is shown once even if the
        // activity goes away while it is open.
        PreferenceHelper.getInstance(this).putBoolean("is_current_time_hint_show_voice", true);
        final Dialog hintDialog = new Dialog(FirstActivity.this, R.style.AppAlertDialog);
        hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.setCancelable(false);
        hintDialog.setContentView(R.layout.current_time_hint_dialog);
        TextView btnOk = hintDialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                showDisableSystemLockDialog();
            }
        });
        hintDialog.show();
    }

    /**
     * Besides returning the result, this sets tbStatus to match, so calling it changes the UI. All
     * six conditions are required, including a saved security answer.
     */
    private boolean checkAllPermissionGranted() {
        boolean autoStartVale = isAutoStartGranted();
        boolean notificationVal = isNotificationAccessGranted();
        boolean overlayValue = hasOverlayPermission();
        boolean isStorageAllowed = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);

        boolean isPhoneStateAllowed = (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED);

        boolean isSecurityQuestionSet = hasSecurityAnswer();

        if (autoStartVale && notificationVal && overlayValue
                && isStorageAllowed && isPhoneStateAllowed && isSecurityQuestionSet) {
            Log.d("AddViewException", "checkAllPermissionGranted : true");
            tbStatus.setChecked(true);
            return true;
        } else {
            Log.d("AddViewException", "checkAllPermissionGranted : false");
            tbStatus.setChecked(false);
            return false;
        }
    }

    private void activateLock() {
        // Without a security answer, activation goes to RecoveryPasscodeActivity (1001), whose
        // RESULT_OK brings control back here.
        if ((hasSecurityAnswer())) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

            // A missing "backup_code" with type "pin" or no type opens the default password
            // dialog, which writes "1234". With "currenttime" only the "hello" voice default is
            // written, and the hint may appear.
            if (PreferenceHelper.getInstance(getApplicationContext()).getString("backup_code", "null").equals("null")) {
                if (prefs.getString("preference", "").isEmpty() || prefs.getString("preference", "").equalsIgnoreCase("pin")) {
                    showDefaultPasswordDialog();
                } else if (prefs.getString("preference", "").equalsIgnoreCase("currenttime")) {
                    SharedPreferences sharedPreferencesMic = getSharedPreferences("mic", MODE_PRIVATE);
                    SharedPreferences.Editor myEdit = sharedPreferencesMic.edit();

                    String DEFAULT_VOICE_PWD = "hello";
                    myEdit.putString("micKey", DEFAULT_VOICE_PWD);
                    myEdit.commit();

                    if (!PreferenceHelper.getInstance(this).getBoolean("is_current_time_hint_show_voice", false))
                        showCurrentTimeHint();
                }
            }
            /**
             * START LOCK SCREEN SERVICE
             */
            startService(new Intent(FirstActivity.this, LockScreenService.class));

            SharedPreferences.Editor myEdit = sharedPreferences.edit();
            myEdit.putString("activekey", "active");
            myEdit.commit();
            tbStatus.setChecked(true);
            startForegroundLockService();

        } else {
            openRecoveryPasscodeSetup();
        }
    }

    private void openRecoveryPasscodeSetup() {
        Intent intentSecurityQuestion = new Intent(FirstActivity.this, RecoveryPasscodeActivity.class);
        intentSecurityQuestion.putExtra("is_set_security_question", true);
        startActivityForResult(intentSecurityQuestion, Utility.SECURITY_QUESTION_REQ_CODE);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
