/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not available here.
 * There is no remote server: a fetch finds nothing new, and every value is the in-app default set with
 * setDefaultsAsync, or "" / false for a key without one.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();

    @NonNull
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    @NonNull
    public synchronized Task<Void> setDefaultsAsync(@NonNull Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String v = defaults.get(key);
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public synchronized boolean getBoolean(@NonNull String key) {
        String v = defaults.get(key);
        return v == null ? DEFAULT_VALUE_FOR_BOOLEAN : v.equalsIgnoreCase("true") || v.equals("1");
    }
}
