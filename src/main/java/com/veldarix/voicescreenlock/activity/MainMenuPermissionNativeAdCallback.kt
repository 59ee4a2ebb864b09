/*
 * Posts one native-ad load result into the app-wide permissonNativeAd LiveData, which
 * SetBackupPinPermissionNativeAdCallback and SetVoiceLockPermissionNativeAdCallback also write, so
 * the latest finisher wins.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class MainMenuPermissionNativeAdCallback : AdCallback(){
    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        // Only load failures are logged; a show failure clears the field without a log line.
        Log.d("loadNativeBackupType--","onAdFailedToLoad")
        MyApplication.instance.permissonNativeAd.value = null
    }

    override fun onAdFailedToShow(error: AdError?) {
        super.onAdFailedToShow(error)
        MyApplication.instance.permissonNativeAd.value = null
    }

    override fun onNativeAdLoaded(ad: ApNativeAd) {
        super.onNativeAdLoaded(ad)
        MyApplication.instance.permissonNativeAd.value = ad
    }
}
