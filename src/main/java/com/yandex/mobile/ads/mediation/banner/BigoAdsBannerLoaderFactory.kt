/*
 * Builds a Bigo banner loader whose only configured setting is the listener that receives each
 * load result.
 */
package com.yandex.mobile.ads.mediation.banner

import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader

class BigoAdsBannerLoaderFactory {
    fun create(listener: AdLoadListener<BannerAd>): BannerAdLoader {
        return BannerAdLoader.Builder().withAdLoadListener(listener).build()
    }
}
