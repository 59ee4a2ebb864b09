/*
 * Creates MediatedAdRequestError values for Bigo adapter failures. These cover generic internal
 * and load errors, invalid identifier or banner-size errors that embed the offending values in the
 * message, and errors converted from a Bigo AdError. Code 1 marks internal problems and code 2
 * marks load or request-parameter problems, while Bigo codes are mapped separately.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdSize

class BigoAdsErrorFactory {
    fun createInternalError(message: String?): MediatedAdRequestError {
        return MediatedAdRequestError(
            1,
            message ?: MESSAGE_UNKNOWN_ERROR_REASON
        )
    }

    fun createFailedToLoadError(message: String?): MediatedAdRequestError {
        return MediatedAdRequestError(
            2,
            message ?: MESSAGE_UNKNOWN_ERROR_REASON
        )
    }

    /**
     * The identifiers appear through their data-class text, such as appId=a, slotId=b, or as null
     * when absent.
     */
    fun createInvalidParametersError(identifiers: BigoAdsIdentifiers?): MediatedAdRequestError {
        return MediatedAdRequestError(
            2,
            "$INVALID_AD_REQUEST_PARAMETERS: identifiers = $identifiers"
        )
    }

    fun createBannerInvalidParametersError(identifiers: BigoAdsIdentifiers?, size: AdSize?): MediatedAdRequestError {
        return MediatedAdRequestError(
            2,
            "$INVALID_AD_REQUEST_PARAMETERS: identifiers = $identifiers, size = $size",
        )
    }

    fun createBannerNullError(): MediatedAdRequestError {
        return MediatedAdRequestError(1, BANNER_IS_NULL)
    }

    fun createBigoError(error: AdError): MediatedAdRequestError {
        return MediatedAdRequestError(
            convertBigoCodeToYandexCode(error.code),
            "${error.code}: ${error.message}"
        )
    }

    /**
     * Known Bigo codes in the 1000–1007 and 2000–2005 ranges map to codes 1 through 4, and any
     * other code becomes 0. For example, an AdError with code 1003 yields code 3 and the message
     * "1003: " followed by its text.
     */
    private fun convertBigoCodeToYandexCode(bigoCode: Int): Int {
        return when (bigoCode) {
            1000, 1002, 1005, 1006 -> 1
            1001, 1007 -> 2
            1003 -> 3
            1004 -> 4
            2000, 2001, 2002, 2003, 2004, 2005 -> 1
            else -> 0
        }
    }

    companion object {
        private const val MESSAGE_UNKNOWN_ERROR_REASON = "Unknown reason"
        private const val INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters: "
        private const val BANNER_IS_NULL = "Failed to load ad - banner view is null"
    }
}
