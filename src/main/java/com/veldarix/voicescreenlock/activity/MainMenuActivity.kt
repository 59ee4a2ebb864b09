/*
 * Drives the home screen of the voice lock app: onCreate counts the launch, sets up the home
 * native ad slot, asks once for notification access, applies the saved language, registers a
 * connectivity receiver and then runs init() and addListener(). Taps on the home tiles go through
 * onClick, which logs an analytics event, stores a code in pendingAction and lets
 * moveToNextActivity pick the screen, often preloading a native ad into shared MyApplication state
 * first. The lock switch, init() and onResume keep the default-preferences key "activekey" and the
 * LockScreenService in step: "active" starts the service, anything else stops it. Every ad path
 * first checks "voice_lock_sub_active" in AdSDKPref and skips ads when it equals "1".
 */
package com.veldarix.voicescreenlock.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.Dialog.showRatingDialog
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityMainMenuBinding
import com.veldarix.voicescreenlock.databinding.FragmentExitBottomSheetBinding
import com.veldarix.voicescreenlock.game.activity.GameZopActivity
import com.veldarix.voicescreenlock.lock.utils.PermissionModelUtil
import com.veldarix.voicescreenlock.lock.utils.Utility
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

import java.util.Locale

import receiver.LockScreenService
import receiver.OnBootReceiver

class MainMenuActivity : AppCompatActivity(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityListener {
    /**
     * Assigned in init(), not in onCreate, because onCreate declares a local ePref that shadows
     * this field. onResume, enableLockScreen, showDisableSystemLockDialog and onBackPressed
     * dereference it with !!, so they depend on init() having run first.
     */
    var ePref: EPreferences? = null
    /**
     * Default SharedPreferences that hold "activekey". Set in init() and again on every switch
     * tap, and dereferenced with !! in onResume, activateLockScreen, disableLockScreen and
     * openAppStartLockScreen.
     */
    private var defaultPrefs: SharedPreferences? = null
    lateinit var binding: ActivityMainMenuBinding
    /**
     * Screen code written by onClick and read by moveToNextActivity: 102 lock type, 103 themes,
     * 104 customization, 105 social downloader, 106 settings, 107 game, 108 change security type.
     * Any other value opens nothing.
     */
    private var pendingAction = 0
    /**
     * Set true in onCreate and cleared inside the bottom-ad branch, so the home native ad loads
     * once per onCreate.
     */
    var firstTime: Boolean = false
    private var typeface: Typeface? = null
    /**
     * Created with this activity as its listener, so network changes arrive in
     * onNetworkConnectionChanged.
     */
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Kept between calls so a reconnect can dismiss the dialog that the last disconnect opened.
     */
    var internetAlertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count is read before it is incremented. For example, a stored 1 becomes 2 here, and
        // init() then sees 2 and shows the rating dialog on this second launch.
        val ePref = EPreferences.getInstance(this)!!
        val launchCount = ePref.getPreferencesInt("app_open_count", 0)

        // Returning from the set-lock flow does not count as a launch. The same extra instead
        // makes init() show the rating dialog.
        if (!intent.getBooleanExtra("fromSetLock", false)) {
            EPreferences.getInstance(this)?.setPreferencesInt("app_open_count", launchCount + 1)
        }

        // Hides the navigation bar before the layout is inflated.
        fullScreencall()
        binding = ActivityMainMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.isReadyPlaceToAppOpenAds = "1"
        firstTime = true
        // A value of "0" for "type_ad_bottom_home" (case-insensitive), which is also the default,
        // shows the ad container with its large shimmer placeholder and starts loadHomeNativeAd.
        // Any other value hides both views. firstTime was set true just above, so the inner block
        // runs on every onCreate that takes this branch.
        if (AdSDKPref.getInstance(this).getString("type_ad_bottom_home", "0").equals("0", true)) {
            android.util.Log.e("LoadBottom", "1")
            if (firstTime) {
                firstTime = false
                binding.layoutAdNative.visibility = View.VISIBLE
                binding.layouinclude.shimmerContainerNativeLarge.visibility = View.VISIBLE
                if (AdSDKPref.getInstance(this).getString("type_ad_bottom_home", "0").equals("0", true)) {
                    loadHomeNativeAd()
                }
            }
        } else {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        }


        binding.txtTitle.isSelected = true
        android.util.Log.e("SPLASH", "1")
        // Subscribers have ivPremiuimSub hidden. That icon is the tap target that opens
        // ProActivity through openHelpScreen.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1", true)
        ) {
            android.util.Log.e("ivPremiuimSub", "TRUE")
            binding.ivPremiuimSub.visibility = View.GONE
        } else {
            android.util.Log.e("ivPremiuimSub", "FALSE")
        }


        // Notification permission (Android 13+) or notification listener access (older versions)
        if (EPreferences.getInstance(this)?.getPreferencesBoolean("NOTIFICATION_GRANTED", false) == true) {
            android.util.Log.e("NOTI_PERMISSION", "Already granted in SplashActivity \u2705")
        } else {
            // Not granted yet: ask for it
            if (!MyApplication.getInstance().isAppOpenFastTime) {
                // On Android 13 and later, the runtime POST_NOTIFICATIONS permission is requested
                // with code 100, and onRequestPermissionsResult handles the answer.
                // "NOTI_PERMISSION" defaults to true and is set to false before the request, so
                // this branch prompts at most once across launches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val isFirstTime = EPreferences.getInstance(this)!!.getBoolean("NOTI_PERMISSION", true)
                    if (isFirstTime) {
                        android.util.Log.e("FIST_NOTI_PREF", EPreferences.getInstance(this)!!.getBoolean("NOTI_PERMISSION", false).toString())
                        android.util.Log.e("FIST_NOTI", "FIRST")
                        // Cleared even when the permission is already granted, so the first-time
                        // check passes only once.
                        EPreferences.getInstance(this)!!.setPreferencesBoolean("NOTI_PERMISSION", false)

                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            MyApplication.getInstance().isAppOpenFastTime = true
                            requestPermissions(
                                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                100
                            )
                        }
                    } else {
                        android.util.Log.e("FIST_NOTI_PREF", EPreferences.getInstance(this)!!.getBoolean("NOTI_PERMISSION", false).toString())
                    }
                } else {
                    // Before Android 13, the app needs notification listener access instead, which
                    // it asks for through its own dialog. showNotificationPermissionDialog clears
                    // "NOTI_PERMISSION" itself, so this dialog also appears only once.
                    if (!isNotificationListenerEnabled()) {
                        MyApplication.getInstance().isAppOpenFastTime = true
                        val isFirstTime = EPreferences.getInstance(this)!!.getBoolean("NOTI_PERMISSION", true)
                        if (isFirstTime) {
                            showNotificationPermissionDialog()
                        }
                    }
                }
            }
        }
        android.util.Log.e("TAG", "onCreate: "+ EPreferences.getInstance(this)?.getPreferencesStr("LANGUAGE_CODE", "en") )

        // The language is applied before the texts below are set, so they are loaded in the chosen
        // locale.
        MyApplication.getInstance().setLanguage(this)
        //For Translation
        binding.txtTitle.text = getString(R.string.voice_lock)
        binding.tvDesc.text = getString(R.string.let_s_protect_your_privacy)
        binding.tvStatus.text = getString(R.string.lock_screen_status)
        binding.labelSecurityType.text = getString(R.string.security_type)
        binding.tvPinLockType.text = getString(R.string.pin)
        binding.tvSetRecoveryPassword.text = getString(R.string.set_recovery_password)




        // The receiver listens for CONNECTIVITY_ACTION broadcasts for as long as it stays
        // registered.
        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        // Marks the app as running. onDestroy sets this back to false.
        MyApplication.getInstance().setAppRunning(true)

        // init() must run before addListener() and onResume, because it assigns ePref and
        // defaultPrefs, which those read with !!.
        init()
        addListener()
        Log.d("TagTest", "onCreate->")
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        // Clears both the splash-redirect flag and the running flag when this screen is destroyed.
        MyApplication.isRedirectFromSplash = false
        MyApplication.getInstance().setAppRunning(false)

    }

    override fun onStart() {
        super.onStart()

        // Logged on every onStart, so returning to the home screen is counted as well as first
        // creation.
        MyApplication.getInstance().EventRegister("home_view", Bundle())
    }

    /**
     * Reads "LANGUAGE_CODE" (default "en") from the new base context, makes that locale the JVM
     * default and sets it on the base context's configuration. For example, a stored "fr" yields
     * Locale("fr"). A null string also falls back to "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = EPreferences.getInstance(newBase)!!
        val languageCode = prefs.getPreferencesStr("LANGUAGE_CODE", "en") ?: "en"

        val locale = Locale.forLanguageTag(languageCode.replace("-r", "-"))
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Every tap logs an event. The lock-type, theme, customize, downloader, settings and
     * security-type tiles also increment MyApplication.clickCount and route through pendingAction.
     * The fake-icon and help taps open their screens directly.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clFakeIcon -> {
                MyApplication.getInstance().EventRegister("home_click_fake_icon", Bundle())
                // Starts the preload before the new screen opens, so the ad request runs while
                // FakeIconActivity starts.
                preLoadNativeFakeIcon()
                android.util.Log.e("currentClick", "${MyApplication.clickBackCount}--->>1")
                startActivity(Intent(this@MainMenuActivity, FakeIconActivity::class.java))
            }

            R.id.clLockType -> {
                MyApplication.getInstance().EventRegister("home_click_lock_type", Bundle())
                MyApplication.clickCount++
                pendingAction = 102
                android.util.Log.e("currentClick", "${MyApplication.clickBackCount}--->>2")
                moveToNextActivity()

            }

            R.id.clLockTheme -> {
                MyApplication.getInstance().EventRegister("home_click_themes", Bundle())
                MyApplication.clickCount++
                pendingAction = 103
                android.util.Log.e("currentClick", "${MyApplication.clickBackCount}--->>3")
                moveToNextActivity()
            }

            R.id.clCustomize -> {
                MyApplication.getInstance().EventRegister("home_click_customization", Bundle())
                MyApplication.clickCount++
                pendingAction = 104
                android.util.Log.e("currentClick", "${MyApplication.clickBackCount}--->>4")
                moveToNextActivity()
            }

            R.id.rlSocialDownloader -> {
                MyApplication.getInstance().EventRegister("SocialDownloader_click", Bundle())
                MyApplication.clickCount++
                pendingAction = 105
                moveToNextActivity()
            }

            R.id.ivSetting -> {
                MyApplication.getInstance().EventRegister("home_click_settings", Bundle())
                MyApplication.clickCount++
                pendingAction = 106
                moveToNextActivity()
            }

            R.id.rlGame -> {
                pendingAction = 107
                moveToNextActivity()
            }

            R.id.rlChangeSecurityType ->{
                MyApplication.getInstance().EventRegister("ChangeSecurityType_click", Bundle())
            MyApplication.clickCount++
            pendingAction = 108
            moveToNextActivity()
        }

        R.id.ivPremium -> {
            MyApplication.getInstance().EventRegister("Premium_click", Bundle())
            onPremiumClick()
        }

        // Leads to openHelpScreen, which opens ProActivity and finishes this activity.
        R.id.ivPremiuimSub -> {
            MyApplication.getInstance().EventRegister("HelpScreen_click", Bundle())
            openHelpScreen()
        }
    }

}

/**
 * Runs once from onCreate. It shows the rating dialog when needed, caches the preference objects,
 * updates the lock-type label, and brings LockScreenService and the switch into line with
 * "activekey". It also opens any pending notification link.
 */
