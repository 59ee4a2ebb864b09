/*
 * Reports whether the device has an active network. The companion check asks ConnectivityManager
 * for the active network, and checkConnectivity wraps that check with logging and can show a short
 * toast when offline.
 */
package com.veldarix.voicescreenlock.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast

class RequestHandler {
    companion object {
        /**
         * Checking for all possible internet providers
         */
        fun isNetworkConnected(context: Context): Boolean {
            var cm: ConnectivityManager? = null
            try {
                cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            } catch (e: Exception) {
            }

            // True whenever any active network is reported, without checking whether it is
            // connected or can reach the internet.
            return cm!!.activeNetworkInfo != null
        }


    }


    fun checkConnectivity(context: Context, show: Boolean): Boolean {
        Log.d("PREE", "checkConnectivity() start")
        if (isNetworkConnected(context)) {
            Log.d("PREE", "checkConnectivity() End true")
            return true
        } else {
            // The toast appears only when the caller passes show = true, and false is returned
            // either way.
            if (show) {
                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
            }
            Log.d("PREE", "checkConnectivity() End false")
        }
        return false
    }


}
