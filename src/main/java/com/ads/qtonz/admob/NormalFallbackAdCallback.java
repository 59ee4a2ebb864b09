/*
 * Handles the second stage that HighFloorFallbackAdCallback starts after its first request fails
 * to load, reading runnable, callback, context, showSplash and admob from that object. A loaded ad
 * is stored in admob.interstitialAd and is then either shown through onShowSplash or announced
 * with onAdSplashReady, the same way the first stage does it. A load failure here ends the chain:
 * runnable runs, then the caller gets onNextAction (only when openActivityAfterShowInterAds is
 * false) followed by onAdFailedToLoad.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class NormalFallbackAdCallback extends AdCallback {
        HighFloorFallbackAdCallback highFallback;

        NormalFallbackAdCallback(HighFloorFallbackAdCallback highFallbackAdCallback) {
            this.highFallback = highFallbackAdCallback;
        }

        @Override
        public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // A stopped request ends silently: runnable does not run and the caller hears nothing.
            if (Admob.isAdRequestStopped(highFallback.admob)) {
                return;
            }
            Log.e("Acme-Ads", "Normal ID failed to load → next action");
            highFallback.runnable.run();
            if (highFallback.callback != null) {
                if (!highFallback.admob.openActivityAfterShowInterAds) {
                    highFallback.callback.onNextAction();
                }
                highFallback.callback.onAdFailedToLoad(loadAdError);
            }
        }

        @Override
        public void onAdFailedToShow(@Nullable AdError adError) {
            super.onAdFailedToShow(adError);
            Log.e("Acme-Ads", "Normal ID failed to show");
            // Show failures reach this object only if the caller of getInterstitialAds reports
            // them here; the handling matches the first stage's onAdFailedToShow.
            highFallback.runnable.run();
            if (highFallback.callback != null) {
                if (!highFallback.admob.openActivityAfterShowInterAds) {
                    highFallback.callback.onNextAction();
                }
                highFallback.callback.onAdFailedToShow(adError);
            }
        }

        @Override
        public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
            super.onInterstitialLoad(interstitialAd);
            if (Admob.isAdRequestStopped(highFallback.admob)) {
                return;
            }
            Log.e("Acme-Ads", "Normal ID loaded");
            if (interstitialAd != null) {
                // Overwrites any ad admob already held; with showSplashOnLoad false the stored ad
                // waits for a later show.
                highFallback.admob.interstitialAd = interstitialAd;
                highFallback.runnable.run();
                if (highFallback.admob.showSplashOnLoad) {
                    if (highFallback.showSplash) {
                        // Same cast as the first stage: context must be an AppCompatActivity
                        // whenever showSplash is true.
                        highFallback.admob.onShowSplash((AppCompatActivity) highFallback.context, highFallback.callback);
                    } else {
                        if (highFallback.callback != null) {
                            highFallback.callback.onAdSplashReady();
                        }

                    }
                }
            }
        }


    }
