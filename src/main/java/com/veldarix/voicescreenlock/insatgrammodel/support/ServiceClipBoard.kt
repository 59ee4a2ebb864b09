/*
 * Runs as an unbound service that attaches a primary-clip listener to the system ClipboardManager
 * when it is created. onCreate stores the manager and registers the listener. onDestroy cancels
 * the notification with id 0. onStartCommand uses Service's default return value, and onBind
 * returns null, so clients cannot bind.
 */
package com.veldarix.voicescreenlock.insatgrammodel.support

import android.app.NotificationManager
import android.app.Service
import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.content.Intent
import android.os.IBinder
import java.util.Objects

class ServiceClipBoard : Service() {
    var cbManager: ClipboardManager? = null
    /**
     * Stored as a field so that one listener instance is registered, and onClipChanged is its only
     * action.
     */
    private val clipChangeListener = OnPrimaryClipChangedListener { this.onClipChanged() }

    // Clipboard changes are currently ignored.
    private fun onClipChanged() {
    }

    override fun onCreate() {
        super.onCreate()
        cbManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (cbManager != null) {
            cbManager!!.addPrimaryClipChangedListener(clipChangeListener)
        }
    }

    override fun onDestroy() {
        cbManager?.removePrimaryClipChangedListener(clipChangeListener)
        super.onDestroy()
        val mNotificationManager =
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        Objects.requireNonNull<NotificationManager?>(mNotificationManager)
            .cancel(0)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
