// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/** The fields of a statuses/show answer that the app reads. */
public class Tweet {
    @SerializedName("id")
    public long id;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName(value = "text", alternate = {"full_text"})
    public String text;

    @SerializedName("user")
    public User user;

    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
}
