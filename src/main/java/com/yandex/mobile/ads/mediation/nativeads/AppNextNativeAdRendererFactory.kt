/*
 * Creates a renderer for one AppNext ad; without an explicit wrapper, each renderer gets its own
 * new AppNextMediaViewWrapper.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.appnext.nativeads.NativeAd

internal class AppNextNativeAdRendererFactory {
    fun create(
        nativeAd : NativeAd,
        appNextMediaViewWrapper : AppNextMediaViewWrapper = AppNextMediaViewWrapper()
    ) : AppNextNativeAdRenderer {
        return AppNextNativeAdRenderer(nativeAd,appNextMediaViewWrapper)
    }
}
