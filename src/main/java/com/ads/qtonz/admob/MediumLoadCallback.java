/*
 * Receives the result of the medium app open request in the splash flow. A loaded ad is stored
 * with state 1 and shown when the high floor request has settled at 1 or 2 and no impression has
 * happened yet, whatever state "all" is in. A failure stores state 2 and moves on only if the high
 * floor and "all" slots have also failed with no stored ads.
 */
package com.ads.qtonz.admob;

import android.app.Activity;
import android.util.Log;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds the splash target given to setSplashActivity and the activity on which the medium ad is
 * shown.
 */
class MediumLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final  AppOpenManager appOpenManager;
    final   AdCallback adCallback;
    final   Class activityClass;
    final   String activityName;
    final   int activityType;
    final   Activity activity;
    final  String label;



    MediumLoadCallback(AppOpenManager appOpenManager, AdCallback adCallback, Class activityClass, String activityName, int activityType, Activity activity, String label) {
        this.appOpenManager = appOpenManager;
        this.adCallback = adCallback;
        this.activityClass = activityClass;
        this.activityName = activityName;
        this.activityType = activityType;
        this.activity = activity;
        this.label =label;
    }

    private static void reportAdRevenue(AppOpenAd ad, AdValue adValue) {
        QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName(), AdType.APP_OPEN);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Log.d("AppOpenManager", "loadCallbackMedium: onAdLoaded");
        if (adCallback != null) {
            // This calls the plain onAdLoaded, not a slot-specific method like the other two
            // loaders use.
            adCallback.onAdLoaded();
        }
        ad.setOnPaidEventListener(adValue -> reportAdRevenue(ad, adValue));
        appOpenManager.mediumLoadingOrImpression = 1;
        appOpenManager.setAppOpenAdMedium(ad);
        // Show the medium ad once the high floor request has finished and the "all" request is in any state
        if ((appOpenManager.loadingHighFloor == 2
                || appOpenManager.loadingHighFloor == 1)
                && (appOpenManager.loadingAll == 2 || appOpenManager.loadingAll == 1 || appOpenManager.loadingAll == 0)
                && !appOpenManager.isSplashHandled) {
            AppOpenManager.getInstance().setSplashActivity(activityClass, activityName, activityType);
            if (appOpenManager.getAppOpenAdMedium() != null) {
                appOpenManager.getAppOpenAdMedium().show(activity);
            }
        }
        // Attached even when the ad is not shown here, so a later show of the stored ad still
        // reports to MediumContentCallback.
        appOpenManager.getAppOpenAdMedium().setFullScreenContentCallback(new MediumContentCallback(this, ad));
        appOpenManager.loadTime = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "loadCallbackMedium: onAdFailedToLoad");
        appOpenManager.setAppOpenAdMedium(null);
        appOpenManager.mediumLoadingOrImpression = 2;
        // Example: high floor failed (flag 2, ad null) and "all" failed (flag 2, ad null), so this
        // third failure is the last one; it claims isSplashHandled and calls onNextAction once.
        if (appOpenManager.getAppOpenAdHighFloor() == null && appOpenManager.getAppOpenAdAll() == null &&
                appOpenManager.loadingHighFloor == 2 && appOpenManager.loadingAll == 2 && adCallback != null && !appOpenManager.isSplashHandled) {
            appOpenManager.isSplashHandled = true;
            adCallback.onNextAction();
        }
    }
}
