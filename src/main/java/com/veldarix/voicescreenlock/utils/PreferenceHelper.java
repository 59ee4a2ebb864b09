package com.veldarix.voicescreenlock.utils;

import android.content.Context;

/**
 * The older screens' name for the app's preference store: every call goes to EPreferences (the same
 * "voice_lock" file the rest of the app reads), so a value set here is the value read there.
 */
public class PreferenceHelper {
    private final EPreferences preferences;

    private PreferenceHelper(EPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(EPreferences.Companion.getInstance(context));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getPreferencesBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.setPreferencesBoolean(key, value);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getPreferencesStr(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.setPreferencesStr(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getPreferencesInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.setPreferencesInt(key, value);
    }
}
