package com.veldarix.voicescreenlock.PatternLockView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The pattern pad of the lock screen (white on the wallpaper). Nodes are numbered 1..9; see PatternGridView. */
public class Lock9View extends PatternGridView {

    /** The callback this pad's callers implement; see PatternGridView.GestureCallback. */
    public interface GestureCallback extends PatternGridView.GestureCallback {
    }

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, Color.WHITE, Color.WHITE, Color.argb(180, 255, 255, 255));
    }
}
