package com.veldarix.voicescreenlock.lock.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

/**
 * The runtime permissions of the older home screen, taken from PermissionModelUtil: the lock needs
 * the phone state (to step aside during calls); storage is asked for where themes are saved.
 */
object PermissionUtils {
    @JvmField
    val STORAGE_PERMISSIONS: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        PermissionModelUtil.STORAGE_PERMISSION_33
    else
        PermissionModelUtil.STORAGE_PERMISSION

    @JvmField
    val PHONE_PERMISSIONS: Array<String> = PermissionModelUtil.READ_PHONE_STATE

    /** Nothing to prepare: the checks read the permission state each time they are asked. */
    @JvmStatic
    fun init(activity: Activity) {
    }

    @JvmStatic
    fun hasRequiredPermissions(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        return PHONE_PERMISSIONS.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    /** Asks for the phone state; the answer comes back with request code 12345. */
    @JvmStatic
    fun requestRequiredPermissions(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(PHONE_PERMISSIONS, PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE)
        }
    }
}
