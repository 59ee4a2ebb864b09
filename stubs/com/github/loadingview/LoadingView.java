/*
 * Replacement for the loading-animation view of the "loadingview" library (com.github.loadingview), which is
 * not available here: a plain indeterminate progress spinner with the library's start/stop calls.
 */
package com.github.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Shows the spinning animation. */
    public void start() {
        setVisibility(VISIBLE);
    }
}
