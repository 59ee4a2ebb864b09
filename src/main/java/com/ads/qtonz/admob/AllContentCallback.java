/*
 * Handles the full-screen events of the "all" app open ad loaded by AllLoadCallback, reading and
 * writing flags on that loader's AppOpenManager. Dismissal and some show failures pass control on
 * through the AdCallback's onNextAction. Impression and click only set flags, and a click is also
 * forwarded.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Created in AllLoadCallback.onAdLoaded with the loaded ad, whose unit id is used here only for
 * logging on impression.
 */
class AllContentCallback extends FullScreenContentCallback {
    final AllLoadCallback allLoadCallback;
    final AppOpenAd ad;

    AllContentCallback(AllLoadCallback allLoadCallback, AppOpenAd ad) {
        this.allLoadCallback = allLoadCallback;
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        allLoadCallback.appOpenManager.isAppResumeClose = true;
        // Records the dismissal time and clears the click count on the shared Admob singleton
        // before the flow continues.
        Admob.getInstance().savedTime = System.currentTimeMillis();
        Admob.getInstance().currentClicked = 0;
        if (allLoadCallback.adCallback != null) {
            allLoadCallback.adCallback.onNextAction();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: All");

        allLoadCallback.appOpenManager.setAppOpenAdAll(null);
        // Marks the "all" slot as finished without an ad, the same value a load failure writes, so
        // the other loaders' checks treat it as done.
        allLoadCallback.appOpenManager.loadingAll = 2;
        // Moves on only when the high floor and medium slots have both also ended at 2 and no ad
        // has made an impression yet; onAdFailedToShowAll is reported in every case.
        if (allLoadCallback.appOpenManager.loadingHighFloor == 2 &&
                allLoadCallback.appOpenManager.mediumLoadingOrImpression == 2 && allLoadCallback.adCallback != null &&
                !allLoadCallback.appOpenManager.isSplashHandled) {
            allLoadCallback.adCallback.onNextAction();
        }

        if (allLoadCallback.adCallback != null) {
            allLoadCallback.adCallback.onAdFailedToShowAll(adError);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // An impression ends the splash decision, so timers and loaders that check isSplashHandled
        // will not show or advance again.
        allLoadCallback.appOpenManager.isSplashHandled = true;
        Log.e("AppOpenManager", "loadSplashOpenHighFloor onAdImpression: All");
        Log.e("AppOpenManager", "loadSplashOpenHighFloor onAdImpression: All ID "+ad.getAdUnitId());
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        allLoadCallback.appOpenManager.isClickAds = true;
        allLoadCallback.appOpenManager.disableAdResumeByClickAction();
        if (allLoadCallback.adCallback != null) {
            allLoadCallback.adCallback.onAdClickedAll();
        }
    }
}
