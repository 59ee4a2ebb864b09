/*
 * Translates AppNext banner callbacks into calls on the mediated banner listener. It holds the
 * banner view so that a load success can report that view.
 */
package com.yandex.mobile.ads.mediation.banner

import com.appnext.banners.BannerListener
import com.appnext.banners.BannerView
import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.AppnextError
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter

class AppNextBannerListener(
    private val mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
    private val appNextAdapterErrorConverter: AppNextAdapterErrorConverter,
    private val bannerView: BannerView,
) : BannerListener() {

    override fun adImpression() {
        mediatedBannerAdapterListener.onAdImpression()
    }

    /**
     * A click is reported as a click and then as leaving the application, in that order.
     */
    override fun onAdClicked() {
        mediatedBannerAdapterListener.onAdClicked()
        mediatedBannerAdapterListener.onAdLeftApplication()
    }

    /**
     * bannerId and creativeType are ignored, and the view given at construction is reported
     * instead.
     */
    override fun onAdLoaded(bannerId: String?, creativeType: AppnextAdCreativeType?) {
        mediatedBannerAdapterListener.onAdLoaded(bannerView)
    }

    /**
     * A null error passes a null message to the converter, so the converter alone decides what
     * gets reported.
     */
    override fun onError(error: AppnextError?) {
        mediatedBannerAdapterListener.onAdFailedToLoad(appNextAdapterErrorConverter.convertFromAppNextError(error?.errorMessage))
    }
}
