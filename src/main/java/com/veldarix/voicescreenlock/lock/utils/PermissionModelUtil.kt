/*
 * Checks and requests runtime permissions for an Activity, mainly the microphone and phone state.
 * If a permission is missing and the system says a rationale should be shown, the check methods
 * show an AlertDialog. Its Yes button requests the permission with a fixed request code. Its No
 * button dismisses the dialog and finishes the activity. Without a rationale, they request the
 * permission directly. The activity's onRequestPermissionsResult then gets the outcome under the
 * matching MY_PERMISSIONS_REQUEST_* code.
 */
package com.veldarix.voicescreenlock.lock.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.veldarix.voicescreenlock.R

@SuppressLint("NewApi")
class PermissionModelUtil {
    var sharedPrefs: SharedPreferences? = null
        private set

    companion object{
        /**
         * Permission sets passed to requestPermissions. The _33 set lists the per-media read
         * permissions that Android 13 introduced in place of the broad storage permission.
         */
        val STORAGE_PERMISSION: Array<String> =
            arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val STORAGE_PERMISSION_33: Array<String> =
            arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO)

        val RECORD_AUDIO_PERMISSION: Array<String> = arrayOf<String>(Manifest.permission.RECORD_AUDIO)
        val READ_PHONE_STATE: Array<String> = arrayOf<String>(Manifest.permission.READ_PHONE_STATE)

        /**
         * Yes handler of the microphone rationale dialog. It requests RECORD_AUDIO under its own
         * request code, then closes the dialog; the which index is not used.
         */
        private fun grantRecordAudioClick(
            activity: Activity,
            dialog: DialogInterface,
            which: Int
        ){
            activity.requestPermissions(RECORD_AUDIO_PERMISSION, MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
            dialog.dismiss()
        }

        /**
         * No handler: refusing the rationale closes the dialog and finishes the calling activity,
         * so the screen that needs the permission is left.
         */
        private fun denyRecordAudioClick(activity: Activity, dialog: DialogInterface, which: Int){
            dialog.dismiss()
            activity.finish()
        }

        /**
         * Same Yes handling as for the microphone, but it requests READ_PHONE_STATE under its own
         * code.
         */
        private fun grantPhoneStateClick(
            activity: Activity,
            dialog: DialogInterface,
            which: Int
        ){
            activity.requestPermissions(READ_PHONE_STATE, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE)
            dialog.dismiss()
        }

        private fun denyPhoneStateClick(activity: Activity, dialog: DialogInterface, which: Int){
            dialog.dismiss()
            activity.finish()
        }

        /**
         * Each prompt has its own request code, so the result callback can tell which prompt
         * answered; for example, 1234 means the microphone prompt.
         */
        const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO: Int = 1234
        const val MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: Int = 12345
        const val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: Int = 123

        /**
         * Returns true only when RECORD_AUDIO is already granted. In every other case it returns
         * false right away, before the user answers, so a later grant arrives only through the
         * permission result callback.
         */
        fun checkMicroPhonePermission(context: Activity): Boolean {
            var isAllGranted = true
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // This is true after an earlier denial, so an explanation dialog comes first. On a
                // first request it is false, and the system prompt appears directly.
                if (context.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    val builder = AlertDialog.Builder(
                        context
                    )
                    builder.setCancelable(true)
                    builder.setTitle(R.string.permission_necessary)
                    builder.setMessage(R.string.record_audio_necessary_permission_message)
                    builder.setPositiveButton(
                        android.R.string.yes
                    ) { dialog, which -> grantRecordAudioClick(context, dialog, which) }
                    builder.setNegativeButton(
                        android.R.string.no
                    ) { dialog, which -> denyRecordAudioClick(context, dialog, which) }
                    builder.create().show()
                } else {
                    context.requestPermissions(
                        RECORD_AUDIO_PERMISSION,
                        MY_PERMISSIONS_REQUEST_RECORD_AUDIO
                    )
                }
                isAllGranted = false
            }
            return isAllGranted
        }

        /**
         * Only reports the current grant state and never prompts. The activity must not be null,
         * or the !! throws.
         */
        fun checkReadPhoneStatePermission(activity: Activity?): Boolean {
            return ContextCompat.checkSelfPermission(
                activity!!,
                READ_PHONE_STATE[0]
            ) == PackageManager.PERMISSION_GRANTED
        }


        /**
         * Follows the same flow as checkMicroPhonePermission, but for READ_PHONE_STATE, and
         * returns nothing. It does nothing when the permission is already granted. Callers learn
         * the outcome from the result callback or from checkReadPhoneStatePermission.
         */
        fun readPhoneStatePermission(activity: Activity) {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    val builder = AlertDialog.Builder(
                        activity
                    )
                    builder.setCancelable(true)
                    builder.setTitle(R.string.permission_necessary)
                    builder.setMessage(R.string.record_audio_necessary_permission_message)
                    builder.setPositiveButton(
                        android.R.string.yes
                    ) { dialog, which -> grantPhoneStateClick(activity, dialog, which) }
                    builder.setNegativeButton(
                        android.R.string.no
                    ) { dialog, which -> denyPhoneStateClick(activity, dialog, which) }
                    builder.create().show()
                } else {
                    activity.requestPermissions(
                        READ_PHONE_STATE,
                        MY_PERMISSIONS_REQUEST_READ_PHONE_STATE
                    )
                }
            }
        }
    }
}
