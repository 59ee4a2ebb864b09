/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not available here.
 * Only the members that the project calls. Ads never fill: every load ends, asynchronously on the main
 * looper, in its failure callback with a no-fill LoadAdError, so the app's own fallback code runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAdView extends ViewGroup {
    private String adUnitId = "";
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(@NonNull Context context) {
        super(context);
    }

    protected BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSize(@NonNull AdSize adSize) { this.adSize = adSize; }

    public void setAdListener(@Nullable AdListener adListener) { this.adListener = adListener; }

    /** Never fills: the listener gets a no-fill error. */
    public void loadAd(@NonNull AdRequest adRequest) {
        NoFill.report(adListener, adUnitId);
    }

    public void destroy() { adListener = null; }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = adSize == null ? 0 : adSize.getHeightInPixels(getContext());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getChildCount() == 0 ? 0 : height);
    }
}
