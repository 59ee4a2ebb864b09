package compat;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

import androidx.annotation.RequiresApi;

/** Reads the user action (the system's "allow" request) out of a RecoverableSecurityException (Android 10+). */
public final class RecoverableSecurityHelper {
    private RecoverableSecurityHelper() {
    }

    @RequiresApi(29)
    public static RemoteAction getUserAction(RecoverableSecurityException exception) {
        return exception.getUserAction();
    }
}
