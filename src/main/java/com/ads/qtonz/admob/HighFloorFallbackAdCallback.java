/*
 * Acts as the AdCallback for a first interstitial request and, when that request fails to load,
 * starts a second request through Admob.getInterstitialAds with the stored adUnitId, handing it a
 * NormalFallbackAdCallback that reads this object's fields. When either stage loads an ad, the ad
 * is stored in admob.interstitialAd and runnable runs. If admob.showSplashOnLoad is set, the
 * splash is then either shown at once or the caller is told it is ready. Failure paths run
 * runnable and forward to the caller's callback, calling onNextAction first only when
 * openActivityAfterShowInterAds is false.
 */
package com.ads.qtonz.admob;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class HighFloorFallbackAdCallback extends AdCallback {
        Admob admob = null;
        /**
         * Run when the chain reaches a loaded ad or a failure to show, and after the second stage
         * fails to load; not run on the first-stage load failure.
         */
        Runnable runnable;
        boolean showSplash;
        Context context;
        AdCallback callback;
        String adUnitId;

        HighFloorFallbackAdCallback(Admob admob, Runnable runnable, boolean showSplash, Context context, AdCallback callback, String adUnitId) {
            this.admob = admob;
            this.runnable = runnable;
            this.showSplash = showSplash;
            this.context = context;
            this.callback = callback;
            this.adUnitId = adUnitId;
        }

        @Override
        public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Log.e("Acme-Ads", "High ID failed → fallback to normal");
            // No runnable and no caller notification here; NormalFallbackAdCallback reports the
            // outcome once the second request finishes.
            admob.getInterstitialAds(
                    context,
                    adUnitId,
                    new NormalFallbackAdCallback(this)
            );
        }


        @Override
        public void onAdFailedToShow(@Nullable AdError adError) {
            super.onAdFailedToShow(adError);
            Log.e("Acme-Ads", "High ID failed to show");
            runnable.run();
            if (callback != null) {
                if (!admob.openActivityAfterShowInterAds) {
                    callback.onNextAction();
                }
                callback.onAdFailedToShow(adError);
            }
        }

        @Override
        public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
            super.onInterstitialLoad(interstitialAd);
            // When Admob reports the request as stopped, the result is ignored: nothing is stored,
            // runnable does not run and the caller hears nothing.
            if (Admob.isAdRequestStopped(admob)) {
                return;
            }
            Log.e("Acme-Ads", "High ID loaded");
            if (interstitialAd != null) {
                admob.interstitialAd = interstitialAd;
                runnable.run();
                if (admob.showSplashOnLoad) {
                    if (showSplash) {
                        // The cast needs context to be an AppCompatActivity; showSplash chooses
                        // between showing now and leaving the show to the caller after
                        // onAdSplashReady.
                        admob.onShowSplash((AppCompatActivity) context, callback);
                    } else {
                        if (callback != null) {
                            callback.onAdSplashReady();
                        }
                    }
                }
            }
        }


    }
