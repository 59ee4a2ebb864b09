/*
 * Creates a new AppNext BannerView for the context and sets its placement id and banner size.
 * Loading is not started here.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.appnext.banners.BannerSize
import com.appnext.banners.BannerView

class AppNextBannerViewFactory {
    fun create(context: Context, placementId: String, bannerSize: BannerSize): BannerView {
        return BannerView(context).apply {
            setPlacementId(placementId)
            setBannerSize(bannerSize)
        }
    }
}
