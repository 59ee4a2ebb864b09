/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An anchored banner as wide as asked, its height a sixth of the width held between 50 and 90 dp. */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        return new AdSize(Math.max(50, Math.min(90, Math.round(width / 6.4f))));
    }
}
