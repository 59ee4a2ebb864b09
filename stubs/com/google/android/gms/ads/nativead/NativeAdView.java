/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A frame that keeps the asset views of a native ad. */
public class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, advertiserView;
    private MediaView mediaView;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(@Nullable View v) { headlineView = v; }
    @Nullable public View getHeadlineView() { return headlineView; }

    public void setBodyView(@Nullable View v) { bodyView = v; }
    @Nullable public View getBodyView() { return bodyView; }

    public void setCallToActionView(@Nullable View v) { callToActionView = v; }
    @Nullable public View getCallToActionView() { return callToActionView; }

    public void setIconView(@Nullable View v) { iconView = v; }
    @Nullable public View getIconView() { return iconView; }

    public void setAdvertiserView(@Nullable View v) { advertiserView = v; }
    @Nullable public View getAdvertiserView() { return advertiserView; }

    public void setMediaView(@Nullable MediaView v) { mediaView = v; }
    @Nullable public MediaView getMediaView() { return mediaView; }

    public void setNativeAd(@NonNull NativeAd ad) {}
}
