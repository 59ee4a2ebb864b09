/*
 * Handles the result of loading an interstitial that this code goes on to show by itself. On
 * success it hands the ad to the app and attaches revenue reporting and a
 * DirectInterstitialFullScreenCallback. It then registers a logging observer and, 800 ms later, a
 * DelayedInterstitialShowObserver that shows the ad on the activity's next resume. On failure it
 * closes the loading dialog and lets the app move on. Its three fields are read by the helper
 * objects it creates, which take it as owner.
 */
package com.ads.qtonz.admob;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class DirectInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final Admob admob;
    final AdCallback adCallback;
    final Context context;

    DirectInterstitialLoadCallback(Admob admob, AdCallback adCallback, Context context) {
        this.admob = admob;
        this.adCallback = adCallback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        if (adCallback != null) {
            adCallback.onInterstitialLoad(interstitialAd);
        }

        Log.e("intersial", "directLoadAndInterstitial ==> onAdLoaded");

        // Each paid event forwards the ad value, unit id and mediation adapter class name as
        // interstitial revenue.
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.e("Example-Ads", "setOnPaidEventListener id " + interstitialAd.getAdUnitId());
            QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(
                    adValue,
                    interstitialAd.getAdUnitId(), interstitialAd
                            .getResponseInfo()
                            .getMediationAdapterClassName(), AdType.INTERSTITIAL
            );
        });
        // The callback is set before any show, so every full-screen event of this ad reaches the
        // app callback.
        interstitialAd.setFullScreenContentCallback(new DirectInterstitialFullScreenCallback(this, interstitialAd));

        ((AppCompatActivity) context).getLifecycle().addObserver(new InterstitialReadyLogObserver(this, interstitialAd));
        // The Handler posts to the thread that ran onAdLoaded. If the activity is already resumed
        // when the observer is added, the lifecycle replays ON_RESUME to it, so the ad is shown
        // right away.
        new Handler().postDelayed(() -> observeLifecycleForShow(context, adCallback, interstitialAd), 800);
    }

    /**
     * The context must be an AppCompatActivity; the cast throws otherwise.
     */
    private void observeLifecycleForShow(Context context, AdCallback adCallback, InterstitialAd interstitialAd) {
        ((AppCompatActivity) context).getLifecycle().addObserver(new DelayedInterstitialShowObserver(this, adCallback, context, interstitialAd));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Log.i("Example-Ads", loadAdError.getMessage());
        Log.e("intersial", "==> onAdFailedToLoad");

        if (Admob.getLoadingDialog(admob) != null) {
            Admob.getLoadingDialog(admob).dismiss();
        }

        // Outside open-after-show mode, onNextAction must run here because no dismissal will
        // follow. The load error is reported after it.
        if (!admob.openActivityAfterShowInterAds && adCallback != null) {
            adCallback.onNextAction();
        }
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(loadAdError);
        }
    }
}
