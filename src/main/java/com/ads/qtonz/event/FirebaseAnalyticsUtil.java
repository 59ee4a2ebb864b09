package com.ads.qtonz.event;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends the ad library's events to Firebase Analytics. */
public class FirebaseAnalyticsUtil {
    public static void logEventTracking(Context context, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }
}