private fun init() {
    // No rating prompt when arriving from settings. Otherwise the prompt appears on the second
    // counted launch or right after setting a lock. For example, a count of 3 without
    // "fromSetLock" shows nothing.
    if (!intent.getBooleanExtra("isFromSetting", false)) {
        android.util.Log.e("From", "init: isFromSetting")
        if (EPreferences.getInstance(this)!!.getPreferencesInt("app_open_count", 0) == 2
            || intent.getBooleanExtra("fromSetLock", false)
        ) {
            showRatingDialog(this)
        }
    }
    // Resets "is_first_time_aoa_show" to false every time the home screen initialises.
    EPreferences.getInstance(this)!!.setPreferencesBoolean("is_first_time_aoa_show", false)
    defaultPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    ePref = EPreferences.getInstance(this)
    // The lock type defaults to "PIN". Only "pin" (case-insensitive) shows the PIN label, and
    // every other value shows the current-time label. The leading space separates the label from
    // the preceding text.
    val lockType = ePref!!.getPreferencesStr("preference", "PIN")
    if (lockType!!.equals("pin", ignoreCase = true)) {
        binding.tvPinLockType.text = " " + resources.getString(R.string.pin)
    } else {
        binding.tvPinLockType.text = " " + resources.getString(R.string.current_time)
    }

    typeface = Typeface.createFromAsset(assets, "lato_regular_0.ttf")

    ePref = EPreferences.getInstance(this)
    val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    // Only the exact string "active" counts as on. A missing key reads as the string "null" and
    // counts as off. When on, the service is started with the "startForeGroundService" action, and
    // on Android O and later it is started as a foreground service.
    if (preferences.getString("activekey", "null").equals("active")) {
        binding.switchStatus.isChecked = true
        binding.llLockStatus.isSelected = true
        binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_lock_sc))
        binding.tvCurrentState.text = getString(R.string.on)
        val intent = Intent(this@MainMenuActivity, LockScreenService::class.java)
        intent.action = "startForeGroundService"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Log.e("LockScreenService", "start")



            startForegroundService(intent)


        } else {
            Log.e("LockScreenService", "start")
            startService(intent)
        }
    } else {
        binding.switchStatus.isChecked = false
        binding.llLockStatus.isSelected = false
        binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_unlock_sc))
        binding.tvCurrentState.text = getString(R.string.off_new)
        Log.e("LockScreenService", "stop")
        // When off, the service is stopped so that it matches the displayed state.
        stopService(Intent(applicationContext, LockScreenService::class.java))

    }

    // Normalises the stored value to either "active" or "deactive". For example, a missing key
    // reads as "null" and is written back as "deactive".
    val editor = preferences.edit()
    editor.putString("activekey", if (preferences.getString("activekey", "null") ==
        "active"
    ) "active" else "deactive")
    editor.apply()

    // A non-empty MyApplication.NOTIFICATION_LINK is opened in a Custom Tab. The link is cleared
    // whether the launch succeeds or fails, so it opens at most once.
    if (MyApplication.NOTIFICATION_LINK.length != 0) {
        try {
            val url = MyApplication.NOTIFICATION_LINK
            val builder = CustomTabsIntent.Builder()
            val colorParams: CustomTabColorSchemeParams =
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(
                        ContextCompat.getColor(
                            this,
                            R.color.app_bg_color
                        )
                    )
                    .build()
            // Only dark-scheme colour parameters are set, so this toolbar colour applies when the
            // dark scheme is in effect.
            builder.setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_DARK,
                colorParams
            )
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(
                this@MainMenuActivity,
                Uri.parse(url)
            )

            MyApplication.NOTIFICATION_LINK = ""
        } catch (e: Exception) {
            android.util.Log.d("TagError", "Erro->" + e.message)
            e.printStackTrace()
            MyApplication.NOTIFICATION_LINK = ""
        }
    }
}

