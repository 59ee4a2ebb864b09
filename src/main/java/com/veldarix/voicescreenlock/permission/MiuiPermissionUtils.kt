package com.veldarix.voicescreenlock.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Xiaomi (MIUI) devices keep "show on lock screen" and "pop-up windows" in their own permission editor. */
object MiuiPermissionUtils {
    @JvmStatic
    fun isMiui(): Boolean {
        return "Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    /** MIUI's permission editor for this app, or the app's system settings page where there is none. */
    @JvmStatic
    fun permissionSettingsIntent(context: Context): Intent {
        var intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
        intent.putExtra("extra_pkgname", context.packageName)
        if (intent.resolveActivity(context.packageManager) == null) {
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        }
        return intent
    }

    @JvmStatic
    fun openPermissionSettings(activity: Activity) {
        activity.startActivity(permissionSettingsIntent(activity))
    }
}
