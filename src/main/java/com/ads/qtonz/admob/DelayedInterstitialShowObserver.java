/*
 * Shows an already loaded interstitial the next time the activity passed as context resumes.
 * DirectInterstitialLoadCallback registers this observer about 800 ms after a load. On ON_RESUME
 * it may first run the app's next action and schedule closing of the loading dialog, then shows
 * the ad and unregisters itself. The context is cast to both Activity and AppCompatActivity, so it
 * must be an AppCompatActivity.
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

class DelayedInterstitialShowObserver implements LifecycleEventObserver {
    final DirectInterstitialLoadCallback owner;
    final AdCallback adCallback;
    final Context context;
    final InterstitialAd interstitialAd;

    DelayedInterstitialShowObserver(
            DirectInterstitialLoadCallback owner,
            AdCallback adCallback,
            Context context,
            InterstitialAd interstitialAd
    ) {
        this.owner = owner;
        this.adCallback = adCallback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        Log.d("AdDebug", "Lifecycle event: " + event);
        if (event == Lifecycle.Event.ON_RESUME) {
            Log.d("AdDebug", "App resumed → try to show ad");
            // With this flag set, onNextAction runs here, before the ad is shown.
            // DirectInterstitialFullScreenCallback skips it in that mode, so it fires once per
            // show.
            if (owner.admob.openActivityAfterShowInterAds) {
                if (adCallback != null) {
                    adCallback.onNextAction();
                    // The loading dialog is dismissed 1500 ms later, and only if it is still
                    // showing and the activity has not been destroyed by then.
                    new Handler().postDelayed(() -> {
                        if (Admob.getLoadingDialog(owner.admob) != null && Admob.getLoadingDialog(owner.admob).isShowing() && !((Activity) context).isDestroyed()) {
                            Admob.getLoadingDialog(owner.admob).dismiss();
                        }
                    }, 1500);
                }
            }

            // Removing the observer right after show limits it to a single show. If the ad is null
            // it stays registered and tries again on each later resume.
            if (interstitialAd != null) {
                interstitialAd.show((Activity) context);
                ((AppCompatActivity) context).getLifecycle().removeObserver(this);
            } else {
                Log.d("AdDebug", "Interstitial not ready");
            }
        }
    }
}
