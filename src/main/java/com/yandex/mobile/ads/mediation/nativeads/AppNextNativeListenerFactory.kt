/*
 * Builds an AppNext native listener from the mediation listener, error converter and assets
 * creator. The renderer and mediated ad factories stay at their defaults, so every listener gets
 * new instances of both.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener
import com.yandex.mobile.ads.mediation.base.AppNextAdapterErrorConverter

internal class AppNextNativeListenerFactory {

    fun create(
        mediatedNativeAdapterListener: MediatedNativeAdapterListener,
        appNextAdapterErrorConverter : AppNextAdapterErrorConverter,
        appNextAdAssetsCreator: AppNextAdAssetsCreator
    ) : AppNextNativeListener {
        return AppNextNativeListener(
            mediatedNativeAdapterListener,
            appNextAdapterErrorConverter,
            appNextAdAssetsCreator
        )
    }
}
