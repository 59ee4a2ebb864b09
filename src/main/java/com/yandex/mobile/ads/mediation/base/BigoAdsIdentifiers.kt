/*
 * Holds the Bigo app id, which is used for SDK initialization, and the slot id of one request.
 */
package com.yandex.mobile.ads.mediation.base

data class BigoAdsIdentifiers(
    val appId: String,
    val slotId: String
)
