/*
 * Handles the load result of an interstitial without showing it. On success it passes the ad to
 * the app through onInterstitialLoad and attaches revenue reporting and an
 * InterstitialFullScreenCallback. On failure it closes the loading dialog and, unless
 * openActivityAfterShowInterAds is set, runs the app's next action before reporting the error.
 */
package com.ads.qtonz.admob;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final Admob admob;
    final AdCallback adCallback;
    final Context context;

    InterstitialLoadCallback(Admob admob, AdCallback adCallback, Context context) {
        this.admob = admob;
        this.adCallback = adCallback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        if (adCallback != null) {
            // The app receives the ad before the listeners are attached. Both are set on the same
            // object, so they still apply to any later show.
            adCallback.onInterstitialLoad(interstitialAd);
        }
        // Reports each paid event with the ad value, unit id and mediation adapter class name,
        // tagged as interstitial.
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.e("Example-Ads", "setOnPaidEventListener id " + interstitialAd.getAdUnitId());
            QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(
                    adValue,
                    interstitialAd.getAdUnitId(), interstitialAd
                            .getResponseInfo()
                            .getMediationAdapterClassName(), AdType.INTERSTITIAL
            );
        });
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("Example-Ads", loadAdError.getMessage());

        if (Admob.getLoadingDialog(admob) != null) {
            Admob.getLoadingDialog(admob).dismiss();
        }
        // When no callback was given, every app call is skipped, but the dialog above is still
        // closed.
        if (adCallback != null) {
            if (!admob.openActivityAfterShowInterAds) {
                adCallback.onNextAction();
            }
            adCallback.onAdFailedToLoad(loadAdError);
        }
    }
}
