/*
 * Runs the lock-type chooser screen, where tapping the voice, PIN, pattern or time-unlock row
 * records an analytics event, bumps the shared click counter and opens the matching setup screen.
 * Before opening a screen it preloads a native ad for it. A native ad in the layout comes from an
 * application-level observable holder, falls back to a backup native when the observed value is
 * null, and is hidden when the subscription flag is "1" or native ads are "off". Back presses go
 * through handleExit and handleBackNavigation, which on every other press try a full-screen back
 * native, then an interstitial, then a backup native screen, finishing on each path. A
 * connectivity receiver registered in onCreate shows and hides a no-internet dialog.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityLockTypeBinding
import com.veldarix.voicescreenlock.patternlock.ChangePatternLockActivity
import com.veldarix.voicescreenlock.patternlock.PatternLockActivity
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.util.Locale

/**
 * Implements both the row click listener and the connectivity listener, so this same instance is
 * passed to setOnClickListener and to the ConnectivityReceiver constructor.
 */
class LockTypeActivity : AppCompatActivity(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityListener {
    /**
     * Action code read by moveToNextActivity: 1001 voice, 1002 PIN, 1003 pattern, 1004 exit; the
     * initial 0 matches no branch and does nothing.
     */
    var id : Int = 0
    lateinit var binding: ActivityLockTypeBinding

    /**
     * Held as a field so later connectivity events can check whether the dialog is showing and
     * dismiss this same instance.
     */
    var internetAlertDialog: AlertDialog? = null


    /**
     * Created with this activity as its listener and registered for CONNECTIVITY_ACTION in
     * onCreate.
     */
    var connectivityReceiver: ConnectivityReceiver? = null


    /**
     * It shows the no-internet alert dialog unless it is already showing
     */
    private fun showInternetAlertDialog() {
        try {
            // When a dialog exists and is still showing, returns early so repeated offline events
            // do not stack dialogs; otherwise a fresh dialog replaces the stored reference.
            if (isFinishing || internetAlertDialog != null) {
                if (internetAlertDialog!!.isShowing) {
                    return
                }
            }
            // The dialog has no buttons and is made non-cancelable below, so it only goes away
            // through dismissInternetAlertDialog when connectivity returns.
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
     * Attaches the observer to the backup holder first, then asks the application to load the
     * backup native into it.
     */
    private fun observeNativeBackup() {
        MyApplication.getInstance().nativeBackupNative
            .observe(this) { ad -> showNativeBackupAd(ad) }
        MyApplication.getInstance().loadNativeBackup(this)
    }


    /**
     * Last step of the ad fallback: a non-null ad is rendered into layoutAdNative with the shimmer
     * container, while null hides both so no empty placeholder stays on screen.
     */
    private fun showNativeBackupAd(apNativeAd: ApNativeAd?) {
        Log.d("showNativeBackUpaaa","showNativeBackUp => " + apNativeAd)

        if (apNativeAd != null) {
            Log.d("showNativeBackUpaaa","showNativeBackUp is not null")

            QtonzAd.getInstance().populateNativeAdView(
                this,
                apNativeAd,
                this.binding.layoutAdNative,
                this.binding.layouinclude.shimmerContainerNativeLarge
            )
        } else {
            Log.d("showNativeBackUpaaa","showNativeBackUp is null")

            this.binding.layoutAdNative.visibility = View.GONE
            this.binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        }

    }


    /**
     * If the click count is odd, and the subscription is not active, and the back native ad is not off,
     * then show the back native ad
     */
    private fun handleBackNavigation() {
        // clickBackCount is a shared static counter incremented before the parity test, so ads are
        // tried only when the new count is odd: presses giving counts 1, 3, 5 try ads, while
        // counts 2, 4 finish at once.
        MyApplication.clickBackCount++

        if (MyApplication.clickBackCount % 2 == 0) {
            finish()
            return
        }
        // A subscription flag of "1" skips all back ads; when the flag is unset the default "0"
        // lets ads run.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1"){
            finish()
            return
        }
        // "native_full_back_high" defaults to "1", so the full-screen back native is tried unless
        // the flag is exactly "0".
        if (AdSDKPref.getInstance(this).getString("native_full_back_high","1") == "0") {
            finish()
            return
        }else{
            // Marks the tracker as "AdClick" before the load starts; the interstitial callbacks
            // later set it back to "AdClose".
            ActivityTracker.setCurrentString("AdClick")
            QtonzAd.getInstance().loadNativeAdResultCallback(
                this,
                MyApplication.NATIVE_FULL_BACK_HIGH,
                R.layout.custom_native_full_screen_new_ui,
                object : AdCallback() {
                    override fun onNativeAdLoaded(apNativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(apNativeAd)
                        // The ad is stored in the application-level holder before
                        // NativeFullBackHighActivity is started, and only then does this activity
                        // finish.
                        MyApplication.getInstance().nativeFullBackHigh
                            .setValue(apNativeAd)
                        Log.d("AdsLoading", "onNativeAdLoaded: one top high")
                        startActivity(
                            Intent(
                                this@LockTypeActivity,
                                NativeFullBackHighActivity::class.java
                            )
                        )
                        finish()
                    }


                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // Clears any stale held ad, then falls through to the interstitial step.
                        MyApplication.getInstance().nativeFullBackHigh.setValue(null)
                        Log.d("AdsLoading", "onAdFailedToLoad: one top high")
                        showInterBackAd()
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        // Only clears the held ad when the loaded native cannot be shown.
                        MyApplication.getInstance().nativeFullBackHigh.setValue(null)
                        Log.d("AdsLoading", "onAdFailedToShow: one top high")

                    }
                })
        }

    }

    /**
     * Fallback when the back native ad fails to load: on an odd back count, and if the subscription
     * is not active and the back interstitial is not off, shows the back interstitial; otherwise finishes
     */
    private fun showInterBackAd() {
        // Repeats the parity and subscription checks against the counter already incremented by
        // handleBackNavigation. The counter is not bumped again here, so an odd count that led
        // here passes again.
        if (MyApplication.clickBackCount % 2 == 0) {
            finish()
            return
        }
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1"){
            finish()
            return
        }
        // "inter_back" defaults to "0", so the interstitial is tried unless the flag is exactly
        // "off".
        if (AdSDKPref.getInstance(this).getString("inter_back","0") == "off"){
            finish()
            return
        }else{
            ActivityTracker.setCurrentString("AdClick")
            QtonzAd.getInstance().loadAndShowIntersialAd(
                this,
                MyApplication.INTER_BACK,
                object : AdCallback() {
                    // Closing the interstitial and the SDK's next-action callback both reset the
                    // tracker to "AdClose" and finish, so either signal ends the screen.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        ActivityTracker.setCurrentString("AdClose")
                        finish()
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        ActivityTracker.setCurrentString("AdClose")
                        finish()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        ActivityTracker.setCurrentString("AdClose")
                        // When the interstitial fails, "native_full_backup_inter" (default "1")
                        // decides the next step: "0" finishes directly, and any other value opens
                        // NativeFullBackUpInterActivity tagged with isFrom "Home" and then
                        // finishes.
                        if (AdSDKPref.getInstance(this@LockTypeActivity).getString(
                                "native_full_backup_inter",
                                "1"
                            ) == "0"
                        ) {
                            finish()
                        } else {
                            startActivity(
                                Intent(
                                    this@LockTypeActivity,
                                    NativeFullBackUpInterActivity::class.java
                                )
                                    .putExtra("isFrom", "Home")
                            )
                            finish()
                        }
                    }
                })
        }

    }

    /**
     * It opens the screen where the user sets the backup pin
     */
    private fun openSetBackupPin() {
        // Started with request code 0; this class does not override onActivityResult.
        startActivityForResult(Intent(this, SetBackupPinActivity::class.java),0)
    }

    private fun openSystemLockSettings() {
        // Sets the shared isDisableLock flag before handing off to the system's new-password
        // screen through DevicePolicyManager.ACTION_SET_NEW_PASSWORD.
        MyApplication.isDisableLock = true
        com.veldarix.voicescreenlock.utils.Log.d("AppBackgroundMinimized", "systemLockIntent: ")
        startActivity(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
    }

    /**
     * It adds click listeners to the views in the layout
     */
    private fun addListener() {

        // The four lock rows all go to onClick, which dispatches on the view id.
        binding.rlVoiceLock.setOnClickListener(this)
        binding.rlPinLock.setOnClickListener(this)
        binding.rlTimeUnlock.setOnClickListener(this)
        binding.rlPatternLock.setOnClickListener(this)
        binding.ivBack.setOnClickListener {
            // Disables the back icon before running the back flow, so a quick second tap cannot
            // start the back-ad chain and bump the counters twice.
            binding.ivBack.isEnabled = false
            onBackPressed()
        }

    }


    /*
    Dissmis internet alert dialog
     */
    private fun dismissInternetAlertDialog() {
        try {
            // Dismisses only a dialog that exists and is showing while the activity is not
            // finishing; any exception is rethrown wrapped in a RuntimeException.
            if (!isFinishing && internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                internetAlertDialog!!.dismiss()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * The function moveToNextActivity() is called when the user clicks on a lock type button. The
     * function then checks to see which lock type was selected and calls the appropriate function
     */
    private fun moveToNextActivity() {
        // Dispatches on the action code set by onClick or onBackPressed; 1004 runs the same exit
        // flow as a back press.
        when (id) {
            1001 -> openVoiceLock()
            1002 -> openPinLock()
            1003 -> openPatternLock()
            1004 -> handleExit()
            else -> {}
        }
    }

    /**
     * It shows the preloaded lock type native ad, unless the user is subscribed or native ads are off
     */
    private fun observeTypeNativeAd() {

        // With an active subscription, both the ad frame and the shimmer are hidden and no
        // observer is attached, so no ad is ever rendered.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {

            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            return
        }
        // Only the exact value "off" hides the ad; any other value, including the default "0",
        // observes the preloaded type native.
        if (AdSDKPref.getInstance(this).getString("native_type","0") == "off"){
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            return
        }else{
            MyApplication.getInstance().typeNativeAd
                .observe(this) { ad -> showTypeNativeAd(ad) }
        }


    }

    /**
     * It takes an ApNativeAd object and populates a NativeAdView with the data,
     * or falls back to the backup native ad when there is none
     *
     * @param apNativeAd ApNativeAd
     */
    private fun showTypeNativeAd(apNativeAd: ApNativeAd?) {

        com.veldarix.voicescreenlock.utils.Log.e("ONBORDING","==>" + apNativeAd)
        // A non-null ad is rendered straight away, while null switches to the backup native flow.
        if (apNativeAd != null) {
            QtonzAd.getInstance().populateNativeAdView(
                this, apNativeAd,
                binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNativeLarge
            )
        } else {
            Log.d("showNativeBackUpaaa","else")

            observeNativeBackup()
        }

    }


    /**
     * This function shows a dialog box asking the user if they want to disable the system lock
     */
    private fun showDisableSystemLockDialog() {
        // Shows the dialog at most once: the flag is checked and then set before the dialog
        // appears, so answering No still prevents it from showing again.
        val instance = EPreferences.getInstance(this)!!

        if (instance.getPreferencesBoolean(
                "is_show_disable_system_lock",
                false
            )
        ) {
            return
        }
        EPreferences.getInstance(this)!!
            .setPreferencesBoolean("is_show_disable_system_lock", true)
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        alertDialog.setTitle(resources.getString(R.string.disable_sysmte_lock))
        alertDialog.setMessage(resources.getString(R.string.disable_sysmte_lock_msg))
        alertDialog.setPositiveButton(
            resources.getString(R.string.alert_yes)
        ) { dialog, i ->
            dialog.dismiss()
            // Yes dismisses the dialog first, then leaves for the system lock settings.
            openSystemLockSettings()



        }

        alertDialog.setNegativeButton(
            resources.getString(R.string.alert_no)
        ) { dialog, i -> dialog.dismiss() }

        alertDialog.show()
    }

    private fun showCurrentTimeHintDialog() {
        // The hint is marked as shown before the dialog opens, so it will not reappear even if it
        // is never confirmed.
        EPreferences.getInstance(this)!!.setPreferencesBoolean(
            "is_current_time_hint_show_voice",
            true
        )
        val dialog = Dialog(this, R.style.AppAlertDialog)
        val window = dialog.window
        // The transparent background lets the custom layout's own shape show, and
        // requestWindowFeature is called before setContentView as Android requires.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.current_time_hint_dialog)
        (dialog.findViewById<View>(R.id.btnOk) as TextView).setOnClickListener {
            Toast.makeText(
                this@LockTypeActivity,
                getString(R.string.time_unlock_set_successfully_as_alternate_lock_type),
                Toast.LENGTH_SHORT
            ).show()
            // OK confirms with a toast, counts the click, dismisses the dialog and then moves on
            // to the one-time disable-system-lock prompt.
            MyApplication.clickCount++
            dialog.dismiss()
            showDisableSystemLockDialog()
        }
        dialog.show()
    }

    /**
     * Reads the "preference" value just written by onClick. Because onClick stores "currentTime"
     * and this method compares it case-insensitively with "currenttime", the click path always
     * reaches the time branch below.
     */
    private fun handleTimeUnlockSelected() {
        if (EPreferences.getInstance(this)!!.getPreferencesStr(
                "preference",
                ""
            ).equals("pin", ignoreCase = true)
        ) {
            val instance = EPreferences.getInstance(applicationContext)
            // The PIN branch acts only when backup_code reads the literal "null", which is also
            // the default when the key is unset.
            if (instance?.getPreferencesStr(
                    "backup_code",
                    "null"
                ).equals("null")
            ) {
                EPreferences.getInstance(this)
                    ?.setPreferencesStr("backup_code", "null")
                val sharedpreferences = getSharedPreferences("mic", MODE_PRIVATE)
                val micEditor = sharedpreferences.edit()
                // Writing a non-empty micKey makes openVoiceLock open voice setup in change mode
                // with is_change_voice_password true.
                micEditor.putString("micKey", "hello")
                micEditor.apply()
                // Inside this branch the preference already equals "pin", so the empty check fails
                // and the second condition opens backup PIN setup.
                if (EPreferences.getInstance(this)!!
                        .getPreferencesStr("preference", "")!!.isEmpty()
                ) {
                    openSetBackupPin()
                } else if (EPreferences.getInstance(this)!!
                        .getPreferencesStr("preference", "")
                        .equals("pin", ignoreCase = true)
                ) {
                    openSetBackupPin()
                }
            }
        } else if (EPreferences.getInstance(this)!!.getPreferencesStr(
                "preference",
                ""
            ).equals("currenttime", ignoreCase = true)
        ) {
            // The first time, this shows the hint dialog; after that only the success toast
            // appears.
            if (!EPreferences.getInstance(this)!!
                    .getPreferencesBoolean("is_current_time_hint_show_voice", false)
            ) {
                showCurrentTimeHintDialog()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.time_unlock_set_successfully_as_alternate_lock_type),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Preloads the native for the next screen and logs the click, then decides whether
     * SetBackupPinActivity opens in change mode from the first-time flag and the stored
     * backup_code.
     */
    private fun openPinLock() {
        preLoadNativeSetPin()
        MyApplication.getInstance().EventRegister("lock_type_click_pin", Bundle())
        val intent = Intent(this, SetBackupPinActivity::class.java)
        if (EPreferences.getInstance(this)!!
                .getPreferencesBoolean("KEY_BACKUP_CODE_FIRST_TIME", false)
        ) {
            com.veldarix.voicescreenlock.utils.Log.e(
                "LockTypesPin",
                "1"
            )
            // With the first-time flag set, only an empty code means a new PIN; any other value,
            // including "null", opens change mode.
            if (EPreferences.getInstance(this)!!
                    .getPreferencesStr("backup_code", "")
                    .equals("")
            ) {
                com.veldarix.voicescreenlock.utils.Log.e(
                    "LockTypesPin",
                    "2"
                )
                intent.putExtra("is_change_backup_pin", false)
            } else {
                com.veldarix.voicescreenlock.utils.Log.e(
                    "LockTypesPin",
                    "3"
                )
                intent.putExtra("is_change_backup_pin", true)
            }
            startActivity(intent)
        } else {
            com.veldarix.voicescreenlock.utils.Log.e(
                "LockTypesPin",
                "4"
            )
            com.veldarix.voicescreenlock.utils.Log.e(
                "LockTypesPin",
                "4" + EPreferences.getInstance(this)!!
                    .getPreferencesStr("backup_code", "")
            )
            // Without the first-time flag, both an empty code and the literal "null" mean a new
            // PIN. For example, backup_code "null" gives is_change_backup_pin false, while "1234"
            // gives true.
            if (EPreferences.getInstance(this)!!
                    .getPreferencesStr("backup_code", "")!!.isEmpty()
            ) {
                com.veldarix.voicescreenlock.utils.Log.e(
                    "LockTypesPin",
                    "5"
                )

                intent.putExtra("is_change_backup_pin", false)
            } else {
                if (EPreferences.getInstance(this)!!
                        .getPreferencesStr("backup_code", "")!! == "null"
                ) {
                    com.veldarix.voicescreenlock.utils.Log.e(
                        "LockTypesPin",
                        "5"
                    )
                    intent.putExtra("is_change_backup_pin", false)
                } else {
                    com.veldarix.voicescreenlock.utils.Log.e(
                        "LockTypesPin",
                        "6"
                    )
                    intent.putExtra("is_change_backup_pin", true)
                }
            }
            startActivity(intent)
        }
    }

    private fun openPatternLock() {
        preLoadNativeChangePattern()
        MyApplication.getInstance().EventRegister("lock_type_click_pattern", Bundle())
        val instance: EPreferences  = EPreferences.getInstance(this)!!
        // An empty pattern code opens PatternLockActivity to create a pattern; otherwise
        // ChangePatternLockActivity opens to change it.
        if (instance.getPreferencesStr(
                "key_pattern_backup_code_voice", ""
            )!!.isEmpty()
        ) {
            val intent = Intent(this, PatternLockActivity::class.java)
            intent.putExtra("is_change_pattern_lock", false)
            startActivity(intent)
        } else {
            startActivity(Intent(this, ChangePatternLockActivity::class.java))
        }
    }


    private fun openVoiceLock() {
        preLoadNativeVoiceLock()
        MyApplication.getInstance().EventRegister("lock_type_click_voice", Bundle())
        val intent = Intent(this, SetVoiceLockActivity::class.java)
        val sharedpreferences = getSharedPreferences("mic", MODE_PRIVATE)
        // A micKey that is empty or unset in the "mic" preferences opens voice setup in create
        // mode; any stored value opens change mode.
        val t = sharedpreferences.getString("micKey", "")
        if (t!!.isEmpty()) {
            intent.putExtra("is_change_voice_password", false)
        } else intent.putExtra("is_change_voice_password", true)
        startActivity(intent)
    }

    private fun handleExit(){
        // Clears the minimized flag before the back-ad flow, which may start other activities.
        MyApplication.isAppMinimized = false
         handleBackNavigation()
    }


    /**
     * Hides the navigation bar with sticky immersive mode, so a swipe shows it only briefly;
     * onCreate calls this before setting the content view.
     */
    fun FullScreencall() {

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        decorView.systemUiVisibility = uiOptions
    }

    override fun attachBaseContext(newBase: Context) {
        // Loads the saved language code (default "en"), sets it as the JVM default locale and
        // applies it to the base context's configuration.
        val languageToLoad = EPreferences.getInstance(newBase)!!.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(languageToLoad!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Records the back click and runs the exit flow with its back ads.
     */
    override fun onBackPressed() {
        // Does not call super, so the screen closes only through the finish calls in the back-ad
        // flow; clickCount here is separate from the clickBackCount used for ad parity.
        MyApplication.getInstance().EventRegister("security_type_click_back", Bundle())
        MyApplication.clickCount++

        id = 1004
        handleExit()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlTimeUnlock -> {
                MyApplication.getInstance().EventRegister("security_type_click_time_unlock", Bundle())
               MyApplication.clickCount++
                val prev = EPreferences.getInstance(this)!!
                // Stores "currentTime" before the handler runs; the handler compares it
                // case-insensitively with "currenttime".
                prev.setPreferencesStr("preference", "currentTime")
                handleTimeUnlockSelected()
            }
            R.id.rlVoiceLock -> {
                MyApplication.clickCount++
                id = 1001                          // voice lock
                moveToNextActivity()
            }
            R.id.rlPinLock -> {
                MyApplication.clickCount++
                id = 1002                          // pin lock
                moveToNextActivity()
            }
            R.id.rlPatternLock -> {
                MyApplication.clickCount++
                id = 1003                          // pattern lock
                moveToNextActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive mode is applied before the layout is inflated and attached.
        FullScreencall()
        binding = ActivityLockTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ad observer needs the binding, so it runs only after setContentView.
        observeTypeNativeAd()

        // Marks the app as running; onDestroy resets the flag to false.
        MyApplication.getInstance().setAppRunning(true)
        MyApplication.getInstance().EventRegister("lock_type_view", Bundle())
        connectivityReceiver = ConnectivityReceiver(this)
        // Receives the system connectivity broadcast, and the receiver reports changes through
        // onNetworkConnectionChanged.
        registerReceiver(
            connectivityReceiver, IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )

        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.getInstance().setAppRunning(false)
    }

    /**
     * If the device is not connected to the internet, show an alert dialog
     *
     * @param isConnected true if the device is connected to the internet, false otherwise
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // False shows the no-internet dialog and true dismisses it.
        if (!isConnected) {
            showInternetAlertDialog()
        } else {
            dismissInternetAlertDialog()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Registers this screen as the tracker's current activity on every resume.
        ActivityTracker.setCurrentActivity(this)

        // Checked on every resume, so a change in subscription turns app-resume ads off or on when
        // the user returns.
        if (AdSDKPref.getInstance(this).getString(
                "voice_lock_sub_active",
                "0"
            ) == "1"
        ) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    /**
     * Skips the load when the subscription flag equals "1" case-insensitively or native_type is
     * "off"; otherwise it loads the type native with the medium layout and passes the result to
     * its own callback class.
     */
    fun preLoadNativeChangePattern(){

        if (AdSDKPref.getInstance(this).getString(
                "voice_lock_sub_active",
                "0"
            ).equals("1", ignoreCase = true)
        ) {
            // User is subscribed, no other work needed
            return
        }
        com.veldarix.voicescreenlock.utils.Log.d(
            "NativeAdType",
            "preLoadNativeChangePattern "
        )

        if (AdSDKPref.getInstance(this).getString("native_type","0") == "off"){
            com.veldarix.voicescreenlock.utils.Log.d(
                "AppOpenManagerSplash",
                "Comman Int Ad Off"
            )

            return
        }else{
            QtonzAd.getInstance().loadNativeAdResultCallback(
                this,
                MyApplication.getNativeIdForType(),
                R.layout.native_medium_large_phase_15,
                LockTypeChangePatternNativeAdCallback()
            )
        }
    }


    /**
     * Same two gates as the pattern preload, with the result delivered to
     * LockTypeSetPinNativeAdCallback.
     */
    fun preLoadNativeSetPin(){

        if (AdSDKPref.getInstance(this).getString(
                "voice_lock_sub_active",
                "0"
            ).equals("1", ignoreCase = true)
        ) {
            // User is subscribed, no other work needed
            return
        }
        com.veldarix.voicescreenlock.utils.Log.d(
            "NativeAdType",
            "preLoadNativeChangePattern "
        )

        if (AdSDKPref.getInstance(this).getString("native_type","0") == "off"){
            com.veldarix.voicescreenlock.utils.Log.d(
                "AppOpenManagerSplash",
                "Comman Int Ad Off"
            )

            return
        }else{
            QtonzAd.getInstance().loadNativeAdResultCallback(
                this,
                MyApplication.getNativeIdForType(),
                R.layout.native_medium_large_phase_15,
                LockTypeSetPinNativeAdCallback()
            )
        }
    }

    /**
     * Same two gates as the other preloads, with the result delivered to
     * LockTypeVoiceLockNativeAdCallback.
     */
    fun preLoadNativeVoiceLock(){

        if (AdSDKPref.getInstance(this).getString(
                "voice_lock_sub_active",
                "0"
            ).equals("1", ignoreCase = true)
        ) {
            // User is subscribed, no other work needed
            return
        }
        com.veldarix.voicescreenlock.utils.Log.d(
            "NativeAdType",
            "LoadNativeTypeScreen "
        )

        if (AdSDKPref.getInstance(this).getString("native_type","0") == "off"){
            com.veldarix.voicescreenlock.utils.Log.d(
                "AppOpenManagerSplash",
                "Comman Int Ad Off"
            )

            return
        }else{
            QtonzAd.getInstance().loadNativeAdResultCallback(
                this,
                MyApplication.getNativeIdForType(),
                R.layout.native_medium_large_phase_15,
                LockTypeVoiceLockNativeAdCallback()
            )
        }
    }
}
