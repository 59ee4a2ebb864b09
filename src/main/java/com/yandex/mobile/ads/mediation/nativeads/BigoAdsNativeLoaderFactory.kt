/*
 * Builds a Bigo native ad loader whose load results all go to the given listener.
 */
package com.yandex.mobile.ads.mediation.nativeads

import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader

internal class BigoAdsNativeLoaderFactory {
    fun create(listener : AdLoadListener<NativeAd>) : NativeAdLoader{
        return  NativeAdLoader.Builder().withAdLoadListener(listener).build()
    }
}
