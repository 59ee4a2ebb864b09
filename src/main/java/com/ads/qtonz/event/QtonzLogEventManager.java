/*
 * Logs a click on an ad to Firebase Analytics as event_user_click_ads, with the ad unit id as its
 * only parameter.
 */
package com.ads.qtonz.event;

import android.content.Context;
import android.os.Bundle;

/** The ad library's analytics events. */
public class QtonzLogEventManager {
    public static void logClickAdsEvent(Context context, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        FirebaseAnalyticsUtil.logEventTracking(context, "event_user_click_ads", bundle);
    }
}
