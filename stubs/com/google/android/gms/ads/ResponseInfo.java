/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class ResponseInfo {
    /** No ad is ever loaded, so no response names an adapter. */
    @Nullable public String getMediationAdapterClassName() { return null; }
}