/**
 * The tiles share this activity's onClick. The switch gets its own listener because it has to read
 * its new checked state.
 */
private fun addListener() {
    binding.clLockType.setOnClickListener(this)
    binding.clFakeIcon.setOnClickListener(this)
    binding.clLockTheme.setOnClickListener(this)
    binding.clCustomize.setOnClickListener(this)
    binding.rlSocialDownloader.setOnClickListener(this)
    binding.ivSetting.setOnClickListener(this)
    binding.ivPremium.setOnClickListener(this)
    binding.ivPremiuimSub.setOnClickListener(this)
    binding.rlChangeSecurityType.setOnClickListener(this)
    binding.rlGame.setOnClickListener(this)

    binding.switchStatus.setOnClickListener { v ->
        MyApplication.getInstance().EventRegister("home_click_clock_status", Bundle())
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // When the click listener runs, the Switch has already toggled, so isChecked holds the
        // state the user just chose.
        val isEnabled = (v as Switch).isChecked

        // The row's selected state follows the switch at once, before the permission checks decide
        // what happens next.
        binding.llLockStatus.isSelected = isEnabled

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        if (isEnabled) {

            // Without overlay and phone-state permission, the branches below pick the setup screen
            // in order. A "backup_code" equal to the literal string "null", or the pattern-voice
            // flag, leads to the permission screen. An empty "micKey" leads to voice setup, and
            // anything else leads to the permission screen. For example, backup "1234", pattern
            // flag false and micKey "" open SetVoiceLockActivity. "activekey" is not written here,
            // so onResume turns the switch back off until permissions are granted.
            if (!isAllPermissionGiven()) {
                val pref = getSharedPreferences("mic", MODE_PRIVATE)

                // Backup code is "null": open permission screen
                if (EPreferences.getInstance(this)!!
                        .getPreferencesStr("backup_code", "")
                        .equals("null")
                ) {
                    openPermissionScreen()
                }


                else if (EPreferences.getInstance(this)!!
                        .getPreferencesBoolean("is_pattern_lock_enable_voice", false)
                ) {
                    openPermissionScreen()
                }

                // Mic key missing: open voice lock setup
                else if (pref.getString("micKey", "").equals("")) {
                    openSetVoiceLock()
                }


                else {
                    openPermissionScreen()
                }

            } else {
                // With both permissions granted, the lock turns on immediately.
                activateLockScreen()
            }

            // ---------------- Lock OFF ----------------
        } else {
            disableLockScreen()
        }
    }

}

/**
 * Dispatches the code that onClick stored. Some codes first preload a native ad so it can be ready
 * by the time the next screen shows.
 */
private fun moveToNextActivity() {
    when (pendingAction) {
        102 -> {
            // Puts its result into MyApplication.typeNativeAd, which stays in the application
            // object while LockTypeActivity opens.
            loadNativeTypeAd()
            openLockType()

        }
        103 -> openThemes()

        104 -> {
            preLoadNativeCustomize()
            openCustomization()
        }

        105 -> openSocialDownloader()

        106 -> openSettings()
        107 -> openGameZop()
        108 -> {
            openChangeSecurityType()
        }
    }
}

/**
 * Opens ChangeSecurityType whatever the subscription state.
 */
private fun openChangeSecurityType() {


    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
            val intent = Intent(this, ChangeSecurityType::class.java)
            startActivity(intent)
    } else {
        val intent = Intent(this, ChangeSecurityType::class.java)
        startActivity(intent)
    }
}

private fun openSocialDownloader() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {


        val intent = Intent(this, SocialDownloaderActivity::class.java)
        startActivity(intent)
    } else {

        val intent = Intent(this, SocialDownloaderActivity::class.java)
        startActivity(intent)
    }
}

private fun openSettings() {
    val intent = Intent(this, SettingActivity::class.java)

    startActivity(intent)
}

private fun openCustomization() {


    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        val intent = Intent(this, CustomizationActivity::class.java)
        startActivity(intent)
    } else {
        val intent = Intent(this, CustomizationActivity::class.java)
        startActivity(intent)
    }
}

private fun openGameZop() {
    val intent = Intent(this, GameZopActivity::class.java)
    startActivity(intent)
}


/**
 * Non-subscribers get the theme native ad preloaded before ThemeActivity starts. Subscribers go
 * straight to the screen.
 */
private fun openThemes() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        val intent = Intent(this, ThemeActivity::class.java)
        startActivity(intent)
    } else {



        preLoadNativeTheme()


        val intent = Intent(this, ThemeActivity::class.java)
        startActivity(intent)
    }
}

/**
 * Opens LockTypeActivity whatever the subscription state.
 */
private fun openLockType() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        val intent = Intent(this, LockTypeActivity::class.java)
        startActivity(intent)
    } else {

        val intent = Intent(this, LockTypeActivity::class.java)
        startActivity(intent)
    }
}

private fun onPremiumClick() {
    openHelpScreen()
}

/**
 * Tells ProActivity that it was opened from "main", then finishes this screen, so leaving
 * ProActivity does not return to this instance.
 */
private fun openHelpScreen() {

    val intent = Intent(this, ProActivity::class.java)
    intent.putExtra("isFrome", "main")

    startActivity(intent)
    finish()


}

