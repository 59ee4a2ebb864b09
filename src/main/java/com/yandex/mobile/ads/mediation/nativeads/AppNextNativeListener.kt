/*
 * Translates AppNext native ad callbacks into calls on the mediation listener. On a successful
 * load it builds a renderer, extracts the assets, combines both through the factory and reports
 * the result as an app-install ad. Errors are converted to a request error first, and impressions
 * and clicks are forwarded directly.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.AppnextError
import com.appnext.nativeads.NativeAd
import com.appnext.nativeads.NativeAdListener
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter

internal class AppNextNativeListener(
    private val mediatedNativeAdapterListener: MediatedNativeAdapterListener,
    private val appNextAdapterErrorConverter : AppNextAdapterErrorConverter,
    private val appNextAdAssetsCreator: AppNextAdAssetsCreator,
    private val nativeAdRendererFactory : AppNextNativeAdRendererFactory = AppNextNativeAdRendererFactory(),
    private val mediatedNativeAdFactory : AppNextMediatedNativeAdFactory = AppNextMediatedNativeAdFactory()
) : NativeAdListener() {

    override fun adImpression(nativeAd: NativeAd?) {
        mediatedNativeAdapterListener.onAdImpression()
    }

    /**
     * A click is reported both as a click and as leaving the application, in that order.
     */
    override fun onAdClicked(nativeAd: NativeAd?) {
        mediatedNativeAdapterListener.onAdClicked()
        mediatedNativeAdapterListener.onAdLeftApplication()
    }

    override fun onAdLoaded(
        nativeAd: NativeAd,
        appnextAdCreativeType: AppnextAdCreativeType?
    ) {
        // Each loaded ad gets its own renderer and wrapper, so wrapper state is never shared
        // between ads.
        val nativeAdRenderer = nativeAdRendererFactory.create(nativeAd)
        val mediatedNativeAdAssets = appNextAdAssetsCreator.createMediatedNativeAdAssets(nativeAd)
        val mediatedNativeAd =
            mediatedNativeAdFactory.create(nativeAd, nativeAdRenderer, mediatedNativeAdAssets)
        mediatedNativeAdapterListener.onAppInstallAdLoaded(mediatedNativeAd)
    }

    override fun onError(
        nativeAd: NativeAd?,
        error: AppnextError?
    ) {

        // A null error passes a null message to the converter.
        val requestError = appNextAdapterErrorConverter.convertFromAppNextError(error?.errorMessage)
        mediatedNativeAdapterListener.onAdFailedToLoad(requestError)
    }
}
