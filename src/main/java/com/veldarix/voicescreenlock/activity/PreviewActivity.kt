/*
 * Shows a preview of the lock screen built from saved preferences: date and clock visibility, the
 * wallpaper, the pattern row, and button backgrounds and Lottie animations read from the chosen
 * button style folder. attachBaseContext applies the saved language before anything else runs.
 * onCreate goes full screen, inflates the binding and calls init, which also registers a
 * connectivity receiver. That receiver's callback shows or dismisses a no-internet dialog, and
 * onDestroy unregisters it. Pressing back logs an event, may preload a native ad for the
 * customization screen, then opens CustomizationActivity and finishes.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.PreviewScreenappActivityBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.AppFileUtils
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class PreviewActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {
    private var iconDrawable: BitmapDrawable? = null
    private var lockWallpaper: BitmapDrawable? = null
    var topmargin: Int = 0
    lateinit var binding: PreviewScreenappActivityBinding
    var id: Int = 0
    private var pinButtonStyle: String = ""
    private var lockBackground: String = ""
    val BUFFER_SIZE: Int = 1024

    var connectivityReceiver: ConnectivityReceiver? = null
    var internetAlertDialog: AlertDialog? = null

    /**
     * Does nothing while the activity is finishing; an exception from dismiss is rethrown wrapped
     * in a RuntimeException rather than swallowed.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (isFinishing) return
            if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                internetAlertDialog!!.dismiss()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Must run after binding is inflated in onCreate, because every view access goes through
     * binding; the receiver registered here is unregistered in onDestroy.
     */
    private fun init() {
        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        val basicTime = Calendar.getInstance(TimeZone.getDefault())
        binding.date.text = SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault()).format(basicTime.time)
        // The text "null" is the default meaning no custom wallpaper was chosen, and it is what
        // the comparisons below test for.
        val wallpaperPath = EPreferences.getInstance(this@PreviewActivity)!!.getPreferencesStr("key_lock_bg", "null")
        // The cast assumes the parent layout gives innerLayout MarginLayoutParams; otherwise it
        // throws a ClassCastException.
        topmargin = (binding.innerLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        binding.rippleEffect.startRippleAnimation()
        if (EPreferences.getInstance(this)!!.getPreferencesBoolean("isShowDateTime", true)) {
            binding.date.visibility = View.VISIBLE
            binding.digitalClock1.visibility = View.VISIBLE
        } else {
            binding.date.visibility = View.INVISIBLE
            binding.digitalClock1.visibility = View.INVISIBLE
        }

        // Glide or logging failures in this block are ignored, so init carries on to the remaining
        // setup.
        try {
            if (wallpaperPath!!.equals("null")) {
                Glide.with(this@PreviewActivity).load(R.drawable.main_wallpaper).into(binding.ivBg)
            } else {
                Glide.with(this@PreviewActivity).load(wallpaperPath).into(binding.ivBg)
            }
            Log.i("PreviewActivity init", wallpaperPath)
        } catch (e: Exception) {
        }
        // finish() only schedules the close, so with kill equal to 1 the rest of init still runs
        // before the activity goes away.
        if (intent != null && intent.hasExtra("kill")) {
            val extras = intent.extras
            if (extras != null && extras.getInt("kill") == 1) {
                finish()
            }
        }
        if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_pattern_lock_enable_voice", false)) {
            binding.llPattern.visibility = View.VISIBLE
        } else {
            binding.llPattern.visibility = View.GONE
        }
        // pinButtonStyle holds a style folder path; an empty value selects the transparent round
        // drawable below instead of the folder's icon.
        pinButtonStyle = java.lang.String.valueOf(EPreferences.getInstance(this)!!.getPreferencesStr("pin_lock_button_style", ""))
        lockBackground = java.lang.String.valueOf(EPreferences.getInstance(this)!!.getPreferencesStr("key_lock_bg", "null"))
        lockWallpaper = BitmapDrawable(this.resources, AppFileUtils.getBitmap(this.lockBackground))
        // The icon path is the style folder joined with AppFileUtils.icon_img, e.g. folder
        // "/styles/a" gives "/styles/a" + separator + icon_img.
        iconDrawable = BitmapDrawable(this.resources, AppFileUtils.getBitmap(this.pinButtonStyle + File.separator + AppFileUtils.icon_img))
        // The same drawable instance becomes the background of all three buttons.
        if (pinButtonStyle != "") {
            binding.ivPad.setBackground(iconDrawable)
            binding.ivPattern.setBackground(iconDrawable)
            binding.recoderID.setBackground(iconDrawable)
        } else {
            binding.ivPad.setBackground(resources.getDrawable(R.drawable.ic_round_transperent))
            binding.ivPattern.setBackground(resources.getDrawable(R.drawable.ic_round_transperent))
            binding.recoderID.setBackground(resources.getDrawable(R.drawable.ic_round_transperent))
        }
        if (lockBackground == "null") {
            Glide.with(this).load(R.drawable.main_wallpaper).into(binding.ivBg)
        } else {
            Glide.with(this).load(lockBackground).into(binding.ivBg)
        }


        // Pin button animation from the selected button style
        if (File(pinButtonStyle + File.separator + AppFileUtils.pin_icon).exists()) {
            // Runs only when the style folder has the pin JSON file. Parsing is asynchronous with
            // a null cache key: on success the composition is set on ivPad and played, and a
            // failure leaves the static background in place.
            LottieCompositionFactory.fromJsonInputStream(
                BufferedInputStream(
                    FileInputStream(pinButtonStyle + File.separator + AppFileUtils.pin_icon), BUFFER_SIZE
                ), null
            )
                .addListener { result: LottieComposition ->
                    binding.ivPad.setComposition(result)
                    binding.ivPad.playAnimation()
                }
                .addFailureListener { result: Throwable? -> }
        }

        // Pattern button animation
        if (File(pinButtonStyle + File.separator + AppFileUtils.pattern_icon).exists()) {
            // Same as the pin button, but uses the pattern JSON file and targets ivPattern.
            LottieCompositionFactory.fromJsonInputStream(
                BufferedInputStream(
                    FileInputStream(pinButtonStyle + File.separator + AppFileUtils.pattern_icon),
                    BUFFER_SIZE
                ), null
            )
                .addListener { result: LottieComposition ->
                    binding.ivPattern.setComposition(result)
                    binding.ivPattern.playAnimation()
                }
                .addFailureListener { result: Throwable? -> }
        }



        // Voice button animation
        if (File(pinButtonStyle + File.separator + AppFileUtils.voice_icon).exists()) {
            // Same as the pin button, but uses the voice JSON file and targets recoderID.
            LottieCompositionFactory.fromJsonInputStream(
                BufferedInputStream(
                    FileInputStream(pinButtonStyle + File.separator + AppFileUtils.voice_icon),
                    BUFFER_SIZE
                ), null
            )
                .addListener { result: LottieComposition ->
                    binding.recoderID.setComposition(result)
                    binding.recoderID.playAnimation()
                }
                .addFailureListener { result: Throwable? -> }
        }
    }

    /**
     * The ad preload starts before CustomizationActivity is launched; finish then removes this
     * preview from the back stack.
     */
    private fun openCustomization() {
        preLoadNativeCustomize()
        this.startActivity(Intent(this, CustomizationActivity::class.java))
        finish()
    }

    /**
     * Returns only if a dialog exists and is showing. When finishing with no dialog, the !! throws
     * and the catch makes the call do nothing. When an old dialog exists but is hidden, a new one
     * replaces it.
     */
    private fun showInternetAlert() {
        try {
            if (isFinishing || internetAlertDialog != null) {
                if (internetAlertDialog!!.isShowing) return
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.no_internet_connection)).setMessage(
                getString(
                    R.string.please_check_your_internet_connection
                )
            )
            internetAlertDialog = builder.create()
            // The dialog has no buttons and cannot be cancelled, so only a reconnect through
            // dismissInternetAlertDialog closes it.
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (ignored: Exception) {
        }
    }


    fun FullScreencall() {
        val decorView = window.decorView
        // Hides the navigation bar; with immersive sticky a swipe shows it briefly, and it then
        // hides again.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Reads LANGUAGE_CODE (default "en") and turns a resource-style code such as "pt-rBR" into the
     * tag "pt-BR". It then sets the default locale and wraps the context, so resources load in
     * that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferenceInteradadstart = EPreferences.getInstance(newBase)
        val new_lang =
            sharedPreferenceInteradadstart!!.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(new_lang!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }


    /**
     * super is not called, so back never closes the activity directly: it counts a click, then
     * goes to customization.
     */
    public override fun onBackPressed() {
        MyApplication.getInstance().EventRegister("lock_themes_click_back", Bundle())
        MyApplication.clickCount++
        openCustomization()
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        // Applies the system UI flags before the content view is set; init must follow binding
        // inflation.
        FullScreencall()
        binding = PreviewScreenappActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set true here and reset to false in onDestroy.
        MyApplication.getInstance().appRunning = true

        MyApplication.getInstance().EventRegister("load_PreviewActivity", Bundle())
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.getInstance().appRunning = false
    }

    /**
     * Called by ConnectivityReceiver each time connectivity changes.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlert()
        } else {
            dismissInternetAlertDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // voice_lock_sub_active equal to "1" disables app-open ads on resume; any other value
        // enables them.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    /**
     * Returns early when voice_lock_sub_active is "1" (ignoring case) or native_customize is
     * "off". Otherwise it loads a native ad with MyApplication.nativeCustomizeHigh,
     * nativeIdForCustomization and the large native layout.
     */
    fun preLoadNativeCustomize() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)) {
            return
        }

        Log.d("NativeAdType", "LoadNativeTypeScreen ")
        if (AdSDKPref.getInstance(this).getString("native_customize", "0") == "off") {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }
        QtonzAd.getInstance().loadNativePriorityAlternate(
            this,
            MyApplication.nativeCustomizeHigh,
            MyApplication.nativeIdForCustomization,
            R.layout.native_large_phase_15,
            object : AdCallback() {
                // Each failure path stores null in customizeNativeAd, so observers see no ad
                // rather than an earlier one; a loaded ad replaces the value.
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    MyApplication.getInstance().customizeNativeAd.value = null
                }

                override fun onAdFailedToShow(adError: AdError?) {
                    super.onAdFailedToShow(adError)
                    MyApplication.getInstance().customizeNativeAd.value = null
                }

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.getInstance().customizeNativeAd.value = nativeAd
                }
            }
        )
    }
}
