/*
 * Ad-load callback that publishes its outcome to MyApplication's shared themeNativeAd LiveData:
 * the loaded ad on success, or null when loading or showing fails, so observers can react either
 * way.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class ThemePreviewNativeThemeCallback : AdCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        MyApplication.getInstance().themeNativeAd.value = (null) // LiveData<ApNativeAd> set to null on failure
    }

    override fun onAdFailedToShow(adError: AdError) {
        super.onAdFailedToShow(adError)
        MyApplication.getInstance().themeNativeAd.value = (null)
    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        super.onNativeAdLoaded(nativeAd)

        MyApplication.getInstance().themeNativeAd.value = (nativeAd)
    }
}
