/*
 * Holds the Chartboost app id and signature, plus an optional location.
 */
package com.yandex.mobile.ads.mediation.base

data class ChartboostIdentifiers(
    val appId: String,
    val appSignature: String,
    val location: String?,
)
