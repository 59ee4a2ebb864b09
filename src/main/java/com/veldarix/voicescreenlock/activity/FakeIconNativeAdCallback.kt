/*
 * Publishes each native ad result into the application's shared fakeIconNativeAd holder: the
 * loaded ApNativeAd on success, and null when loading or showing fails, so whatever reads that
 * holder sees the latest outcome. Each override runs the base callback before publishing.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

internal class FakeIconNativeAdCallback : AdCallback() {
    override fun onNativeAdLoaded(apNativeAd: ApNativeAd) {
        super.onNativeAdLoaded(apNativeAd)
        MyApplication.getInstance().fakeIconNativeAd.setValue(apNativeAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        MyApplication.getInstance().fakeIconNativeAd.setValue(null)
    }

    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        MyApplication.getInstance().fakeIconNativeAd.setValue(null)
    }
}
