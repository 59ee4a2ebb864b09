/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {
    // No ad is ever shown here, so no ad earns a value.

    public int getPrecisionType() { return 0; }

    @NonNull public String getCurrencyCode() { return ""; }

    public long getValueMicros() { return 0; }
}
