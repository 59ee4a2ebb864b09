/*
 * Shows an interstitial loaded by HighFloorInterstitialCallback when the activity reaches
 * ON_RESUME, then unregisters itself so one registration leads to at most one show. It reads admob
 * from highFloor but uses the callback and context passed to it. context must be an
 * AppCompatActivity for both the show and the removal.
 */
package com.ads.qtonz.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ads.qtonz.funtion.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

class ResumeShowObserver implements LifecycleEventObserver {
        HighFloorInterstitialCallback highFloor = null;
        AdCallback callback = null;
        Context context = null;
        InterstitialAd ad = null;

        ResumeShowObserver(HighFloorInterstitialCallback highFloor, AdCallback callback, Context context, InterstitialAd interstitialAd) {
            this.highFloor = highFloor;
            this.callback = callback;
            this.context = context;
            this.ad = interstitialAd;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source,
                                   @NonNull Lifecycle.Event event) {
            Log.d("AdDebug", "Lifecycle event: " + event);

            // Every event is logged, but only ON_RESUME acts; when the observer is added to an
            // activity that is already resumed, the lifecycle replays ON_RESUME at once.
            if (event == Lifecycle.Event.ON_RESUME) {
                Log.d("AdDebug", "App resumed → try to show ad");

                // With openActivityAfterShowInterAds set, onNextAction is issued before the ad
                // shows. The loading dialog is closed 1500 ms later if it is still showing and the
                // activity is not destroyed.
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

                if (ad != null) {
                    // When ad is null the observer stays registered, so each later ON_RESUME
                    // repeats the attempt.
                    ad.show((Activity) context);
                    //Remove để không trigger lặp lại
                    ((AppCompatActivity) context).getLifecycle().removeObserver(this);
                } else {
                    Log.d("AdDebug", "Interstitial not ready");
                }
            }
        }

    }
