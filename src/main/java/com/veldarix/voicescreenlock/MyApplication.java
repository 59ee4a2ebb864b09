/*
 * Holds process-wide state and helpers for the voice lock app: static links to the context and
 * some open screens, ad unit ids, lock-related flags, and one LiveData slot per preloaded native
 * ad. onCreate stores the instance and contexts, starts Firebase, the downloader, the ad SDK and
 * the resume app-open ad, then observes the process lifecycle. Going to the background then raises
 * wasBackgrounded and isAppMinimized unless suppressBackgroundLock is set. reFetchRemoteConfig
 * copies remote config values into AdSDKPref and flips the flag behind isRemoteDisabled. The
 * preload methods fill the LiveData slots, while the older onboarding natives put their views into
 * containers that pages must hand over before the load ends.
 */
package com.veldarix.voicescreenlock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.config.QtonzAdConfig;
import com.ads.qtonz.funtion.AdCallback;
import com.dorletia.AdSDKPref;
import com.dorletia.AppOpenManager;
import com.dorletia.nativead.NativeAdLoadCallback;
import com.dorletia.nativead.NativeAdsBigForFullScreenTheme;
import com.downloader.PRDownloader;
import com.twitter.sdk.android.core.Twitter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.veldarix.voicescreenlock.activity.FirstActivity;
import com.veldarix.voicescreenlock.activity.SelectVoiceThemeActivity;
import com.veldarix.voicescreenlock.activity.SelectWallpaperListActivity;
import com.veldarix.voicescreenlock.activity.SplashActivity;
import com.veldarix.voicescreenlock.activity.SplashScreenActivity;
import com.veldarix.voicescreenlock.lock.utils.ScreenLockManager;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.utils.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Registered as an observer of ProcessLifecycleOwner in onCreate, so the ON_STOP and ON_START
 * handlers follow the whole process rather than one activity.
 */
public class MyApplication extends Application implements LifecycleObserver {

    /**
     * Set at the start of onCreate and null before it, which isRemoteDisabled treats as not
     * fetched.
     */
    public static MyApplication instance;
    /**
     * appContext and context hold the same application context, set in onCreate; it lives as long
     * as the process, so holding it statically keeps no activity alive.
     */
    public static Context appContext;
    public static FirstActivity firstActivity;
    /**
     * SelectVoiceThemeActivity stores itself here in onCreate and clears the field in onDestroy
     * only if it still points to that instance.
     */
    public static SelectVoiceThemeActivity selectVoiceThemeActivity;
    public static boolean lockScreenShown = false;
    /**
     * Set true in onAppBackgrounded; nothing in this class sets it back to false.
     */
    public static boolean wasBackgrounded = false;
    public static int activeCount = 0;

    // While set, going to the background does not mark the app as backgrounded
    public static boolean suppressBackgroundLock = false;
    public static boolean pendingUnlock = false;
    public static boolean unlockedRecently = false;

