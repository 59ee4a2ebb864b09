/*
 * Receives the result of the "all" app open request in the splash flow and stores it on
 * AppOpenManager. A loaded ad is shown only when the high floor and medium slots have both settled
 * at 1 or 2 and no impression has happened; otherwise it stays stored on the manager. A failure
 * advances the flow only when every other slot has failed too, so the callback that finishes last
 * decides.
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
 * The activity class, name and type are passed to setSplashActivity before showing, and activity
 * is where the ad is shown.
 */
class AllLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final  AppOpenManager appOpenManager;
    final   AdCallback adCallback;
    final   Class activityClass;
    final   String activityName;
    final   int activityType;
    final   Activity activity;

    AllLoadCallback(AppOpenManager appOpenManager, AdCallback adCallback, Class activityClass, String activityName, int activityType, Activity activity) {
        this.appOpenManager = appOpenManager;
        this.adCallback = adCallback;
        this.activityClass = activityClass;
        this.activityName = activityName;
        this.activityType = activityType;
        this.activity = activity;


    }

    /**
     * Passes each paid event to the AppsFlyer event manager, tagged with the ad unit id, the
     * mediation adapter class and the APP_OPEN type.
     */
    private static void reportAdRevenue(AppOpenAd ad, AdValue adValue) {
        QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName(), AdType.APP_OPEN);
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Log.d("AppOpenManager", "loadCallbackAll: onAdLoaded");
        if (adCallback != null) {
            adCallback.onAdLoadedAll();
        }
        ad.setOnPaidEventListener(adValue -> reportAdRevenue(ad, adValue));
        appOpenManager.setAppOpenAdAll(ad);
        // 1 marks this slot as loaded, a value that the medium callback reads before it shows its
        // own ad.
        appOpenManager.loadingAll = 1;
        // Show the "all" ad once both the high floor and the medium requests have finished
        if ((appOpenManager.loadingHighFloor == 2 || appOpenManager.loadingHighFloor == 1) &&
                (appOpenManager.mediumLoadingOrImpression == 2 || appOpenManager.mediumLoadingOrImpression == 1)
                && !appOpenManager.isSplashHandled) {
            AppOpenManager.getInstance().setSplashActivity(activityClass,activityName,activityType);
            if (appOpenManager.getAppOpenAdAll() != null) {
                appOpenManager.getAppOpenAdAll().show(activity);
            }
        }
        // Attached whether or not the ad was shown here, so a later show of the stored ad still
        // reports dismissal, failure, impression and click.
        appOpenManager.getAppOpenAdAll().setFullScreenContentCallback(new AllContentCallback(this,ad));

        appOpenManager.loadTime = (new Date()).getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "loadCallbackAll: onAdFailedToLoad");
        appOpenManager.setAppOpenAdAll(null);
        appOpenManager.loadingAll = 2;
        // Example: high floor and medium have both failed earlier (stored ads null, flags 2), so
        // this last failure sets isSplashHandled and calls onNextAction once.
        if (appOpenManager.getAppOpenAdHighFloor() == null && appOpenManager.getAppOpenAdMedium() == null && appOpenManager.loadingHighFloor == 2 && appOpenManager.mediumLoadingOrImpression == 2 && adCallback != null && !appOpenManager.isSplashHandled) {
            appOpenManager.isSplashHandled = true;
            adCallback.onNextAction();
        }
    }
}
