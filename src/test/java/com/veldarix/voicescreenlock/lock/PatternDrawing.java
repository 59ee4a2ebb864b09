/*
 * Drives a pattern grid with touch events. draw lays the view out as a 300-pixel square, then
 * sends a down touch at the first digit's node and a move touch at each later one, closing with an
 * up touch at the last. Each node is the centre of a 100-pixel cell.
 */
package com.veldarix.voicescreenlock.lock;

import android.view.MotionEvent;
import android.view.View;

/** Draws a pattern on a 3x3 pattern grid view with touch events, nodes numbered 1-9 row by row. */
final class PatternDrawing {
    private PatternDrawing() {}

    static void draw(View grid, String nodes) {
        int size = 300;
        grid.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, size, size);
        for (int i = 0; i < nodes.length(); i++) {
            // The digit becomes a 0-based index. For example, '6' gives 5: column 5 % 3 = 2 and
            // row 5 / 3 = 1, so the touch lands at (250, 150).
            int node = nodes.charAt(i) - '1';
            float x = 50 + 100 * (node % 3);
            float y = 50 + 100 * (node / 3);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, i, action, x, y, 0));
            if (i == nodes.length() - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
