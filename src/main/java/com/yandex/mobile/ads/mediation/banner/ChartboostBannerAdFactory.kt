/*
 * Constructs a Chartboost Banner from the context, location, size, callback and mediation object,
 * passing each through unchanged. No load is started here.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback

class ChartboostBannerAdFactory {
    fun createBannerAd(
        context: Context,
        location: String,
        size: Banner.BannerSize,
        listener: BannerCallback,
        mediation: Mediation
    ): Banner {
        return Banner(context, location, size, listener, mediation)
    }
}
