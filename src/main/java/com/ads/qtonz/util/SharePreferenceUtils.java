package com.ads.qtonz.util;

import android.content.Context;

/** The ad library's own preferences. */
public class SharePreferenceUtils {
    private static final String PREF_NAME = "qtonz_ad_pref";
    private static final String KEY_LAST_IMPRESSION_INTERSTITIAL_TIME = "last_impression_interstitial_time";

    /** Remembers when an interstitial was last seen (closed), in milliseconds. */
    public static void setLastImpressionInterstitialTime(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_IMPRESSION_INTERSTITIAL_TIME, System.currentTimeMillis()).apply();
    }
}
