/*
 * Picks an AppNext BannerSize for a banner request from the width and height that the data parser
 * reads. The server pair is used only when both of its sides are present; otherwise the local pair
 * is used. The chosen pair must first fit on the device screen. It is then reduced to the largest
 * supported preset that fits inside it, and that preset is mapped back to the SDK constant.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.appnext.banners.BannerSize
import com.yandex.mobile.ads.mediation.base.AppNextMediationDataParser

internal class AppNextAdSizeConfigurator(
    private val bannerSizeUtils: AppNextBannerSizeUtils = AppNextBannerSizeUtils(),
) {

    fun calculateAdSize(mediationDataParser: AppNextMediationDataParser): BannerSize? {
        val serverAdWidth = mediationDataParser.parseServerAdWidth()
        val serverAdHeight = mediationDataParser.parseServerAdHeight()
        val localAdWidth = mediationDataParser.parseLocalAdWidth()
        val localAdHeight = mediationDataParser.parseLocalAdHeight()

        // A server pair with only one side set falls back entirely to the local pair, so sides
        // from the two sources are never mixed.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            configureAdSize(serverAdWidth, serverAdHeight)
        } else {
            configureAdSize(localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean =
        (serverAdWidth != null) && (serverAdHeight != null)

    private fun configureAdSize(adWidth: Int?, adHeight: Int?): BannerSize? {
        // Returns null when either side is missing, which happens when neither source gave a
        // complete pair.
        if ((adWidth == null) || (adHeight == null)) {
            return null
        }

        val bannerSize = AppNextBannerSize(adWidth, adHeight)
        if (bannerSizeUtils.isBannerFitInScreenBounds(bannerSize).not()) {
            return null
        }

        // Keys compare by width and height, so the value returned by the size search finds its SDK
        // constant by value equality.
        val supportedAppNextBannerSizes = mapOf(
            AppNextBannerSize(BannerSize.BANNER.L(), BannerSize.BANNER.M()) to BannerSize.BANNER,
            AppNextBannerSize(BannerSize.MEDIUM_RECTANGLE.L(), BannerSize.MEDIUM_RECTANGLE.M()) to BannerSize.MEDIUM_RECTANGLE,
            AppNextBannerSize(BannerSize.LARGE_BANNER.L(), BannerSize.LARGE_BANNER.M()) to BannerSize.LARGE_BANNER,
        )
        val supportedBannerSize = bannerSizeUtils.findLargestSupportedSize(
            requested = bannerSize,
            supported = supportedAppNextBannerSizes.keys
        )

        // Null here means no preset was small enough to fit inside the requested width and height.
        return supportedBannerSize?.let { supportedAppNextBannerSizes[it] }
    }
}
