/*
 * Copies the text fields of a Bigo native ad into mediation assets. The description becomes the
 * body and the advertiser becomes the sponsored text, while title, call to action and warning map
 * directly.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import sg.bigo.ads.api.NativeAd

internal class BigoAdsAssetsCreator {

    fun createMediatedNativeAdAssets(
        nativeAd : NativeAd
    ): MediatedNativeAdAssets {

       return MediatedNativeAdAssets.Builder()
            .setBody(nativeAd.description)
            .setTitle(nativeAd.title)
            .setCallToAction(nativeAd.callToAction)
            .setWarning(nativeAd.warning)
            .setSponsored(nativeAd.advertiser)
           .build()
    }
}
