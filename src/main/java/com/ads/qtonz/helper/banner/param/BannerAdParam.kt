/*
 * Lists the banner ad parameters as a sealed set. Request and Reload are singletons whose create()
 * hands back that same object. Ready wraps an AdView, and Clickable carries a minimum display
 * time.
 */
package com.ads.qtonz.helper.banner.param

import com.facebook.ads.AdView

sealed class BannerAdParam : IAdsParam {

    object Request : BannerAdParam() {
        @JvmStatic
        fun create(): Request = Request
    }

    object Reload : BannerAdParam() {
        @JvmStatic
        fun create(): Reload = Reload
    }

    data class Ready(val bannerAds: AdView): BannerAdParam()

    data class Clickable(val minimumTimeKeepAdsDisplay: Long): BannerAdParam()


}
