/*
 * Receives each new Firebase Cloud Messaging registration token. It stores the token under "regId"
 * in the private preferences file named in Config, then broadcasts it in-process under the
 * registration-complete action with a "token" extra. Saving comes before the broadcast, so
 * receivers that read the preferences see the new value. Any exception is printed and swallowed.
 */
package com.veldarix.voicescreenlock.notification.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veldarix.voicescreenlock.notification.app.Config;
import com.veldarix.voicescreenlock.utils.Log;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseNotificationInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        try {
            Log.d("TagToken", "Token = " + s);
            saveToken( s);

            // Notify local listeners that registration has completed.
            Intent registrationComplete = new Intent(Config.BCR_REGISTRATION_COMPLETE);
            registrationComplete.putExtra("token", s);
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    private void saveToken(String token) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A later token overwrites the earlier one under the same key.
        getSharedPreferences(Config.FCM_SHARED_PREF, MODE_PRIVATE).edit().putString("regId", token).apply();
    }

}
