/*
 * Keeps MyApplication's nativeFullBackupInter in step with this request. A loaded native ad is
 * stored there, and a failure to load or to show sets it to null, so a null value means no backup
 * ad is ready. Each override first calls the empty AdCallback method.
 */
package com.veldarix.voicescreenlock

import android.util.Log
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class BackupInterNativeAdCallback internal constructor() : AdCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        MyApplication.getInstance().nativeFullBackupInter.value = null
        Log.d("loadNativeBackupInterAd","onAdFailedToLoad: one top high")

    }

    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        MyApplication.getInstance().nativeFullBackupInter.value = null
        Log.d("loadNativeBackupInterAd","onAdFailedToShow: one top high")

    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        super.onNativeAdLoaded(nativeAd)
        MyApplication.getInstance().nativeFullBackupInter.value = nativeAd
        Log.d("loadNativeBackupInterAd","onNativeAdLoaded: one top high")


    }

}
