/*
 * Describes the adapter to the mediation layer and to the Chartboost SDK. Both getters build a new
 * object on every read.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.Mediation
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.common.MobileAds

class ChartboostAdapterInfoProvider(
    private val chartboostVersionProvider: ChartboostVersionProvider
) {

    /**
     * The same adapter version goes into both adapterInfo and the Mediation descriptor.
     */
    private val adapterVersion: String = "9.3.1.5"

    val adapterInfo: MediatedAdapterInfo
        get() = MediatedAdapterInfo.Builder()
            .setAdapterVersion(adapterVersion)
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(chartboostVersionProvider.version)
            .build()

    /**
     * Combines the MEDIATION_TYPE label, the MobileAds library version and the adapter version.
     */
    val mediation: Mediation
        get() = Mediation(
            MEDIATION_TYPE,
            MobileAds.getLibraryVersion(),
            adapterVersion
        )

    private companion object {
        const val MEDIATION_TYPE = "Yandex"
        const val MEDIATION_NETWORK = "chartboost"
    }
}
