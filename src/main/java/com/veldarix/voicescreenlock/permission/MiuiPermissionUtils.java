package com.veldarix.voicescreenlock.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Xiaomi (MIUI) devices keep "show on lock screen" and "pop-up windows" in their own permission editor. */
public final class MiuiPermissionUtils {
    private MiuiPermissionUtils() {
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** MIUI's permission editor for this app, or the app's system settings page where there is none. */
    public static Intent permissionSettingsIntent(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }

    public static void openPermissionSettings(Activity activity) {
        activity.startActivity(permissionSettingsIntent(activity));
    }
}