/**
 * Opens this package's store page through a market: URI. If no installed app handles that scheme,
 * a toast is shown instead of crashing.
 */
private fun openMarketRating() {
    val uri: Uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this,
            getString(R.string.unable_to_find_market_app),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Immersive sticky mode hides the navigation bar. A swipe shows it briefly, and it then hides
 * again without the app clearing the flags.
 */
fun fullScreencall() {
    val decorView = window.decorView
    val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    decorView.setSystemUiVisibility(uiOptions)
}

/**
 * Shown from onResume while "recovery_first" is false. Both buttons set that flag to true, so the
 * prompt appears once. The dialog cannot be cancelled by tapping outside it or pressing back, so
 * the user must pick one of the two buttons.
 */
private fun showRecoveryDialog() {
    val dialog = Dialog(this, R.style.AppAlertDialog)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.recovery_dialog)
    val btnOk = dialog.findViewById<TextView>(R.id.btnOk)!!
    val btnLater = dialog.findViewById<TextView>(R.id.btnLater)!!
    btnOk.setOnClickListener {
        EPreferences.getInstance(this)!!.setPreferencesBoolean("recovery_first", true)
        openRecoveryPasscode()
        dialog.dismiss()

    }
    btnLater.setOnClickListener {
        EPreferences.getInstance(this)!!.setPreferencesBoolean("recovery_first", true)
        dialog.dismiss()

    }

    dialog.show()


    // The size is set after show() so it is not replaced by the layout defaults. For example, a
    // 1080x2400 display gives 1080*6/7 = 925 wide (integer division) and 2400/1.5 = 1600 high.
    val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    dialog.window!!
        .setLayout(
            display.width * 6 / 7,
            (display.height / 1.5).toInt()
        )
}

/**
 * A dialog that cannot be cancelled. Settings opens this app's details page with requestCode, and
 * Exit closes every activity in the task. With code 112, onActivityResult checks READ_PHONE_STATE
 * again on return and shows this dialog again if it is still denied.
 */
private fun showPermissionDialog(requestCode: Int) {
    val builder = AlertDialog.Builder(this, R.style.MyAlertDialogAppCompatStyle)
    builder.setTitle(getString(R.string.necessary_permission))
    builder.setCancelable(false)
    builder.setMessage(
        getString(R.string.allow_required_permission)
    )
    builder.setPositiveButton(getString(R.string.settings)
    ) { dialog, which ->
        dialog.dismiss()
        openAppSettings(requestCode)
    }
    builder.setNegativeButton(getString(R.string.exit)
    ) { dialog, which -> finishAffinity() }
    builder.show()
}

/**
 * Opens the system app-details screen for this package. The result arrives in onActivityResult
 * under the given request code.
 */
private fun openAppSettings(requestCode: Int) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse(
            "package:" + this.packageName
        )
    )
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    startActivityForResult(intent, requestCode)
}

/**
 * Fills the exit sheet's ad slot from MyApplication.dialogNativeAd. The observer is tied to this
 * activity's lifecycle, so every value it receives while the activity is started either fills the
 * slot (non-null) or hides the slot and its shimmer (null). Subscribers, or "native_popup_rate"
 * set to "off", hide the slot without observing.
 */
fun loadNativeAdDialog(binding: FragmentExitBottomSheetBinding) {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1")
    ) {
        binding.layoutAdNative.visibility = View.GONE
        return
    }
    if (AdSDKPref.getInstance(this).getString("native_popup_rate", "0")
            .equals("off")
    ) {
        binding.layoutAdNative.visibility = View.GONE
        return
    }
    MyApplication.getInstance().dialogNativeAd.observe(this, {
        android.util.Log.e("ONBORDING", "==>" + it)

        if (it != null) {

            QtonzAd.getInstance()
                .populateNativeAdView(
                    this,
                    it,
                    binding.layoutAdNative,
                    binding.layouinclude.shimmerContainerNative
                )
        } else {

            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
        }


    })
}

/**
 * Tries a chain of sources in order: the high-priority home unit, then the regular home unit in
 * loadHomeNativeAdFallback, then the shared backup ad in observeNativeBackup. Each success fills
 * the same large slot. Subscribers, or "native_home" set to "off", hide the slot and its shimmer
 * without making any request.
 */
private fun loadHomeNativeAd() {

    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
        binding.layoutAdNative.visibility = View.GONE
        binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        return
    }
    if (AdSDKPref.getInstance(this).getString("native_home", "0").equals("off")) {
        binding.layoutAdNative.visibility = View.GONE
        binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        return
    }



    QtonzAd.getInstance().loadNativeAdResultCallback(
        this@MainMenuActivity,
        MyApplication.nativeIdForHomeHigh,
        R.layout.native_large_phase_15,
        object : AdCallback() {
            // A failed load moves down the chain instead of hiding the slot.
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                super.onAdFailedToLoad(loadAdError)
                loadHomeNativeAdFallback()
            }

            // A failure to show hides the container, but the shimmer placeholder's visibility is
            // left unchanged.
            override fun onAdFailedToShow(adError: AdError?) {
                super.onAdFailedToShow(adError)
                binding.layoutAdNative.visibility = View.GONE
            }

            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                super.onNativeAdLoaded(nativeAd)
                QtonzAd.getInstance().populateNativeAdView(
                    this@MainMenuActivity,
                    nativeAd,
                    binding.layoutAdNative,
                    binding.layouinclude.shimmerContainerNativeLarge
                )
            }
        })

}

/**
 * Second step of the home ad chain. It uses the regular home unit with the same layout and target
 * views as the high-priority attempt.
 */
private fun loadHomeNativeAdFallback() {
    QtonzAd.getInstance().loadNativeAdResultCallback(
        this@MainMenuActivity,
        MyApplication.nativeIdForHome,
        R.layout.native_large_phase_15,
        object : AdCallback() {
            // If this also fails, the app falls back to the backup ad shared through
            // MyApplication.
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                super.onAdFailedToLoad(loadAdError)

                observeNativeBackup()
            }

            override fun onAdFailedToShow(adError: AdError?) {
                super.onAdFailedToShow(adError)
                binding.layoutAdNative.visibility = View.GONE
            }

            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                super.onNativeAdLoaded(nativeAd)
                QtonzAd.getInstance().populateNativeAdView(
                    this@MainMenuActivity,
                    nativeAd,
                    binding.layoutAdNative,
                    binding.layouinclude.shimmerContainerNativeLarge
                )
            }
        })

}

/**
 * Loads the lock-type ad with a high-priority and a regular unit and stores the result in
 * MyApplication.typeNativeAd. The value becomes null on failure or when "native_type" is "off".
 * Subscribers return without changing the stored value.
 */
