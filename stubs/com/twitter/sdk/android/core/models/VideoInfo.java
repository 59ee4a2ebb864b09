// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoInfo implements Serializable {
    @SerializedName("duration_millis")
    public long durationMillis;

    @SerializedName("variants")
    public List<Variant> variants = new ArrayList<>();

    public static class Variant implements Serializable {
        @SerializedName("bitrate")
        public long bitrate;

        @SerializedName("content_type")
        public String contentType;

        @SerializedName("url")
        public String url;
    }
}
