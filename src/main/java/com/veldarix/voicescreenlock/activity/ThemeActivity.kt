/*
 * Shows a two-tab screen: a grid of wallpaper backgrounds and a vertical list of PIN lock styles,
 * with a native ad slot and an ad sequence on back. The background tab reads a cached category
 * JSON through SaveJsonUtils under catName. If that cache is empty and the network is up, it
 * fetches the list, saves it under the same key and calls loadData again. The style tab keeps its
 * raw API response in a private file and a "last_check" timestamp preference, and refetches only
 * when that timestamp is at least timeInterval hours old. Both the online and offline style paths
 * refill the shared themesList and then rebuild the adapter through bindThemeAdapter.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.adapter.ThemeAdapter
import com.veldarix.voicescreenlock.adapter.WallpaperAdapter
import com.veldarix.voicescreenlock.databinding.ActivityThemeBinding
import com.veldarix.voicescreenlock.model.ImageData
import com.veldarix.voicescreenlock.model.ThemesData
import com.veldarix.voicescreenlock.model.ThemesInfoData
import com.veldarix.voicescreenlock.model.wallpaperbg.WallpaperBg
import com.veldarix.voicescreenlock.retrofit.APIClient
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.AppFileUtils
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import com.veldarix.voicescreenlock.utils.Log
import com.veldarix.voicescreenlock.utils.SaveJsonUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.veldarix.voicescreenlock.utils.SpacingItemDecorator

/**
 * Implements ConnectivityListener so connection changes show or dismiss a blocking no-internet
 * dialog.
 */
