/*
 * Handles the full-screen events of one loaded medium-floor app-open ad on behalf of the load
 * callback that made it, sharing that callback's AppOpenManager state and AdCallback. A close
 * records the time, resets the click count and lets the screen go on. A failed show clears the
 * medium ad, marks its state done (2) and moves the screen on only when every splash request has
 * ended. An impression or click updates the shared flags that the splash and resume logic read.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Full-screen events of the medium-floor splash app-open ad; the sibling of AllContentCallback. */
class MediumContentCallback extends FullScreenContentCallback {
    final MediumLoadCallback mediumLoadCallback;
    final AppOpenAd ad;

    MediumContentCallback(MediumLoadCallback mediumLoadCallback, AppOpenAd ad) {
        this.mediumLoadCallback = mediumLoadCallback;
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        mediumLoadCallback.appOpenManager.isAppResumeClose = true;
        // Records the close time and restarts the click count, as the splash app-open close in
        // AppOpenManager does.
        Admob.getInstance().savedTime = System.currentTimeMillis();
        Admob.getInstance().currentClicked = 0;
        if (mediumLoadCallback.adCallback != null) {
            mediumLoadCallback.adCallback.onNextAction();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: Medium " + mediumLoadCallback.label);
        mediumLoadCallback.appOpenManager.setAppOpenAdMedium(null);
        mediumLoadCallback.appOpenManager.mediumLoadingOrImpression = 2;
        // The screen goes on here only if the high-floor and all-floor requests are also done (2)
        // and no ad has handled the splash yet; otherwise another request may still show, and only
        // the failure is reported.
        if (mediumLoadCallback.appOpenManager.loadingHighFloor == 2 &&
                mediumLoadCallback.appOpenManager.loadingAll == 2 && mediumLoadCallback.adCallback != null &&
                !mediumLoadCallback.appOpenManager.isSplashHandled) {
            mediumLoadCallback.adCallback.onNextAction();
        }
        if (mediumLoadCallback.adCallback != null) {
            mediumLoadCallback.adCallback.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Marks the splash as handled, so the splash timeout and the failure checks above, which
        // test this flag, no longer move the screen on.
        mediumLoadCallback.appOpenManager.isSplashHandled = true;
        Log.e("AppOpenManager", "loadSplashOpenHighFloor onAdImpression: Medium ID " + ad.getAdUnitId());
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        mediumLoadCallback.appOpenManager.isClickAds = true;
        // AppOpenManager consumes this flag on the next return to the foreground, so that return
        // shows no resume ad.
        mediumLoadCallback.appOpenManager.disableAdResumeByClickAction();
        if (mediumLoadCallback.adCallback != null) {
            mediumLoadCallback.adCallback.onAdClicked();
        }
    }
}
