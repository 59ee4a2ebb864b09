/*
 * Adapts a myTarget banner view to the mediated banner adapter contract and loads bidder tokens
 * for banner sizes. loadBanner parses the extras into a slot ID and ad size, applies privacy and
 * custom request parameters, and builds and configures a MyTargetView. It then loads the view from
 * a bid ID when one is present, or by a plain request otherwise. The created view is kept so that
 * onInvalidate can detach its listener and destroy it. Every collaborator has a default, so the
 * JvmOverloads constructor also works with no arguments.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.mediation.banner.size.MyTargetAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.base.MyTargetAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MyTargetMediationDataParserFactory
import com.yandex.mobile.ads.mediation.base.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParametersConfiguratorFactory

internal class MyTargetBannerAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: MyTargetAdapterInfoProvider = MyTargetAdapterInfoProvider(),
    private val adSizeConfigurator: MyTargetAdSizeConfigurator = MyTargetAdSizeConfigurator(),
    private val bidderTokenLoader: MyTargetBidderTokenLoader = MyTargetBidderTokenLoader(),
    private val dataParserFactory: MyTargetMediationDataParserFactory = MyTargetMediationDataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory =
        MyTargetRequestParametersConfiguratorFactory(),
    private val viewFactory: MyTargetViewFactory = MyTargetViewFactory(),
    private val viewListenerFactory: MyTargetViewListenerFactory = MyTargetViewListenerFactory()
) : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    /**
     * Holds the most recently loaded view and stays null until loadBanner gets through both load
     * calls without throwing.
     */
    private var myTargetView: MyTargetView? = null

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val dataParser = dataParserFactory.create(localExtras, serverExtras)
            val slotId = dataParser.parseSlotId()
            val adSize = adSizeConfigurator.calculateAdSize(context, dataParser)
            // Both values are required, so a missing one ends the request with a request error
            // before privacy settings are applied or a view is created.
            if (slotId == null || adSize == null) {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    myTargetAdapterErrorConverter.convertToRequestError("Invalid ad request parameters")
                )
                return
            }

            // Privacy policies are applied from the parsed data before the view is built and
            // loaded.
            myTargetPrivacyConfigurator.configureUserPolicies(dataParser)
            val requestParametersConfigurator = requestParametersConfiguratorFactory.create(dataParser)

            val myTargetView = viewFactory.create(context)
            // The listener is set before either load call, so it is in place when results arrive.
            myTargetView.listener = viewListenerFactory.create(mediatedBannerAdapterListener, myTargetAdapterErrorConverter)
            myTargetView.adSize = adSize
            myTargetView.setSlotId(slotId)
            // AUTO_REFRESH_ENABLED is false, so the view is told not to refresh its ad on its own.
            myTargetView.setRefreshAd(AUTO_REFRESH_ENABLED)
            requestParametersConfigurator.configureRequestParameters(myTargetView.customParams)

            // A bid ID selects loading from that bid. Without one, a regular request is made for
            // the configured slot ID.
            val bidId = dataParser.parseBidId()
            if (bidId != null) {
                myTargetView.loadFromBid(bidId)
            } else {
                myTargetView.load()
            }
            // The view is stored only after a load call returns. If any earlier step throws, the
            // field keeps its previous value.
            this.myTargetView = myTargetView
        } catch (error: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                myTargetAdapterErrorConverter.convertToInternalError(error.message)
            )
        }
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Width and height arrive as strings, and a missing or non-numeric value becomes null. For
        // example, "320" and "abc" pass 320 and null to the size calculation.
        val adSize = adSizeConfigurator.calculateAdSize(
            context,
            extras["width"]?.toIntOrNull(),
            extras["height"]?.toIntOrNull()
        )
        // With no computable size, the token request fails immediately with the same message used
        // for invalid banner requests.
        if (adSize != null) {
            val bannerSize = MediatedBannerSize(adSize.width, adSize.height)
            bidderTokenLoader.loadBidderToken(context, listener, bannerSize)
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }

    /**
     * The listener is cleared before destroy, so no further callbacks reach the mediation
     * listener. Nothing happens if no view was stored.
     */
    override fun onInvalidate() {
        myTargetView?.let {
            it.setListener(null)
            it.destroy()
        }
    }

    /**
     * Returns false, so automatic impression tracking is turned off for this adapter.
     */
    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    companion object {
        private const val AUTO_REFRESH_ENABLED = false
    }
}
