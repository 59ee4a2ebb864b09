/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

/** The older interstitial API (one object that loads and shows). */
public final class InterstitialAd {
    private String adUnitId = "";
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(@NonNull Context context) {}

    public void setAdUnitId(@NonNull String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /** Never fills: the listener gets a no-fill error. */
    public void loadAd(@NonNull AdRequest adRequest) {
        loaded = false;
        NoFill.report(adListener, adUnitId);
    }

    public boolean isLoaded() { return loaded; }

    /** Nothing loaded, so nothing shows. */
    public void show() {}
}
