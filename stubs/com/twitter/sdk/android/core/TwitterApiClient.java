// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.services.StatusesService;
import com.veldarix.voicescreenlock.retrofit.APIClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    /** The API host the SDK talks to; the app's server setting may point it at another host. */
    static final String API_HOST = "https://api.twitter.com";

    private final Retrofit retrofit;

    public TwitterApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(APIClient.serverUrl(API_HOST + "/"))
                .addConverterFactory(GsonConverterFactory.create())
                // results are delivered on the main thread, as the SDK does
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public StatusesService getStatusesService() {
        return retrofit.create(StatusesService.class);
    }
}
