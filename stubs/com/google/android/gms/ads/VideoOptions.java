/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public boolean getStartMuted() { return startMuted; }

    public static final class Builder {
        private boolean startMuted = true;

        @NonNull
        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        @NonNull
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
