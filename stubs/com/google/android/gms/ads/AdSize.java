/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getWidthInPixels(@NonNull Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An anchored banner as wide as asked, its height a sixth of the width held between 50 and 90 dp. */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width / 6.4f))));
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
