/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's one answer to every ad request: a no-fill error, delivered later on the main looper. */
public final class NoFill {
    public static LoadAdError error(String adUnitId) {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill for ad unit " + adUnitId + ".",
                MobileAds.ERROR_DOMAIN);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void report(AdLoadCallback<?> callback, String adUnitId) {
        if (callback != null) post(() -> callback.onAdFailedToLoad(error(adUnitId)));
    }

    public static void report(AdListener listener, String adUnitId) {
        if (listener != null) post(() -> {
            LoadAdError error = error(adUnitId);
            listener.onAdFailedToLoad(error);
            listener.onAdFailedToLoad(error.getCode());
        });
    }
}
