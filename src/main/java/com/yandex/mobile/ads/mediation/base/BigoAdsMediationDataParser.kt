/*
 * Reads Bigo ad settings from two maps: local extras hold typed values that are cast, and server
 * extras hold strings that are parsed. App and slot identifiers come from separate keys first,
 * with the composite key as a fallback. The bid id is pulled from a JSON string. Every parser
 * returns null instead of throwing when a value is missing or malformed.
 */
package com.yandex.mobile.ads.mediation.base

import org.json.JSONObject

/**
 * The constructor is private, so instances come only from Factory.create, where both maps default
 * to empty.
 */
class BigoAdsMediationDataParser private constructor(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {

    class Factory {
        fun create(
            localExtras: Map<String, Any?> = mapOf(),
            serverExtras: Map<String, String?> = mapOf(),
        ): BigoAdsMediationDataParser {
            return BigoAdsMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )
        }
    }

    fun parseBigoAdsIdentifiers(): BigoAdsIdentifiers? {
        var appId = serverExtras[APP_ID]
        var slotId = serverExtras[SLOT_ID]

        // Falls back to "appId/slotId" when either separate value is missing
        if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
            // With "123/abc", the parts are ["123", "abc"]. A value such as "a/b/c" gives three
            // parts and is ignored, which leaves the earlier values in place.
            val parts = serverExtras[COMPOSITE_ID]?.split(DELIMITER)
            if (parts != null && parts.size == 2) {
                // Both values are replaced, even if one separate key was present. With "/abc",
                // appId becomes null and no identifiers result.
                appId = parseCompositeParameter(parts[0])
                slotId = parseCompositeParameter(parts[1])
            }
        }
        return createIdentifier(appId, slotId)
    }

    /**
     * The safe cast yields null when the local value is not an Int, for example a Long or the
     * string "320".
     */
    fun parseLocalAdWidth(): Int? = localExtras[AD_WIDTH] as? Int

    fun parseLocalAdHeight(): Int? = localExtras[AD_HEIGHT] as? Int

    /**
     * "320" parses to 320, while "abc" or "3.5" gives null.
     */
    fun parseServerAdWidth(): Int? = serverExtras[AD_WIDTH]?.toIntOrNull()

    fun parseServerAdHeight(): Int? = serverExtras[AD_HEIGHT]?.toIntOrNull()

    fun parseUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun parseBidId(): String? {
        val biddingData = serverExtras[BIDDING_DATA]
        if (biddingData.isNullOrEmpty()) return null
        return try {
            // getString throws if bid_id is absent, and the catch turns that into null. The
            // literal text "null" is also rejected.
            JSONObject(biddingData).getString(BID_ID).takeIf { it.isNotEmpty() && FAIL_NULL_VALUE != it }
        } catch (_: Exception) {
            null
        }
    }

    private fun parseCompositeParameter(parameter: String?): String? {
        if (parameter.isNullOrEmpty()) return null
        return parameter
    }

    private fun createIdentifier(
        appId: String?,
        slotId: String?,
    ): BigoAdsIdentifiers? {
        // Identifiers are built only when both values are non-null and non-empty.
        return if (!appId.isNullOrEmpty() && !slotId.isNullOrEmpty()) {
            BigoAdsIdentifiers(appId = appId, slotId = slotId)
        } else null
    }

    companion object {
        private const val AD_WIDTH = "width"
        private const val AD_HEIGHT = "height"

        private const val USER_CONSENT = "user_consent"

        private const val COMPOSITE_ID = "composite_id"
        private const val APP_ID = "app_id"
        private const val SLOT_ID = "slot_id"
        private const val DELIMITER = "/"

        private const val FAIL_NULL_VALUE = "null"
        private const val BIDDING_DATA = "bidding_data"
        private const val BID_ID = "bid_id"
    }
}
