/*
 * Turns AppNext error strings and adapter-side failures into MediatedAdRequestError values, each
 * with a numeric code and a message that is never null. The string converter handles errors
 * reported by the AppNext SDK, and the two factory methods cover failures the adapter detects
 * itself.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

class AppNextAdapterErrorConverter {

    /**
     * Converts AppNext error codes to MediatedAdError constants.
     */
    fun convertFromAppNextError(error: String?): MediatedAdRequestError {
        // Matching is exact and case-sensitive, and any other text or null falls to code 2. For
        // example, "no ads" in lower case yields 2 rather than 4.
        val errorCode = when (error) {
            "Internal error" -> 1
            "Null context" -> 2
            "Connection Error" -> 3
            "No Ads" -> 4
            "No market installed on the device" -> 5
            "Ad Not Ready" -> 5
            "Timeout" -> 3
            "Too Slow Connection" -> 3

            else -> 2
        }

        val errorMessage = error ?: MESSAGE_FAILED_TO_LOAD_AD

        return MediatedAdRequestError(errorCode, errorMessage)
    }

    /**
     * Creates an internal error MediatedAdError instance.
     */
    fun createInternalError(errorMessage: String?): MediatedAdRequestError =
        MediatedAdRequestError(1, errorMessage ?: MESSAGE_UNKNOWN_ERROR_REASON)

    /**
     * Creates an invalid request error MediatedAdError instance.
     */
    fun createInvalidRequestError(errorMessage: String?): MediatedAdRequestError =
        MediatedAdRequestError(2, errorMessage ?: MESSAGE_UNKNOWN_ERROR_REASON)

    companion object {
        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"
        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        const val MESSAGE_UNKNOWN_ERROR_REASON = "Unknown reason"
    }
}
