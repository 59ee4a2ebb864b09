/*
 * Collects app-wide lock-screen constants and helpers: intent and preference keys, a request code,
 * mutable global state, and small utilities. The utilities convert dp to pixels, format the
 * current time, read the device name and check whether the lock service is running.
 */
package com.veldarix.voicescreenlock.lock.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import receiver.LockScreenService

object Utility {
    const val SECURITY_QUESTION_REQ_CODE: Int = 1001
    const val IS_CHANGE_PATTERN_LOCK: String = "is_change_pattern_lock"
    const val IS_SET_SECURITY_QUESTION: String = "is_set_security_question"
    const val IS_CHANGE_BACKUP_PIN: String = "is_change_backup_pin"
    const val IS_CHANGE_VOICE_PASSWORD: String = "is_change_voice_password"
    const val PRIVACY_POLICY: String = "https://docs.example/privacy-policy"
    const val TERMS_OF_SERVICE: String = "https://sites.example/terms-of-service"
    const val DEV_ACC_NAME: String = "Example Studio"

    /**
     * These globals live on the singleton object, so every caller in the process shares the same
     * values. They return to their initial values when the process restarts.
     */
    var back: Boolean = false

    var int_lock: Int = 0

    var pinViewUnLockTimer: Long = 0

    var patternViewUnlockTimer: Long = 0


    /**
     * Multiplies dp by the screen density and truncates the result. For example, 10 dp at density
     * 2.75 gives 27.5, which becomes 27 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    /**
     * Returns four digits with no separator. At 14:05, true gives "1405" and false gives "0205",
     * because hh pads the 12-hour value and no AM/PM marker is added.
     */
    fun getCurrentTime(is24HourTimeFormat: Boolean): String {
        var timeFormat: SimpleDateFormat? = null
        if (is24HourTimeFormat) {
            timeFormat = SimpleDateFormat("HHmm", Locale.getDefault())
        } else {
            timeFormat = SimpleDateFormat("hhmm", Locale.getDefault())
        }
        return timeFormat.format(Calendar.getInstance(TimeZone.getDefault()).time)
    }

    /**
     * Returns Build.DEVICE unchanged, logging it under the DeviceName tag first.
     */
    fun getDeviceName(): String {
        val deviceName = Build.DEVICE
        Log.d("DeviceName", "getDeviceName: $deviceName")
        return deviceName
    }

    /**
     * Walks the running services list, with a limit of Int.MAX_VALUE, and compares fully qualified
     * class names; the first match returns true. On current Android versions, getRunningServices
     * lists only the caller's own services, which is enough for this check.
     */
    fun isMyServiceRunningLock(context: Context, serviceClass: Class<LockScreenService>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.Companion.MAX_VALUE)) {
            if (serviceClass.getName() == service.service.className) {
                return true
            }
        }
        return false
    }
}
