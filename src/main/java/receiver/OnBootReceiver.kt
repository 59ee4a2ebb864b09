/*
 * Restarts LockScreenService on a received broadcast when "activekey" is "active" and Utility
 * reports the service is not already running. On Android O and later it uses
 * startForegroundService, which obliges the service to call startForeground; that matches the
 * service, which does so when the key is active. Older versions use startService. A failed start
 * is logged and not rethrown.
 */
package receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.veldarix.voicescreenlock.lock.utils.Utility

class OnBootReceiver : BroadcastReceiver() {


     @SuppressLint("UnsafeProtectedBroadcastReceiver")
     override fun onReceive(context: Context, intent: Intent) {
        Log.i("OnBootReceiver : ","called")
        val sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context)
        // The default "null" string is not "active", so an absent key starts nothing.
        val status = sharedPreferences.getString("activekey", "null")
        if (status == "active") {
            if (!Utility.isMyServiceRunningLock(context, LockScreenService::class.java)) {
                Log.i("OnBootReceiver active: ","called")
                val serviceIntent = Intent(context, LockScreenService::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        ContextCompat.startForegroundService(context, serviceIntent)
                    } catch (e: Exception) {
                        Log.e("OnBootReceiver: Failed to start service", e.message.toString())
                    }

                } else {
                    try {
                        context.startService(serviceIntent)
                    } catch (e: Exception) {
                        Log.e("OnBootReceiver: Failed to start service", e.message.toString())
                    }

                }
            }

        }

    }
}
