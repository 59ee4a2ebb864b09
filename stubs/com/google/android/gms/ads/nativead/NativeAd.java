/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    @Nullable public abstract String getHeadline();

    @Nullable public abstract String getBody();

    @Nullable public abstract String getCallToAction();

    @Nullable public abstract Image getIcon();

    @Nullable public abstract String getAdvertiser();

    @Nullable public abstract MediaContent getMediaContent();

    @Nullable public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable public abstract Drawable getDrawable();
    }
}