    // Ad unit ids (the SDK's public test units; ads never fill here)
    private static final String TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110";
    private static final String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";
    private static final String TEST_INTER = "ca-app-pub-3940256099942544/1033173712";
    private static final String TEST_APP_OPEN = "ca-app-pub-3940256099942544/9257395921";
    private static final String TEST_REWARD = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Public and not final, so any id can be replaced at runtime; App_Open_Resume is handed to the
     * resume manager once in onCreate, so a later assignment to that field does not reach the
     * manager.
     */
    public static String App_Open_Resume = TEST_APP_OPEN;
    public static String aoa_splash_uninstall = TEST_APP_OPEN;
    public static String Banner = TEST_BANNER;
    public static String BANNER_HOME_TOP = TEST_BANNER;
    public static String BANNER_SPLASH = TEST_BANNER;
    public static String BANNER_SPLASH_RESUME = TEST_BANNER;
    public static String INTER_BACK = TEST_INTER;
    public static String interSplashHighId = TEST_INTER;
    public static String interSplashHigh2ndId = TEST_INTER;
    public static String interSplash2ndId = TEST_INTER;
    public static String mAdmobIntIdForSplash = TEST_INTER;
    public static String NATIVE_FULL_BACK_HIGH = TEST_NATIVE;
    public static String Native_Permission = TEST_NATIVE;
    public static String Native_Permission_High = TEST_NATIVE;
    public static String nativeCustomizeHigh = TEST_NATIVE;
    public static String nativeIdForCustomization = TEST_NATIVE;
    public static String NativeIdForFullScreenOne = TEST_NATIVE;
    public static String NativeIdForFullScreenOneHigh = TEST_NATIVE;
    public static String NativeIdForFullScreenTwo = TEST_NATIVE;
    public static String nativeFullScreen2High = TEST_NATIVE;
    public static String nativeIdForHome = TEST_NATIVE;
    public static String nativeIdForHomeHigh = TEST_NATIVE;
    public static String nativeIdForOnBoardingOne = TEST_NATIVE;
    public static String nativeOnboarding1High = TEST_NATIVE;
    public static String nativeIdForOnBoarding4Second = TEST_NATIVE;
    public static String nativeIdForPopupRate = TEST_NATIVE;
    public static String nativeIdForTheme = TEST_NATIVE;
    public static String nativeIdForType = TEST_NATIVE;
    public static String nativeTypeHigh = TEST_NATIVE;
    public static String confirmUninstallNativeAdId = TEST_NATIVE;
    public static String nativeIdForLanguage = TEST_NATIVE;
    public static String nativeIdForLanguageHigh = TEST_NATIVE;
    public static String nativeIdForLanguageTop = TEST_NATIVE;
    public static String nativeIdForLanguageTopHigh = TEST_NATIVE;
    public static String nativeIdForBackup = TEST_NATIVE;
    public static String nativeIdForOnBoardTheme = TEST_NATIVE;
    public static String Reward_Ad_Download = TEST_REWARD;
    public static String Reward_Permission_Done = TEST_REWARD;
    public static String Reward_Permission_Done_High = TEST_REWARD;

    // Navigation and app state shared by the screens
    public static Context context;
    public static Activity runningActivity;
    public static SelectWallpaperListActivity selectWallpaperListActivityInstance;
    public static int clickCount = 0;
    public static int clickBackCount = 0;
    public static boolean IS_IMAGE_DOWNLOADING = false;
    public static String isReadyPlaceToAppOpenAds = "1";
    public static String NOTIFICATION_LINK = "";
    public static boolean isAppMinimized = false;
    public static boolean isDisableLock = false;
    public static boolean isExitFromApp = false;
    public static boolean isFromSplash = false;
    public static boolean isRedirectFromSplash = false;
    /** Minutes a downloaded list (games) stays fresh before it is fetched again. */
    public static long apicallinterval = 60;
    public static String APP_FOLDER = "Voice Lock Saver";
    public static String FB_FOLDER = "Facebook";
    public static String INSTA_FOLDER = "Instagram";

    /** The remote config keys whose values the screens read back through AdSDKPref. */
    private static final String[] REMOTE_PREF_KEYS = {
            "native_permission", "native_customize", "native_type", "native_full_onboarding", "reward_theme",
            "native_screen_uninstall", "native_full_swipe", "type_ad_bottom_home", "swipe_show",
            "reward_permission_done", "native_theme", "native_popup_rate", "native_language_top", "native_full2",
            "native_full1", "inter_back", "flow_open_app_resume", "aoa_resume", "show_iap_intro", "ui_language",
            "tag_native_for_which_mediation_group", "tag_mediation_of_native_ads_for_wallpaper",
            "native_start_second", "native_onboarding_4_second", "native_onboarding_3", "native_onboarding_2",
            "native_onboarding_1", "native_language_2", "native_language_1", "native_home",
            "native_full_back_high", "inter_change_password", "banner_other_screen", "banner_home",
            "aoa_splash_uninstall"};
    /**
     * A subset of REMOTE_PREF_KEYS whose values are stored with putBoolean instead of setString.
     */
    private static final String[] REMOTE_BOOLEAN_KEYS = {"native_full_onboarding", "show_iap_intro"};

    public boolean appRunning = false;
    public boolean isAppOpenFastTime = false;
    public boolean isFirebaseCall = false;
    public boolean isCloseVideoLoadProgressForFakeIcon = false;
    public boolean isCloseVideoLoadProgressForWallpaper = false;
    public boolean isCloseVideoLoadProgressForLockScreen = false;
    /**
     * Set in the fetch completion listener and never reset, so it stays true for the rest of the
     * process.
     */
    private boolean remoteFetched = false;

