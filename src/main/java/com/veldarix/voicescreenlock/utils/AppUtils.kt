/*
 * A single helper that sends the user to the privacy policy address kept in Utility.
 */
package com.veldarix.voicescreenlock.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.veldarix.voicescreenlock.lock.utils.Utility

object AppUtils {

    /** Opens the privacy policy page in the browser. */
    fun loadPrivacy(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Utility.PRIVACY_POLICY))
        // Starting an activity from a context that is not an Activity needs a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No browser found", Toast.LENGTH_SHORT).show()
        }
    }
}
