/*
 * Follows call state broadcasts so that the lock screen can be reopened after an incoming call
 * ends. onReceive maps EXTRA_STATE to idle 0, ringing 1 or offhook 2, matching TelephonyManager's
 * CALL_STATE values. handelCallUpdateReceiver acts only when that number differs from the last one
 * stored. Ringing marks an incoming call and sends "PhoneStateLocalBroadcast". Offhook keeps the
 * mark only when it follows ringing. Idle clears the mark and starts LockScreenAppActivity if the
 * key is active and ISLOCKED is true.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.telephony.TelephonyManager

import com.veldarix.voicescreenlock.activity.LockScreenAppActivity
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log

class PhoneCallBroadcastReceiver : BroadcastReceiver() {
    private var activeKey: String? = null
    var defaultSharedPreferences: SharedPreferences? = null

    override fun onReceive(context: Context, intent: Intent) {
        Log.i("PhoneCallBroadcastReceiver onReceive " + intent.action)
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        activeKey = defaultSharedPreferences!!.getString("activekey", "")
        val bundle = intent.extras
        // If this extra is absent, state is null, callStateInt stays 0, and the call is treated
        // like idle.
        val state = bundle!!.getString(TelephonyManager.EXTRA_STATE)
        val isOutGoingCall = intent.action == Intent.ACTION_NEW_OUTGOING_CALL
        var callStateInt = 0

        if (state == TelephonyManager.EXTRA_STATE_IDLE) {
            callStateInt = 0
        } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK) {
            callStateInt = 2
        } else if (state == TelephonyManager.EXTRA_STATE_RINGING) {
            callStateInt = 1
        }

        handelCallUpdateReceiver(context, state, callStateInt)
    }

    private fun handelCallUpdateReceiver(context: Context, state: String?, callStateInt: Int) {
        // Repeated broadcasts of one state return here. For example, two RINGING broadcasts give 1
        // then 1, so only the first sends the call broadcast.
        if (callState == callStateInt) {
            return
        }
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE, ignoreCase = true)) {
            if (incomingCall) {
                incomingCall = false
                if (activeKey.equals("active", ignoreCase = true)) {

                    val ePrefs = EPreferences.getInstance(context)!!;
                    if (ePrefs.getPreferencesBoolean("ISLOCKED", false)) {
                        startLockScreenActivity(context)
                    }
                }
            }
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK, ignoreCase = true)) {
            Log.i("PhoneCallBroadcastReceiver handelCallReceiver ", "handelCallReceiver : Call Received And Pickup")
            // An outgoing call goes idle→offhook and clears the mark. An answered call goes
            // ringing→offhook and keeps it true, so the later idle reopens the lock screen.
            if (callState != TelephonyManager.CALL_STATE_RINGING) {
                incomingCall = false
            } else {
                incomingCall = true
            }
        } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING, ignoreCase = true)) {
            Log.i("PhoneCallBroadcastReceiver handelCallReceiver ", "handelCallReceiver : Call Received")
            incomingCall = true
            sendCallBroadcast(context, true)
        }

        // Updated only after handling, so the checks above compare against the previous state.
        callState = callStateInt
    }

    private fun startLockScreenActivity(context: Context) {

        try {

            val intent = Intent(context, LockScreenAppActivity::class.java)
            // This assignment replaces any flags, and NEW_TASK is then added on top. SINGLE_TOP
            // avoids stacking a second instance when the activity is already on top.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun sendCallBroadcast(context: Context, isCallReceived: Boolean) {
        val broadcastIntent = Intent("PhoneStateLocalBroadcast")
        broadcastIntent.putExtra("isCallReceived", isCallReceived)
        // Sent as an ordinary broadcast, so any receiver registered for this action receives it.
        context.sendBroadcast(broadcastIntent)
    }

    companion object {
        /**
         * Kept in the companion because Android creates a new receiver instance for each
         * broadcast. These values last only as long as the process.
         */
        private var incomingCall: Boolean = false
        private var callState: Int = 0

        val isIncomingCall: Boolean
            get() = incomingCall

        /**
         * Lets other code set or clear the incoming call mark that the idle branch checks.
         */
        fun setIncomingCall(incomingCallStatus: Boolean) {
            incomingCall = incomingCallStatus
        }
    }
}
