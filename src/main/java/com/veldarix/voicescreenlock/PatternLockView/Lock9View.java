package com.veldarix.voicescreenlock.PatternLockView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

/** The pattern pad of the lock screen (white on the wallpaper). Nodes are numbered 1..9; see PatternGridView. */
public class Lock9View extends PatternGridView {

    public interface GestureCallback {
        /** A node joined; numbers is the pattern so far. */
        void onNodeConnected(@NonNull int[] numbers);

        /** The finger lifted; numbers is the whole pattern. */
        void onGestureFinished(@NonNull int[] numbers);
    }

    private GestureCallback callback;

    public Lock9View(Context context) {
        this(context, null);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, Color.WHITE, Color.WHITE, Color.argb(180, 255, 255, 255));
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
