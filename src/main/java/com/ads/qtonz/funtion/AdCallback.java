package com.ads.qtonz.funtion;

import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * What an ad request tells its caller. Every method does nothing here; a caller overrides the ones it needs.
 * The parameters carry no nullness annotation on purpose: Kotlin callers override them both as nullable and
 * as non-null types.
 */
public class AdCallback {
    /** The screen may go on: the ad flow is over (or, with openActivityAfterShowInterAds, the ad is showing). */
    public void onNextAction() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdFailedToShow(AdError adError) {}

    public void onAdLoaded() {}

    /** A splash ad is loaded and waits for the caller to show it. */
    public void onAdSplashReady() {}

    public void onInterstitialLoad(InterstitialAd interstitialAd) {}

    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onNativeAdLoaded(ApNativeAd nativeAd) {}

    /** The app-open ad of the "all prices" request loaded. */
    public void onAdLoadedAll() {}

    /** The app-open ad of the high-floor request loaded. */
    public void onAdLoadedHigh() {}

    public void onAdClickedAll() {}

    public void onAdClickedHigh() {}

    public void onAdFailedToShowAll(AdError adError) {}
}
