// Replacement for twitter-core (com.twitter.sdk.android:twitter-core, discontinued, not served by the registries):
// looks tweets up over HTTP (Retrofit + Gson) at the API host, which the voicelock.server setting can point elsewhere.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatusesService {
    @GET("1.1/statuses/show.json?tweet_mode=extended&include_cards=true&cards_platform=TwitterKit-13")
    Call<Tweet> show(@Query("id") Long id, @Query("trim_user") Boolean trimUser,
                     @Query("include_my_retweet") Boolean includeMyRetweet,
                     @Query("include_entities") Boolean includeEntities);
}
