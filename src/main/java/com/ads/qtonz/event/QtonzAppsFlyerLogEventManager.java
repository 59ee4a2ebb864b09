/*
 * Reports one paid ad event's revenue to AppsFlyer as AdMob-mediated revenue. It returns early
 * when the shared ad config has no AppsFlyer token. Otherwise it turns the micros value into whole
 * currency units and sends it with the ad unit, the AdType name and a fixed placement.
 */
package com.ads.qtonz.event;

import android.util.Log;

import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.funtion.AdType;
import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.google.android.gms.ads.AdValue;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

public class QtonzAppsFlyerLogEventManager {


    public static boolean enableAppsFlyer = false;

    public static void sendAdRevenueToAppsFlyer(AdValue adValue, String adUnitId, String adFormatTypeUse, AdType adType) {

        // Only the token's presence is checked; the token itself is not passed on to AppsFlyer.
        if (QtonzAd.getInstance().adConfig.getAppsFlyerToken() == null) {
            Log.e("AppsFlyer", "AppsFlyer not initialized or token missing. Skipping ad revenue tracking.");
            return;
        }

        String currencyCode = adValue.getCurrencyCode();
        // AdValue counts micros, so 1,500,000 becomes 1.5, in the currency given by currencyCode.
        double revenueValueInUSD = adValue.getValueMicros() / 1000000.0;

        String networkName = adFormatTypeUse;

        // A null format name becomes an empty string, because the revenue record below needs a
        // non-null network name.
        if (networkName == null) {
            networkName = "";
        }

        // Create AFAdRevenueData with non-null mediated network name
        AFAdRevenueData afData = new AFAdRevenueData(
                networkName,
                MediationNetwork.GOOGLE_ADMOB,
                currencyCode,
                revenueValueInUSD
        );

        // Additional parameters
        AbstractMap<String, Object> additionalParams = new LinkedHashMap<>();
        additionalParams.put("ad_unit", adUnitId);
        // adType must not be null, since name() is called on it.
        additionalParams.put("ad_type", adType.name());
        additionalParams.put("placement", "place");


        AppsFlyerLib.getInstance().logAdRevenue(afData, additionalParams);

    }
}
