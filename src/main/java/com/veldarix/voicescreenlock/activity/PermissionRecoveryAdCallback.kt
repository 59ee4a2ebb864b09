/*
 * Ad callback that publishes the result of a native ad request into MyApplication's
 * recoverypassNativeAd LiveData: the loaded ad on success, and null when loading or showing fails.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class PermissionRecoveryAdCallback : AdCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        // Setting value requires the main thread, and null tells observers that no ad is
        // available.
        MyApplication.getInstance().recoverypassNativeAd.value = null
    }
    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        MyApplication.getInstance().recoverypassNativeAd.value = null
    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        super.onNativeAdLoaded(nativeAd)
        MyApplication.getInstance().recoverypassNativeAd.value = nativeAd
    }
}
