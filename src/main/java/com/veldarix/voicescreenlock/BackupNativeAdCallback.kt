/*
 * Keeps MyApplication's nativeBackupNative in step with one native request. A loaded ad is stored,
 * and a failure to load or to show clears the value to null, so null means nothing is ready. Each
 * event is logged through the app's own Log helper.
 */
package com.veldarix.voicescreenlock

import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class BackupNativeAdCallback internal constructor() : AdCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        super.onAdFailedToLoad(loadAdError)
        Log.d("loadNativeBackupType--","onAdFailedToLoad")
        MyApplication.getInstance().nativeBackupNative.value = null
    }

    override fun onAdFailedToShow(adError: AdError?) {
        super.onAdFailedToShow(adError)
        Log.d("loadNativeBackupType--","onAdFailedToShow")
        MyApplication.getInstance().nativeBackupNative.value = null
    }

    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
        super.onNativeAdLoaded(nativeAd)
        Log.d("loadNativeBackupType--","onNativeAdLoaded")
        MyApplication.getInstance().nativeBackupNative.value = nativeAd
    }

}
