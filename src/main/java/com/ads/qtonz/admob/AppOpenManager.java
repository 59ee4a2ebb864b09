package com.ads.qtonz.admob;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.billing.AppPurchase;
import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * App-open ads. On the splash, loadOpenAppAdSplash loads one and showAppOpenSplash shows it. When the app
 * comes back to the foreground (its first activity starts again after all had stopped), the app-open-on-resume
 * opens the splash screen with the extra opened_from=resume, which loads and shows the resume ad and then
 * returns; this happens only while the resume ad is enabled, an ad unit is set, no full-screen ad is showing,
 * no ad click just took the user away, and the app is not purchased.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    public static final String EXTRA_OPENED_FROM = "opened_from";
    public static final String OPENED_FROM_RESUME = "resume";

    private static AppOpenManager instance;

    // States of the splash requests (0: not answered yet, 1: loaded, 2: failed or done), read and written by
    // the load and content callbacks of this package.
    public int loadingAll;
    public int loadingHighFloor;
    public int mediumLoadingOrImpression;
    public int loadingInter;
    public boolean isSplashHandled;
    public boolean isAppResumeClose;
    public boolean isClickAds;
    public long loadTime;
    public CountDownTimer mTimer;
    /** Whether a splash interstitial that is missing when its turn comes is requested once more. */
    public boolean secondTimeReloadAds;

    private AppOpenAd appOpenAdAll;
    private AppOpenAd appOpenAdMedium;
    private AppOpenAd appOpenAdHighFloor;
    private AppOpenAd splashAd;

    private Application application;
    private Activity mainActivity;
    private Class<?> splashActivityClass;
    private String splashActivityName;
    private int splashActivityFlags;
    private String appResumeAdId = "";
    private boolean isAppResumeEnabled = true;
    private boolean isInterstitialShowing;
    private boolean disabledResumeByClick;
    private int startedActivities;
    private boolean wentToBackground;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable splashTimeout;
    private Runnable splashLoad;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** Follows the app's activities, for the app-open-on-resume. */
    public void init(Application application) {
        if (this.application == application) {
            return;
        }
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        startedActivities = 0;
        wentToBackground = false;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The ad unit of the resume ad; "" turns the app-open-on-resume off. */
    public void setAppResumeAdId(String appResumeAdId) {
        this.appResumeAdId = appResumeAdId == null ? "" : appResumeAdId;
    }

    public void enableAppResume() {
        isAppResumeEnabled = true;
    }

    public void disableAppResume() {
        isAppResumeEnabled = false;
    }

    /** A click on an ad takes the user away; the next return to the app shows no resume ad. */
    public void disableAdResumeByClickAction() {
        disabledResumeByClick = true;
    }

    public void setInterstitialShowing(boolean interstitialShowing) {
        isInterstitialShowing = interstitialShowing;
    }

    /**
     * The splash screen that the app-open-on-resume opens (and on which it never fires), a name for the logs,
     * and the intent flags it is started with.
     */
    public void setSplashActivity(Class<?> activityClass, String activityName, int activityFlags) {
        this.splashActivityClass = activityClass;
        this.splashActivityName = activityName;
        this.splashActivityFlags = activityFlags;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public AppOpenAd getAppOpenAdAll() {
        return appOpenAdAll;
    }

    public void setAppOpenAdAll(AppOpenAd ad) {
        appOpenAdAll = ad;
    }

    public AppOpenAd getAppOpenAdMedium() {
        return appOpenAdMedium;
    }

    public void setAppOpenAdMedium(AppOpenAd ad) {
        appOpenAdMedium = ad;
    }

    public AppOpenAd getAppOpenAdHighFloor() {
        return appOpenAdHighFloor;
    }

    public void setAppOpenAdHighFloor(AppOpenAd ad) {
        appOpenAdHighFloor = ad;
    }

    // ---------------------------------------------------------------------------------------------
    // The splash app-open ad

    /**
     * Loads the splash app-open ad after timeDelay ms. If it loads within timeOut ms it is shown at once
     * (isShowAdIfReady) or announced with onAdSplashReady; a failed load is reported with onAdFailedToLoad;
     * no answer in time ends in onNextAction.
     */
    public void loadOpenAppAdSplash(Activity activity, String adUnitId, long timeDelay, long timeOut,
                                    boolean isShowAdIfReady, AdCallback adCallback) {
        mainActivity = activity;
        splashAd = null;
        isSplashHandled = false;
        if (splashTimeout != null) {
            handler.removeCallbacks(splashTimeout);
        }
        if (splashLoad != null) {
            handler.removeCallbacks(splashLoad);
        }
        Runnable timeout = () -> {
            if (!isSplashHandled) {
                isSplashHandled = true;
                Log.d(TAG, "loadOpenAppAdSplash: timeout");
                if (adCallback != null) {
                    adCallback.onNextAction();
                }
            }
        };
        splashTimeout = timeout;
        handler.postDelayed(timeout, timeOut);
        Runnable load = () -> {
            if (isSplashHandled) {
                return;
            }
            AppOpenAd.load(activity, adUnitId, Admob.getInstance().getAdRequest(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    if (isSplashHandled) {
                        return;
                    }
                    isSplashHandled = true;
                    handler.removeCallbacks(timeout);
                    splashAd = ad;
                    loadTime = new Date().getTime();
                    if (isShowAdIfReady) {
                        showAppOpenSplash(activity, adCallback);
                    } else if (adCallback != null) {
                        adCallback.onAdSplashReady();
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d(TAG, "loadOpenAppAdSplash: " + loadAdError.getMessage());
                    if (isSplashHandled) {
                        return;
                    }
                    isSplashHandled = true;
                    handler.removeCallbacks(timeout);
                    if (adCallback != null) {
                        adCallback.onAdFailedToLoad(loadAdError);
                    }
                }
            });
        };
        splashLoad = load;
        handler.postDelayed(load, timeDelay);
    }

    /** Shows the splash app-open ad loaded before; without one, the screen goes on at once. */
    public void showAppOpenSplash(Activity activity, AdCallback adCallback) {
        mainActivity = activity;
        AppOpenAd ad = splashAd;
        if (ad == null) {
            if (adCallback != null) {
                adCallback.onNextAction();
            }
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                splashAd = null;
                isAppResumeClose = true;
                isInterstitialShowing = false;
                Admob.getInstance().savedTime = System.currentTimeMillis();
                Admob.getInstance().currentClicked = 0;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                    adCallback.onNextAction();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                splashAd = null;
                isInterstitialShowing = false;
                if (adCallback != null) {
                    adCallback.onAdFailedToShow(adError);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isInterstitialShowing = true;
            }

            @Override
            public void onAdClicked() {
                isClickAds = true;
                disableAdResumeByClickAction();
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }
        });
        ad.show(activity);
    }

    // ---------------------------------------------------------------------------------------------
    // The app-open-on-resume

    private void onAppForeground(Activity activity) {
        if (disabledResumeByClick) {
            disabledResumeByClick = false;
            Log.d(TAG, "resume: back from an ad click, no resume ad");
            return;
        }
        if (!isAppResumeEnabled || isInterstitialShowing || appResumeAdId.isEmpty() || splashActivityClass == null
                || splashActivityClass.isInstance(activity) || AppPurchase.getInstance().isPurchased()) {
            return;
        }
        Log.d(TAG, "resume: opening " + splashActivityName + " for the resume ad");
        Intent intent = new Intent(activity, splashActivityClass).putExtra(EXTRA_OPENED_FROM, OPENED_FROM_RESUME);
        if (splashActivityFlags != 0) {
            intent.addFlags(splashActivityFlags);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (startedActivities++ == 0 && wentToBackground) {
            wentToBackground = false;
            onAppForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0 && !activity.isChangingConfigurations()) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (mainActivity == activity) {
            mainActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
