/*
 * Builds one AppNextMediatedNativeAd per call, passing the native ad, renderer and assets through
 * unchanged, so two calls with the same NativeAd give two wrappers that share it.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.appnext.nativeads.NativeAd
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets

class AppNextMediatedNativeAdFactory {

    fun create(
        nativeAd: NativeAd,
        appNextNativeAdRenderer: AppNextNativeAdRenderer,
        mediatedNativeAdAssets: MediatedNativeAdAssets,
    ): AppNextMediatedNativeAd {
        return AppNextMediatedNativeAd(
            nativeAd,
            appNextNativeAdRenderer,
            mediatedNativeAdAssets,
        )
    }
}
