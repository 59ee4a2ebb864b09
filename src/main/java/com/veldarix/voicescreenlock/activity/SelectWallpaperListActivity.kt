/*
 * Shows one category of wallpapers in a two-column grid, filled from a JSON file cached on disk,
 * and lets the user pick a gallery image, crop it and preview it. init picks the source. With a
 * network it fetches the list through Retrofit, saveJsonDataOffline trims each entry to four
 * fields and writes the category file, and loadData reads that file back into themeData and builds
 * the adapter. Without a network loadData reads whatever file already exists. Download callbacks
 * find items by image name, then update the item flags and any visible view holder. A connectivity
 * receiver is registered in onResume, unregistered on pause, back and destroy, and shows or hides
 * a blocking no-internet dialog.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.adapter.WallpaperAdapter
import com.veldarix.voicescreenlock.databinding.SelectWallpaperActivityBinding
import com.veldarix.voicescreenlock.model.ImageData
import com.veldarix.voicescreenlock.model.wallpaperbg.WallpaperBg
import com.veldarix.voicescreenlock.retrofit.APIClient
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImage
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import com.veldarix.voicescreenlock.utils.Log
import com.veldarix.voicescreenlock.utils.SaveJsonUtils
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreate stores this instance in MyApplication, so code outside the activity can reach the
 * public download callbacks and accessors below.
 */
