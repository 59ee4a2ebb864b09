/*
 * Builds a Google Ad Manager banner view and starts its load for the shared Google banner adapter
 * base class. The base class receives the info provider, size configurator, parser factory and
 * error converter. This subclass also keeps the error converter and reuses it for the view
 * listener. loadAd turns the parsed mediation data into a request, creates a fresh view, sets its
 * size and unit id, and attaches a listener that forwards results to the mediated listener. It
 * then starts the load and returns the view at once.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.banner.size.GoogleAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AdManagerRequestParametersConfigurator
import com.yandex.mobile.ads.mediation.base.GoogleAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.GoogleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParser
import com.yandex.mobile.ads.mediation.base.GoogleMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.GoogleMediationNetwork

/**
 * Google Ad Manager Banner mediation adapter.
 */
class AdManagerBannerAdapter @JvmOverloads constructor(
    infoProvider: GoogleAdapterInfoProvider = GoogleAdapterInfoProvider(),
    sizeConfigurator: GoogleAdSizeConfigurator = GoogleAdSizeConfigurator(),
    dataParserFactory: GoogleMediationDataParserFactory = GoogleMediationDataParserFactory(),
    private val errorConverter: GoogleAdapterErrorConverter = GoogleAdapterErrorConverter(),
    private val viewListenerFactory: GoogleAdViewListenerAdapterFactory = GoogleAdViewListenerAdapterFactory(),
    private val paramsConfigurator: AdManagerRequestParametersConfigurator = AdManagerRequestParametersConfigurator(),
    private val adManagerAdViewFactory: AdManagerAdViewFactory = AdManagerAdViewFactory()
) : GoogleBannerAdapter(infoProvider, sizeConfigurator, dataParserFactory, errorConverter) {

    /**
     * Reports Ad Manager as the network this adapter serves.
     */
    override val googleMediationNetwork: GoogleMediationNetwork = GoogleMediationNetwork.ADMANAGER

    override fun loadAd(
        mediationDataParser: GoogleMediationDataParser,
        context: Context,
        adSize: AdSize,
        adUnitId: String,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener
    ): BaseAdView {
        // The request is built from the same parser the caller passed in, before any view exists.
        val adRequest = paramsConfigurator.configureRequestParameters(mediationDataParser)

        val adGoogleView = adManagerAdViewFactory.create(context)
        adGoogleView.setAdSize(adSize)
        adGoogleView.setAdUnitId(adUnitId)
        // The same errorConverter handed to the base class converts this view's load errors, so
        // both paths report errors alike.
        val adViewListener =
            viewListenerFactory.create(adGoogleView, errorConverter, mediatedBannerAdapterListener)
        // The listener must be attached before loadAd, or early success or failure callbacks would
        // not reach the mediated listener.
        adGoogleView.setAdListener(adViewListener)
        adGoogleView.loadAd(adRequest)
        // The view is returned while its load is still running, and the outcome arrives later
        // through the listener.
        return adGoogleView
    }
}
