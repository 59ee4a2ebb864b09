package com.veldarix.voicescreenlock.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** The "display over other apps" permission the lock screen needs. */
public final class OverlayPermissionHelper {
    private OverlayPermissionHelper() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** The settings page where the user grants it for this app. */
    public static Intent getPermissionIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }
}
