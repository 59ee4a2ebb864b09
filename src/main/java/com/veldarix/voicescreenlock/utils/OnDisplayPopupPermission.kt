package com.veldarix.voicescreenlock.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.veldarix.voicescreenlock.permission.MiuiPermissionUtils

object OnDisplayPopupPermission {

    /** Opens the page where the pop-up window permission is granted (MIUI's editor), through the caller's launcher. */
    fun onDisplayPopupPermission(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(MiuiPermissionUtils.permissionSettingsIntent(activity))
    }
}
