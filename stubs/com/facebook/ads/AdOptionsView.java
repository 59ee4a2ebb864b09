/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which is not available here.
 * Only the members that the project calls. Ads never fill: a load ends, asynchronously on the main looper, in
 * the listener's onError with a no-fill AdError; the views draw nothing of their own.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
