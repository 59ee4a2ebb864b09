/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;

public interface MediaContent {
    @Nullable Drawable getMainImage();
}