class SelectWallpaperListActivity : AppCompatActivity(),
    ConnectivityReceiver.ConnectivityListener {
    lateinit var binding: SelectWallpaperActivityBinding
    private var adapter: WallpaperAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    private var themeData: ArrayList<ImageData>? = null
    /**
     * Read from "key_lock_bg" in init, falling back to the literal string "null", and exposed
     * through the str property.
     */
    private var lockBgPath: String? = null
    /**
     * Names the cached category file, and the same name is used both to write it in
     * saveJsonDataOffline and to read it in loadData.
     */
    var catName = "all_theme"

    /**
     * Set in init to tempGalleryImage.jpg in the gallery root directory, the same file that
     * showBottomSheetExitDialog overwrites with the cropped image.
     */
    var mTempFile: File? = null

    var imageUri: Uri? = null

    var id = 0

    var internetAlertDialog: AlertDialog? = null
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Returns early while finishing or while a dialog is already showing, so repeated disconnect
     * broadcasts produce one dialog. It has no buttons and cannot be cancelled, so it stays until
     * dismissInternetAlertDialog runs on reconnect. Exceptions are swallowed.
     */
    private fun showInternetAlert() {
        try {
            if (isFinishing) {
                return
            }
            if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                return
            }
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))
            internetAlertDialog = alertBuilder.create()

            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Dismisses only a showing dialog on a live activity. If dismissing throws, the activity is
     * finished instead.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing) {
                if (internetAlertDialog != null) {
                    if (internetAlertDialog!!.isShowing) {
                        internetAlertDialog!!.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Must run after binding is inflated, because it configures binding.rvImages and may start
     * loading at once.
     */
    private fun init() {

        connectivityReceiver = ConnectivityReceiver(this)
        lockBgPath = EPreferences.getInstance(this)
            ?.getPreferencesStr("key_lock_bg", "null")
        binding.rvImages.setHasFixedSize(true)

        layoutManager = GridLayoutManager(this, 2)
        binding.rvImages.layoutManager = layoutManager

        (binding.rvImages.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // With a network the list is always fetched again, even when a cached file exists.
        // Offline, only the cache is used.
        if (FileUtils.isNetworkAvailable(this)) {
            loadOnlineWallpapers()
        } else {
            loadData()
        }

        mTempFile = File(SaveJsonUtils.getAssetGalleryRootDirStory(this), "tempGalleryImage.jpg")


    }

    /**
     * When the cache is non-empty, the same themeData list is cleared and refilled, offline flags
     * are recomputed, the loading and retry views are hidden, and a new adapter is attached. When
     * it is empty, a fetch starts if online; otherwise the retry view shows. This does not loop,
     * because the fetch callback calls loadData only after confirming the cache is non-empty.
     */
    private fun loadData() {

        val strThemeData = SaveJsonUtils.mReadSingleCatJsonData(this, catName)

        if (!strThemeData.isNullOrEmpty()) {

            if (themeData == null) {
                themeData = ArrayList()
            }

            if (themeData!!.isNotEmpty()) {
                themeData!!.clear()
            }

            Log.i("selectvoicethemeactivity laoddata", "else")

            themeData!!.addAll(
                SaveJsonUtils.readWallpaperCatJsonFromData(
                    strThemeData,
                    this
                )
            )

            // Must run after the list is refilled and before the adapter is built, so each item
            // shows its offline state on first bind.
            updateOfflineAvailability()

            binding.rlLoadingPager.visibility = View.GONE
            binding.llRetry.visibility = View.GONE

            adapter = WallpaperAdapter(this, themeData!!, 0)
            binding.rvImages.adapter = adapter

            // View type 0 spans the whole row, other items take one column
            layoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if ((adapter!!.getItemViewType(position)
                                == 0)
                    ) 2 else 1
                }
            }
        } else {

            if (FileUtils.isNetworkAvailable(this)) {
                binding.llRetry.visibility = View.GONE
                binding.rlLoadingPager.visibility = View.VISIBLE
                loadOnlineWallpapers()

            } else {
                binding.llRetry.visibility = View.VISIBLE
                binding.rlLoadingPager.visibility = View.GONE
            }
        }
    }

    /**
     * Retrofit delivers both callbacks on the main thread, which is why they can touch binding
     * views directly. Both the failure and the unsuccessful-response paths end on the retry view.
     */
    private fun loadOnlineWallpapers() {

        val retrofit = APIClient.client

        val apiInterface =
            retrofit!!.create(APIClient.ApiInterface::class.java)
        val call = apiInterface.getSubFrameList("287", "1")
        call!!.enqueue(object : Callback<WallpaperBg?> {
            override fun onResponse(
                call: Call<WallpaperBg?>,
                response: Response<WallpaperBg?>
            ) {
                Log.i(
                    "selectvoicethemeactivity loadOnline",
                    response.body().toString()
                )

                if (response.isSuccessful) {
                    Log.e("Test", "onResponse Successful")
                    try {
                        // Gson turns the typed body back into JSON text so saveJsonDataOffline can
                        // walk it as a JSONObject. A null body becomes the text "null", JSONObject
                        // rejects it with JSONException, and the catch below shows retry.
                        val obj = JSONObject(Gson().toJson(response.body()))
                        val valTimestamp = System.currentTimeMillis()
                        val strTimestamp = valTimestamp.toString()

                        // The fetch time is stored as milliseconds in string form, before the data
                        // is saved.
                        EPreferences.getInstance(this@SelectWallpaperListActivity)!!.setPreferencesStr(
                            "pref_last_load_time_theme",
                            strTimestamp
                        )
                        saveJsonDataOffline(obj)
                        // The file is read back before calling loadData. An empty result, for
                        // example when every entry lacked a required key, shows retry instead of
                        // letting loadData start another fetch.
                        if (!SaveJsonUtils.mReadSingleCatJsonData(this@SelectWallpaperListActivity, catName).isNullOrEmpty()) {
                            loadData()
                        } else {
                            binding.llRetry.visibility = View.VISIBLE
                            binding.rlLoadingPager.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        Log.e("RetrofitResponce", "" + e.message)
                        e.printStackTrace()
                        binding.llRetry.visibility = View.VISIBLE
                        binding.rlLoadingPager.visibility = View.GONE
                    }

                } else {
                    Log.e("Test", "onResponse Fali")
                    Toast.makeText(
                        this@SelectWallpaperListActivity,
                        this@SelectWallpaperListActivity.getString(R.string.something_went_wrong_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                    binding.llRetry.visibility = View.VISIBLE
                    binding.rlLoadingPager.visibility = View.GONE

                }
            }

            override fun onFailure(call: Call<WallpaperBg?>, t: Throwable) {

                Log.e("Test", "onFailure")
                Log.e("RetrofitResponce", "Error :  " + t.message)
                binding.llRetry.visibility = View.VISIBLE
                binding.rlLoadingPager.visibility = View.GONE
            }
        })
    }

    /**
     * The binding is inflated before setContentView and init, which both depend on it. addListener
     * runs last, after init has set up the grid.
     */
    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        binding = SelectWallpaperActivityBinding.inflate(layoutInflater)
        FullScreencall()
        setContentView(binding.root)

        MyApplication.selectWallpaperListActivityInstance = this
        MyApplication.getInstance().appRunning = true

        MyApplication.getInstance().EventRegister("load_SelectWallpaperListActivity", Bundle())
        init()
        addListener()
    }


    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is registered only while the
        // screen is resumed.
        registerReceiver(
            connectivityReceiver, IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )
        observeNativeAd()
        ActivityTracker.setCurrentActivity(this)


        // A stored subscription flag of "1" turns off app-open ads on resume; any other value
        // turns them on.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode, where a swipe shows it only for a moment.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * The customization native ad starts loading before the next screen opens, and this screen is
     * finished so back does not return to it.
     */
    private fun openCustomization() {

        preLoadNativeCustomize()

        val intent = Intent(this, CustomizationActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Sets isAvailableOffline from whether the file at img_sdcard_path exists. Every item must
     * have a non-null path, because of the !!.
     */
    private fun updateOfflineAvailability() {

        for (data in themeData!!) {

            val name = data.img_sdcard_path
            if (File(name!!).exists()) {
                data.isAvailableOffline = true
            } else {
                data.isAvailableOffline = false
            }
        }
    }

    fun addListener() {

        binding.ivBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        // Retry re-runs loadData, which fetches again when the cache is still empty and a network
        // is up.
        binding.btnRetry.setOnClickListener(View.OnClickListener {
            loadData()
        })

        // Opens a content picker for any image type. The chosen image comes back in
        // onActivityResult under REQUEST_GALLERY.
        binding.ivGallery.setOnClickListener(View.OnClickListener {
            val photoPickerIntent = Intent()
            photoPickerIntent.type = "image/*"
            photoPickerIntent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(photoPickerIntent, REQUEST_GALLERY)
        })
    }

    /**
     * Converts a stored resource-style code into a language tag; for example "zh-rTW" becomes
     * "zh-TW". The default is "en". It sets the JVM default locale and wraps the base context in a
     * configuration with that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val languagePref = EPreferences.getInstance(newBase)
        val lang = languagePref!!.getPreferencesStr("LANGUAGE_CODE", "en")
        val myLocale = Locale.forLanguageTag(lang!!.replace("-r", "-"))
        Locale.setDefault(myLocale)
        val config = newBase.resources.configuration
        config.setLocale(myLocale)
        super.attachBaseContext(newBase.createConfigurationContext(config))

    }

    /**
     * Gives out the backing list itself, so callers that change it also change what the adapter
     * shows.
     */
    var arrThemeData: ArrayList<ImageData>?
        get() = themeData
        set(arrThemeData) {
            themeData = arrThemeData
        }

    var str: String?
        get() = lockBgPath
        set(str) {
            lockBgPath = str
        }

    /**
     * Expects loadData to have built the adapter already.
     */
    fun notifyAdapter(posotion: Int) {
        adapter!!.notifyItemChanged(posotion)
    }


    /**
     * A two-step flow: a picked gallery image goes straight to the cropper, and the crop result
     * passes its URI on for copying and preview. Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                imageUri = data!!.data
                CropImage.activity(imageUri).setFixAspectRatio(false).start(this)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                if (resultCode == RESULT_OK) {
                    val resultUri = result!!.uri
                    showBottomSheetExitDialog(mTempFile!!.path, resultUri)
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result!!.error
                }
            }
        }

    }

    /**
     * Unregister errors are swallowed. The click counter is raised, then the app moves to the
     * customization screen instead of the default back behaviour.
     */
    override fun onBackPressed() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver)
            }
        } catch (e: Exception) {
        }
        MyApplication.clickCount++
        openCustomization()
    }

    /**
     * Updates every entry whose img_name matches, ignoring case. A null name matches entries whose
     * img_name is also null. Off-screen rows have no view holder, so only their flags change, and
     * the adapter uses those flags when the row is next bound.
     */
    fun onComplete(name: String?) {

        if (layoutManager == null || adapter == null) {
            return
        }

        if (binding.rvImages == null) {
            return
        }

        for ((position, data) in themeData!!.withIndex()
        ) {

            if (data.img_name.equals(name, ignoreCase = true)) {

                data.isDownloading = false
                data.isAvailableOffline = true


                val holder =
                    binding.rvImages.findViewHolderForAdapterPosition(position) as WallpaperAdapter.FrameViewHolder?

                if (holder != null) {
                    holder.circleProgressView.visibility = View.GONE
                    holder.ivDownLoad.visibility = View.GONE
                }
            }
        }
    }

    /**
     * onPause has normally unregistered the receiver already, so the exception that a second
     * unregister throws is swallowed here.
     */
    override fun onDestroy() {
        super.onDestroy()


        MyApplication.getInstance().appRunning = false
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Called by ConnectivityReceiver while it is registered, that is between onResume and onPause.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlert()
        } else {
            dismissInternetAlertDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Scans only the visible range, so an item scrolled out of view gets neither a flag nor a view
     * update. For example, with rows 4 to 9 visible and 7 items, only positions 4 to 6 are
     * checked. The float progress is truncated, so 42.9 becomes 42.
     */
    fun onProgress(name: String?, prg: Float) {
        if (layoutManager == null || adapter == null) {
            return
        }


        var firstPosition = layoutManager!!.findFirstVisibleItemPosition()
        val lastPosition = layoutManager!!.findLastVisibleItemPosition()

        if (firstPosition == RecyclerView.NO_POSITION ||
            lastPosition == RecyclerView.NO_POSITION ||
            binding.rvImages == null
        ) {
            return
        }
        // The upper bound stops the index at the last list entry when the visible range reaches
        // past the list.
        while (firstPosition <= lastPosition && firstPosition <= themeData!!.size - 1) {

            if (themeData!![firstPosition].img_name!!
                    .equals(name, ignoreCase = true)
            ) {

                themeData!![firstPosition].isDownloading = true
                themeData!![firstPosition].isAvailableOffline = false
                themeData!![firstPosition].progress = prg.toInt()

                val holder = binding.rvImages.findViewHolderForAdapterPosition(firstPosition)

                val holder1 = holder as WallpaperAdapter.FrameViewHolder?
                if (holder1 != null) {
                    holder1.ivDownLoad.visibility = View.GONE
                    holder1.circleProgressView.visibility = View.VISIBLE
                    holder1.circleProgressView.progress = prg.toInt()
                }
            }
            firstPosition++
        }
    }

    /**
     * Even positions are treated as the left column. For example, with space 10 and bottomSpace 8,
     * position 0 gets top 10, bottom 4, left 26 and right 5. Position 3 gets top 4, left 5 and
     * right 26.
     */
    inner class SpacesItemDecoration(private val space: Int, private val bottomSpace: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            val position = parent.getChildLayoutPosition(view)

            when (position) {
                0 -> outRect.top = space
                1 -> outRect.top = space
                else -> outRect.top = bottomSpace / 2
            }
            outRect.bottom = bottomSpace / 2

            if (position % 2 == 0) {
                outRect.left = (space + bottomSpace * 2)
                outRect.right = (space / 2)
            } else {
                outRect.left = (space / 2)
                outRect.right = (space + bottomSpace * 2)
            }
        }
    }

    /**
     * requestFeature is called before setContentView, because Android rejects window features
     * requested after content is set. The no button only dismisses the dialog.
     */
    fun setThemeDialog(path: String?) {
        val dialog = Dialog(this, R.style.dialog)
        val window = dialog.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_dialog)
        dialog.show()
        val tvTitle = dialog.findViewById<View>(R.id.tv_title) as TextView
        val tvMessage = dialog.findViewById<View>(R.id.tv_message) as TextView
        tvTitle.text = getString(R.string.theme_title)
        tvMessage.text = getString(R.string.theme_message)
        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        val btnNo = dialog.findViewById<View>(R.id.btn_no) as Button
        btnYes.setOnClickListener { }
        btnNo.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Copies the content behind the URI into tempGalleryImage.jpg on a background thread, deleting
     * any old copy first. It then posts to the main thread to open WallpaperPreviewActivity with
     * the file's path and name and premium set to false, and finishes this screen. If the copy
     * fails, the task returns and nothing else happens.
     */
    fun showBottomSheetExitDialog(
        path1: String?,
        uri: Uri?
    ) {
        try {
            val executor: Executor = Executors.newSingleThreadExecutor()
            val handler = Handler(Looper.getMainLooper())

            executor.execute { // Background work here

                val to: File =
                    File(SaveJsonUtils.getAssetGalleryRootDirStory(this), "tempGalleryImage.jpg")

                if (to.exists()) {
                    to.delete()
                }

                try {
                    contentResolver.openInputStream(uri!!)!!.use { inputStream ->
                        FileOutputStream(to).use { fos ->
                            FileUtils.copyStream(inputStream, fos)
                        }
                    }
                } catch (e: Exception) {
                    return@execute
                }

                handler.post {

                    val intent = Intent(this, WallpaperPreviewActivity::class.java)
                    intent.putExtra("ImgPath", to.path)
                    intent.putExtra("ImgName", to.name)
                    intent.putExtra("isPremium", false)
                    startActivity(intent)
                    finish()
                }
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Marks every matching item as downloading from 0 and shows the progress view if the row is
     * visible. Each item must have a non-null img_name, because of the !!.
     */
    fun startDownload(AnimFileName: String) {

        if (layoutManager == null || adapter == null) {
            return
        }

        for ((position, data) in themeData!!.withIndex()
        ) {

            if (data.img_name!!.equals(AnimFileName, ignoreCase = true)) {
                data.isDownloading = true
                data.isAvailableOffline = false
                data.progress = 0


                val holder = binding.rvImages.findViewHolderForAdapterPosition(position)

                val holder1 = holder as WallpaperAdapter.FrameViewHolder?
                if (holder1 != null) {
                    holder1.circleProgressView.visibility = View.VISIBLE
                    holder1.circleProgressView.progress = 0
                }
            }
        }
    }

    /**
     * Clears the downloading flag and marks the item as not offline. A visible row hides its
     * progress view and shows the download icon again, so the user can retry.
     */
    fun onTimeOut(name: String?) {

        if (layoutManager == null || adapter == null) {
            return
        }
        if (binding.rvImages == null) {
            return
        }

        for ((position, data) in themeData!!.withIndex()
        ) {

            if (data.img_name.equals(name, ignoreCase = true)) {
                data.isDownloading = false
                data.isAvailableOffline = false
                val holder =
                    binding.rvImages.findViewHolderForAdapterPosition(position) as WallpaperAdapter.FrameViewHolder?
                if (holder != null) {
                    holder.circleProgressView.visibility = View.GONE
                    holder.ivDownLoad.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A subscription flag of "1" or a mediation setting of "off" hides both the ad container and
     * its shimmer. Otherwise it observes the shared native-ad data in MyApplication, tied to this
     * activity's lifecycle, and a null ad also hides both views.
     */
    private fun observeNativeAd() {

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE

            return
        }

        if (AdSDKPref.getInstance(this).getString(
                "tag_mediation_of_native_ads_for_wallpaper", "0"
            ).equals("off")
        ) {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }

        val onNativeAd: (ApNativeAd?) -> Unit = {
            Log.e("ONBORDING", "==>" + it)
            if (it != null) {
                QtonzAd.getInstance().populateNativeAdView(
                    this, it, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative
                )
            } else {
                binding.layoutAdNative.visibility = View.GONE
                binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            }
        }
        MyApplication.getInstance()!!.selectWallPaperNativeAd.observe(this, SelectWallpaperObserver(onNativeAd))

    }

    /**
     * Loads the large native ad layout for the customization screen ahead of time, unless the user
     * is subscribed or the native_customize setting is "off".
     */
    fun preLoadNativeCustomize() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", true)) {
            return
        }
        Log.d("NativeAdType", "LoadNativeTypeScreen ")

        if (AdSDKPref.getInstance(this).getString("native_customize", "0").equals("off")) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        } else {
            QtonzAd.getInstance().loadNativePriorityAlternate(
                this,
                MyApplication.nativeCustomizeHigh,
                MyApplication.nativeIdForCustomization,
                R.layout.native_large_phase_15,
                SelectWallpaperCustomizeNativeAdCallback()
            )
        }
    }

    /**
     * Only entries inside "data" that have all four keys are kept; the rest are skipped. A
     * PhotoCount of 1 becomes is_premium 1, and any other number, such as 3, becomes 0. A missing
     * "data" array or a non-numeric PhotoCount throws JSONException, which is caught, and then
     * nothing is saved.
     */
    fun saveJsonDataOffline(obj: JSONObject) {
        try {
            val jsonArr = obj.getJSONArray("data")

            val arr = JSONArray()
            val size = jsonArr.length()
            for (i in 0 until size) {
                val innerobj = jsonArr.getJSONObject(i)
                if (!innerobj.has("thumbnail_img") || !innerobj.has("Img_name") ||
                    !innerobj.has("Img_full_url") || !innerobj.has("PhotoCount")
                ) continue

                val strBanner = innerobj.getString("thumbnail_img")

                val strName = innerobj.getString("Img_name")
                val strFullURL = innerobj.getString("Img_full_url")
                val valIsPremium =
                    if (innerobj.getInt("PhotoCount") == 1) 1 else 0
                val objInner = JSONObject()
                objInner.put("thumbnail_img", strBanner)
                objInner.put("Img_name", strName)
                objInner.put("Img_full_url", strFullURL)
                objInner.put("is_premium", valIsPremium)
                arr.put(objInner)
            }

            SaveJsonUtils.mCreateAndSaveSingleCategoryJsonFileStory(
                this,
                arr.toString(),
                catName
            )

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Request code for the gallery picker, checked in onActivityResult alongside the cropper's
         * own request code.
         */
        const val REQUEST_GALLERY = 100
    }
}
