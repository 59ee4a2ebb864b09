/*
 * Provides size checks for AppNextBannerSize: it picks the biggest supported preset that fits
 * within a request and tests a request against the screen in dp.
 */
package com.yandex.mobile.ads.mediation.banner.size

import android.content.res.Resources
import kotlin.math.roundToInt

internal class AppNextBannerSizeUtils {

    fun findLargestSupportedSize(
        requested: AppNextBannerSize,
        supported: Collection<AppNextBannerSize>,
    ): AppNextBannerSize? {
        // Both sides must be at most the request's. The largest area wins, ties keep the first in
        // iteration order, and an empty or non-fitting set gives null.
        return supported.asSequence()
            .filter { supportedSize ->
                supportedSize.isFitIn(
                    outerWidth = requested.width,
                    outerHeight = requested.height,
                )
            }
            .maxByOrNull { supportedSize -> supportedSize.area }
    }

    fun isBannerFitInScreenBounds(requested: AppNextBannerSize): Boolean {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Dividing pixels by density gives dp, so 1080 px at density 2.625 is 411.4, which rounds
        // to 411.
        val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
        val screenHeight = (displayMetrics.heightPixels / displayMetrics.density).roundToInt()
        return requested.isFitIn(outerWidth = screenWidth, outerHeight = screenHeight)
    }
}
