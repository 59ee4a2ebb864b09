/*
 * Calls onAdLoaded at once when the ad is already cached. Otherwise it only starts caching.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.ads.Ad

class ChartboostAdLoader {

    fun loadAd(ad: Ad, onAdLoaded: () -> Unit) {
        if (ad.isCached) {
            ChartboostPublicLogger.logD("Ad is available already")
            onAdLoaded()
        } else {
            ad.cache()
        }
    }
}
