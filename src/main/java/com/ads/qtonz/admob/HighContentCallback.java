/*
 * Handles the full-screen events of the high floor app open ad set by HighLoadCallback. Dismissal
 * advances the splash flow. A show failure marks the slot as failed and starts a
 * HighShowRetryTimer that watches the interstitial state for the rest of the timeout.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class HighContentCallback extends FullScreenContentCallback {
    final HighLoadCallback highLoadCallback;
     HighContentCallback(HighLoadCallback highLoadCallback) {
        this.highLoadCallback = highLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        highLoadCallback.appOpenManager.isAppResumeClose = true;
        Admob.getInstance().savedTime = System.currentTimeMillis();
        Admob.getInstance().currentClicked = 0;
        if (highLoadCallback.adCallback != null) {
            highLoadCallback.adCallback.onNextAction();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: Open");
        highLoadCallback.appOpenManager.loadingHighFloor = 2;
        highLoadCallback.appOpenManager.setAppOpenAdHighFloor(null);
        // This is the time left of the splash timeout, measured from loadTime, which onAdLoaded
        // set; e.g. a timeout of 5000 and a failure 1200 ms after loading gives 3800 ms, ticked
        // each second.
        long remainingDuration = (highLoadCallback.timeout - (System.currentTimeMillis() - highLoadCallback.appOpenManager.loadTime));

        // A timer is started only when mTimer holds none, so a timer that is already there keeps
        // running.
        if (highLoadCallback.appOpenManager.mTimer == null) {
            highLoadCallback.appOpenManager.mTimer = new HighShowRetryTimer(this,remainingDuration, 1000).start();
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Setting isSplashHandled on impression stops any running retry timer from showing the
        // interstitial or advancing later.
        highLoadCallback.appOpenManager.isSplashHandled = true;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        highLoadCallback.appOpenManager.isClickAds = true;
        highLoadCallback.appOpenManager.disableAdResumeByClickAction();
        if (highLoadCallback.adCallback != null) {
            highLoadCallback.adCallback.onAdClickedHigh();
        }
    }
}
