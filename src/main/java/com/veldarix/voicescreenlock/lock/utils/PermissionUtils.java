package com.veldarix.voicescreenlock.lock.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The runtime permissions of the older home screen, taken from PermissionModelUtil: the lock needs
 * the phone state (to step aside during calls); storage is asked for where themes are saved.
 */
public final class PermissionUtils {
    public static final String[] STORAGE_PERMISSIONS = Build.VERSION.SDK_INT >= 33
            ? PermissionModelUtil.Companion.getSTORAGE_PERMISSION_33()
            : PermissionModelUtil.Companion.getSTORAGE_PERMISSION();
    public static final String[] PHONE_PERMISSIONS = PermissionModelUtil.Companion.getREAD_PHONE_STATE();

    private PermissionUtils() {
    }

    /** Nothing to prepare: the checks read the permission state each time they are asked. */
    public static void init(Activity activity) {
    }

    public static boolean hasRequiredPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String permission : PHONE_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the phone state; the answer comes back with request code 12345. */
    public static void requestRequiredPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(PHONE_PERMISSIONS, PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        }
    }
}
