/*
 * Returns true at once when storage access is granted. Otherwise it starts the system request and
 * returns false, and the answer reaches the activity's onRequestPermissionsResult.
 */
package com.veldarix.voicescreenlock.whtsapp.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/** Asks for the storage permission that the status screens need, when it is not granted yet. */
public class WhtsappPermissionModelUtil {
    /**
     * The request code that onRequestPermissionsResult receives with this request's answer.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    public static boolean checkPermission(Activity activity) {
        if (Utils.hasStoragePermission(activity)) {
            return true;
        }
        // Android 13+ asks for the image and video read permissions, older versions for read and
        // write storage.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(activity, permissions, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        return false;
    }
}
