/*
 * Provides Bigo banner size helpers that choose the biggest preset fitting a request and check a
 * request against the screen size in dp.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

internal class BigoAdsBannerSizeUtils {

    fun findLargestSupportedSize(
        requested: BigoAdsBannerSize,
        supported: Collection<BigoAdsBannerSize>,
    ): BigoAdsBannerSize? {
        // A preset qualifies only if neither side exceeds the request. The maximum area is kept,
        // the first in order wins on ties, and the result is null if none qualify.
        return supported.asSequence()
            .filter { supportedSize ->
                supportedSize.isFitIn(
                    outerWidth = requested.width,
                    outerHeight = requested.height,
                )
            }
            .maxByOrNull { supportedSize -> supportedSize.area }
    }

    fun isBannerFitInScreenBounds(requested: BigoAdsBannerSize): Boolean {
        // Reads the system display metrics, not an activity's, so the bound is the full display
        // converted to dp.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        val screenHeight = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
        return requested.isFitIn(outerWidth = screenWidth, outerHeight = screenHeight)
    }
}