    public SplashScreenActivity mSplashScreenActivity;
    public AppOpenManager appOpenManagerSplash;
    public NativeAd customBannerNative;

    /**
     * One slot per ad placement; a slot has no value until its load reports, then holds the loaded
     * ad or null when none came. Values are set with setValue, so the ad callbacks must run on the
     * main thread.
     */
    public MutableLiveData<ApNativeAd> nativeAdsLanguage = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsLanguage2 = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsLanguageOneTop = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsLanguageOneTwoTop = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeAdsStart = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeBackupNative = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeFullBackHigh = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeFullBackupInter = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> typeNativeAdBackupBanner = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> fakeIconNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> customizeNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> dialogNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> confirmUninstallNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> patternNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> permissonNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> recoverypassNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> selectWallPaperNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> setPinNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> themeNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> typeNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> voiceLockNativeAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeOnBoardingFullScreenAd = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> nativeOnBoardingFullScreenAdTwo = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> onBordingNativeAd1 = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> onBordingNativeAd1Second = new MutableLiveData<>();
    public MutableLiveData<ApNativeAd> onBordingNativeAd4Second = new MutableLiveData<>();

    // Onboarding natives of the older design: the loaded ad view goes into the container the page hands over
    public NativeAdsBigForFullScreenTheme nativeOnBoardOne;
    public NativeAdsBigForFullScreenTheme nativeOnBoardTwo;
    public NativeAdsBigForFullScreenTheme nativeOnBoardThree;
    public NativeAdsBigForFullScreenTheme nativeOnBoardfullScreen;
    public NativeAdsBigForFullScreenTheme nativeOnBoardfullScreenOne;
    /**
     * Boxed flags that start false; the ones for Two, fullScreen and fullScreenOne are set by the
     * load callbacks in the matching LoadNativeOnBoard methods.
     */
    public Boolean isNativeAdsLoadedForOnBoardOne = false;
    public Boolean isNativeAdsLoadedForOnBoardTwo = false;
    public Boolean isNativeAdsLoadedForOnBoardThree = false;
    public Boolean isNativeAdsLoadedForOnBoardfullScreen = false;
    public Boolean isNativeAdsLoadedForOnBoardfullScreenOne = false;
    /**
     * Containers handed over by pages; showInContainer places loaded views in them and does
     * nothing while one is null.
     */
    public RelativeLayout rlNativeAdsContainerForTheme;
    public RelativeLayout rlNativeAdsContainerForThemeFullScreen;
    public RelativeLayout rlNativeAdsContainerForThemeFullScreenOne;
    public RelativeLayout rlOnBoardOne;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate has run; getMContext returns the same field.
     */
    public static Context getContext() {
        return context;
    }

    public static Context getMContext() {
        return context;
    }

    public static String getConfirmUninstallNativeAdId() {
        return confirmUninstallNativeAdId;
    }

    public static String getNativeIdForTheme() {
        return nativeIdForTheme;
    }

    public static String getNativeIdForType() {
        return nativeIdForType;
    }

    public static String getNativeIdForOnBoarding4Second() {
        return nativeIdForOnBoarding4Second;
    }

    /** True while the subscription flag that the purchase flow stores is "1". */
    public static boolean isSubscription() {
        // A null context, as before onCreate, gives false, and a missing flag reads as the default
        // "0", which also gives false.
        return context != null
                && AdSDKPref.getInstance(context).getString(AdSDKPref.VOICE_LOCK_SUB_ACTIVE, "0").equals("1");
    }

    /** True until a remote config fetch has completed in this process. */
    public static boolean isRemoteDisabled() {
        // The flag is raised in the completion listener, which also runs when a fetch fails, so a
        // failed fetch makes this false as well.
        return instance == null || !instance.remoteFetched;
    }

    /** The file name of a path: what follows its last '/'. */
    public static String getNameFromPath(String path) {
        if (path == null) {
            return "";
        }
        // Example: "dir/sub/b.mp3" gives "b.mp3". With no '/', lastIndexOf gives -1, so the whole
        // path comes back, and a path ending in '/' gives an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean isAppRunning() {
        return appRunning;
    }

