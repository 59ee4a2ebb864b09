/*
 * Fetches a Bigo bidder token for the mediation layer. If the Bigo SDK is not running yet, it
 * first initializes the SDK with the app id parsed from the server extras. The token is then read
 * in the initialization callback, or read at once if the SDK is already up. Exceptions from
 * parsing, initialization or token retrieval are caught and reported through
 * onBidderTokenFailedToLoad rather than thrown.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import sg.bigo.ads.BigoAdSdk

class BigoAdsBidderTokenLoader(
    private val initializer: BigoAdsInitializer,
    private val dataParserFactory: BigoAdsMediationDataParser.Factory
) {
    fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
        bannerSize: MediatedBannerSize? = null
    ) {
        val dataParser = dataParserFactory.create(serverExtras = extras)

        try {
            val appId = dataParser.parseBigoAdsIdentifiers()?.appId

            // When the SDK is not initialized and no app id could be parsed, the request fails
            // immediately with the invalid-parameters message.
            when (initializer.isInitialized()) {
                false -> when (appId) {
                    null -> listener.onBidderTokenFailedToLoad(ERROR_INVALID_REQUEST_PARAMETERS)
                    else -> initializer.initialize(context, appId) {
                        provideTokenFromInitializedSdk(listener, bannerSize)
                    }
                }

                true -> provideTokenFromInitializedSdk(listener, bannerSize)
            }
        } catch (error: Throwable) {
            // The exception text is appended to the prefix, for example "Failed to load bidder
            // token: timeout". A null message appends the word "null".
            listener.onBidderTokenFailedToLoad("$ERROR_BIDDER_TOKEN_LOADING${error.message}")
        }
    }

    private fun provideTokenFromInitializedSdk(
        listener: MediatedBidderTokenLoadListener,
        bannerSize: MediatedBannerSize? = null
    ) {
        try {
            // A null token is reported with the SDK-initialization message. A non-null token is
            // returned together with the unchanged banner size.
            when (val token = BigoAdSdk.getBidderToken()) {
                null -> listener.onBidderTokenFailedToLoad(ERROR_SDK_IS_NOT_INITIALIZED)
                else -> listener.onBidderTokenLoaded(token, bannerSize)
            }
        } catch (error: Throwable) {
            listener.onBidderTokenFailedToLoad("$ERROR_BIDDER_TOKEN_LOADING${error.message}")
        }
    }

    companion object {
        private const val ERROR_INVALID_REQUEST_PARAMETERS = "Invalid token request parameters"
        private const val ERROR_SDK_IS_NOT_INITIALIZED = "Failed to initialize Bigo SDK"
        private const val ERROR_BIDDER_TOKEN_LOADING = "Failed to load bidder token: "
    }
}
