/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        @NonNull
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
