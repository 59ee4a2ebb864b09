package com.veldarix.voicescreenlock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by a screen for connectivity-change broadcasts; tells its listener whether the device
 * is online now (an active network that is connected).
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkConnectionChanged(FileUtils.isNetworkAvailable(context));
        }
    }
}
