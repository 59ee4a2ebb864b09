/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Nothing to start: the stand-in serves no ads. */
    public static void initialize(@NonNull Context context) {
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
    }
}
