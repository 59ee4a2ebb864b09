/*
 * Stores the language screen's native ad in MyApplication.nativeAdsLanguage, or null when it fails
 * to load or show. When preloadNext is true, each of these three outcomes then calls
 * preLoadNativeAdLanguageTwo. This means the next ad is requested whether this one worked or not.
 */
package com.veldarix.voicescreenlock

import android.app.Activity
import android.util.Log
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class LanguageOneNativeAdCallback internal constructor(
    private val preloadNext: Boolean,
    private val app: MyApplication,
    private val activity: Activity
) : AdCallback() {

        override fun onAdClicked() {
            super.onAdClicked()
            Log.d("AdsLoading","onAdClicked ")

            // A click asks the app to run preloadLanguageOne again for the same activity, with
            // false as the second argument.
            app.preloadLanguageOne(activity,false)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
            super.onAdFailedToLoad(loadAdError)
            // The stored value is cleared before the next ad is requested, so no stale ad stays in
            // the slot.
            MyApplication.getInstance().nativeAdsLanguage.value = null
            Log.d("AdsLoading","onAdFailedToLoad: one bottom high $loadAdError")
            if(preloadNext){
                app.preLoadNativeAdLanguageTwo(activity)
            }
        }

        override fun onAdFailedToShow(adError: AdError?) {
            super.onAdFailedToShow(adError)
            MyApplication.getInstance().nativeAdsLanguage.value = null
            // The log line sits inside this check, so it only prints when the next ad is being
            // preloaded.
            if(preloadNext){
                app.preLoadNativeAdLanguageTwo(activity)
                Log.d("AdsLoading","onAdFailedToShow: one bottom high")

            }
        }

        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
            super.onNativeAdLoaded(nativeAd)
            // The ad is stored before the next request starts, so this slot is filled even if that
            // request fails.
            MyApplication.getInstance().nativeAdsLanguage.value = nativeAd
            Log.d("AdsLoading","onNativeAdLoaded: one bottom high $nativeAd")
            if(preloadNext){
                app.preLoadNativeAdLanguageTwo(activity)
            }
        }

}
