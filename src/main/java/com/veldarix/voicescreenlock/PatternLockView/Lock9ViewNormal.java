package com.veldarix.voicescreenlock.PatternLockView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The pattern pad of the screen where the pattern is set or changed. Nodes are numbered 1..9; see PatternGridView. */
public class Lock9ViewNormal extends PatternGridView {

    /** The callback this pad's callers implement; see PatternGridView.GestureCallback. */
    public interface GestureCallback extends PatternGridView.GestureCallback {
    }

    public Lock9ViewNormal(Context context) {
        this(context, null);
    }

    public Lock9ViewNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9ViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, Color.LTGRAY, Color.rgb(66, 145, 241), Color.rgb(66, 145, 241));
    }
}
