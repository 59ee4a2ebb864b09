package com.veldarix.voicescreenlock.utils

import android.app.Activity
import android.util.DisplayMetrics

object ScreenInfoUtil {

    /** The width of the activity's display in pixels. */
    fun screenWidth(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
