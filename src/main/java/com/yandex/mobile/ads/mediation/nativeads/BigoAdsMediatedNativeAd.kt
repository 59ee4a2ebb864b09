/*
 * Wraps a Bigo native ad for the mediation layer. Binding and unbinding are delegated to the
 * renderer, while destroy releases the SDK ad itself.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider
import sg.bigo.ads.api.NativeAd

internal class BigoAdsMediatedNativeAd(
    private val nativeAd: NativeAd,
    private val bigoAdsNativeRenderer: BigoAdsNativeRenderer,
    override val mediatedNativeAdAssets: MediatedNativeAdAssets,
    private val bigoListener: BigoAdsNativeListener
) : MediatedNativeAd {
    /**
     * The renderer receives the listener together with the views on every bind.
     */
    override fun bindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        bigoAdsNativeRenderer.render(viewProvider, bigoListener)
    }

    override fun destroy() {
        nativeAd.destroy()
    }

    override fun unbindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        bigoAdsNativeRenderer.clean(viewProvider)
    }
}
