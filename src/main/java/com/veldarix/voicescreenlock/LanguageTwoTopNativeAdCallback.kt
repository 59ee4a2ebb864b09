/*
 * Keeps MyApplication's nativeAdsLanguageOneTwoTop in step with one native request. A loaded ad is
 * stored, and a failure to load or to show sets the value to null. Unlike the callbacks that take
 * preloadNext, it starts no further loads and handles no clicks.
 */
package com.veldarix.voicescreenlock

import android.util.Log
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class LanguageTwoTopNativeAdCallback internal constructor() : AdCallback() {

        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
            super.onAdFailedToLoad(loadAdError)
            MyApplication.getInstance().nativeAdsLanguageOneTwoTop.value = null
            Log.d("AdsLoading","onAdFailedToLoad: normal")
        }

        override fun onAdFailedToShow(adError: AdError?) {
            super.onAdFailedToShow(adError)
            MyApplication.getInstance().nativeAdsLanguageOneTwoTop.value = null
            Log.d("AdsLoading","onAdFailedToShow: normal")
        }

        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
            super.onNativeAdLoaded(nativeAd)
            MyApplication.getInstance().nativeAdsLanguageOneTwoTop.value = nativeAd
            Log.d("AdsLoading","onNativeAdLoaded: normal")


        }

}
