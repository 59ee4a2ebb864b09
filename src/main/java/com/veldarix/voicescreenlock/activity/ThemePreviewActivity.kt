/*
 * Previews a downloaded lock-screen theme and, on Apply, saves it as the active PIN-lock style.
 * onCreate inflates the binding, then init reads the theme name, colors and premium flag from the
 * launching Intent. It builds the theme folder path and loads the background, PIN buttons, icon
 * and optional Lottie animation from that folder. saveTheme writes that path and the theme's
 * colors to EPreferences and, for premium themes, records the name in the database before opening
 * ThemeActivity. A connectivity receiver registered in init and unregistered in onDestroy shows or
 * hides a blocking no-internet dialog.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityThemePreviewBinding
import com.veldarix.voicescreenlock.db.AllButtonStyles
import com.veldarix.voicescreenlock.db.DatabaseAdapter
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.AppFileUtils
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.bumptech.glide.Glide
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Locale

class ThemePreviewActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {
    /**
     * Set to 1 or 0 only in init, and only for premium themes, by comparing stored button-style
     * names with theme_name.
     */
    var buttonStyleStatus: Int = 0

    /**
     * Created and registered in init; onDestroy unregisters it only when it is non-null.
     */
    var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var binding: ActivityThemePreviewBinding

    /**
     * Assigned only in init's premium branch, so reading it for a non-premium theme throws because
     * it is lateinit.
     */
    lateinit var dbData: List<AllButtonStyles>
    var databaseAdapter: DatabaseAdapter? = null

    /**
     * Action code read by handleAction: 101 means save the theme and 102 means close the preview.
     */
    var id: Int = 0

    /**
     * Holds the single no-internet dialog so repeated disconnect events reuse one instance and
     * never stack dialogs.
     */
    var internetAlertDialog: AlertDialog? = null


    var mLottieDrawable: LottieDrawable? = null

    private var pinIconDrawable: BitmapDrawable? = null

    /**
     * Theme folder, built in init as the unzip directory plus the theme name; saveTheme stores it
     * as the active button style.
     */
    var path: String? = null
    private lateinit var ePreferences: EPreferences


    /**
     * Comes from the Intent; when true, saveTheme inserts the theme name through databaseAdapter,
     * which only init creates.
     */
    var isPremium = false


    /**
     * Averaged color of the theme icon, saved by saveTheme for the lock screen's ripple effect.
     */
    var rippleColor: Int = 0
    var text_color: String? = ""
    var press_color: String? = ""
    var unpress_color: String? = ""
    var theme_name: String? = null

    /**
     * Wraps the base context in the language saved under LANGUAGE_CODE, defaulting to "en", so
     * every resource string in this screen uses that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val ePrefs = EPreferences.getInstance(newBase)!!
        val languageCode = ePrefs.getPreferencesStr("LANGUAGE_CODE", "en")

        // Turns an Android resource-style code into a language tag, e.g. "pt-rBR" becomes "pt-BR";
        // a plain code such as "en" passes through unchanged.
        val locale = Locale.forLanguageTag(languageCode!!.replace("-r", "-"))
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)

        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Sets the application-wide lock-screen flag that tells a reward-video progress view to close;
     * the log line prints the wallpaper flag instead.
     */
    fun closeDialogRewaredWaitingDialog() {
        MyApplication.instance!!.isCloseVideoLoadProgressForLockScreen = true
        Log.d("RewaredVideoHoroscop", "closeDialogRewaredWaitingDialog : " + MyApplication.instance!!.isCloseVideoLoadProgressForWallpaper)
    }

    /**
     * Must run after init, since both listeners use the inflated binding; each click logs an event
     * and increments the shared click counter.
     */
    private fun addListener() {
        binding.btnCancel.setOnClickListener { view: View? ->
            MyApplication.instance!!.EventRegister("lock_themes_click_cancel", Bundle())
            MyApplication.clickCount++
            finish()
        }

        binding.btnApply.setOnClickListener { view: View? ->
            MyApplication.instance!!.EventRegister("lock_themes_click_apply", Bundle())
            MyApplication.clickCount++
            id = 101
            // With id fixed to 101 just above, handleAction always takes the save branch here.
            handleAction()
        }
    }

    /**
     * Does nothing when the activity is finishing or no dialog is showing; any exception from
     * dismiss is rethrown wrapped in a RuntimeException.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!this.isFinishing && internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                internetAlertDialog!!.dismiss()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode: a swipe shows the bars briefly, and they
     * hide again without resetting these flags.
     */
    fun FullScreencall() {
        val decorView = getWindow().getDecorView()
        val uiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.setSystemUiVisibility(uiOptions)
    }

    /**
     * Scaling to a single pixel with filtering blends all pixels, so an icon that is half pure red
     * and half pure blue gives about a mid purple; a null bitmap gives white.
     */
    fun getDominantColor(bitmap: Bitmap?): Int {
        if (bitmap == null) {
            return Color.WHITE // Default color
        }
        val newBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true)
        val color = newBitmap.getPixel(0, 0)
        // The temporary 1x1 copy is recycled after its only pixel is read; the caller's bitmap is
        // left alone.
        newBitmap.recycle()
        return color
    }

    /**
     * Back logs its own event, then closes the preview through finishPreview without saving.
     */
    override fun onBackPressed() {
        MyApplication.instance!!.EventRegister("lock_themes_click_back", Bundle())
        MyApplication.clickCount++
        this.id = 102
        finishPreview()
    }

    /**
     * Starts the native-ad request before finishing so the ad can be ready for the next screen.
     */
    private fun finishPreview() {
        preLoadNativeTheme()
        finish()
    }

    /**
     * Any id other than 101 or 102 does nothing.
     */
    private fun handleAction() {
        if (this.id == 101) {
            saveTheme()
        } else if (this.id == 102) {
            finishPreview()
        }
    }

    /**
     * Needs binding already inflated; it reads the Intent, registers the connectivity receiver and
     * fills every preview view from the theme folder.
     */
    private fun init() {
        ePreferences = EPreferences.getInstance(this)!!

        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        theme_name = getIntent().getStringExtra("theme_name")
        press_color = getIntent().getStringExtra("press_theme_color")
        unpress_color = getIntent().getStringExtra("unpress_theme_color")
        text_color = getIntent().getStringExtra("unpress_theme_color")
        isPremium = getIntent().getBooleanExtra("isPremium", false)

        Log.e("thems-->", "intent" + "\n" + theme_name + "\n" + press_color + "\n" + unpress_color + "\n" + text_color + "\n" + isPremium)
        binding.tvEnterPassword.setTextColor(resources.getColor(R.color.white))
        binding.hint1.setTextColor(resources.getColor(R.color.white))
        binding.hint2.setTextColor(resources.getColor(R.color.white))
        binding.hint3.setTextColor(resources.getColor(R.color.white))
        binding.hint4.setTextColor(resources.getColor(R.color.white))


        // For premium themes the database is opened, read and closed here; any exception is
        // swallowed, leaving buttonStyleStatus at its last value.
        if (isPremium) {
            try {
                databaseAdapter = DatabaseAdapter(this)
                databaseAdapter!!.open()
                dbData = databaseAdapter!!.getAllButtonStyles()
                for (i in dbData.indices) {
                    if (dbData.get(i).buttonStyleName.equals(theme_name)) {
                        buttonStyleStatus = 1
                    } else {
                        buttonStyleStatus = 0
                    }
                }
                databaseAdapter!!.close()
            } catch (ignored: java.lang.Exception) {
            }
        }


        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so "#FF0000" turns the digits and the
        // back/clear icons red; a non-empty string in another format throws
        // IllegalArgumentException, and null or empty falls back to white.
        if (!text_color.isNullOrEmpty()) {
            binding.ivStyleBack.setColorFilter(Color.parseColor(text_color!!))
            binding.ivStyleClear.setColorFilter(Color.parseColor(text_color!!))
            binding.tvNumber1.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber2.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber3.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber4.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber5.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber6.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber7.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber8.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber9.setTextColor(Color.parseColor(text_color!!))
            binding.tvNumber10.setTextColor(Color.parseColor(text_color!!))

        } else {

            binding.ivStyleBack.setColorFilter(resources.getColor(R.color.white))
            binding.ivStyleClear.setColorFilter(resources.getColor(R.color.white))
            binding.tvNumber1.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber2.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber3.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber4.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber5.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber6.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber7.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber8.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber9.setTextColor(resources.getColor(R.color.white))
            binding.tvNumber10.setTextColor(resources.getColor(R.color.white))


        }


        // Every asset below is read from this folder, e.g. theme "Neon" loads from the unzip
        // directory's "Neon" subfolder.
        path = AppFileUtils.getAssetUnZipPath(this) + File.separator + theme_name


        pinIconDrawable = BitmapDrawable(resources, AppFileUtils.getBitmap(path + File.separator + AppFileUtils.pin_icon))


        // Slightly translucent so the background sits under the keypad; Glide then loads the same
        // unpressed button image into all ten PIN buttons.
        binding.ivStyle.setAlpha(0.9f)
        Glide.with(this).load(path + File.separator + AppFileUtils.background_img).into(binding.ivStyle)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle1)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle2)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle3)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle4)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle5)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle6)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle7)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle8)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle9)
        Glide.with(this).load(path + File.separator + AppFileUtils.pin_button_unpress_img).into(binding.btnPinStyle10)

        // Decoded synchronously because the icon bitmap is also needed at once for the ripple
        // color; the unpressed button bitmap is shared as the background of the clear and back
        // controls.
        val bitmapDrawable = BitmapDrawable(this.resources, AppFileUtils.getBitmap(path + File.separator + AppFileUtils.icon_img))
        val bitmapDrawable2 = BitmapDrawable(this.resources, AppFileUtils.getBitmap(path + File.separator + AppFileUtils.pin_button_unpress_img))
        binding.imgLogo.background = bitmapDrawable
        binding.linClear.background = bitmapDrawable2
        binding.linBack.background = bitmapDrawable2

        rippleColor = getDominantColor(bitmapDrawable.bitmap)

        // Checking that the file exists first avoids a FileNotFoundException from FileInputStream
        // when a theme ships no animated pin icon.
        if (File(path + File.separator + AppFileUtils.pin_icon).exists()) {
            // The pin icon is parsed as Lottie JSON; on success it replaces the logo's content and
            // starts playing, and the empty failure listener drops parse errors, leaving the
            // static icon background.
            LottieCompositionFactory.fromJsonInputStream(BufferedInputStream(FileInputStream(path + File.separator + AppFileUtils.pin_icon), 1024), null)
                .addListener { composition: LottieComposition ->
                    this.binding.imgLogo.setComposition(composition)
                    this.binding.imgLogo.playAnimation()
                }
                .addFailureListener { throwable: Throwable? -> }
        }
    }

    /**
     * Returns early when the subscription flag is "1" in any letter case or when the native_theme
     * switch is "off"; otherwise it asks the ad SDK for the theme native ad with the medium-large
     * layout.
     */
    fun preLoadNativeTheme() {

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)) {
            return
        }
        Log.d("NativeAdType", "preLoadNativeChangePattern ")
        if (AdSDKPref.getInstance(this).getString("native_theme", "0").equals("off")) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }
        QtonzAd.getInstance().loadNativeAdResultCallback(
            this, MyApplication.nativeIdForTheme,
            R.layout.native_medium_large_phase_15,
            ThemePreviewNativeThemeCallback()
        )

    }

    /**
     * When isPremium is true, databaseAdapter is the one created in init and is reopened here,
     * since init closed it.
     */
    private fun saveTheme() {
        if (isPremium) {
            databaseAdapter!!.open()
            val allButtonStyles = AllButtonStyles()
            allButtonStyles.buttonStyleName = theme_name
            databaseAdapter!!.insert_all_button_style_detail(allButtonStyles)
            databaseAdapter!!.close()
        }

        // The stored path, theme name, ripple color and both text colors become the active
        // PIN-lock style read elsewhere through EPreferences.
        ePreferences.setPreferencesStr("pin_lock_button_style", path)
        Log.e("SSSSSSSSSSS", "CCCCC"+path)
        ePreferences.setPreferencesStr("selectthemename", theme_name)
        // Written as "null" first, then replaced with the theme background path whenever
        // getInstance returns an instance.
        ePreferences.setPreferencesStr("key_lock_bg", "null")
        ePreferences.setPreferencesInt("pin_lock_button_style_ripple_color", rippleColor)
        val ePrefs = EPreferences.getInstance(this)
        if (ePrefs != null) {
            ePrefs.setPreferencesStr("key_lock_bg", path + File.separator + AppFileUtils.background_img)
        }
        ePreferences.setPreferencesStr("pin_lock_button_style_press_text_color", press_color)
        ePreferences.setPreferencesStr("pin_lock_button_style_unpress_text_color", unpress_color).toString()

        // Preloads the ad, opens ThemeActivity, then finishes so back does not return to this
        // preview.
        preLoadNativeTheme()
        this.startActivity(
            Intent(this, ThemeActivity::class.java)
        )
        finish()
    }

    /**
     * Returns when the activity is finishing or the dialog is already up, so repeated disconnect
     * callbacks show at most one dialog.
     */
    private fun showInternetAlertDialog() {
        try {
            if (this.isFinishing || this.internetAlertDialog != null && this.internetAlertDialog!!.isShowing) {
                return
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle(this.getString(R.string.no_internet_connection)).setMessage(this.getString(R.string.please_check_your_internet_connection))
            this.internetAlertDialog = builder.create()
            // The dialog has no buttons and cannot be cancelled, so it closes only when
            // onNetworkConnectionChanged reports a connection again.
            this.internetAlertDialog!!.setCancelable(false)
            this.internetAlertDialog!!.setCanceledOnTouchOutside(false)
            this.internetAlertDialog!!.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Builds a success dialog with fixed English texts; OK opens SelectWallpaperListActivity,
     * closes the dialog and finishes this activity.
     */
    fun showLoadingDialog() {
        val dialog = Dialog(this, R.style.AppAlertDialog)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.item_success_layout)
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        val tvTitleForDialog: TextView = dialog.findViewById<TextView>(R.id.tvTitleForDialog)
        val tvSubTitleForDialog: TextView = dialog.findViewById<TextView>(R.id.tvSubTitleForDialog)
        tvTitleForDialog.setText("Reward Granted!")
        tvSubTitleForDialog.setText("Theme Applied Successfully!")


        btnOk.setOnClickListener({ view: View? ->

            try {
                MyApplication.clickCount++
                this@ThemePreviewActivity.startActivity(

                    Intent(
                        this@ThemePreviewActivity,
                        SelectWallpaperListActivity::class.java
                    )
                )
                dialog.dismiss()
                finish()
            } catch (e: Exception) {
            }

        })

        // Posting show through runOnUiThread lets this method be called from a background thread.
        runOnUiThread { dialog.show() }
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        // The no-title feature and fullscreen flags are requested before setContentView, because
        // window features cannot be requested once content is set.
        this@ThemePreviewActivity.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this@ThemePreviewActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        FullScreencall()
        binding = ActivityThemePreviewBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())


        MyApplication.instance.EventRegister("lock_themes_preview_template", Bundle())
        MyApplication.instance.setAppRunning(true)
        // init must follow setContentView because it writes into the inflated binding, and
        // addListener follows init.
        init()
        addListener()

    }

    /**
     * Undoes onCreate: unregisters the receiver from init and clears the app-running flag set
     * there.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.instance.setAppRunning(false)

    }

    /**
     * Called by ConnectivityReceiver: a lost connection shows the blocking dialog and a restored
     * connection dismisses it.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlertDialog()
        } else {
            dismissInternetAlertDialog()
        }
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Records this as the current activity, then turns app-open ads on resume off for subscribers
     * whose flag is exactly "1", and on for everyone else.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }
}
