// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }

    public TwitterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
