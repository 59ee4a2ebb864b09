/*
 * Builds the adapter description reported to mediation. It combines a fixed adapter version, the
 * network name "bigoads" and the Bigo SDK version, which is read from the version provider each
 * time this is called.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo

class BigoAdsAdapterInfoProvider(
    private val versionProvider: BigoAdsVersionProvider = BigoAdsVersionProvider()
) {
    fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("4.6.1.0")
            .setNetworkName(MEDIATION_NETWORK)
            .setNetworkSdkVersion(versionProvider.version)
            .build()
    }

    companion object {
        private const val MEDIATION_NETWORK = "bigoads"
    }
}
