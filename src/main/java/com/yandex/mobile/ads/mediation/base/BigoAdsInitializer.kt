/*
 * Wraps the static BigoAdSdk calls. initialize builds an AdConfig carrying only the app id and
 * hands completion to the listener, and isInitialized reads the SDK's current state.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

class BigoAdsInitializer {
    fun initialize(context: Context, appId: String, listener: BigoAdSdk.InitListener) {
        val config = AdConfig.Builder().setAppId(appId).build()
        BigoAdSdk.initialize(context, config, listener)
    }

    fun isInitialized(): Boolean = BigoAdSdk.isInitialized()
}
