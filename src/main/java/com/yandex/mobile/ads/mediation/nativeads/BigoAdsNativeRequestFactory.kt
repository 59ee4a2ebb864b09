/*
 * Builds a Bigo native ad request for a slot, adding a bid only when one is given.
 */
package com.yandex.mobile.ads.mediation.nativeads

import sg.bigo.ads.api.NativeAdRequest

internal class BigoAdsNativeRequestFactory {

    fun create(slotId: String, bidId: String?): NativeAdRequest {
        val requestBuilder = NativeAdRequest.Builder()
            .withSlotId(slotId)
            .let { if (!bidId.isNullOrEmpty()) it.withBid(bidId) else it }
        return requestBuilder.build()
    }
}
