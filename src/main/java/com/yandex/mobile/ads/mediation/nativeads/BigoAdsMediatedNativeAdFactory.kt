/*
 * Combines a Bigo ad, its renderer, its extracted assets and its listener into one mediated native
 * ad, passing every argument through unchanged.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import sg.bigo.ads.api.NativeAd

internal class BigoAdsMediatedNativeAdFactory {

    fun create(
        nativeAd: NativeAd,
        bigoAdsNativeRenderer: BigoAdsNativeRenderer,
        mediatedNativeAdAssets: MediatedNativeAdAssets,
        bigoAdsNativeListener: BigoAdsNativeListener
    ) = BigoAdsMediatedNativeAd(
        nativeAd,
        bigoAdsNativeRenderer,
        mediatedNativeAdAssets,
        bigoAdsNativeListener
    )
}
