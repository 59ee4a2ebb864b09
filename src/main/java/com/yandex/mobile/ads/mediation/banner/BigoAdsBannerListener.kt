/*
 * Forwards Bigo banner interaction events to the mediated banner listener. The caller reports load
 * results through the two public methods.
 */
package com.yandex.mobile.ads.mediation.banner

import android.view.View
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.yandex.mobile.ads.mediation.base.BigoAdsErrorFactory
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener

class BigoAdsBannerListener(
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val errorFactory: BigoAdsErrorFactory,
) : AdInteractionListener {
    /**
     * SDK errors are converted by the factory and then routed through the overload below. Errors
     * from the SDK and from the caller therefore reach onAdFailedToLoad the same way.
     */
    override fun onAdError(error: AdError) {
        onAdError(errorFactory.createBigoError(error))
    }

    override fun onAdImpression() {
        mediatedBannerAdapterListener.onAdImpression()
    }

    override fun onAdClicked() {
        mediatedBannerAdapterListener.onAdClicked()
        mediatedBannerAdapterListener.onAdLeftApplication()
    }

    /**
     * Opened and closed events are not forwarded.
     */
    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    fun onAdLoaded(banner: View) {
        mediatedBannerAdapterListener.onAdLoaded(banner)
    }

    fun onAdError(error: MediatedAdRequestError) {
        mediatedBannerAdapterListener.onAdFailedToLoad(error)
    }
}
