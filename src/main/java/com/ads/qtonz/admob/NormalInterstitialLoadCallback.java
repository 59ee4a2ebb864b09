/*
 * Handles the second interstitial load that HighFloorInterstitialCallback starts after its first
 * request fails. A loaded ad gets revenue reporting and a NormalFullScreenCallback. 800 ms later
 * the ad is shown only if the activity is already RESUMED; otherwise the loading dialog is closed
 * and the caller gets onAdFailedToShow. Unlike the first stage, it registers no observer to wait
 * for a later resume. A failed load closes the loading dialog, then calls onNextAction (when
 * openActivityAfterShowInterAds is false) and onAdFailedToLoad.
 */
package com.ads.qtonz.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ads.qtonz.event.QtonzAppsFlyerLogEventManager;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.AdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class NormalInterstitialLoadCallback extends InterstitialAdLoadCallback {
        HighFloorInterstitialCallback highFloor;

        NormalInterstitialLoadCallback(HighFloorInterstitialCallback load) {
            this.highFloor = load;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // Revenue reporting is attached before the caller is told of the load; the first stage
            // does these in the opposite order.
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.e("Acme-Ads", "setOnPaidEventListener id " + interstitialAd.getAdUnitId());
                QtonzAppsFlyerLogEventManager.sendAdRevenueToAppsFlyer(adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName(), AdType.INTERSTITIAL);
            });
            Log.e("InterHighFloor", "directLoadAndInterstitialHighFloor ==> onAdLoaded normal");
            if (highFloor.callback != null) {
                highFloor.callback.onInterstitialLoad(interstitialAd);
            }
            // This ad's full-screen events go through NormalFullScreenCallback, which reaches the
            // caller via highFloor.
            interstitialAd.setFullScreenContentCallback(new NormalFullScreenCallback(NormalInterstitialLoadCallback.this, interstitialAd));

            // Hiển thị sau khi app resume
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // Context, callback and admob all come from the first stage, so both stages report
                // to the same caller.
                showWhenResumed(highFloor.context, highFloor.callback, interstitialAd);
            }, 800);
        }

        private void showWhenResumed(Context context, AdCallback callback, InterstitialAd interstitialAd) {
            // Throws ClassCastException unless the first stage's context is an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) context;

            // The state is checked once at this moment. An activity that is paused or stopped 800
            // ms after the load gets no later attempt.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // With openActivityAfterShowInterAds set, onNextAction is issued before show. The
                // loading dialog is closed 1500 ms later, not at once, and only if it is still
                // showing and the activity is not destroyed.
                if (highFloor.admob.openActivityAfterShowInterAds && callback != null) {
                    callback.onNextAction();

                    new Handler().postDelayed(() -> {
                        if (Admob.getLoadingDialog(highFloor.admob) != null && Admob.getLoadingDialog(highFloor.admob).isShowing()) {
                            if (!((Activity) context).isDestroyed()) {
                                Admob.getLoadingDialog(highFloor.admob).dismiss();
                            }
                        }
                    }, 1500);
                }
                interstitialAd.show((Activity) context);
            } else {
                if (Admob.getLoadingDialog(highFloor.admob) != null && Admob.getLoadingDialog(highFloor.admob).isShowing()) {
                    if (!((Activity) context).isDestroyed()) {
                        Admob.getLoadingDialog(highFloor.admob).dismiss();
                    }
                }
                if (callback != null)
                    callback.onAdFailedToShow(new AdError(0, "Show fail in background after show loading ad", "SamR"));
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // The isDestroyed check keeps dismiss from running against an activity that has
            // already been destroyed.
            if (Admob.getLoadingDialog(highFloor.admob) != null && Admob.getLoadingDialog(highFloor.admob).isShowing()) {
                if (!((Activity) highFloor.context).isDestroyed()) {
                    Admob.getLoadingDialog(highFloor.admob).dismiss();
                }
            }
            Log.i("Acme-Ads", loadAdError.getMessage());
            Log.e("InterHighFloor", "==> onAdFailedToLoad normal");
            // With openActivityAfterShowInterAds true, the caller gets only onAdFailedToLoad and
            // no onNextAction.
            if (!highFloor.admob.openActivityAfterShowInterAds && highFloor.callback != null) {
                highFloor.callback.onNextAction();
            }
            if (highFloor.callback != null)
                highFloor.callback.onAdFailedToLoad(loadAdError);
        }




    }
