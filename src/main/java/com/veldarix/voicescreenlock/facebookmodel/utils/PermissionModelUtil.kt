/*
 * Checks and requests, from an Activity, the runtime permissions listed in NECESSARY_PERMISSIONS.
 * checkPermission tests only READ_EXTERNAL_STORAGE. When that is missing, it asks for the whole
 * array, either at once or after a rationale dialog whose positive button goes through
 * requestPermissionFromDialog. The answer arrives later in the Activity's permission-result
 * callback under request code 123, so a false return means a request was started, not that it was
 * refused.
 */
package com.veldarix.voicescreenlock.facebookmodel.utils

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build

import com.veldarix.voicescreenlock.R

@SuppressLint("NewApi")
class PermissionModelUtil {
    companion object {
        const val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
        private val activityContext: Context? = null

        /**
         * The array is requested as one batch; normal permissions such as INTERNET are granted at
         * install and are not prompted for.
         */
        val NECESSARY_PERMISSIONS: Array<String> = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.CAMERA
            )

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        fun checkPermission(context: Context): Boolean {
            // The cast throws ClassCastException unless context is an Activity, so a plain
            // application context cannot be passed.
            val activity = context as Activity
            var hasPermission = true

            // Check whether the permission is already granted or not.
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //When permission is not granted by user, show them message why this permission is needed.
                if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(true)
                    builder.setTitle(R.string.permission_necessary)
                    builder.setMessage(R.string.external_storage_and_camera_permission_are_necessary)

                    builder.setPositiveButton(android.R.string.yes) { dialog, which ->
                        requestPermissionFromDialog(
                            context,
                            dialog,
                            which
                        )
                    }

                    builder.create().show()
                } else {
                    activity.requestPermissions(NECESSARY_PERMISSIONS, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)
                }
                hasPermission = false
            }

            return hasPermission
        }

        private fun requestPermissionFromDialog(context: Context, dialog: DialogInterface, which: Int) {
            (context as Activity).requestPermissions(
                NECESSARY_PERMISSIONS,
                MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
            )
        }

        /**
         * This asks for the same array with request code 1 rather than 123, so a result handler
         * must check for 1 to see this answer.
         */
        fun requestPermissions(activityContext: Context) {
            val context = activityContext as Activity?
            context!!.requestPermissions(NECESSARY_PERMISSIONS, 1)
        }
    }

}
