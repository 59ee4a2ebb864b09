/*
 * Forwards Bigo interaction and load outcomes to the mediation listener. Clicks, impressions and
 * failures are passed on, and opening and closing are ignored. The loaded flag records whether a
 * mediated ad was ever delivered.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.BigoAdsErrorFactory
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener

internal class BigoAdsNativeListener (
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener,
    private val errorFactory : BigoAdsErrorFactory
):AdInteractionListener {
    /**
     * Becomes true only inside onAdLoaded and is never reset; any caller can read it.
     */
    var isLoaded = false
        private set

    override fun onAdClosed() {

    }

    override fun onAdClicked() {
        mediatedNativeAdapterListener.onAdClicked()
        mediatedNativeAdapterListener.onAdLeftApplication()
    }

    override fun onAdError(error: AdError) {
        // SDK errors are converted and then sent through the same overload that adapter-side
        // failures use.
        val requestError = errorFactory.createBigoError(error)
        onAdError(requestError)
    }

    override fun onAdImpression() {
        mediatedNativeAdapterListener.onAdImpression()
    }

    override fun onAdOpened() {

    }

    fun onAdLoaded(mediatedNativeAd: MediatedNativeAd) {
        isLoaded = true
        mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd)
    }

    fun onAdError(error : MediatedAdRequestError) {
        mediatedNativeAdapterListener.onAdFailedToLoad(error)
    }
}
