/*
 * Chooses a Chartboost BannerSize for a banner from the width and height obtained through the data
 * parser. The server pair is used only when both sides are set, and the local pair is used
 * otherwise. The size must fit within the screen in dp, and is then rounded down to the largest of
 * three SDK presets that fits inside it.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.chartboost.sdk.ads.Banner.BannerSize
import com.yandex.mobile.ads.mediation.base.ChartboostMediationDataParser

internal class ChartboostAdSizeConfigurator(
    private val bannerSizeUtils: ChartboostBannerSizeUtils = ChartboostBannerSizeUtils(),
) {

    fun calculateAdSize(mediationDataParser: ChartboostMediationDataParser): BannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // One missing server side is enough to switch to the local pair for both dimensions.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            configureAdSize(serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean =
        (serverAdWidth != null) && (serverAdHeight != null)

    private fun configureAdSize(adWidth: Int?, adHeight: Int?): BannerSize? {
        // Missing input gives null at once, before any screen or preset check.
        if ((adWidth == null) || (adHeight == null)) {
            return null
        }

        val bannerSize = ChartboostBannerSize(adWidth, adHeight)
        if (bannerSizeUtils.isBannerFitInScreenBounds(bannerSize).not()) {
            return null
        }

        // Map order does not matter for selection, because the search ranks by area. Equal areas
        // would be resolved by the order of the keys.
        val supportedChartboostBannerSizes = mapOf(
            ChartboostBannerSize(BannerSize.LEADERBOARD.width, BannerSize.LEADERBOARD.height) to BannerSize.LEADERBOARD,
            ChartboostBannerSize(BannerSize.MEDIUM.width, BannerSize.MEDIUM.height) to BannerSize.MEDIUM,
            ChartboostBannerSize(BannerSize.STANDARD.width, BannerSize.STANDARD.height) to BannerSize.STANDARD,
        )
        val supportedBannerSize = bannerSizeUtils.findLargestSupportedSize(
            requested = bannerSize,
            supported = supportedChartboostBannerSizes.keys
        )

        // The search returns one of the map's own keys, so this lookup succeeds whenever the
        // result is non-null.
        return supportedBannerSize?.let { supportedChartboostBannerSizes[it] }
    }
}
