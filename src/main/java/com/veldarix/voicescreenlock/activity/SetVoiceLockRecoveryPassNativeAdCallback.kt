/*
 * Posts one native-ad load result into the app-wide recoverypassNativeAd LiveData, shared with
 * three other callbacks here, so whichever load completes last is what observers see.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/**
 * Can be created only inside this module.
 */
class SetVoiceLockRecoveryPassNativeAdCallback internal constructor() : AdCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        // Null tells observers to hide the ad area.
        MyApplication.instance.recoverypassNativeAd.setValue(null)
    }

    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        MyApplication.instance.recoverypassNativeAd.setValue(null)
    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        super.onNativeAdLoaded(nativeAd)
        MyApplication.instance.recoverypassNativeAd.setValue(nativeAd)
    }
}
