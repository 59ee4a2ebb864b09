/*
 * Reports the Bigo SDK version name, or the text "null" if the call throws or returns empty.
 */
package com.yandex.mobile.ads.mediation.base

import sg.bigo.ads.BigoAdSdk

class BigoAdsVersionProvider {

    companion object {
        private const val DEFAULT_VALUE = "null"
    }

    val version: String
        get() = try {
            BigoAdSdk.getSDKVersionName()
        } catch (_: Throwable) {
            DEFAULT_VALUE
        }.ifEmpty { DEFAULT_VALUE }

}
