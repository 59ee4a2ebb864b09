/*
 * Passes a Boolean user consent from local extras to the Bigo SDK as GDPR consent. When no Boolean
 * is present, the SDK is left unchanged.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.ConsentOptions

class BigoAdsPrivacyConfigurator {

    fun configure(context: Context, dataParser: BigoAdsMediationDataParser) {
        dataParser.parseUserConsent()?.let { consent ->
            BigoAdSdk.setUserConsent(
                context,
                ConsentOptions.GDPR,
                consent
            )
        }
    }
}