private fun loadNativeTypeAd() {
    android.util.Log.e("AdsLoading", "preLoadNativeAdLanguageTwo_splash")
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    if (!AdSDKPref.getInstance(this).getString("native_type", "0").equals("off")) {
        QtonzAd.getInstance()
            .loadNativePriorityAlternate(this, MyApplication.nativeTypeHigh, MyApplication.nativeIdForType
                , R.layout.native_large_phase_15, MainMenuTypeNativeAdCallback())
    } else {
        MyApplication.getInstance().typeNativeAd.value = null
    }
}

/**
 * The observer is registered before the load starts, so the emission from loadNativeBackup is
 * received. LiveData also hands an already-stored value to a new observer straight away.
 */
private fun observeNativeBackup() {
    MyApplication.getInstance().nativeBackupNative.observe(this) { showNativeBackup(it) }

    MyApplication.getInstance().loadNativeBackup(this)
}

/**
 * A non-null ad fills the home slot. Null hides the container, and the shimmer's visibility is
 * left unchanged.
 */
private fun showNativeBackup(nativeAd: ApNativeAd?) {
    if (nativeAd != null) {
        Log.d("showNativeBackUpaaa", "showNativeBackUp is not null")
        QtonzAd.getInstance()
            .populateNativeAdView(
                this,
                nativeAd,
                binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNativeLarge
            )
    } else {
        Log.d("showNativeBackUpaaa", "showNativeBackUp is null")
        binding.layoutAdNative.visibility = View.GONE
    }
}

/**
 * Subscribers, or "banner_home" set to "off" (case-insensitive; the default is "1"), have the
 * banner view hidden. After a load, only the shimmer frame inside the banner view is hidden.
 */
fun loadBanner() {
    android.util.Log.e("AppOpenManagerSplash", "loadAdptiveBanner")
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
        binding.banerView.visibility = View.GONE
        return
    }
    if (AdSDKPref.getInstance(this).getString("banner_home", "1")
            .equals("off", ignoreCase = true)
    ) {
        binding.banerView.visibility = View.GONE
        return
    }
    android.util.Log.e("LOAD_SPLSH_BANNER", "4")
    android.util.Log.e("LOAD_SPLSH_BANNER", MyApplication.BANNER_HOME_TOP.toString())
    QtonzAd.getInstance().loadBanner(this, MyApplication.BANNER_HOME_TOP, object : AdCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
            super.onAdFailedToLoad(loadAdError)
            loadAdError?.let { android.util.Log.e("Load_home_banner", it.message) }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            android.util.Log.e("Load_home_banner", "onAdLoaded")
            binding.banerView.findViewById<FrameLayout>(com.ads.qtonz.R.id.fl_shimemr)!!.visibility = View.GONE
        }
    })
}

/**
 * Clears "NOTI_PERMISSION" when the dialog is built, so the dialog is not offered again on later
 * launches. It cannot be dismissed by tapping outside it or pressing back. The close icon is
 * looked up with a safe call, so a layout without it still works.
 */
private fun showNotificationPermissionDialog() {

    val dialog = Dialog(this, R.style.AppAlertDialog)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.permission_notification)
    EPreferences.getInstance(this)!!.setPreferencesBoolean("NOTI_PERMISSION", false)

    val txtAccess = dialog.findViewById<TextView>(R.id.txtAllowAcess)!!
    val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

    ivClose?.setOnClickListener {
        dialog.dismiss()
    }

    // Dismisses first, then checks access, which may send the user to the system settings.
    txtAccess.setOnClickListener {
        dialog.dismiss()
        ensureLockServiceRunning()
    }

    dialog.show()
}

/**
 * Without notification listener access, opens the listener settings and stops there. With access,
 * it sends an explicit broadcast to OnBootReceiver when Utility reports that LockScreenService is
 * not running.
 */
private fun ensureLockServiceRunning() {
    // Step 1: Check notification listener permission
    val enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(applicationContext)
    val myPackage = applicationContext.packageName

    if (!enabledPackages.contains(myPackage)) {
        openNotificationListenerSettings()
        return // Don't start service if permission not granted
    }

    // Step 2: Check if service is running
    val serviceRunning = Utility.isMyServiceRunningLock(
        this, LockScreenService::class.java
    )

    if (!serviceRunning) {

        val bootIntent = Intent(this, OnBootReceiver::class.java)
        val serviceName = Utility.isMyServiceRunningLock(
            this, LockScreenService::class.java
        )
        if (!serviceName) {

            sendBroadcast(Intent(this, OnBootReceiver::class.java))
        }

    }
}

/**
 * True when this package appears among the enabled notification listener packages.
 */
private fun isNotificationListenerEnabled(): Boolean {
    val enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(applicationContext)
    return enabledPackages.contains(applicationContext.packageName)
}

/**
 * Uses the literal settings action string. FLAG_ACTIVITY_NEW_TASK starts the settings screen in
 * its own task.
 */
private fun openNotificationListenerSettings() {
    val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * A true argument means the user chose "don't ask again", so the system prompt would not appear
 * and the settings dialog (code 112) is shown instead. A false argument requests READ_PHONE_STATE
 * again with code 12345, which onRequestPermissionsResult handles.
 */
private fun showPermissionRationale(ischeckDontAskAgain: Boolean) {
    val builder1 = androidx.appcompat.app.AlertDialog.Builder(this)
    builder1.setTitle(resources.getString(R.string.permission_necessary))
    builder1.setCancelable(false)
    builder1.setMessage(resources.getString(R.string.necessary_permission_message))
    builder1.setPositiveButton(resources.getString(R.string.allow)
    ) { dialog, which ->
        dialog.dismiss()
        if (ischeckDontAskAgain) {
            showPermissionDialog(112)
        } else {
            requestPermissions(
                PermissionModelUtil.READ_PHONE_STATE,
                PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE
            )
        }
    }

    builder1.show()
}

override fun onPause() {
    super.onPause()
}

/**
 * Code 100 is the notification request from onCreate, and code 12345 is the phone-state request
 * from showPermissionRationale.
 */
override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray
) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    if (requestCode == 100) {
        Log.e("NOTIFICATION", "NOTIFICATION Permission Code$requestCode")
        // An empty result array, as happens when the request is interrupted, is treated the same
        // as a denial.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Please Enable Permission", Toast.LENGTH_LONG).show()
        }

    } else if (requestCode == PermissionModelUtil.MY_PERMISSIONS_REQUEST_READ_PHONE_STATE) {
        // Granted leads to enableLockScreen. Denied with no rationale to show means permanently
        // denied, which leads to the settings route. Any other denial shows the rationale again.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            //permission granted for READ_PHONE_STATE
            enableLockScreen()
        } else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
        ) {
            showPermissionRationale(true)
            //permission denied by user forever
            showPermissionDialog(112)
        } else if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_DENIED
        ) {
            showPermissionRationale(false)
        }
    }
}

/**
 * Sets the switch UI to on, starts the service and saves "activekey" as "active". If the plain
 * startService call throws, it retries on Android O and later as a foreground start with the
 * "startForeGroundService" action.
 */
