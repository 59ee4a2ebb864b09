// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core;

import android.content.Context;

/** Entry point: initialize once where the app starts, before TwitterCore.getInstance(). */
public final class Twitter {
    private static volatile Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    static boolean isInitialized() {
        return context != null;
    }
}
