/*
 * Posts one native-ad load result into the app-wide permissonNativeAd LiveData, shared with the
 * MainMenu and SetVoiceLock permission callbacks, so whichever finishes last decides.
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
class SetBackupPinPermissionNativeAdCallback internal constructor() : AdCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        // Null lets observers hide the ad area.
        MyApplication.getInstance().permissonNativeAd.value = null
    }

    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        MyApplication.getInstance().permissonNativeAd.value = null
    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        super.onNativeAdLoaded(nativeAd)
        MyApplication.getInstance().permissonNativeAd.value = nativeAd
    }
}
