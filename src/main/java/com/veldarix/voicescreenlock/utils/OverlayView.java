/*
 * Keeps at most one system overlay window, a translucent dark strip 200 pixels tall across the top
 * of the screen, in a static field that show fills and remove clears.
 */
package com.veldarix.voicescreenlock.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class OverlayView {
    private static View overlayView;

    public static void remove(Context mContext) {
        // Calling remove before show, or calling it twice, does nothing because the field is null.
        if (overlayView != null) {
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
            overlayView = null;
        }
    }

    public static void show(Context mContext) {

        // Without the overlay permission show returns quietly and the field stays null.
        if (!Settings.canDrawOverlays(mContext)) return;

        WindowManager manager = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE));
        // Repeated show calls keep the existing strip instead of adding another window.
        if (overlayView == null) {

            overlayView = new View(mContext);
            overlayView.setBackgroundColor(Color.argb(100, 0, 0, 0));
            // FLAG_NOT_FOCUSABLE leaves key input to the windows beneath, and alpha 100 of 255
            // keeps the strip see-through.
            WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    200,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            localLayoutParams.gravity = Gravity.TOP;
            manager.addView(overlayView, localLayoutParams);
        }

    }

}
