/*
 * Shows a full-screen lock-screen preview of a chosen wallpaper over the current date and a clock,
 * then either saves it as the lock background or goes back. The image path, name, premium flag and
 * return target come from the launching intent in init. The Apply button and the back key both
 * lead to returnToPreviousScreen or applyWallpaper, and both pick ThemeActivity or
 * SelectWallpaperListActivity from actvityCheck. For premium wallpapers the local database is read
 * on open and written on apply, and a native ad is preloaded into an app-wide holder before
 * returning to ThemeActivity unless the subscription flag is "1".
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DigitalClock
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.db.AllWallpaper
import com.veldarix.voicescreenlock.db.DatabaseAdapter
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Also receives connectivity changes, showing a blocking alert while offline and dismissing it
 * once the connection returns.
 */
class WallpaperPreviewActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {
    var localTextView: TextView? = null
    private var digitalClock: DigitalClock? = null
    var ivBg: ImageView? = null
    var topmargin = 0
    /**
     * Read from the "ImgPath" extra and stored as the lock background under "key_lock_bg" on
     * apply.
     */
    var imgPath: String? = null
    var imgName: String? = null
    var imgStatus = 0
    var btnCancel: Button? = null
    var btnApply: Button? = null
    /**
     * Holds APPLY or CANCEL so that moveToNextActivity knows which route to take; it starts at 0,
     * which matches neither.
     */
    private var pendingAction = 0
    var isPremium = false
    /**
     * A value of 1 returns the user to ThemeActivity; any other value, including a missing extra,
     * returns to SelectWallpaperListActivity.
     */
    var actvityCheck = 0
    /**
     * Created only in init and only when isPremium is true; applyWallpaper uses it under the same
     * condition.
     */
    var databaseAdapter: DatabaseAdapter? = null
    private var innerLayout: RelativeLayout? = null
    /**
     * Assigned only on the premium path in init, so reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dbData: List<AllWallpaper>
    var connectivityReceiver: ConnectivityReceiver? = null
    var internetAlertDialog: AlertDialog? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the immersive flags are already set when the layout is
        // first drawn.
        FullScreencall()
        setContentView(R.layout.activity_wallpaper_preview)
        MyApplication.getInstance()!!.EventRegister("lock_themes_preview_template", Bundle())
        // Marks the app as running; onDestroy clears the same flag.
        MyApplication.getInstance()!!.appRunning = true
        // The views must be looked up first, because init writes to the date view and reads the
        // layout params of innerLayout.
        initViews()
        init()
        addListener()
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to "en" when no language has been saved.
        val language = EPreferences.getInstance(newBase)!!
            .getPreferencesStr("LANGUAGE_CODE", "en")
        // Turns an Android resource-style qualifier into a BCP 47 tag; for example, "pt-rBR"
        // becomes "pt-BR" before it is parsed.
        val locale = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        // Wraps the base context in one carrying the chosen locale, so every string and date in
        // this screen follows the saved language.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    private fun init() {
        actvityCheck = intent.getIntExtra("actvityCheck", 0)
        val calSwitch = Calendar.getInstance(TimeZone.getDefault())
        // Formats today's date in the default time zone and locale as abbreviated weekday,
        // abbreviated month, two-digit day and four-digit year.
        localTextView!!.text = SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault()).format(
            calSwitch.time
        )
        // The cast assumes the parent layout gives innerLayout margin layout params.
        topmargin = (innerLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // Every failure from here to the end of init, such as a database error, is silently
        // ignored, so the preview can open without an image.
        try {
            isPremium = intent.getBooleanExtra("isPremium", false)
            if (intent.hasExtra("ImgPath")) {
                imgPath = intent.getStringExtra("ImgPath")
            }
            com.veldarix.voicescreenlock.utils.Log.i("PreviewActivity init", imgPath)
            imgName = intent.getStringExtra("ImgName")
            // Both caches are skipped so the file at imgPath is decoded fresh each time, even if
            // it has changed under the same path.
            Glide.with(this).load(imgPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(ivBg!!)
            com.veldarix.voicescreenlock.utils.Log.i("PreviewActivity init", imgPath)
            // The database is opened only for the loop that reads the stored premium wallpaper
            // names, then closed straight away.
            if (isPremium) {
                databaseAdapter = DatabaseAdapter(this)
                databaseAdapter!!.open()
                dbData = databaseAdapter!!.allWallpaper
                for (i in dbData.indices) {
                    if (dbData[i].wallpaperName == imgName) {
                        imgStatus = 1
                    } else {
                        imgStatus = 0
                    }
                }
                databaseAdapter!!.close()
            }
        } catch (e: Exception) {
        }
    }

    private fun addListener() {
        // The Cancel button repeats the routing of returnToPreviousScreen inline and does not set
        // pendingAction.
        btnCancel!!.setOnClickListener { v ->
            MyApplication.getInstance()!!
                .EventRegister("lock_themes_click_cancel", Bundle())
            if (actvityCheck == 1) {
                android.util.Log.e("Isfrom", "IFF")
                preLoadNativeTheme()
                startActivity(Intent(this@WallpaperPreviewActivity, ThemeActivity::class.java))
                finish()
            } else {
                android.util.Log.e("Isfrom", "ELSe")
                startActivity(
                    Intent(
                        this@WallpaperPreviewActivity,
                        SelectWallpaperListActivity::class.java
                    )
                )
                finish()
            }
        }
        // Counts the click in the app-wide clickCount and routes through pendingAction, sharing
        // the same dispatch as the cancel path.
        btnApply!!.setOnClickListener {
            MyApplication.getInstance()!!.EventRegister("lock_themes_click_apply", Bundle())
            MyApplication.clickCount += 1
            pendingAction = APPLY
            moveToNextActivity()
        }
    }

    /**
     * Dispatches on pendingAction: APPLY saves the wallpaper, CANCEL goes back, and any other
     * value does nothing.
     */
    private fun moveToNextActivity() {
        if (pendingAction == APPLY) applyWallpaper()
        else if (pendingAction == CANCEL) returnToPreviousScreen()
    }

