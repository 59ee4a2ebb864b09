/*
 * Builds MediatedAdRequestError values for Chartboost failures. Each has a numeric code and a
 * message, and a fallback text is used when none is available. Code 1 covers internal,
 * banner-null, Android-version and unmapped cache failures. Code 2 covers invalid parameters.
 */
package com.yandex.mobile.ads.mediation.base

import com.chartboost.sdk.events.CacheError
import com.monetization.ads.mediation.base.MediatedAdRequestError

class ChartboostAdapterErrorFactory {

    companion object {
        const val BANNER_IS_NULL = "Failed to load ad - banner view is null"
        const val ERROR_DESCRIPTION_UNKNOWN_REASON = "Unknown reason"
        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        const val INVALID_ANDROID_VERSION =
            "Ad load failed: Chartboost does not support showing interstitial ads for devices with Android versions lower than 21\")"
    }

    /**
     * A null description becomes "Unknown reason".
     */
    fun createInternalError(errorDescription: String?): MediatedAdRequestError {
        return MediatedAdRequestError(
            1,
            errorDescription ?: ERROR_DESCRIPTION_UNKNOWN_REASON
        )
    }

    fun createInvalidParametersError(errorMessage: String): MediatedAdRequestError {
        return MediatedAdRequestError(
            2,
            errorMessage
        )
    }

    fun convertCacheError(cacheError: CacheError): MediatedAdRequestError {
        // The message comes from the cache error's exception. It falls back to "Unknown reason"
        // when there is no exception or the exception has no message.
        val errorMessage = cacheError.exception?.message ?: ERROR_DESCRIPTION_UNKNOWN_REASON
        // INTERNET_UNAVAILABLE, NETWORK_FAILURE and ASSET_DOWNLOAD_FAILURE all map to 3, and
        // NO_AD_FOUND maps to 4. Any other code, including INTERNAL, gives 1.
        val errorCode = when (cacheError.code) {
            CacheError.Code.INTERNAL -> 1
            CacheError.Code.INTERNET_UNAVAILABLE -> 3
            CacheError.Code.NETWORK_FAILURE -> 3
            CacheError.Code.NO_AD_FOUND -> 4
            CacheError.Code.ASSET_DOWNLOAD_FAILURE -> 3
            else -> 1
        }
        return MediatedAdRequestError(
            errorCode,
            errorMessage
        )
    }

    fun createInvalidAndroidVersion(): MediatedAdRequestError {
        return MediatedAdRequestError(
            1,
            INVALID_ANDROID_VERSION
        )
    }

    fun createBannerNullError(): MediatedAdRequestError {
        return MediatedAdRequestError(
            1,
            BANNER_IS_NULL
        )
    }
}
