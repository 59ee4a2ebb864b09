package com.veldarix.voicescreenlock.PatternLockView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/** The pattern pad of the screen where the pattern is set or changed. Nodes are numbered 1..9; see PatternGridView. */
public class Lock9ViewNormal extends PatternGridView {

    public interface GestureCallback {
        /** A node joined; numbers is the pattern so far. */
        void onNodeConnected(@NonNull int[] numbers);

        /** The finger lifted; numbers is the whole pattern. */
        void onGestureFinished(@NonNull int[] numbers);
    }

    private GestureCallback callback;

    public Lock9ViewNormal(Context context) {
        this(context, null);
    }

    public Lock9ViewNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9ViewNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, Color.LTGRAY, Color.rgb(66, 145, 241), Color.rgb(66, 145, 241));
    }

    public void setGestureCallback(GestureCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void nodeConnected(int[] numbers) {
        if (callback != null) {
            callback.onNodeConnected(numbers);
        }
    }

    @Override
    protected void gestureFinished(int[] numbers) {
        if (callback != null) {
            callback.onGestureFinished(numbers);
        }
    }
}