    private fun initViews() {
        localTextView = findViewById(R.id.date)
        innerLayout = findViewById(R.id.innerLayout)
        ivBg = findViewById(R.id.ivBg)
        digitalClock = findViewById(R.id.digitalClock1)
        btnApply = findViewById(R.id.btnApply)
        btnCancel = findViewById(R.id.btnCancel)
    }

    /**
     * Preloads the theme native ad only when it returns to ThemeActivity, so the ad can be ready
     * for that screen, then always finishes this activity.
     */
    private fun returnToPreviousScreen() {
        if (actvityCheck == 1) {
            preLoadNativeTheme()
            startActivity(Intent(this@WallpaperPreviewActivity, ThemeActivity::class.java))
        } else {
            startActivity(
                Intent(
                    this@WallpaperPreviewActivity,
                    SelectWallpaperListActivity::class.java
                )
            )
        }
        finish()
    }

    /**
     * Stores the selection and then leaves the screen; if an exception is thrown, it is logged and
     * the activity stays open.
     */
    private fun applyWallpaper() {
        android.util.Log.d("TagTheme", "setTheme")
        try {
            // Premium wallpapers are recorded by name in the database; the adapter was opened and
            // closed once in init and is reopened here for the insert.
            if (isPremium) {
                databaseAdapter!!.open()
                val allWallpaper = AllWallpaper()
                allWallpaper.wallpaperName = imgName
                databaseAdapter!!.insert_all_wallpaper_detail(allWallpaper)
                databaseAdapter!!.close()
            }
            // The path and the name are saved as two separate preference strings, so code that
            // reads the lock background gets the path while the name is kept under
            // "selectWallname".
            EPreferences.getInstance(this@WallpaperPreviewActivity)
                ?.setPreferencesStr("key_lock_bg", imgPath)
            EPreferences.getInstance(this@WallpaperPreviewActivity)
                ?.setPreferencesStr("selectWallname", imgName)
            if (actvityCheck == 1) {
                android.util.Log.e("Isfrom", "IFF")
                preLoadNativeTheme()
                // A subscription counts as active only when "voice_lock_sub_active" equals "1",
                // ignoring case; the default "0" means not subscribed.
                if (!AdSDKPref.getInstance(this@WallpaperPreviewActivity)
                        .getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)
                ) {
                    startActivity(Intent(this@WallpaperPreviewActivity, ThemeActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@WallpaperPreviewActivity, ThemeActivity::class.java))
                    finish()
                }
            } else {
                android.util.Log.e("Isfrom", "ELSe")
                if (!AdSDKPref.getInstance(this@WallpaperPreviewActivity)
                        .getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)
                ) {
                    startActivity(
                        Intent(
                            this@WallpaperPreviewActivity,
                            SelectWallpaperListActivity::class.java
                        )
                    )
                    finish()
                } else {
                    startActivity(
                        Intent(
                            this@WallpaperPreviewActivity,
                            SelectWallpaperListActivity::class.java
                        )
                    )
                    finish()
                }
            }
        } catch (e: Exception) {
            Log.i("Error", e.message)
        }
    }

    /**
     * Sets an app-wide flag to true so code elsewhere that watches it can close its reward-video
     * loading progress.
     */
    fun closeDialogRewaredWaitingDialog() {
        MyApplication.getInstance()!!.isCloseVideoLoadProgressForWallpaper = true
        android.util.Log.d(
            "RewaredVideoHoroscop",
            "closeDialogRewaredWaitingDialog : " + MyApplication.getInstance()!!.isCloseVideoLoadProgressForWallpaper
        )
    }

    override fun onBackPressed() {
        MyApplication.getInstance()!!.EventRegister("lock_themes_click_back", Bundle())
        MyApplication.clickCount += 1
        // Recorded for consistency with the Apply path, although the call below goes back directly
        // without reading it.
        pendingAction = CANCEL
        returnToPreviousScreen()
    }

    fun FullScreencall() {
        val decorView = window.decorView
        // Hides the navigation bar in sticky immersive mode, so a swipe only shows it for a short
        // time before it hides again.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance()!!.appRunning = false
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlert()
        } else {
            dismissInternetAlertDialog()
        }
    }

    private fun showInternetAlert() {
        // Does nothing while the activity is finishing or while an alert is already showing, so
        // repeated offline events never stack dialogs.
        if (isFinishing || internetAlertDialog != null && internetAlertDialog!!.isShowing) return
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.no_internet_connection))
            .setMessage(getString(R.string.please_check_your_internet_connection))
        // The dialog has no buttons and cannot be cancelled, so it stays until a reconnect event
        // calls dismissInternetAlertDialog.
        internetAlertDialog = alertDialogBuilder.create()
        internetAlertDialog?.setCancelable(false)
        internetAlertDialog?.setCanceledOnTouchOutside(false)
        internetAlertDialog?.show()
    }

    private fun dismissInternetAlertDialog() {
        try {
            // The isFinishing check and the catch stop a dismiss on a window that is already gone
            // from crashing the activity.
            if (!isFinishing && internetAlertDialog != null) {
                if (internetAlertDialog!!.isShowing) {
                    internetAlertDialog!!.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // Subscribers get app-open ads on resume turned off, and everyone else gets them turned
        // on; this runs on every resume so the state follows later changes to the flag.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    /**
     * Returns early for subscribers or when the "native_theme" setting is "off"; otherwise it
     * starts an asynchronous load whose result outlives this activity.
     */
    fun preLoadNativeTheme() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) return
        Log.d("NativeAdType", "preLoadNativeChangePattern ")
        if (AdSDKPref.getInstance(this)
                .getString("native_theme", "0")
                .equals("off")
        ) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }
        QtonzAd.getInstance()
            .loadNativeAdResultCallback(
                this,
                MyApplication.getNativeIdForTheme(),
                R.layout.native_medium_large_phase_15,
                object : AdCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // Both failure callbacks clear the shared holder, so a reader never sees a
                        // stale ad from an earlier load.
                        MyApplication.getInstance()!!.themeNativeAd.value = null
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        MyApplication.getInstance()!!.themeNativeAd.value = null
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // Publishes the loaded ad into the app-level holder for whichever screen
                        // reads it after this activity has finished.
                        MyApplication.getInstance()!!.themeNativeAd.value = nativeAd
                    }
                })
    }

    /**
     * Builds a non-cancellable success dialog whose OK button opens the wallpaper list and
     * finishes this activity.
     */
    fun showLoadingDialog() {
        val dialogres = Dialog(this, R.style.AppAlertDialog)
        dialogres.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogres.setCanceledOnTouchOutside(false)
        dialogres.setCancelable(false)
        dialogres.setContentView(R.layout.item_success_layout)
        val btnOk = dialogres.findViewById<View>(R.id.btnOk) as Button
        val tvpriceForDialog = dialogres.findViewById<View>(R.id.tvTitleForDialog) as TextView
        val tvTitleForDialog = dialogres.findViewById<View>(R.id.tvSubTitleForDialog) as TextView
        tvpriceForDialog.text = getString(R.string.reward_granted)
        tvTitleForDialog.text = getString(R.string.wallpaper_set_successfully)
        btnOk.setOnClickListener { v: View? ->
            try {
                MyApplication.clickCount += 1
                startActivity(
                    Intent(
                        this@WallpaperPreviewActivity,
                        SelectWallpaperListActivity::class.java
                    )
                )
                dialogres.dismiss()
                finish()
            } catch (ex: Exception) {
            }
        }
        // Posted to the UI thread, so the method can be called from callbacks that run on other
        // threads.
        runOnUiThread { dialogres.show() }
    }

    companion object {
        /**
         * Private request codes stored in pendingAction; they only need to differ from each other
         * and from the initial 0.
         */
        private const val APPLY = 101
        private const val CANCEL = 102
    }
}
