/*
 * Builds Retrofit instances for the app's backends and declares their endpoints in ApiInterface.
 * Every base URL goes through serverUrl first, so one system property redirects all of them
 * together. Each getter builds a fresh Retrofit on every access and stores it in the shared
 * retrofit field, so that field holds only the instance built last. Only client decodes with the
 * lenient gson; the other getters use a default Gson converter.
 */
package com.veldarix.voicescreenlock.retrofit

import com.veldarix.voicescreenlock.model.MoreAppsResponse
import com.veldarix.voicescreenlock.model.wallpaperbg.WallpaperBg
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object APIClient {

    private var retrofit: Retrofit? = null

    /**
     * A var, so assigning another Gson changes how later client instances decode, while instances
     * already built keep the one they were given.
     */
    var gson: Gson = GsonBuilder().setLenient().create()

    /**
     * The setting that points every fetch of the app at one server: when the system property
     * "voicelock.server" holds a base URL (e.g. http://127.0.0.1:8089), the scheme and host of
     * [given] are replaced by it, keeping the path, query and fragment; unset, [given] is returned.
     */
    @JvmStatic
    fun serverUrl(given: String): String {
        val server = System.getProperty("voicelock.server")
        if (server.isNullOrEmpty()) return given
        val uri = java.net.URI(given)
        return server.trimEnd('/') + (uri.rawPath ?: "") +
                (if (uri.rawQuery != null) "?" + uri.rawQuery else "") +
                (if (uri.rawFragment != null) "#" + uri.rawFragment else "")
    }

    @JvmStatic
    val client: Retrofit?
        get() {
            retrofit = Retrofit.Builder().baseUrl(serverUrl("http://backend.example/"))
                    .addConverterFactory(
                            GsonConverterFactory.create(gson)
                    )
                    .build()
            return retrofit
        }

    val getAds: Retrofit?
        get() {
            retrofit = Retrofit.Builder().baseUrl(serverUrl("https://ads.example/wp-content/uploads/json/publishers/"))
                    .addConverterFactory(
                            GsonConverterFactory.create()
                    )
                    .build()
            return retrofit
        }

    val getThemes: Retrofit?
        get() {
            retrofit = Retrofit.Builder().baseUrl(serverUrl("http://backend.example/master/api/v1/"))
                    .addConverterFactory(
                            GsonConverterFactory.create()
                    )
                    .build()
            return retrofit
        }

    val moreApps: Retrofit?
        get() {
            retrofit = Retrofit.Builder().baseUrl(serverUrl("http://backend.example/master/api/"))
                    .addConverterFactory(
                            GsonConverterFactory.create()
                    )
                    .build()
            return retrofit
        }

    val wallpaper: Retrofit?
        get() {
            retrofit = Retrofit.Builder().baseUrl(serverUrl("https://wallpapers.example/master/api/v4/"))
                    .addConverterFactory(
                            GsonConverterFactory.create()
                    )
                    .build()
            return retrofit
        }

    interface ApiInterface {
        /**
         * A relative path, so against the getAds base it resolves to
         * .../json/publishers/pub1125/latestPosts.
         */
        @GET("pub1125/latestPosts")
        fun getAllAds(): Call<JsonArray>

        @GET("getallthemes")
        fun loadMoreList(@Query("Application_Id") appTag: String?, @Query("page") page: String?, @Query("languages") languages: String?, @Query("category_id") catId: String?): Call<JsonObject?>?

        @POST("GetAllFullScreenTheme")
        fun getThemes(@Query("Application_Id") appId: String, @Query("Category_Id") catId: String?): Call<JsonObject>

        @GET("master/api/GetSingleCagoryFrame")
        fun getSubFrameList(@Query("FrameCategory_Id") value: String?, @Query("Horizontal") type: String?): Call<WallpaperBg?>?

        @POST("GetMoreApps")
        fun getbanner(@Query(value = "Application_Id") appId: String): Call<MoreAppsResponse>
    }


}
