/*
 * Reads AppNext request settings from two maps: the placement id and banner size strings sent by
 * the server, and the consent flag and custom size values placed in local extras by the app. Each
 * accessor returns null instead of throwing when a key is absent or its value has the wrong form,
 * so the caller chooses any default.
 */
package com.yandex.mobile.ads.mediation.base

class AppNextMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {
    /**
     * Returns placement id or null if provided extras doesn't contain valid placement id.
     */
    fun parsePlacementId(): String? = serverExtras[PLACEMENT_ID]

    /**
     * Returns user consent or null if provided extras doesn't contain valid value.
     */
    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    /**
     * Returns ad width sent from server or null if it is not set.
     */
    fun parseServerAdWidth(): Int? {
        // A non-numeric value such as "300px" makes toInt throw NumberFormatException, which is
        // caught here and returned as null.
        return try {
            val width = serverExtras[AD_WIDTH]
            width?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns ad height sent from server or null if it is not set.
     */
    fun parseServerAdHeight(): Int? {
        return try {
            val height = serverExtras[AD_HEIGHT]
            height?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns ad width from local extras or null if custom width is not set.
     */
    fun parseLocalAdWidth(): Int? = localExtras[AD_WIDTH] as? Int

    /**
     * Returns ad height from local extras or null if custom height is not set.
     */
    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    companion object {
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"
        private const val PLACEMENT_ID = "placement_id"
        private const val USER_CONSENT = "user_consent"
    }
}
