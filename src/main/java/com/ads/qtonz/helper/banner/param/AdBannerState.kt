/*
 * Models a banner's state as a closed set: four payload-free singletons, plus Loaded, which holds
 * the banner view.
 */
package com.ads.qtonz.helper.banner.param

import android.view.ViewGroup

sealed class AdBannerState {

    object None : AdBannerState()

    object Loading : AdBannerState()

    data class Loaded(val adBanner: ViewGroup): AdBannerState() {
        /**
         * Returns a new Loaded rather than changing this one, because adBanner is a val.
         */
        fun updateBanner(newAdBanner: ViewGroup): Loaded {
            return Loaded(newAdBanner)
        }
    }

    object Fail: AdBannerState()

    object Cancel: AdBannerState()

}