    public void setAppRunning(boolean appRunning) {
        this.appRunning = appRunning;
    }

    /**
     * Runs when ProcessLifecycleOwner reports that the whole app has left the foreground, not when
     * a single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // While suppressBackgroundLock is set, none of the three flags change.
        if (!suppressBackgroundLock) {
            wasBackgrounded = true;
            isAppMinimized = true;
            unlockedRecently = false; // Reset after background
        }
    }

    /**
     * Empty: returning to the foreground changes no flag here, so the background flags keep their
     * values.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // instance and both contexts are stored before any SDK starts, so anything those inits
        // trigger can already read them.
        instance = this;
        appContext = getApplicationContext();
        context = getApplicationContext();
        FirebaseApp.initializeApp(this);
        PRDownloader.initialize(getApplicationContext());
        Twitter.initialize(this);
        QtonzAd.getInstance().init(new QtonzAdConfig(this));
        // The app-open ad on resume reopens the splash screen, which shows it (opened_from=resume).
        com.ads.qtonz.admob.AppOpenManager.getInstance().setSplashActivity(SplashActivity.class, "SplashActivity", 0);
        com.ads.qtonz.admob.AppOpenManager.getInstance().setAppResumeAdId(App_Open_Resume);
        // Only constructed, with the application as its argument; this class keeps no reference to
        // it.
        new ScreenLockManager(this);
        // Registered last, after every SDK is set up; from here on ON_STOP and ON_START reach
        // onAppBackgrounded and onAppForegrounded.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Logs an analytics event. */
    public void EventRegister(String name, Bundle bundle) {
        // Uses the application as the analytics context, so any screen can log through the shared
        // instance.
        FirebaseAnalytics.getInstance(this).logEvent(name, bundle);
    }

