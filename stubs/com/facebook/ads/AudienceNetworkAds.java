/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which is not available here.
 * Only the members that the project calls. Ads never fill: a load ends, asynchronously on the main looper, in
 * the listener's onError with a no-fill AdError; the views draw nothing of their own.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** Nothing to start: the stand-in serves no ads. */
    public static void initialize(Context context) {
    }
}
