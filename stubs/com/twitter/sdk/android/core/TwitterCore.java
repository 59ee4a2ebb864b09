// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static volatile TwitterCore instance;
    private TwitterApiClient apiClient;

    TwitterCore() {
    }

    public static TwitterCore getInstance() {
        if (instance == null) {
            synchronized (TwitterCore.class) {
                if (instance == null) {
                    if (!Twitter.isInitialized()) {
                        throw new IllegalStateException("Must initialize Twitter before using getInstance()");
                    }
                    instance = new TwitterCore();
                }
            }
        }
        return instance;
    }

    public synchronized TwitterApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new TwitterApiClient();
        }
        return apiClient;
    }
}
