/*
 * Resolves a Bigo AdSize for a banner from the width and height supplied by the data parser. A
 * complete server pair takes priority over the local pair. The winning pair is rejected if it
 * exceeds the screen in dp. Otherwise the largest of four supported presets that fits inside it is
 * returned as the matching SDK constant.
 */
package com.yandex.mobile.ads.mediation.banner.size

import com.yandex.mobile.ads.mediation.base.BigoAdsMediationDataParser
import sg.bigo.ads.api.AdSize

internal class BigoAdsAdSizeConfigurator(
    private val bannerSizeUtils: BigoAdsBannerSizeUtils = BigoAdsBannerSizeUtils(),
) {

    fun calculateAdSize(dataParser: BigoAdsMediationDataParser): AdSize? {
        val serverAdWidth = dataParser.parseServerAdWidth()
        val serverAdHeight = dataParser.parseServerAdHeight()
        val localAdWidth = dataParser.parseLocalAdWidth()
        val localAdHeight = dataParser.parseLocalAdHeight()

        // Both server sides must be non-null; if only one is present, the local values decide the
        // whole size.
        return if (shouldUseServerAdSize(serverAdWidth, serverAdHeight)) {
            calculateAdSize(serverAdWidth, serverAdHeight)
        } else {
            calculateAdSize(localAdWidth, localAdHeight)
        }
    }

    private fun shouldUseServerAdSize(serverAdWidth: Int?, serverAdHeight: Int?): Boolean =
        (serverAdWidth != null) && (serverAdHeight != null)

    /**
     * This public overload takes raw sides. It returns null on a missing side, on a size larger
     * than the screen, or when no preset fits inside the request.
     */
    fun calculateAdSize(adWidth: Int?, adHeight: Int?): AdSize? {
        if ((adWidth == null) || (adHeight == null)) {
            return null
        }

        val bannerSize = BigoAdsBannerSize(adWidth, adHeight)
        if (bannerSizeUtils.isBannerFitInScreenBounds(bannerSize).not()) {
            return null
        }

        // Each key is built from its constant's own width and height, so a key found by the search
        // always maps back to that constant.
        val supportedBigoAdsBannerSizes = mapOf(
            BigoAdsBannerSize(AdSize.BANNER.width, AdSize.BANNER.height) to AdSize.BANNER,
            BigoAdsBannerSize(AdSize.LARGE_BANNER.width, AdSize.LARGE_BANNER.height) to AdSize.LARGE_BANNER,
            BigoAdsBannerSize(AdSize.MEDIUM_RECTANGLE.width, AdSize.MEDIUM_RECTANGLE.height) to AdSize.MEDIUM_RECTANGLE,
            BigoAdsBannerSize(AdSize.LARGE_RECTANGLE.width, AdSize.LARGE_RECTANGLE.height) to AdSize.LARGE_RECTANGLE,
        )
        // For example, if presets of 320x50 and 300x250 both fit a 400x300 request, 300x250 is
        // chosen because 75000 exceeds 16000.
        val supportedBannerSize = bannerSizeUtils.findLargestSupportedSize(
            requested = bannerSize,
            supported = supportedBigoAdsBannerSizes.keys
        )

        return supportedBannerSize?.let { supportedBigoAdsBannerSizes[it] }
    }
}
