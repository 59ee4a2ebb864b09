/*
 * Passes the consent flag from local extras to each AppNext ad type through its setParams call
 * under the "consent" key. Every overload does the same thing for its own ad class. When consent
 * is missing or is not a Boolean, nothing is set and the ad is left unchanged.
 */
package com.yandex.mobile.ads.mediation.base

import com.appnext.ads.fullscreen.RewardedVideo
import com.appnext.ads.interstitial.Interstitial
import com.appnext.banners.BannerView
import com.appnext.nativeads.NativeAd

class AppNextPrivacyConfigurator {

    fun configureUserPolicies(ad: BannerView, dataParser: AppNextMediationDataParser) {
        // The Boolean is sent as the text "true" or "false".
        dataParser.parseUserConsent()?.let { userConsent ->
            ad.setParams(CONSENT, userConsent.toString())
        }
    }

    fun configureUserPolicies(ad: Interstitial, dataParser: AppNextMediationDataParser) {
        dataParser.parseUserConsent()?.let { userConsent ->
            ad.setParams(CONSENT, userConsent.toString())
        }
    }

    fun configureUserPolicies(ad: RewardedVideo, dataParser: AppNextMediationDataParser) {
        dataParser.parseUserConsent()?.let { userConsent ->
            ad.setParams(CONSENT, userConsent.toString())
        }
    }

    fun configureUserPolicies(ad: NativeAd, dataParser: AppNextMediationDataParser) {
        dataParser.parseUserConsent()?.let { userConsent ->
            ad.setParams(CONSENT, userConsent.toString())
        }
    }

    companion object {
        private const val CONSENT = "consent"
    }
}
