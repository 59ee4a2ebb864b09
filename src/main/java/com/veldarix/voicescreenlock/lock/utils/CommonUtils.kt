package com.veldarix.voicescreenlock.lock.utils

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.veldarix.voicescreenlock.utils.FileUtils
import receiver.LockScreenService

/** Small helpers of the older home screen; each goes to the app's own helper for the same job. */
object CommonUtils {
    /** Gives the TextView with this id the app's font. */
    @JvmStatic
    fun styleTextView(activity: Activity, textViewId: Int) {
        val textView = activity.findViewById<TextView>(textViewId)
        if (textView != null) {
            FileUtils.setTypeFace(textView, activity)
        }
    }

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<LockScreenService>): Boolean {
        return Utility.isMyServiceRunningLock(context, serviceClass)
    }
}
