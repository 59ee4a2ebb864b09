package com.ads.qtonz.ads.wrapper;

import androidx.annotation.LayoutRes;
import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad together with the layout the screen asked to show it in. */
public class ApNativeAd {
    @LayoutRes
    private final int layoutCustomNative;
    private final NativeAd admobNativeAd;

    public ApNativeAd(@LayoutRes int layoutCustomNative, NativeAd admobNativeAd) {
        this.layoutCustomNative = layoutCustomNative;
        this.admobNativeAd = admobNativeAd;
    }

    @LayoutRes
    public int getLayoutCustomNative() {
        return layoutCustomNative;
    }

    public NativeAd getAdmobNativeAd() {
        return admobNativeAd;
    }
}