    /**
     * Sets the in-app defaults, fetches and activates the remote config, and stores the values of the
     * keys the screens read through AdSDKPref there. A key the remote config has no value for keeps what
     * AdSDKPref holds.
     */
    public void reFetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // None of these three keys is in REMOTE_PREF_KEYS, so they only matter to direct reads.
        // For example, getRemoteString("inter_splash") gives "on" while no remote value exists.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("inter_splash", "on");
        defaults.put("inter_splash_2nd", "on");
        defaults.put("banner_splash", "0");
        remoteConfig.setDefaultsAsync(defaults);
        // The listener runs whether the fetch succeeded or not; after a failure, getString returns
        // the last activated values, else the defaults, else an empty string.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            isFirebaseCall = true;
            remoteFetched = true;
            AdSDKPref pref = AdSDKPref.getInstance(this);
            for (String key : REMOTE_PREF_KEYS) {
                String value = remoteConfig.getString(key);
                // An empty string is skipped even when the remote value really is empty, so a
                // remote value can never clear what AdSDKPref holds.
                if (value.isEmpty()) {
                    continue;
                }
                // Example: "show_iap_intro" is in REMOTE_BOOLEAN_KEYS and is stored from
                // getBoolean, while "native_home" is stored as its raw string.
                if (java.util.Arrays.asList(REMOTE_BOOLEAN_KEYS).contains(key)) {
                    pref.putBoolean(key, remoteConfig.getBoolean(key));
                } else {
                    pref.setString(key, value);
                }
            }
            Log.d("RemoteConfig", "fetched: " + task.isSuccessful());
        });
    }

    public String getRemoteString(String key) {
        // Reads the active remote config directly, not AdSDKPref, so it sees the defaults from
        // reFetchRemoteConfig and any activated fetch.
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public void setCustomBannerNative(NativeAd nativeAd) {
        customBannerNative = nativeAd;
    }

    /** Applies the language the user chose (EPreferences "LANGUAGE_CODE", default "en") to the activity. */
    public void setLanguage(Activity activity) {
        String languageCode = EPreferences.Companion.getInstance(activity).getPreferencesStr("LANGUAGE_CODE", "en");
        // A stored code in resource qualifier form, such as "pt-rBR", becomes the BCP 47 tag
        // "pt-BR"; a null code falls back to "en".
        Locale locale = Locale.forLanguageTag(languageCode == null ? "en" : languageCode.replace("-r", "-"));
        // Also changes the process default locale, so later formatting that uses the default
        // Locale follows the user's choice.
        Locale.setDefault(locale);
        // The current configuration is copied so only the locale changes before it is written back
        // to this activity's resources.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public boolean isPackageInstalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and that
            // becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void hideNavigationBar(Activity activity) {
        // Replaces all current flags with these three. With IMMERSIVE_STICKY, a swipe shows the
        // navigation bar briefly and it then hides again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar text (light bar) when darkText is true, light text otherwise. */
    public void setStatusBarTextColor(Activity activity, boolean darkText) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags and flips only the light-status-bar bit, so flags set
        // earlier, such as those from hideNavigationBar, survive.
        int flags = decor.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Disables the view for a second, so a double tap acts once. */
    public void preventTwoClick(final View view) {
        view.setEnabled(false);
        // postDelayed on the view runs the re-enable on the main thread after 1000 ms.
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    /** The message for a SpeechRecognizer error code. */
    public String getErrorText(Context context, int errorCode) {
        // Each known SpeechRecognizer code maps to a fixed English message, and every other code
        // gets the default retry text.
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                return "Audio recording error";
            case SpeechRecognizer.ERROR_CLIENT:
                return "Client side error";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Insufficient permissions";
            case SpeechRecognizer.ERROR_NETWORK:
                return "Network error";
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Network timeout";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "No match";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "RecognitionService busy";
            case SpeechRecognizer.ERROR_SERVER:
                return "Error from server";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "No speech input";
            default:
                return "Didn't understand, please try again.";
        }
    }

    // ---- Native ad preloads: each fills its LiveData with the ad, or null when none comes ----

    public void loadNativeBackup(Activity activity) {
        // Uses the same id as loadNativeBannerBackup but the large layout; the two differ only in
        // layout and callback.
        QtonzAd.getInstance().loadNativeAdResultCallback(activity, nativeIdForBackup,
                R.layout.native_large_phase_15, new BackupNativeAdCallback());
    }

    public void loadNativeBackupInterAd(Activity activity) {
        // Loads NATIVE_FULL_BACK_HIGH into the full-screen layout.
        QtonzAd.getInstance().loadNativeAdResultCallback(activity, NATIVE_FULL_BACK_HIGH,
                R.layout.custom_native_full_screen_new_ui, new BackupInterNativeAdCallback());
    }

    public void loadNativeBannerBackup(Activity activity) {
        QtonzAd.getInstance().loadNativeAdResultCallback(activity, nativeIdForBackup,
                R.layout.native_medium_large_phase_15, new BannerBackupNativeAdCallback());
    }

    /** The language screen's large native; with preloadNext, the second one follows whatever the outcome. */
    public void preloadLanguageOne(Activity activity, boolean preloadNext) {
        // The High id is passed before the plain language id. The callback gets this application
        // and the activity along with preloadNext for the follow-up load.
        QtonzAd.getInstance().loadNativePriorityAlternate(activity, nativeIdForLanguageHigh, nativeIdForLanguage,
                R.layout.native_large_phase_15, new LanguageOneNativeAdCallback(preloadNext, this, activity));
    }

    /** The language screen's small top native; with preloadNext, the second top one follows. */
    public void preloadLanguageOneTop(Activity activity, boolean preloadNext) {
        QtonzAd.getInstance().loadNativePriorityAlternate(activity, nativeIdForLanguageTopHigh, nativeIdForLanguageTop,
                R.layout.native_medium_large_phase_15, new LanguageOneTopNativeAdCallback(preloadNext, this, activity));
    }

    public void preLoadNativeAdLanguageTwo(Activity activity) {
        // Unlike the other preloads, this one uses an inline callback. A failure to load and a
        // failure to show both set null, so an observer of nativeAdsLanguage2 learns that no ad is
        // coming.
        QtonzAd.getInstance().loadNativeAdResultCallback(activity, nativeIdForLanguage,
                R.layout.native_large_phase_15, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        nativeAdsLanguage2.setValue(null);
                    }

                    @Override
                    public void onAdFailedToShow(AdError adError) {
                        super.onAdFailedToShow(adError);
                        nativeAdsLanguage2.setValue(null);
                    }

                    @Override
                    public void onNativeAdLoaded(ApNativeAd nativeAd) {
                        super.onNativeAdLoaded(nativeAd);
                        nativeAdsLanguage2.setValue(nativeAd);
                    }
                });
    }

    public void preLoadNativeAdLanguageTwoTop(Activity activity) {
        QtonzAd.getInstance().loadNativeAdResultCallback(activity, nativeIdForLanguageTop,
                R.layout.native_medium_large_phase_15, new LanguageTwoTopNativeAdCallback());
    }

    /** The app-open manager of the splash: it loads the app-open ad and shows it when the app comes back. */
    public void initAppOpenSplash(Activity activity) {
        // The manager is created only on the first call, and later calls keep it.
        if (appOpenManagerSplash == null) {
            appOpenManagerSplash = new AppOpenManager(this);
        }
    }

    // ---- Onboarding natives of the older design ----

    public void setRlOnBoardOne(RelativeLayout container) {
        // Stored for later; a container must be set before the load callback fires, because
        // showInContainer ignores a null container.
        rlOnBoardOne = container;
    }

    public void setRlNativeAdsContainerForTheme(RelativeLayout container) {
        rlNativeAdsContainerForTheme = container;
    }

    public void LoadNativeOnBoardTwo() {
        // The callback reads nativeOnBoardTwo, the field this call assigns, to hand on the loaded
        // object; on failure it passes null, so the theme container hides.
        nativeOnBoardTwo = loadOnBoardNative(new OnBoardSlot() {
            @Override
            public void loaded(boolean ok) {
                isNativeAdsLoadedForOnBoardTwo = ok;
                showInContainer(ok ? nativeOnBoardTwo : null, rlNativeAdsContainerForTheme);
            }
        });
    }

    public void LoadNativeOnBoardfullScreen() {
        // Follows the pattern of LoadNativeOnBoardTwo, but writes to the full-screen container and
        // its flag.
        nativeOnBoardfullScreen = loadOnBoardNative(new OnBoardSlot() {
            @Override
            public void loaded(boolean ok) {
                isNativeAdsLoadedForOnBoardfullScreen = ok;
                showInContainer(ok ? nativeOnBoardfullScreen : null, rlNativeAdsContainerForThemeFullScreen);
            }
        });
    }

    public void LoadNativeOnBoardfullScreenOne() {
        // Follows the same pattern with the full-screen-one container and flag.
        nativeOnBoardfullScreenOne = loadOnBoardNative(new OnBoardSlot() {
            @Override
            public void loaded(boolean ok) {
                isNativeAdsLoadedForOnBoardfullScreenOne = ok;
                showInContainer(ok ? nativeOnBoardfullScreenOne : null, rlNativeAdsContainerForThemeFullScreenOne);
            }
        });
    }

    /**
     * Turns the SDK's success and failure callbacks into one boolean, so each load method only
     * decides where the result goes.
     */
    private interface OnBoardSlot {
        void loaded(boolean ok);
    }

    private NativeAdsBigForFullScreenTheme loadOnBoardNative(final OnBoardSlot slot) {
        // Both id arguments get nativeIdForOnBoardTheme; the click callbacks are left empty, and
        // only load success or failure reaches the slot.
        return new NativeAdsBigForFullScreenTheme(this, 1, nativeIdForOnBoardTheme, "", nativeIdForOnBoardTheme,
                new NativeAdLoadCallback() {
                    @Override
                    public void nativeAdClickError(String log) {
                    }

                    @Override
                    public void nativeAdFailedToLoad(String log) {
                        slot.loaded(false);
                    }

                    @Override
                    public void nativeAdLoadedSuccessfully(String log) {
                        slot.loaded(true);
                    }

                    @Override
                    public void nativeAdClick() {
                    }
                });
    }

    /** Puts the loaded ad's view into the container the page handed over; without an ad the container hides. */
    private void showInContainer(NativeAdsBigForFullScreenTheme ad, RelativeLayout container) {
        // Returns before posting when no container was handed over, so neither the ad view nor the
        // hide reaches the screen.
        if (container == null) {
            return;
        }
        // Posted to the main looper so the view changes run on the UI thread, whichever thread the
        // callback came from.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                container.setVisibility(View.GONE);
                return;
            }
            View adView = ad.getInativeAdObjForThemeList();
            // Clearing first means a reload replaces the earlier ad view instead of stacking a
            // second one.
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        });
    }
}