class ThemeActivity :
    AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {
    lateinit var binding: ActivityThemeBinding
    lateinit var context: Context
    var adapter: ThemeAdapter? = null
    private var preferences: EPreferences? = null
    /**
     * Filled by both parseOfflineThemes and fetchThemesOnline, each of which clears it first. The
     * same list instance is handed to every ThemeAdapter that bindThemeAdapter creates.
     */
    private val themesList = ArrayList<ThemesData>()
    private var tag = "PinLockStyleActivity"
    /**
     * Set to the current time at the start of refreshIfStale and used only to compute the age of
     * "last_check". It is reset to 0 when a refetch is triggered.
     */
    private var lastCheckTime: Long = 0
    /**
     * Staleness threshold in whole hours for the style list. It is compared against
     * TimeUnit.toHours, which truncates, so a cache 2h59m old still counts as fresh.
     */
    private val timeInterval: Int = 3
    /**
     * Overwritten for every theme parsed, so after a parse it holds only the last item's
     * Theme_Info.
     */
    var responseString: ThemesInfoData? = null
    /**
     * 0 while the background tab is selected, 1 while the style tab is selected.
     */
    var selectType = 0
    /**
     * Created on the first successful loadData and then reused; it is cleared and refilled rather
     * than replaced, and the WallpaperAdapter receives this same list.
     */
    var arrThemeData: ArrayList<ImageData>? = null
    /**
     * Key for both reading (loadData) and writing (saveJsonDataOffline) the background cache, so a
     * fetch followed by loadData finds the data it just saved.
     */
    var catName = "all_theme"
    private var wallpaperAdapter: WallpaperAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Written as a string into the "last_check" preference, which refreshIfStale later parses back
     * with toLong.
     */
    private var lastFetchTime: Long = 0

    val TIME_INTERVAL: Int
        get() = timeInterval

    /**
     * A new adapter is built on every parse instead of notifying the old one; hiding the progress
     * overlay marks the end of both the online and offline style paths.
     */
    private fun bindThemeAdapter() {
        adapter = ThemeAdapter(this, themesList)
        binding.rvPinStyle.adapter = adapter
        binding.rlProgress.visibility = View.GONE
    }

    /**
     * Marks each background item as offline-available when the file at its sd-card path exists. It
     * requires arrThemeData to be non-null, which loadData guarantees before calling it.
     */
    private fun updateOfflineAvailability() {
        for (i in arrThemeData!!.indices) {
            val br_sdcard_path = arrThemeData!![i].img_sdcard_path
            val rootPath = File(br_sdcard_path)
            if (rootPath.exists()) {
                arrThemeData!![i].isAvailableOffline = true
            } else {
                arrThemeData!![i].isAvailableOffline = false
            }
        }
    }

    var connectivityReceiver: ConnectivityReceiver? = null
    var internetAlertDialog: AlertDialog? = null

    /**
     * Builds a non-cancelable dialog with no buttons, so it can only go away through
     * dismissInternetAlertDialog when connectivity returns. Any exception is swallowed.
     */
    private fun showInternetAlertDialog() {
        try {
            if ((isFinishing || internetAlertDialog != null) && internetAlertDialog!!.isShowing()) {
                return
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))
            internetAlertDialog = builder.create()
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Used when the primary theme native ad LiveData emits null. The observer is attached before
     * loadNativeBackup is triggered so the loaded value reaches it; a null result hides the ad
     * container.
     */
    private fun loadNativeBackupAd() {
        MyApplication.instance.nativeBackupNative
            .observe(this@ThemeActivity) { apNativeAd: ApNativeAd? ->
                if (apNativeAd != null) {
                    Log.d("showNativeBackUpaaa", "showNativeBackUp is not null")
                    QtonzAd.getInstance().populateNativeAdView(
                        this@ThemeActivity,
                        apNativeAd,
                        binding.layoutAdNative,
                        binding.layouinclude.shimmerContainerNative
                    )
                } else {
                    Log.d("showNativeBackUpaaa", "showNativeBackUp is null")
                    binding.layoutAdNative.visibility = View.GONE
                }
            }
        MyApplication.instance.loadNativeBackup(this)
    }

    /**
     * Increments the shared back counter, then finishes at once on even counts and takes the ad
     * path on odd ones. For example, a counter at 0 becomes 1 (ad path), the next back makes it 2
     * (plain finish), then 3 (ad path). Subscribers ("voice_lock_sub_active" == "1") and a
     * "native_full_back_high" value of "0" skip the ad.
     */
    private fun finishWithAd() {
        MyApplication.clickBackCount = MyApplication.clickBackCount + 1
        if (MyApplication.clickBackCount % 2 == 0) {
            finish()
        } else {
            if (AdSDKPref.getInstance(this).getString(
                    "voice_lock_sub_active",
                    "0"
                ) == "1"
            ) {
                finish()
            } else {
                if (AdSDKPref.getInstance(this).getString(
                        "native_full_back_high",
                        "1"
                    ) != "0"
                ) {
                    ActivityTracker.setCurrentString("AdClick")
                    QtonzAd.getInstance().loadNativeAdResultCallback(
                        this@ThemeActivity,
                        MyApplication.NATIVE_FULL_BACK_HIGH,
                        R.layout.custom_native_full_screen_new_ui,
                        object : AdCallback() {
                            // Clears the stored ad and falls back to the interstitial chain, which
                            // reads the same odd counter and so continues to its ad branch.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                                super.onAdFailedToLoad(loadAdError)
                                MyApplication.instance.nativeFullBackHigh
                                    .setValue(null)
                                android.util.Log.d("AdsLoading", "onAdFailedToLoad: one top high")
                                finishWithInterstitialAd()
                            }

                            // Only clears the stored ad and logs.
                            override fun onAdFailedToShow(adError: AdError?) {
                                super.onAdFailedToShow(adError)
                                MyApplication.instance.nativeFullBackHigh
                                    .setValue(null)
                                android.util.Log.d("AdsLoading", "onAdFailedToShow: one top high")
                            }

                            // Publishes the loaded ad through the application LiveData before
                            // starting NativeFullBackHighActivity, which displays it; this
                            // activity then finishes.
                            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                                super.onNativeAdLoaded(nativeAd)
                                MyApplication.instance.nativeFullBackHigh
                                    .setValue(nativeAd)
                                android.util.Log.d("AdsLoading", "onNativeAdLoaded: one top high")
                                startActivity(
                                    Intent(
                                        this@ThemeActivity,
                                        NativeFullBackHighActivity::class.java
                                    )
                                )
                                finish()
                            }
                        })
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Does not increment clickBackCount; it reuses the value finishWithAd already set. The
     * interstitial is skipped only when "inter_back" is exactly "off", so the default "0" still
     * shows it.
     */
    private fun finishWithInterstitialAd() {
        if (MyApplication.clickBackCount % 2 == 0) {
            finish()
        } else {
            if (AdSDKPref.getInstance(this).getString(
                    "voice_lock_sub_active",
                    "0"
                ) == "1"
            ) {
                finish()
            } else {
                if (AdSDKPref.getInstance(this).getString(
                        "inter_back",
                        "0"
                    ) != "off"
                ) {
                    ActivityTracker.setCurrentString("AdClick")
                    QtonzAd.getInstance().loadAndShowIntersialAd(
                        this@ThemeActivity,
                        MyApplication.INTER_BACK,
                        object : AdCallback() {
                            // Every terminal callback marks the tracker "AdClose" before finishing
                            // so the tracker never stays at "AdClick" after this screen closes.
                            override fun onAdClosed() {
                                super.onAdClosed()
                                ActivityTracker.setCurrentString("AdClose")
                                finish()
                            }

                            // On load failure it opens NativeFullBackUpInterActivity with isFrom =
                            // "Home" unless "native_full_backup_inter" is "0"; both branches
                            // finish this activity.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                                super.onAdFailedToLoad(loadAdError)
                                ActivityTracker.setCurrentString("AdClose")
                                if (AdSDKPref.getInstance(this@ThemeActivity).getString(
                                        "native_full_backup_inter",
                                        "1"
                                    ) != "0"
                                ) {
                                    startActivity(
                                        Intent(
                                            this@ThemeActivity,
                                            NativeFullBackUpInterActivity::class.java
                                        ).putExtra("isFrom", "Home")
                                    )
                                    finish()
                                } else {
                                    finish()
                                }
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                ActivityTracker.setCurrentString("AdClose")
                                finish()
                            }
                        })
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Overwrites the private style cache file with the raw response body; readThemesJson reads the
     * same file name back.
     */
    private fun writeThemesJson(data: String) {
        try {
            val outputStreamWriter =
                OutputStreamWriter(openFileOutput(AppFileUtils.pin_lock_style_json_file, MODE_PRIVATE))
            outputStreamWriter.write(data)
            outputStreamWriter.close()
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
        }
    }

    private fun addListener() {
        // Disables the back arrow before starting the back flow so repeated taps cannot launch the
        // ad sequence twice.
        binding.ivBack.setOnClickListener {
            binding.ivBack.isEnabled = false
            onBackPressed()
        }
        // Retry goes through the loader of the selected tab; when offline it only shows a toast.
        binding.btnRetry.setOnClickListener {
            if (FileUtils.isNetworkAvailable(this)) {
                if (selectType == 0) loadData() else loadThemes()
            } else {
                Toast.makeText(
                    this@ThemeActivity,
                    getString(R.string.turn_on_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Only dismisses while the activity is not finishing. Any exception here is rethrown wrapped
     * in a RuntimeException.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing) {
                if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                    internetAlertDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Starts on the background tab. The 2-column grid and the vertical style list are configured
     * once here, while the tab listeners only switch visibility and reload.
     */
    private fun init() {
        preferences = EPreferences.getInstance(this)
        binding.txtBackground.isSelected = true
        binding.txtStyle.isSelected = false
        selectType = 0
        binding.rvImages.visibility = View.VISIBLE
        binding.rvPinStyle.visibility = View.GONE
        binding.rvImages.setHasFixedSize(true)
        gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvImages.layoutManager = gridLayoutManager
        // Turning off change animations stops item updates from cross-fading; the cast assumes the
        // default animator, which is a SimpleItemAnimator.
        val itemAnimator: RecyclerView.ItemAnimator? = binding.rvImages.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvPinStyle.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        // Converts 4dp to pixels. For example, density 2.75 gives 11px and density 1.5 gives 6px,
        // truncated by toInt.
        val itemDecorator = SpacingItemDecorator((4 * resources.displayMetrics.density).toInt())
        binding.rvPinStyle.addItemDecoration(itemDecorator)
        loadData()
        // Returning to the background tab reloads from the cache every time, rebuilding the
        // adapter.
        binding.txtBackground.setOnClickListener {
            binding.txtBackground.isSelected = true
            binding.txtStyle.isSelected = false
            selectType = 0
            binding.rvImages.visibility = View.VISIBLE
            binding.rvPinStyle.visibility = View.GONE
            loadData()
        }
        // The style tab does not reload blindly; refreshIfStale decides between the cached file
        // and a fresh fetch.
        binding.txtStyle.setOnClickListener {
            MyApplication.instance.EventRegister("button_style_view", Bundle())
            binding.txtBackground.isSelected = false
            binding.txtStyle.isSelected = true
            selectType = 1
            binding.rvImages.visibility = View.GONE
            binding.rvPinStyle.visibility = View.VISIBLE
            refreshIfStale()
        }
    }

    private fun loadBanner() {
        MyApplication.isSubscription()
    }

    /**
     * Reads the background cache and either shows it or fetches it. An empty string means there is
     * no cache: the fetch runs when online, and the retry panel is shown otherwise.
     */
    private fun loadData() {
        val readData: String = SaveJsonUtils.mReadSingleCatJsonData(this, catName)!!
        if (readData != "") {
            if (arrThemeData == null) {
                arrThemeData = java.util.ArrayList()
            }
            if (!arrThemeData!!.isEmpty()) {
                arrThemeData!!.clear()
            }
            Log.i("selectvoicethemeactivity laoddata", "else")
            arrThemeData!!.addAll(SaveJsonUtils.readWallpaperCatJsonFromData(readData, this))
            updateOfflineAvailability()
            binding.rlProgress.visibility = View.GONE
            binding.llRetry.visibility = View.GONE
            wallpaperAdapter = WallpaperAdapter(this, arrThemeData!!, 1)
            binding.rvImages.adapter = wallpaperAdapter
            // Set after the adapter is assigned because the lookup queries wallpaperAdapter on
            // every layout pass.
            gridLayoutManager!!.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                // Example: position 0 with view type 0 returns 2 and takes the whole row, while
                // two following items of another type return 1 each and share the next row.
                override fun getSpanSize(position: Int): Int {
                    // View type 0 spans the full row
                    return if (wallpaperAdapter!!.getItemViewType(position) == 0) {
                        2
                    } else {
                        1
                    }
                }
            }
        } else {
            if (FileUtils.isNetworkAvailable(this)) {
                binding.llRetry.visibility = View.GONE
                binding.rlProgress.visibility = View.VISIBLE
                fetchWallpaperBg()
            } else {
                binding.llRetry.visibility = View.VISIBLE
                binding.rlProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the ad area and its shimmer for subscribers or when "native_theme" is "off"; the
     * default "0" still shows the ad. Otherwise it observes the preloaded theme ad and falls back
     * to loadNativeBackupAd when that ad is null.
     */
    private fun loadThemeNativeAd() {
        Log.e(
            "Theme_tag", AdSDKPref.getInstance(this@ThemeActivity).getString(
                "voice_lock_sub_active",
                "0"
            )
        )
        Log.e(
            "Theme_tag", AdSDKPref.getInstance(this@ThemeActivity).getString(
                "native_theme",
                "0"
            )
        )
        if (AdSDKPref.getInstance(this@ThemeActivity)
                .getString("voice_lock_sub_active", "0") == "1"
        ) {
            Log.e(
                "Theme_tag", AdSDKPref.getInstance(this@ThemeActivity).getString(
                    "voice_lock_sub_active",
                    "0"
                )
            )
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        } else if (AdSDKPref.getInstance(this@ThemeActivity)
                .getString("native_theme", "0")
                == "off"
        ) {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }
        MyApplication.instance.themeNativeAd
            .observe(this@ThemeActivity) { ad: ApNativeAd? ->
                Log.e("ONBORDING", "==>$ad")
                if (ad != null) {
                    QtonzAd.getInstance().populateNativeAdView(
                        this@ThemeActivity,
                        ad,
                        binding.layoutAdNative,
                        binding.layouinclude.shimmerContainerNative
                    )
                } else {
                    loadNativeBackupAd()
                }
            }
    }

    /**
     * Decides whether the cached style list is still fresh. For example, "last_check" at 10:00 and
     * now 13:30 gives diff = 3.5h, truncated to 3, which is >= 3 and triggers a reload; at 12:59
     * the diff truncates to 2 and the cached file is parsed instead. An empty cache always
     * reloads.
     */
    private fun refreshIfStale() {
        lastCheckTime = System.currentTimeMillis()
        val preferences = EPreferences.getInstance(context)!!
        // The fallback literal applies only before any successful fetch has stored a timestamp.
        val ad = preferences.getPreferencesStr("last_check", "1570007491990")!!
        val dateNowTime = Date(lastCheckTime)
        val lastTime = Date(ad.toLong())
        val diff: Long = dateNowTime.time - lastTime.time
        Log.i(tag, "now->$lastCheckTime")
        Log.i(tag, "lastTime - from  pref->${ad.toLong()}")
        Log.i(tag, "lastTime->$lastTime")
        Log.i(tag, "diff->$diff")
        Log.i(tag, "diff in hours->>>>>+${TimeUnit.MILLISECONDS.toHours(diff)}")
        if (readThemesJson() != "") {
            if (TimeUnit.MILLISECONDS.toHours(diff) >= timeInterval) {
                lastCheckTime = 0L
                val preferences = EPreferences.getInstance(context)!!
                // Clears "pin_style" before a refetch; loadThemes sets it to true when it is
                // offline with no cache.
                preferences.setPreferencesBoolean("pin_style", false)
                loadThemes()
                Log.i(tag, "Online down->>>>>>>>>${TimeUnit.MILLISECONDS.toHours(diff)}")
            } else {
                binding.llRetry.visibility = View.GONE
                binding.rlProgress.visibility = View.VISIBLE
                parseOfflineThemes()
                Log.i(tag, "offline down->>>>>>>>>")
            }
        } else {
            loadThemes()
        }
    }

    /**
     * Online, it always fetches. Offline, it parses the cached file if there is one, and otherwise
     * shows the retry panel.
     */
    private fun loadThemes() {
        if (FileUtils.isNetworkAvailable(this)) {
            binding.llRetry.visibility = View.GONE
            binding.rlProgress.visibility = View.VISIBLE
            fetchThemesOnline()
            Log.i(tag, "Newtwork->>>>>>>>>")
        } else {
            if (readThemesJson() == "") {
                val preferences = EPreferences.getInstance(context)!!
                preferences.setPreferencesBoolean("pin_style", true)
                binding.llRetry.visibility = View.VISIBLE
                binding.rlProgress.visibility = View.GONE
                Log.i(tag, "readFromFile null ->>>>>>>>>")
            } else {
                binding.llRetry.visibility = View.GONE
                binding.rlProgress.visibility = View.VISIBLE
                parseOfflineThemes()
                Log.i(tag, "offline down ->>>>>>>>>")
            }
        }
    }

    /**
     * Rebuilds themesList from the cached response. Callers check that readThemesJson is non-empty
     * first, because JSONObject("") would throw and no exception is caught here.
     */
    private fun parseOfflineThemes() {
        themesList.clear()
        val offlineThemes = JSONObject(readThemesJson())
        val jsonArr = offlineThemes.getJSONArray("data")
        for (i in 0 until jsonArr.length()) {
            val obj = jsonArr.getJSONObject(i)
            val model = ThemesData()
            model.theme_Name = obj.getString("Theme_Name")
            model.theme_Bundle = obj.getString("Theme_Bundle")
            model.thumnail_Big = obj.getString("Thumnail_Big")
            model.is_Preimum = obj.getInt("Is_Preimum")
            model.bundle_size = obj.getLong("bundle_size")

            // Each replaceFirst deletes the first remaining double-quote character, so the two
            // calls strip the first two quotes from the Theme_Info string before Gson parses what
            // is left.
            var themeInfo = obj.getString("Theme_Info")
            themeInfo = themeInfo.replaceFirst("\"".toRegex(), "")
            themeInfo = themeInfo.replaceFirst("\"".toRegex(), "")
            // Unlike the online path, this Gson instance is not lenient.
            val gson = GsonBuilder().create()
            responseString = gson.fromJson(themeInfo, ThemesInfoData::class.java)
            model.press_text_color = responseString!!.selected_Text_Color
            model.unpress_text_color = responseString!!.unselected_Text_Color
            Log.e("", "responseString----->$responseString")
            Log.e("", "selected_Text_Color----->${responseString!!.selected_Text_Color}")
            Log.e("", "unselected_Text_Color----->${responseString!!.unselected_Text_Color}")
            // Example: Theme_Name "Neon" gives "<zip cache dir>/Neon.zip" for the archive and
            // "<unzip dir>/Neon" for the extracted folder.
            model.zip_path = "${AppFileUtils.getZipCachePath(this)}${File.separator}${model.theme_Name}.zip"
            val unzipPath = AppFileUtils.getAssetUnZipPath(this)
            model.unZip_path = "${unzipPath}${File.separator}${model.theme_Name}"
            themesList.add(model)
        }
        bindThemeAdapter()
    }

    /**
     * Runs the style request asynchronously; Retrofit on Android delivers these callbacks on the
     * main thread, so the views are updated directly.
     */
    private fun fetchThemesOnline() {
        val api = APIClient.getThemes!!.create(APIClient.ApiInterface::class.java).getThemes("52", "720")
        android.util.Log.i("onResponse==", "jason response call-> $api")
        api.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                android.util.Log.i("onResponse==", "jason response-> " + response.body())
                if (response.isSuccessful) {
                    android.util.Log.i(tag, "jason response-> " + response.body())
                    try {
                        themesList.clear()
                        // The body is written to the cache file only after every item has parsed,
                        // so a body that fails to parse is never saved.
                        val jsonObject = JSONObject(response.body().toString())
                        val jsonArray = jsonObject.getJSONArray("data")
                        for (i in 0 until jsonArray.length()) {
                            val objectData = jsonArray.getJSONObject(i)
                            val model = ThemesData()
                            model.theme_Name = objectData.getString("Theme_Name")
                            model.theme_Bundle = objectData.getString("Theme_Bundle")
                            model.thumnail_Big = objectData.getString("Thumnail_Big")
                            model.is_Preimum = objectData.getInt("Is_Preimum")
                            model.bundle_size = objectData.getLong("bundle_size")
                            // Applies the same quote stripping as parseOfflineThemes, but parses with
                            // a lenient Gson.
                            var themeInfo = objectData.getString("Theme_Info")
                            themeInfo = themeInfo.replaceFirst("\"".toRegex(), "")
                            themeInfo = themeInfo.replaceFirst("\"".toRegex(), "")
                            val gson = GsonBuilder().setLenient().create()
                            responseString = gson.fromJson(themeInfo, ThemesInfoData::class.java)
                            model.unpress_text_color = responseString!!.unselected_Text_Color
                            model.press_text_color = responseString!!.selected_Text_Color
                            model.zip_path = "${AppFileUtils.getZipCachePath(this@ThemeActivity)}${File.separator}${model.theme_Name}.zip"
                            model.unZip_path = "${AppFileUtils.getAssetUnZipPath(this@ThemeActivity)}${File.separator}${model.theme_Name}"
                            themesList.add(model)
                        }
                        writeThemesJson(response.body().toString())
                        // The freshness timestamp is saved only after every item has parsed, so a
                        // failure partway through leaves the previous "last_check" in place.
                        lastFetchTime = System.currentTimeMillis()
                        val preferences = EPreferences.getInstance(context)!!
                        preferences.setPreferencesStr("last_check", lastFetchTime.toString())
                        bindThemeAdapter()
                    } catch (e: Exception) {
                        Log.e(tag, "Parse failed: $e")
                        adapter?.notifyDataSetChanged()
                        binding.rlProgress.visibility = View.GONE
                        binding.llRetry.visibility = View.VISIBLE
                    }
                } else {
                    binding.rlProgress.visibility = View.GONE
                    binding.llRetry.visibility = View.VISIBLE
                }
            }

            // Shows a toast and hides the progress overlay without showing the retry panel.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                Toast.makeText(
                    this@ThemeActivity,
                    this@ThemeActivity.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                Log.i("onResponse==", "jason Failed onFailure-> $t")
                binding.rlProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Fetches the background list. On success it re-serializes the typed body to JSON with Gson so
     * saveJsonDataOffline can walk it as a JSONObject, saves it under catName and then calls
     * loadData again, which now finds the cache.
     */
    private fun fetchWallpaperBg() {
        binding.llRetry.visibility = View.GONE
        binding.rlProgress.visibility = View.VISIBLE
        val call: Call<WallpaperBg?>? = APIClient.client!!.create(APIClient.ApiInterface::class.java)
            .getSubFrameList("287", "1")
        call!!.enqueue(object : Callback<WallpaperBg?> {
            override fun onResponse(call: Call<WallpaperBg?>, response: Response<WallpaperBg?>) {
                Log.i("selectvoicethemeactivity loadOnline", "" + response.body())
                if (response.isSuccessful) {
                    Log.e("Test", "onResponse Successful")
                    val jsonObject: JSONObject
                    try {
                        jsonObject = JSONObject(Gson().toJson(response.body()))
                        val fetchLoadTime = System.currentTimeMillis().toString()
                        val preferences = EPreferences.getInstance(this@ThemeActivity)!!
                        preferences.setPreferencesStr("pref_last_load_time_theme", fetchLoadTime)
                        saveJsonDataOffline(jsonObject)
                        if (SaveJsonUtils.mReadSingleCatJsonData(this@ThemeActivity, catName) != "") {
                            loadData()
                        } else {
                            binding.llRetry.visibility = View.VISIBLE
                            binding.rlProgress.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        Log.e("Test", "" + e.message)
                        e.printStackTrace()
                        binding.llRetry.visibility = View.VISIBLE
                        binding.rlProgress.visibility = View.GONE
                    }
                } else {
                    Log.e("Test", "onResponse Fali")
                    Toast.makeText(
                        this@ThemeActivity,
                        getString(R.string.something_went_wrong_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    binding.llRetry.visibility = View.VISIBLE
                    binding.rlProgress.visibility = View.GONE
                }
            }

            // Network failure brings back the retry panel so the user can try again.
            override fun onFailure(call: Call<WallpaperBg?>, t: Throwable) {
                Log.e("Test", "onFailure " + t.message)
                val msg = "Error :  " + t.message
                Log.e("RetrofitResponce", msg)
                binding.llRetry.visibility = View.VISIBLE
                binding.rlProgress.visibility = View.GONE
            }
        })
    }

    /**
     * Clears isAppMinimized and then always calls finishWithAd, whatever "type_ad_bottom_home"
     * holds.
     */
    private fun onBackAction() {
        MyApplication.isAppMinimized = false
        if (AdSDKPref.getInstance(this).getString(
                "type_ad_bottom_home",
                "0"
            ).equals("0", ignoreCase = true)
        ) {
            finishWithAd()
        } else {
            finishWithAd()
        }
    }

    /**
     * Returns the cached style response, or "" when the file is missing or unreadable. Callers
     * treat "" as "no cache". readLine drops line breaks, so the lines are joined without
     * newlines.
     */
    private fun readThemesJson(): String {
        try {
            val inputStream = context.openFileInput(AppFileUtils.pin_lock_style_json_file)
            if (inputStream != null) {
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var receiveString: String? = ""
                val stringBuilder = StringBuilder()
                while (bufferedReader.readLine().also { receiveString = it } != null) {
                    stringBuilder.append(receiveString)
                }
                inputStream.close()
                return stringBuilder.toString()
            }
        } catch (e: FileNotFoundException) {
            Log.e("login activity", "File not found: $e")
        } catch (e: IOException) {
            Log.e("login activity", "Can not read file: $e")
        }
        return ""
    }

    /**
     * Hides the navigation bar in sticky immersive mode, so a swipe reveals it only temporarily.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Reads "LANGUAGE_CODE" (default "en") and sets it as the JVM default locale and on the base
     * context's configuration before any resource lookup.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = EPreferences.getInstance(newBase)!!
        val language = preferences.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Increments clickCount, which is separate from the clickBackCount that finishWithAd uses for
     * alternating.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        onBackAction()
    }

    /**
     * The binding must be inflated before loadThemeNativeAd and init, since both touch its views.
     * context must be assigned before any path that reaches readThemesJson or its EPreferences
     * lookups, otherwise the lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreencall()
        binding = ActivityThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadThemeNativeAd()
        MyApplication.instance.EventRegister("lock_themes_view", Bundle())
        context = this@ThemeActivity
        MyApplication.instance.isAppRunning = true
        init()
        addListener()
    }

    /**
     * Unregistering a receiver that is not registered throws, so the call is wrapped in try and
     * any error is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.instance!!.isAppRunning = false
        try {
            connectivityReceiver?.let { unregisterReceiver(it) }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows the blocking dialog on loss of connectivity and removes it on reconnection.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlertDialog()
        } else {
            dismissInternetAlertDialog()
        }
    }

    /**
     * Same guarded unregister as onDestroy, so it is harmless if the receiver was never
     * registered.
     */
    override fun onPause() {
        super.onPause()
        try {
            connectivityReceiver?.let { unregisterReceiver(it) }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Redraws the style list rows on return to the screen, and turns app-open ads on resume off
     * for subscribers and on for everyone else.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        if (AdSDKPref.getInstance(this).getString(
                "voice_lock_sub_active",
                "0"
            ) == "1"
        ) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
        loadBanner()
    }

    /**
     * Converts the remote background list into the cached category format that loadData reads back
     * under catName. PhotoCount 1 becomes is_premium 1, and any other value (0, 5, -1) becomes 0.
     * A missing key throws JSONException, which aborts the whole save, so nothing is written.
     */
    fun saveJsonDataOffline(obj: JSONObject) {
        try {
            val json = obj.getJSONArray("data")
            val categoryJsonSave = JSONArray()
            for (i in 0 until json.length()) {
                val c = json.getJSONObject(i)
                val thumbnail = c.getString("thumbnail_img")
                val name = c.getString("Img_name")
                val path = c.getString("Img_full_url")

                var premium = c.getInt("PhotoCount")
                if (premium != 1) {
                    premium = 0
                }
                val `object` = JSONObject()
                `object`.put("thumbnail_img", thumbnail)
                `object`.put("Img_name", name)
                `object`.put("Img_full_url", path)
                `object`.put("is_premium", premium)
                categoryJsonSave.put(`object`)
            }
            SaveJsonUtils.mCreateAndSaveSingleCategoryJsonFileStory(this, categoryJsonSave.toString(), catName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