private fun activateLockScreen() {
    binding.switchStatus.isChecked = true
    binding.llLockStatus.isSelected = true
    binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_lock_sc))
    binding.tvCurrentState.text = getString(R.string.on)

    val intent = Intent(this@MainMenuActivity, LockScreenService::class.java)
    try {
        startService(intent)
    } catch (e: Exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "startForeGroundService"
            startForegroundService(intent)

        } else {
            startService(intent)
        }
    }

    defaultPrefs!!.edit().putString("activekey", "active").apply()
}


/**
 * Stops the service, saves "deactive" and switches the UI off. On Android O and later, it then
 * sends the "stopForeGroundService" action to the service through startService.
 */
private fun disableLockScreen() {
    stopService(Intent(applicationContext, LockScreenService::class.java))

    defaultPrefs!!.edit().putString("activekey", "deactive").apply()

    binding.switchStatus.isChecked = false
    binding.llLockStatus.isSelected = false
    binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.ic_lock_new))
    binding.tvCurrentState.text = getString(R.string.off_new)

    stopForegroundLockService()
}

private fun stopForegroundLockService() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        val intent = Intent(this@MainMenuActivity, LockScreenService::class.java)
        intent.action = "stopForeGroundService"
        Log.e("LockScreenService", "start")
        startService(intent)
    }
}

/**
 * Re-applies state every time the screen comes back. It includes app-open ads only for
 * non-subscribers and refreshes the lock-type label. It may redirect to the lock screen, shows the
 * recovery warning, and brings the switch and service back into line with "activekey".
 */
@SuppressLint("SetTextI18n") override fun onResume() {
    super.onResume()




    ActivityTracker.setCurrentActivity(this)
    if (AdSDKPref.getInstance(this@MainMenuActivity).getString("voice_lock_sub_active", "0")
            .equals("1")
    ) {
        AppOpenManager.getInstance().disableAppResume()
    } else {
        AppOpenManager.getInstance().enableAppResume()
    }

    // ePref is the field set in init(), so this relies on onCreate having run init().
    val lockType = ePref!!.getPreferencesStr("preference", "PIN")
    if (lockType!!.equals("pin", ignoreCase = true)) {
        binding.tvPinLockType.text = " " + resources.getString(R.string.pin)
    } else {
        binding.tvPinLockType.text = " " + resources.getString(R.string.current_time)
    }
    // When the app is not locked and was minimized without coming through the splash screen, the
    // minimized flag is cleared and the start lock screen opens. Otherwise isDisableLock, which
    // openSystemLockSettings sets to true, is cleared.
    if (!ePref!!.getPreferencesBoolean("ISLOCKED", false)) {
        if (MyApplication.isAppMinimized && !MyApplication.isFromSplash) {
            MyApplication.isAppMinimized = false

            openAppStartLockScreen()
        } else {
            MyApplication.isDisableLock = false
        }
    }

    // The recovery warning appears only once both permissions are granted and no security answer
    // is stored. The one-time recovery dialog appears with it while "recovery_first" is still
    // false.
    if (isAllPermissionGiven() == true) {
        if (EPreferences.getInstance(this@MainMenuActivity)!!
                .getPreferencesStr("SECURITY_QUESTION_ANSWER", "")
                .equals(
                    ""
                )
        ) {
            binding.llWarnRecovery.visibility = View.VISIBLE
            if (!EPreferences.getInstance(this@MainMenuActivity)!!
                    .getPreferencesBoolean("recovery_first", false)
            ) {

                showRecoveryDialog()
            }
        } else {
            binding.llWarnRecovery.visibility = View.GONE
        }
    } else {
        binding.llWarnRecovery.visibility = View.GONE
    }
    // Only a case-sensitive "active" together with both permissions keeps the lock on. Any other
    // combination stops the service, which is also what resets the switch after an unfinished
    // setup from addListener.
    val enableService = defaultPrefs!!.getString("activekey", "null")
    if (isAllPermissionGiven() == true && enableService.equals("active", ignoreCase = false)) {
        binding.switchStatus.isChecked = true
        binding.llLockStatus.isSelected = true
        binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_lock_sc))
        binding.tvCurrentState.text = getString(R.string.on)
        val intent = Intent(this@MainMenuActivity, LockScreenService::class.java)
        try {
            startService(intent)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "startForeGroundService"
                Log.e("LockScreenService", "start")
                startForegroundService(intent)

            } else {
                Log.e("LockScreenService", "start")
                startService(intent)
            }
        }
    } else {
        binding.switchStatus.isChecked = false
        binding.llLockStatus.isSelected = false
        binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_unlock_sc))
        binding.tvCurrentState.text = getString(R.string.off_new)
        Log.e("LockScreenService", "stop")
        stopService(Intent(applicationContext, LockScreenService::class.java))

    }
}

/**
 * Opens the lock screen only when "activekey" equals "active" (case-insensitive here). CLEAR_TOP
 * and finish() leave the lock screen in place of this activity. A missing key defaults to "",
 * which fails the check.
 */
private fun openAppStartLockScreen() {
    val enableService = defaultPrefs!!.getString("activekey", "")!!
    if (enableService.equals("active", ignoreCase = true)) {
        val intent = Intent(this, AppStartLockScreenActivity::class.java)
        intent.putExtra("is_lock_show_on_open_app", true)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}


/**
 * Picks the next setup step. An empty "micKey" opens voice setup, and a missing security answer
 * opens the recovery passcode screen (result 1001). Otherwise the disable-system-lock prompt
 * appears once. Whichever step is chosen, the service is then started and "activekey" is saved as
 * "active".
 */
private fun enableLockScreen() {
    val micPref = getSharedPreferences("mic", MODE_PRIVATE)
    val preference = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    Log.i("LockStatusActivity enableLockScreen", "enableLockScreen Start Service 391: ")

    // Mic Key check
    if (micPref.getString("micKey", "").equals("")) {
        startActivity(Intent(this, SetVoiceLockActivity::class.java))
    } else {

        // Security question check
        if (ePref!!
                .getPreferencesStr("SECURITY_QUESTION_ANSWER", "")!!.isEmpty()
        ) {
            openRecoveryPasscode()
        } else {
            showDisableSystemLockDialog()
        }
    }

    // Start lock service
    val intent = Intent(this@MainMenuActivity, LockScreenService::class.java)
    try {
        startService(intent)
    } catch (e: Exception) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "startForeGroundService"
            Log.e("LockScreenService", "start")
            startForegroundService(intent)
        } else {
            Log.e("LockScreenService", "start")
            startService(intent)
        }
    }
    preference.edit().putString("activekey", "active").apply()
}


/**
 * The flag is saved before the dialog is built, so it is offered at most once, even if the user
 * dismisses it without choosing.
 */
