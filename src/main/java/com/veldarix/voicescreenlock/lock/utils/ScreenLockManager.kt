/*
 * Follows the app's activities for the lock flags that MyApplication holds: activeCount counts the
 * started activities, lockScreenShown is true while the open-app lock screen is on top, and when
 * that lock screen is finished (passed) unlockedRecently is set, until the app next goes to the
 * background.
 */
package com.veldarix.voicescreenlock.lock.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.activity.AppStartLockScreenActivity

class ScreenLockManager(application: Application) : Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        MyApplication.activeCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is AppStartLockScreenActivity) {
            MyApplication.lockScreenShown = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is AppStartLockScreenActivity && activity.isFinishing) {
            MyApplication.lockScreenShown = false
            MyApplication.unlockedRecently = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        MyApplication.activeCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is AppStartLockScreenActivity) {
            MyApplication.lockScreenShown = false
        }
    }
}
