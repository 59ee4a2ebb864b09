/*
 * Logs every lifecycle event of the activity it is added to, with an extra line on ON_RESUME and
 * another when its ad reference is null. It takes no other action. DirectInterstitialLoadCallback
 * adds it right after a successful load.
 */
package com.ads.qtonz.admob;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

class InterstitialReadyLogObserver implements LifecycleEventObserver {
    final DirectInterstitialLoadCallback owner;
    final InterstitialAd ad;

    InterstitialReadyLogObserver(DirectInterstitialLoadCallback owner, InterstitialAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        Log.d("AdDebug", "App resumed → try to show ad --> " + event);
        // Only ON_RESUME adds further lines; every other event stops after the first log.
        if (event == Lifecycle.Event.ON_RESUME) {
            Log.d("AdDebug", "App resumed → try to show ad");
            if (ad == null) {
                Log.d("AdDebug", "Interstitial not ready → loading now");
            }
        }
    }
}