private fun showDisableSystemLockDialog() {
    if (!ePref!!.getPreferencesBoolean("is_show_disable_system_lock",false)){
        ePref!!.setPreferencesBoolean("is_show_disable_system_lock",true)
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        dialog.setTitle(resources.getString(R.string.disable_sysmte_lock))
        dialog.setMessage(resources.getString(R.string.disable_sysmte_lock_msg))

        dialog.setPositiveButton(resources.getString(R.string.alert_yes)
        ) { dialog, which ->
            dialog.dismiss()
            openSystemLockSettings()
        }

        dialog.setNegativeButton(resources.getString(R.string.alert_no)
        ) { dialog, which ->
            dialog.dismiss()

        }

        dialog.show()
    }
}


/**
 * Codes: 101 turns the lock off, and 102 resets the label. 1001 is the recovery passcode screen,
 * 112 the app settings screen, and 0 turns the lock on.
 */
override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    Log.d("TagTest", "OnActivity Result->$requestCode")
    when (requestCode) {


        101 -> {
            disableLockScreen()
        }

        102 -> {
            binding.tvPinLockType.text = " " + "Pin"
        }

        // On RESULT_OK from the recovery screen, enableLockScreen checks the micKey and the
        // security answer again and carries on from there. Any other result turns the UI off and
        // offers the recovery screen again through showRecoveryPasscodeAlert.
        Utility.SECURITY_QUESTION_REQ_CODE -> {
            if (resultCode == RESULT_OK) {
                Log.d("TagTest", "enableLockScreen ->$requestCode")
                enableLockScreen()
            } else {
                binding.switchStatus.isChecked = false
                binding.llLockStatus.isSelected = false
                binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_unlock_sc))
                binding.tvCurrentState.text = getString(R.string.off_new)

                showRecoveryPasscodeAlert()
            }
        }

        // After returning from app settings, READ_PHONE_STATE is checked again. While it is still
        // denied, the settings dialog comes back.
        112 -> if (checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE
            )
            == PackageManager.PERMISSION_DENIED
        ) {
            showPermissionDialog(112)
        } else {
            enableLockScreen()
        }


        // Sets the UI, service and "activekey" to on, using the same start-then-fallback steps as
        // activateLockScreen.
        0 -> {
            binding.switchStatus.isChecked = true
            binding.llLockStatus.isSelected = true
            binding.ivLockStatus.setImageDrawable(getDrawable(R.drawable.new_ic_lock_sc))
            binding.tvCurrentState.text = getString(R.string.on)
            val preference = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val intent1 = Intent(this@MainMenuActivity, LockScreenService::class.java)
            try {
                startService(intent1)
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent1.action = "startForeGroundService"
                    Log.e("LockScreenService", "start")
                    startForegroundService(intent1)

                } else {
                    Log.e("LockScreenService", "start")
                    startService(intent1)
                }
            }
            preference.edit().putString("activekey", "active").apply()
        }

    }
}

/**
 * Sets isDisableLock before leaving the app, so onResume does not treat the return from the system
 * screen as a minimize and clears the flag instead. The intent opens the system screen for setting
 * a new device password.
 */
private fun openSystemLockSettings() {
    MyApplication.isDisableLock = true
    Log.d("AppBackgroundMinimized", "systemLockIntent: ")
    val systemLockIntent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
    startActivity(systemLockIntent)
}

/**
 * Preloads the recovery screen's ad, then opens the screen in security-question mode. The result
 * comes back as 1001.
 */
private fun openRecoveryPasscode() {
    preLoadrecoveryPassNative()


    val securityQuestionIntent = Intent(this@MainMenuActivity, RecoveryPasscodeActivity::class.java)
    securityQuestionIntent.putExtra("is_set_security_question", true)
    startActivityForResult(securityQuestionIntent,
        Utility.SECURITY_QUESTION_REQ_CODE
    )
}

/**
 * Back shows an exit sheet instead of closing the screen. The sheet cannot be cancelled by tapping
 * outside it or pressing back, so the user must tap rate, close or exit. The dialog ad is
 * preloaded before the sheet starts observing it.
 */
override fun onBackPressed() {
    ePref!!.setPreferencesInt("pref_key_exit", 0)
    preLoadNativeDialog()
    val binding: FragmentExitBottomSheetBinding =
        FragmentExitBottomSheetBinding.inflate(layoutInflater)
    val dialog = Dialog(this, R.style.AppAlertDialog)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.setContentView(binding.root)
    // A one-element array, so the rating listener lambda can write to it.
    val lastRate = floatArrayOf(0f)
    loadNativeAdDialog(binding)
    binding.rateBar.onRatingBarChangeListener =
        RatingBar.OnRatingBarChangeListener { _, rating, _ -> lastRate[0] = rating }
    binding.tvRateUs.setOnClickListener {
        openMarketRating()
        dialog.dismiss()
    }
    binding.ivClose.setOnClickListener { dialog.dismiss() }
    // finishAffinity closes every activity in the task, and finishAndRemoveTask also removes the
    // task from recents.
    binding.tvExit.setOnClickListener {
        finishAffinity()
        finishAndRemoveTask()
        dialog.dismiss()
    }
    dialog.show()
}


/**
 * The dialog has no buttons and cannot be cancelled, so it stays on screen until
 * onNetworkConnectionChanged reports a connection and dismisses it.
 */
private fun showNoInternetDialog() {
    try {
        if (!isFinishing && internetAlertDialog == null || !internetAlertDialog!!.isShowing) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))
            internetAlertDialog = builder.create()
            internetAlertDialog?.setCancelable(false)
            internetAlertDialog?.setCanceledOnTouchOutside(false)
            internetAlertDialog?.show()
        }
    } catch (E: java.lang.Exception) {
        // do nothing
    }
}

/**
 * Dismisses only a dialog that is showing while the activity is not finishing. Any exception is
 * rethrown as a RuntimeException.
 */
private fun dismissInternetAlertDialog() {
    try {
        if (!isFinishing && internetAlertDialog != null && internetAlertDialog!!.isShowing) {
            internetAlertDialog!!.dismiss()
        }
    } catch (e: Exception) {
        throw RuntimeException(e)
    }
}

override fun onNetworkConnectionChanged(isConnected: Boolean) {
    if (!isConnected) {
        showNoInternetDialog()
    } else {
        dismissInternetAlertDialog()
    }
}

/**
 * Offered when the recovery screen returns without success. OK reopens the recovery screen, and
 * Cancel leaves the lock off.
 */
private fun showRecoveryPasscodeAlert() {
    val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
    dialog.setCancelable(false)
    dialog.setTitle(resources.getString(R.string.recovery_passcode))
    dialog.setMessage(resources.getString(R.string.recovery_passcode_msg))

    dialog.setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
        dialog.dismiss()
        openRecoveryPasscode()

    }

    dialog.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
        dialog.dismiss()

    }

    dialog.show()
}

/**
 * Preloads the permission-screen ad into MyApplication.permissonNativeAd before PermissionActivity
 * opens.
 */
private fun openPermissionScreen() {
    preLoadPermissionNative()
    val intent = Intent(this@MainMenuActivity, PermissionActivity::class.java)
    startActivity(intent)
}

