/*
 * Presents an AppNext NativeAd to the mediation SDK. Its assets are fixed at construction, and
 * binding and unbinding views are delegated to the renderer's render and clean. Destroy releases
 * the underlying NativeAd.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.appnext.nativeads.NativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider

class AppNextMediatedNativeAd(
    private val nativeAd: NativeAd,
    private val appNextNativeAdRenderer: AppNextNativeAdRenderer,
    private val mediatedNativeAdAssets: MediatedNativeAdAssets,
) : MediatedNativeAd {

    override fun getMediatedNativeAdAssets(): MediatedNativeAdAssets {
        return mediatedNativeAdAssets
    }

    override fun bindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        appNextNativeAdRenderer.render(viewProvider)
    }

    override fun unbindNativeAd(viewProvider: MediatedNativeAdViewProvider) {
        appNextNativeAdRenderer.clean(viewProvider)
    }

    /**
     * Does not call the renderer's clean; views stay as the last bind or unbind left them.
     */
    override fun destroy() {
        nativeAd.destroy()
    }
}
