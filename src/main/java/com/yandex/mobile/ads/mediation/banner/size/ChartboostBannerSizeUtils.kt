/*
 * Provides Chartboost size helpers that find the largest preset contained in a request and check
 * that a request is no larger than the screen in dp.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

internal class ChartboostBannerSizeUtils {

    fun findLargestSupportedSize(
        requested: ChartboostBannerSize,
        supported: Collection<ChartboostBannerSize>,
    ): ChartboostBannerSize? {
        // Filters to presets no wider and no taller than the request, then keeps the largest area.
        // The result is null when nothing passes.
        return supported.asSequence()
            .filter { supportedSize ->
                supportedSize.isFitIn(
                    outerWidth = requested.width,
                    outerHeight = requested.height,
                )
            }
            .maxByOrNull { supportedSize -> supportedSize.area }
    }

    fun isBannerFitInScreenBounds(requested: ChartboostBannerSize): Boolean {
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        // Height is converted the same way, for example 2340 px at density 2.625 is 891.4, which
        // rounds to 891.
        val screenHeight = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
        return requested.isFitIn(outerWidth = screenWidth, outerHeight = screenHeight)
    }
}
