/*
 * Installs itself as the process-wide default handler for uncaught exceptions as soon as it is
 * constructed. On a crash it shows a toast, logs a message, starts SplashActivity in a new,
 * cleared task, then kills the process, so the app comes back at its splash screen.
 */
package com.veldarix.voicescreenlock.lock.utils

import android.content.Context
import android.content.Intent
import android.os.Process
import android.widget.Toast
import com.veldarix.voicescreenlock.activity.SplashActivity
import com.veldarix.voicescreenlock.utils.Log

class CustomExceptionHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {

        try {
            try {
                Toast.makeText(
                    context,
                    "uncaughtException",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.d("TagHandle", "uncaughtException")
            val intent = Intent(context, SplashActivity::class.java)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

            context.startActivity(intent)
            Process.killProcess(Process.myPid())
            System.exit(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
}
