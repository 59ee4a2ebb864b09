/*
 * Shows the intro screen and routes the user onward when the start button is tapped. onCreate
 * inflates the layout, starts three ad preloads on the application object, logs a welcome_view
 * event, adjusts the system bars and reads the FROM extra into source. onStartClicked chooses by
 * source: a first launch goes through navigateAfterIntro, which picks the main menu or the
 * subscription screen from stored flags. A resume closes the screen, and Uninstall opens the
 * uninstall confirmation. The static window helpers act only on the Window or Activity passed to
 * them.
 */
package com.veldarix.voicescreenlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.ads.qtonz.admob.AppOpenManager;
import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.databinding.ActivityIntroBinding;
import com.veldarix.voicescreenlock.utils.ActivityTracker;
import com.dorletia.AdSDKPref;
import com.veldarix.voicescreenlock.utils.AppUtils;
import com.veldarix.voicescreenlock.utils.EPreferences;

public class IntroActivity extends AppCompatActivity {



    /**
     * Created in onCreate; hideSystemUI and applyWindowInsets read its root view, so it must be
     * set before either runs.
     */
    ActivityIntroBinding binding;

    /**
     * Paired with hideRunnable; onDestroy removes the runnable only when both are non-null.
     */
    private Handler handler;
    private Runnable hideRunnable;
    AlertDialog dialog = null;
    /**
     * Launch origin taken from the FROM extra; onStartClicked compares it case-insensitively with
     * first, resume and Uninstall.
     */
    String source = "";
    /**
     * ORs the hide-navigation and sticky-immersive flags into the current visibility, so flags
     * already present, such as the layout flags set by makeStatusBarTransparent, are kept.
     */
    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }


    /**
     * Insets listener installed by hideSystemUI; it returns the same insets object it received,
     * not a consumed copy.
     */
    private WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets.getInsets(WindowInsetsCompat.Type.statusBars());
        } else {
            WindowInsetsCompat compatInsets = ViewCompat.getRootWindowInsets(binding.getRoot());
            if (compatInsets != null) {
                compatInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars());
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            WindowInsetsCompat compatInsets = ViewCompat.getRootWindowInsets(binding.getRoot());
            if (compatInsets != null) {
                compatInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars());
            }
        }

        return insets;
    }



    /**
     * The View parameter lets this method serve as an OnClickListener through a method reference.
     */
    private void openPrivacyPolicy(View view) {
        AppUtils.INSTANCE.loadPrivacy(this);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Gives the tracker a new, unattached Fragment instance as the current fragment while this
        // screen is shown.
        ActivityTracker.setCurrentFragment(new Fragment());

        // Each loader receives this activity as its context.
        MyApplication.instance.loadNativeBackupInterAd(IntroActivity.this);
        MyApplication.instance.loadNativeBannerBackup(IntroActivity.this);
        MyApplication.instance.loadNativeBackup(IntroActivity.this);

        MyApplication.getInstance().EventRegister("welcome_view",new Bundle());

        // makeStatusBarTransparent assigns visibility flags outright, while hideNavigationBar ORs
        // into them. This order keeps both sets; swapping the calls would drop the
        // hidden-navigation flags.
        makeStatusBarTransparent(getWindow());
        hideNavigationBar(this);


        source = getIntent().getStringExtra("FROM");





        binding.tvPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);

        binding.btnStart.setOnClickListener(this::onStartClicked);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }

    }




    /**
     * A source other than the three handled values leaves the screen open and does nothing. For
     * Uninstall, the confirmation screen is started before finish, so the user lands there rather
     * than on the previous screen.
     */
    private void onStartClicked(View view) {

        if (source.equalsIgnoreCase("first")){
            navigateAfterIntro();
        }else if (source.equalsIgnoreCase("resume")){
            finish();
        }else if (source.equalsIgnoreCase("Uninstall")){
            Intent intent = new Intent(IntroActivity.this, ConfirmUninstallActivity.class);
            startActivity(intent);
            finish();

        }


    }








    /**
     * Routing trace: if show_iap_intro is true and voice_lock_sub_active equals "1", or if
     * show_iap_intro is false, is_first_time_1 becomes false and MainMenuActivity opens. If
     * show_iap_intro is true with any other subscription value, ProActivity opens with
     * isFrome=onboard and is_first_time_1 is left unchanged. Every branch finishes this activity.
     */
    private void navigateAfterIntro() {
        ActivityTracker.setCurrentFragment(new Fragment());
        if (AdSDKPref.getInstance(IntroActivity.this).getBoolean("show_iap_intro", false)) {
            Log.e("Condition","ProActivity");
            if (AdSDKPref.getInstance(IntroActivity.this).getString("voice_lock_sub_active","0").equalsIgnoreCase("1")) {
                EPreferences.Companion.getInstance(this).setPreferencesBoolean("is_first_time_1", false);
                Log.e("IS_FIRST_TIME",String.valueOf(EPreferences.Companion.getInstance(this).getPreferencesBoolean("is_first_time_1", false)).toString());
                startActivity(new Intent(this, MainMenuActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, ProActivity.class).putExtra("isFrome", "onboard"));
                finish();
            }
        } else {
            Log.e("Condition","MainMenuActivity");
            EPreferences.Companion.getInstance(this).setPreferencesBoolean("is_first_time_1", false);
            Log.e("IS_FIRST_TIME",String.valueOf(EPreferences.Companion.getInstance(this).getPreferencesBoolean("is_first_time_1", false)).toString());
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        }
    }


    /**
     * The second setSystemUiVisibility call replaces the first one, leaving the light-status-bar,
     * fullscreen-layout and stable-layout flags.
     */
    public static void makeStatusBarTransparent(Window window) {
        int sdkApi = android.os.Build.VERSION.SDK_INT;
        final View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.setStatusBarColor(Color.TRANSPARENT);
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // On API 30 and later the window stops fitting system windows, so content draws behind the
        // bars, and the insets controller clears the light-status-bar appearance.
        if (sdkApi >= android.os.Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController controller = window.getInsetsController();
            if(controller != null)
                controller.setSystemBarsAppearance(0,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    /**
     * On API 35 and later, the color is painted on the decor view and its top padding is set to
     * the status bar height. With a 24 px status bar, content starts 24 px down and the strip
     * above it shows the color. This listener replaces any earlier one on the decor view. Below
     * API 35 the window color is set directly.
     */
    public static void setStatusBarColor(Window window, int color) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                Insets statusBars = insets.getInsets(WindowInsets.Type.statusBars());
                v.setBackgroundColor(color);
                v.setPadding(0, statusBars.top, 0, 0);
                return insets;
            });
        } else {
            window.setStatusBarColor(color);
        }
    }
 /**
  * Assigns only the immersive-sticky and hide-navigation flags, so any layout or light-status-bar
  * flags set earlier are cleared.
  */
 public  void FullScreencall() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide nav bar
        decorView.setSystemUiVisibility(uiOptions);
    }
    /**
     * On API 30 and later the compat controller asks for light status bars, meaning dark icons.
     * Below API 30 the code clears translucent status and lets the window draw the bar
     * backgrounds.
     */
    public void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(getWindow(), binding.getRoot());
            windowInsetsController.setAppearanceLightStatusBars(true);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Lets the window extend past the screen decor, so content shows behind the transparent
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        View decorView = getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener((view, windowInsets) -> applyWindowInsets(view, windowInsets));
        // Forces a new insets pass so the listener just installed runs immediately instead of
        // waiting for the next layout change.
        decorView.requestApplyInsets();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the tracker always points at this activity
        // while it is visible; disableAppResume is called each time as well.
        ActivityTracker.setCurrentActivity(this);
        AppOpenManager.getInstance().disableAppResume();
    }
}
