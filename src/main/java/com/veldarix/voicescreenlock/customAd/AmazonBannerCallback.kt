/*
 * Builds a JSON object from a successful Amazon bid and passes it to IronSource as APS network
 * data for the banner ad unit. The object holds the bid info, the encoded price point, the slot id
 * and the ad size. A failed bid leaves IronSource untouched.
 */
package com.veldarix.voicescreenlock.customAd

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.SDKUtilities
import com.ironsource.mediationsdk.IronSource
import org.json.JSONObject

class AmazonBannerCallback : DTBAdCallback {
    
    // A failed Amazon bid is ignored.
    override fun onFailure(adError: AdError) {
    }
    
    // Hands the Amazon bid to IronSource as banner network data.
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        val amazonParams = JSONObject()
        // Both values are taken from the response through the SDK helpers rather than read from
        // its fields.
        amazonParams.put("bidInfo", SDKUtilities.getBidInfo(dtbAdResponse))
        amazonParams.put("pricePointEncoded", SDKUtilities.getPricePoint(dtbAdResponse))
        amazonParams.put(
            "uuid",
            "YOUR_APS_SLOT_UUID"
        )
        // Width and height come from the first ad in the response, so that entry must exist and be
        // a DTBAdSize, or this line throws before IronSource is called.
        amazonParams.put(
            "width",
            (dtbAdResponse.dtbAds[0] as DTBAdSize).width
        )
        amazonParams.put(
            "height",
            (dtbAdResponse.dtbAds[0] as DTBAdSize).height
        )
        val amazonData = JSONObject()
        // The parameters sit one level down, keyed by the banner ad unit name.
        amazonData.put(IronSource.AD_UNIT.BANNER.toString(), amazonParams)
        IronSource.setNetworkData("APS", amazonData)
    }
}
