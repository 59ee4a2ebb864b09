/*
 * Stores the top language native ad in MyApplication.nativeAdsLanguageOneTop, or null when it
 * fails to load or show. When preloadNext is true, each of these three outcomes then calls
 * preLoadNativeAdLanguageTwoTop. This means the follow-up ad is requested whatever happened here.
 */
package com.veldarix.voicescreenlock

import android.app.Activity
import android.util.Log
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class LanguageOneTopNativeAdCallback internal constructor(
    private val preloadNext: Boolean,
    private val app: MyApplication,
    private val activity: Activity
) : AdCallback() {

        override fun onAdClicked() {
            super.onAdClicked()

            // A click runs preloadLanguageOneTop again for the same activity, with false as the
            // second argument.
            app.preloadLanguageOneTop(activity,false)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
            super.onAdFailedToLoad(loadAdError)
            // The slot is emptied first, so it never keeps an ad from an earlier request after a
            // failure.
            MyApplication.getInstance().nativeAdsLanguageOneTop.value = null
            Log.d("AdsLoading","onAdFailedToLoad: one top high")
            if(preloadNext){
                app.preLoadNativeAdLanguageTwoTop(activity)
            }
        }

        override fun onAdFailedToShow(adError: AdError?) {
            super.onAdFailedToShow(adError)
            MyApplication.getInstance().nativeAdsLanguageOneTop.value = null
            Log.d("AdsLoading","onAdFailedToShow: one top high")
            if(preloadNext){
                app.preLoadNativeAdLanguageTwoTop(activity)
            }
        }

        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
            super.onNativeAdLoaded(nativeAd)
            // The ad is stored before the follow-up request, so this slot stays filled even if
            // that request fails.
            MyApplication.getInstance().nativeAdsLanguageOneTop.value = nativeAd
            Log.d("AdsLoading","onNativeAdLoaded: one top high")
            if(preloadNext){
                app.preLoadNativeAdLanguageTwoTop(activity)
            }
        }

}
