/*
 * Shows a two-column grid of games built from a JSON list that is cached as a file under the app's
 * data directory. loadData chooses between the cached file and a network fetch by comparing a
 * stored last-load time with MyApplication.apicallinterval. fetchOnline writes the response to the
 * cache file and records the time, then loadFromCache parses the file through parseGameModels, and
 * showGames attaches the adapter. The loading and retry layouts are switched along the way.
 * bindViews must run before init because loadData touches those layouts immediately.
 */
package com.veldarix.voicescreenlock.game.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.MainMenuActivity
import com.veldarix.voicescreenlock.game.adapter.GameZopAdapter
import com.veldarix.voicescreenlock.game.model.GameZopModel
import com.veldarix.voicescreenlock.retrofit.APIClient
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import com.veldarix.voicescreenlock.utils.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GameZopActivity : AppCompatActivity() {
    private var retryLayout: LinearLayout? = null
    private var retryButton: Button? = null
    private var loadingLayout: RelativeLayout? = null
    private var gamesRecycler: RecyclerView? = null
    private var toolbar: Toolbar? = null
    /**
     * loadFromCache and showGames replace this list rather than only refilling it, so the adapter
     * holds whichever instance was current when it was created.
     */
    var gameData: ArrayList<GameZopModel> = ArrayList<GameZopModel>()
    /**
     * Base name of the cache file: the JSON is written to and read from
     * "<assetTheamRootDir>/game_zop_folder.json".
     */
    private val folderName = "game_zop_folder"

    private fun addListener() {
        toolbar!!.setNavigationOnClickListener { v -> goBack(v) }
        retryButton!!.setOnClickListener { view -> retryLoad(view) }
    }

    private fun init() {
        loadData(true)
    }

    fun FullScreencall() {
        val v = window.decorView
        // Hides the navigation bar in sticky immersive mode; onCreate calls this before
        // setContentView.
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onBackPressed() {
        // The toolbar arrow also routes here through goBack, so every exit from this screen starts
        // MainMenuActivity and finishes this one.
        startActivity(Intent(this, MainMenuActivity::class.java))
        finish()
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    private fun retryLoad(view: View) {
        // Without a network this does nothing. With one, loadData(true) may still serve the cache
        // if it is recent enough.
        if (FileUtils.isNetworkAvailable(this)) loadData(true)
    }

    private fun bindViews() {
        retryLayout = findViewById(R.id.llRetry)
        retryButton = findViewById(R.id.btnRetry)
        loadingLayout = findViewById(R.id.rl_loading_pager)
        toolbar = findViewById(R.id.toolbar)
        gamesRecycler = findViewById(R.id.rvGames)
    }

    /**
     * isFirstTime decides whether a network fetch is allowed. True may call fetchOnline, while
     * false only reads the cache or shows the retry layout.
     */
    private fun loadData(isFirstTime: Boolean) {
        loadingLayout!!.visibility = View.VISIBLE
        retryLayout!!.visibility = View.GONE
        val jsonFileString: String? = mReadTabJsonData(folderName)
        Log.i("GameZopeActivity dataLoading", "offlineCat : $jsonFileString")
        if (jsonFileString != null) {
            val currentDateandTime = System.currentTimeMillis().toString()
            Log.i("GameZopeActivity dataLoading", currentDateandTime)
            // The fixed default is used when no load time is stored yet. Any stored value goes
            // through toLong, so it must be a numeric millisecond string.
            val loadtime =EPreferences.getInstance(this)!!.getPreferencesStr("pref_last_load_time_game", "1570007491990")
            val curDate = Date(currentDateandTime.toLong())
            val lastDate = Date(loadtime!!.toLong())
            val timeDiff = curDate.time - lastDate.time
            // Refresh from the network only when the cached data is older than the API call interval
            if (TimeUnit.MILLISECONDS.toMinutes(timeDiff) > MyApplication.apicallinterval) {
                if (isFirstTime) {
                    fetchOnline()
                } else {
                    loadFromCache()
                }
            } else {
                loadFromCache()
            }
        } else {
            // With no cache file, the first load fetches; any other call shows the retry layout.
            if (isFirstTime) {
                fetchOnline()
            } else {
                loadingLayout!!.visibility = View.GONE
                retryLayout!!.visibility = View.VISIBLE
            }
        }
    }

    private fun loadFromCache() {
        var models: ArrayList<GameZopModel>
        val jsonFileString: String? = mReadTabJsonData(folderName)
        if (jsonFileString != null) {
            // parseGameModels returns an empty or partial list on a JSON error, so a damaged file
            // gives an empty grid rather than the retry layout.
            models = parseGameModels(jsonFileString)
            gameData = ArrayList<GameZopModel>()
            gameData.clear()
            if (models != null) {
                gameData.addAll(models)
                showGames()
            }
        } else {
            retryLayout!!.visibility = View.VISIBLE
            loadingLayout!!.visibility = View.GONE
        }
    }

    private fun fetchOnline() {
        val retrofit = APIClient.wallpaper!!
        val apiInterface = retrofit.create(APIClient.ApiInterface::class.java)
        val call = apiInterface.loadMoreList("20", "1", "50", "146")!!
        call.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    try {
                        // If this re-parse throws JSONException, the cache file and load time are
                        // not updated, but loadFromCache still runs below.
                        val obj = JSONObject(Gson().toJson(response.body()))
                        Log.i("GameZopeActivity loadOnline", response.body().toString())
                        // toString on a Gson JsonObject gives its JSON text, which
                        // mReadTabJsonData later reads back and parseGameModels parses.
                        writeJsonFile(response.body().toString(), folderName)
                        EPreferences.getInstance(this@GameZopActivity)!!.setPreferencesStr("pref_last_load_time_game", System.currentTimeMillis().toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadFromCache()
                } else {
                    loadData(false)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                loadData(false)
            }
        })
    }

    private fun parseGameModels(offline: String?): ArrayList<GameZopModel> {
        var data = ArrayList<GameZopModel>()
        if (offline != null) {
            try {
                val obj = JSONObject(offline)
                // Expected shape: a top-level "thumb_small_path" prefix and a "data" array whose
                // first element holds "themes". Each theme's "Thumnail_Small" is appended to that
                // prefix to form the thumbnail URL.
                val imageUrl = obj.getString("thumb_small_path")
                val arr = obj.getJSONArray("data")
                val model = arr.getJSONObject(0)
                val gameArray = model.getJSONArray("themes")
                for (j in 0 until gameArray.length()) {
                    val cateObj = gameArray.getJSONObject(j)
                    val model = GameZopModel()
                    model.themeName = cateObj.getString("Theme_Name")
                    model.themeInfo = cateObj.getString("Theme_Info")
                    model.thumb = imageUrl + cateObj.getString("Thumnail_Small")
                    data.add(model)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return data
    }

    private fun writeJsonFile(json: String, name: String) {
        try {
            // FileWriter replaces any earlier cache file with the new response.
            val fileWriter = FileWriter(assetTheamRootDir + "/" + name + ".json")
            fileWriter.write(json)
            fileWriter.flush()
            fileWriter.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showGames() {
        // The copy gives gameData a fresh instance before the adapter receives it.
        val temp = ArrayList<GameZopModel>()
        if (gameData.size > 0) {
            for (i in gameData.indices) temp.add(gameData[i])
            gameData.clear()
            gameData = temp
        }
        gamesRecycler!!.layoutManager = GridLayoutManager(this, 2)
        val gameAdapter = GameZopAdapter(this, gameData, false)
        gamesRecycler!!.adapter = gameAdapter
        retryLayout!!.visibility = View.GONE
        loadingLayout!!.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreencall()
        setContentView(R.layout.game_layout)
        MyApplication.getInstance()!!.EventRegister("load_GameZopActivity", Bundle())
        // Reset on every creation of this activity.
        isFromRevDesk = false
        bindViews()
        init()
        addListener()
    }

    companion object {
        var isFromRevDesk = false

        fun mReadTabJsonData(name: String): String? {
            var json: String? = null
            try {
                val file = File("${assetTheamRootDir}/${name}.json")
                val f = FileInputStream(file)
                // The whole file is read into a buffer sized by available() and decoded with the
                // default charset. Any error, including a missing file, returns null, which
                // loadData and loadFromCache treat as no cache.
                val size = f.available()
                val buffer = ByteArray(size)
                f.read(buffer)
                f.close()
                json = String(buffer)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return json
        }

        /**
         * Computed on every access: it builds HomeJson under the app's data folder, creates it with
         * mkdir if absent, and returns the absolute path.
         */
        val assetTheamRootDir: String
            get() {
                val tempFolder =
                    File(MyApplication.getInstance()!!.applicationInfo.dataDir + "/HomeJson")
                if (!tempFolder.exists()) {
                    tempFolder.mkdir()
                }
                return tempFolder.absolutePath
            }
    }
}
