/*
 * Posts one native-ad load result into the app-wide voiceLockNativeAd LiveData, the same field the
 * LockType and SetVoiceLock voice-lock callbacks write.
 */
package com.veldarix.voicescreenlock.activity

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class MainMenuVoiceLockNativeAdCallback : AdCallback() {
    override fun onAdFailedToLoad(error: LoadAdError?) {
        super.onAdFailedToLoad(error)
        // Only this failure path logs; a show failure or a success leaves no log line.
        Log.d("loadNativeBackupType--","onAdFailedToLoad -- preLoadNativeVoiceLock")
        MyApplication.instance.voiceLockNativeAd.value = null
    }

    override fun onAdFailedToShow(error: AdError?) {
        super.onAdFailedToShow(error)
        // Null makes observers hide their ad area.
        MyApplication.instance.voiceLockNativeAd.value = null
    }

    override fun onNativeAdLoaded(ad: ApNativeAd) {
        super.onNativeAdLoaded(ad)
        MyApplication.instance.voiceLockNativeAd.value = ad
    }
}
