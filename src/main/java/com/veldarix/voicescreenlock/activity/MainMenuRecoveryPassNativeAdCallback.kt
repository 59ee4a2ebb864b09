/*
 * Posts one native-ad load result into the app-wide recoverypassNativeAd LiveData, a field shared
 * with three other callbacks here (SetBackupPin, SetVoiceLock and Setting variants), so the last
 * to finish decides.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class MainMenuRecoveryPassNativeAdCallback : AdCallback() {
    /**
     * Null tells observers to hide the ad area.
     */
    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        MyApplication.instance.recoverypassNativeAd.value = null
    }

    override fun onAdFailedToShow(error: AdError?) {
        super.onAdFailedToShow(error)
        MyApplication.instance.recoverypassNativeAd.value = null
    }

    override fun onNativeAdLoaded(ad: ApNativeAd) {
        super.onNativeAdLoaded(ad)
        MyApplication.instance.recoverypassNativeAd.value = ad
    }
}
