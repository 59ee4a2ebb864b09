/*
 * Handles the result of the first interstitial load in a two-stage chain. On success it attaches
 * revenue reporting and a HighFloorFullScreenCallback to the ad and, 800 ms later, registers a
 * ResumeShowObserver that shows the ad on the activity's ON_RESUME. On failure it loads the stored
 * adUnitId with Admob's ad request and hands the result to NormalInterstitialLoadCallback, which
 * reads admob, callback and context back through this object. Both show paths need the context to
 * be an AppCompatActivity.
 */
package com.ads.qtonz.admob;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleEventObserver;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class HighFloorInterstitialCallback extends InterstitialAdLoadCallback {
        Admob admob = null;
        AdCallback callback = null;
        Context context = null;
        String adUnitId = null;
        HighFloorInterstitialCallback(Admob admob, AdCallback callback, Context context,String adUnitId) {
            this.admob = admob;
            this.callback = callback;
            this.context = context;
            this.adUnitId = adUnitId;
        }
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            if (callback != null) {
                // The caller hears about the load before the full-screen callback is attached and
                // before any show is scheduled.
                callback.onInterstitialLoad(interstitialAd);
            }
            Log.e("InterHighFloor", "directLoadAndInterstitialHighFloor ==> onAdLoaded high");
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.e("Acme-Ads", "setOnPaidEventListener id "+interstitialAd.getAdUnitId());
                // Each paid event forwards the ad value, unit id and mediation adapter class name
                // to the AppsFlyer revenue logger, tagged as an interstitial.
                QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName(), AdType.INTERSTITIAL);
            });
            interstitialAd.setFullScreenContentCallback(new HighFloorFullScreenCallback(HighFloorInterstitialCallback.this, interstitialAd));
            // A Handler built with no Looper binds to the calling thread's looper, so the delayed
            // step runs on the thread that delivered onAdLoaded.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                addResumeObserver(context, callback, interstitialAd);
            }, 800);

        }

        private void addResumeObserver(Context context, AdCallback callback, InterstitialAd interstitialAd) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // An observer added to a lifecycle that is already RESUMED is brought up to that state
            // with a replayed ON_RESUME, so the ad can show immediately instead of waiting for the
            // next resume.
            LifecycleEventObserver lifecycleEventObserver = new ResumeShowObserver(this, callback, context, interstitialAd);
            activity.getLifecycle().addObserver(lifecycleEventObserver);
        }


        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.i("Acme-Ads", loadAdError.getMessage());
            Log.e("InterHighFloor", "==> onAdFailedToLoad high");
            // No ad is shown and no callback fires here; the caller hears only the second
            // request's outcome.
            InterstitialAd.load(context, adUnitId, admob.getAdRequest(), new NormalInterstitialLoadCallback(HighFloorInterstitialCallback.this));
        }
    }