/**
 * Preloads the voice-lock ad before SetVoiceLockActivity opens.
 */
private fun openSetVoiceLock() {

    preLoadNativeVoiceLock()
    val intent = Intent(this@MainMenuActivity, SetVoiceLockActivity::class.java)
    startActivity(intent)

}

/**
 * For devices matched by isAutoStartRequiredDevice, returns the stored "HasAutoStartPermission" flag (default
 * false). All other devices count as already allowed.
 */
fun checkAutoStartPermission(): Boolean {
    return if (isAutoStartRequiredDevice()) {
        ePref!!.getPreferencesBoolean(
            "HasAutoStartPermission",
            false
        )
    } else {
        true
    }
}

/**
 * True when the manufacturer or brand matches one of a fixed list of names, ignoring case. All
 * others return false.
 */
fun isAutoStartRequiredDevice(): Boolean {
    if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
        || Build.BRAND.equals("Letv", ignoreCase = true)
        || Build.BRAND.equals("vivo", ignoreCase = true)
        || Build.BRAND.equals("oppo", ignoreCase = true)
        || Build.BRAND.equals("Honor", ignoreCase = true)
    ) {
        return true
    }
    return false
}

/**
 * The result requires both the draw-over-other-apps permission and the granted READ_PHONE_STATE
 * runtime permission.
 */
fun isAllPermissionGiven(): Boolean {
    val isDrawOverOtherAppPermissionGiven = Settings.canDrawOverlays(this)
    val enabledPackages =
        NotificationManagerCompat.getEnabledListenerPackages(applicationContext)
    val myPackage = applicationContext.packageName
    enabledPackages.contains(myPackage)

    val readPhonePermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE)

    return isDrawOverOtherAppPermissionGiven
            && readPhonePermission == PackageManager.PERMISSION_GRANTED
}

/**
 * A preload whose outcome goes to MyApplication.customizeNativeAd. Subscribers, or
 * "native_customize" set to "off", skip it.
 */
fun preLoadNativeCustomize() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdType", "LoadNativeTypeScreen ")
    if (AdSDKPref.getInstance(this).getString("native_customize", "0").equals("off")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativePriorityAlternate(this, MyApplication.nativeCustomizeHigh,
            MyApplication.nativeIdForCustomization, R.layout.native_large_phase_15,
            MainMenuCustomizeNativeAdCallback())
}

/**
 * Preloads the exit-sheet ad with the medium-large layout. It uses the same "native_popup_rate"
 * switch that loadNativeAdDialog checks.
 */
fun preLoadNativeDialog() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdForStart", "LoadNativeStartScreen ")
    if (AdSDKPref.getInstance(this).getString("native_popup_rate", "0").equals("off")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativeAdResultCallback(this, MyApplication.nativeIdForPopupRate,
            R.layout.native_medium_large_phase_15, MainMenuDialogNativeAdCallback())
}

/**
 * Uses the customization switch, units and priority loader, but with the medium-large layout.
 */
fun preLoadNativeFakeIcon() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdType", "preLoadNativeChangePattern ")
    if (AdSDKPref.getInstance(this).getString("native_customize", "0").equals("off")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativePriorityAlternate(this, MyApplication.nativeCustomizeHigh,
            MyApplication.nativeIdForCustomization, R.layout.native_medium_large_phase_15,
            MainMenuFakeIconNativeAdCallback())
}

/**
 * Loads the single theme unit, gated by "native_theme" set to "off", into MyApplication.themeNativeAd.
 */
fun preLoadNativeTheme() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdType", "preLoadNativeChangePattern ")
    if (AdSDKPref.getInstance(this).getString("native_theme", "0").equals("off")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativeAdResultCallback(this, MyApplication.nativeIdForTheme,
            R.layout.native_medium_large_phase_15, MainMenuThemeNativeAdCallback())
}

/**
 * Shares the "native_type" switch with loadNativeTypeAd but loads only the regular type unit.
 */
fun preLoadNativeVoiceLock() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdType", "LoadNativeTypeScreen ")
    if (AdSDKPref.getInstance(this).getString("native_type", "0").equals("off")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativeAdResultCallback(this, MyApplication.nativeIdForType,
            R.layout.native_medium_large_phase_15, MainMenuVoiceLockNativeAdCallback())
}

/**
 * This switch counts the string "0" as off, which is also its default, so the ad loads only when
 * "native_permission" holds some other value. The result is stored in
 * MyApplication.permissonNativeAd.
 */
fun preLoadPermissionNative() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdType", "LoadNativeTypeScreen ")
    if (AdSDKPref.getInstance(this).getString("native_permission", "0").equals("0")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativePriorityAlternate(this, MyApplication.Native_Permission_High,
            MyApplication.Native_Permission, R.layout.native_medium_large_phase_15,
            object : AdCallback() {
                // If the high/regular priority load fails, one more request is made with the
                // regular permission unit alone. Its outcome decides the stored value.
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    QtonzAd.getInstance()
                        .loadNativeAdResultCallback(this@MainMenuActivity, MyApplication.Native_Permission,
                            R.layout.native_medium_large_phase_15, MainMenuPermissionNativeAdCallback())
                }

                // A failure to show clears the stored ad, so the next screen does not try to
                // display it.
                override fun onAdFailedToShow(adError: AdError?) {
                    super.onAdFailedToShow(adError)
                    MyApplication.getInstance().permissonNativeAd.value = null
                }

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.getInstance().permissonNativeAd.value = nativeAd
                }
            })
}

/**
 * Same gate and load chain as preLoadPermissionNative, but with the large layout. The result goes
 * to MyApplication.recoverypassNativeAd, which RecoveryPasscodeActivity can read after
 * openRecoveryPasscode starts it.
 */
fun preLoadrecoveryPassNative() {
    if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
            .equals("1", true)
    ) {
        return
    }
    Log.d("NativeAdType", "LoadNativeTypeScreen ")
    if (AdSDKPref.getInstance(this).getString("native_permission", "0").equals("0")) {
        Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        return
    }
    QtonzAd.getInstance()
        .loadNativePriorityAlternate(this, MyApplication.Native_Permission_High,
            MyApplication.Native_Permission, R.layout.native_large_phase_15,
            object : AdCallback() {
                // If the priority load fails, one more request is made with the regular permission
                // unit. A second failure stores null.
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    QtonzAd.getInstance()
                        .loadNativeAdResultCallback(this@MainMenuActivity, MyApplication.Native_Permission,
                            R.layout.native_large_phase_15, MainMenuRecoveryPassNativeAdCallback())
                }

                override fun onAdFailedToShow(adError: AdError?) {
                    super.onAdFailedToShow(adError)
                    MyApplication.getInstance().recoverypassNativeAd.value = null
                }

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.getInstance().recoverypassNativeAd.value = nativeAd
                }
            })
}


}
