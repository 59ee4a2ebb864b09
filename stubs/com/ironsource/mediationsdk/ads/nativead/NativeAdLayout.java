/*
 * Stand-in for IronSource LevelPlay's NativeAdLayout (com.ironsource.sdk:mediationsdk), which is not available here: a
 * plain frame, named by a layout; no LevelPlay ad is ever loaded into it.
 */
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
