/*
 * Builds a Bigo banner request for one slot and one ad size.
 */
package com.yandex.mobile.ads.mediation.banner

import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAdRequest

class BigoAdsBannerRequestFactory {

    fun create(slotId: String, size: AdSize, bidId: String?): BannerAdRequest {
        return BannerAdRequest.Builder()
            .withAdSizes(size)
            .withSlotId(slotId)
            .apply {
                // A bid is added only when bidId is neither null nor empty. Both cases give a
                // request without a bid.
                if (!bidId.isNullOrEmpty()) withBid(bidId)
            }.build() as BannerAdRequest
    }
}
