/*
 * Creates an AppNextBannerListener from the given listener, error converter and view, passing each
 * through unchanged. The view given here is the one later reported on load.
 */
package com.yandex.mobile.ads.mediation.banner

import com.appnext.banners.BannerView
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter

class AppNextBannerListenerFactory {
    fun create(
        mediatedBannerAdapterListener: MediatedBannerAdapter.MediatedBannerAdapterListener,
        appNextAdapterErrorConverter: AppNextAdapterErrorConverter,
        bannerView: BannerView,
    ): AppNextBannerListener {
        return AppNextBannerListener(mediatedBannerAdapterListener, appNextAdapterErrorConverter, bannerView)
    }
}
