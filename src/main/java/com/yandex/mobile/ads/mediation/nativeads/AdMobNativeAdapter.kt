/*
 * Adapts Google native ad loading to the AdMob network. Every collaborator goes straight to
 * GoogleNativeAdapter, while this subclass reports ADMOB as its network and supplies the load
 * step. That step turns the parsed mediation data into an ad request through the configurator and
 * hands it to the loader held by the parent class.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.yandex.mobile.ads.mediation.base.AdMobRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

class AdMobNativeAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    mediatedAdAssetsCreator: GoogleMediatedAdAssetsCreator = GoogleMediatedAdAssetsCreator(),
    adListenerFactory: GoogleAdListenerFactory = GoogleAdListenerFactory(),
    adLoadedListenerFactory: GoogleAdLoadedListenerFactory = GoogleAdLoadedListenerFactory(),
    nativeAdOptionsFactory: GoogleNativeAdOptionsFactory = GoogleNativeAdOptionsFactory(),
    nativeAdLoaderFactory: GoogleNativeAdLoaderFactory = GoogleNativeAdLoaderFactory(),
    private val paramsConfigurator: AdMobRequestParametersConfigurator =
        AdMobRequestParametersConfigurator(),
) : GoogleNativeAdapter(
    infoProvider,
    errorConverter,
    dataParserFactory,
    mediatedAdAssetsCreator,
    adListenerFactory,
    adLoadedListenerFactory,
    nativeAdOptionsFactory,
    nativeAdLoaderFactory
) {

    override val googleMediationNetwork = GoogleMediationNetwork.ADMOB

    /**
     * When nativeAdLoader is null, the request is still built but nothing is loaded and nothing
     * else happens here.
     */
    override fun loadAd(mediationDataParser: GoogleMediationDataParser) {
        val adRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)

        nativeAdLoader?.loadAd(adRequest)
    }

}
