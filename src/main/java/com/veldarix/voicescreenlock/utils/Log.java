package com.veldarix.voicescreenlock.utils;

import com.veldarix.voicescreenlock.BuildConfig;

/**
 * The app's logger: hands each message to android.util.Log. isDebugMode follows the build type;
 * callers use it to choose debug-only set-ups (test ad devices). A null message is logged as "null".
 */
public final class Log {
    public static boolean isDebugMode = BuildConfig.DEBUG;

    private static final String TAG = "VoiceLock";

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }
}
