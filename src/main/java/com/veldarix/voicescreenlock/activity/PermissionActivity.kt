/*
 * Presents a checklist of the permissions the lock feature needs (auto-start, overlay,
 * notification-listener access, phone state) and sends the user to system or vendor settings
 * screens to grant each one. Every onResume re-reads the real permission state, ticks the matching
 * switch and disables that row. onCreate inflates the binding, hides ad views according to
 * AdSDKPref flags, and then calls observePermissionNativeAd, init and addListener in that order.
 * Done and Back go ahead only when the switches are checked; they record all_permission_given and
 * activekey, may show a reward ad first, and then hand off. Native ads arrive through LiveData on
 * MyApplication, and a backup ad is loaded when the primary emits null.
 */
package com.veldarix.voicescreenlock.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.ads.qtonz.funtion.NativeCallback
import com.ads.qtonz.funtion.RewardCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityPermissionBinding
import com.veldarix.voicescreenlock.lock.utils.PermissionModelUtil
import com.veldarix.voicescreenlock.lock.utils.Utility
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.veldarix.voicescreenlock.utils.OnDisplayPopupPermission
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import java.util.Locale
import receiver.LockScreenService
import receiver.OnBootReceiver

/**
 * Screen that walks the user through the lock's permissions; it also listens for connectivity
 * changes so it can block the screen while offline.
 */
class PermissionActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {
    lateinit var binding: ActivityPermissionBinding
    /**
     * Copied from the "isFirst" intent extra in init and passed on unchanged to
     * RecoveryPasscodeActivity.
     */
    var firstCheck = false
    /**
     * Default SharedPreferences, assigned in init; the `!!` reads in the Done, Back and reward-ad
     * paths depend on init having run from onCreate first.
     */
    private var preferences: SharedPreferences? = null
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * One dialog instance kept across connectivity events so that a later reconnect can dismiss
     * the same dialog.
     */
    var internetAlertDialog: AlertDialog? = null
    /**
     * Set by openAutoStartSettings for the manufacturers it recognises; it stays null otherwise,
     * and then no vendor screen is launched.
     */
    var securityComponentName: ComponentName? = null
    /**
     * The package and activity names below are tried in order by openSafeCenterSettings, each one
     * only if the one before it fails to start.
     */
    private val colorSafeCenterPackage = "com.color.safecenter"
    private val oppoSafePackage = "com.oppo.safe"
    private val colorStartupAppActivity = "com.color.safecenter.permission.startup.StartupAppListActivity"
    private val oppoStartupAppActivity = "com.oppo.safe.permission.startup.StartupAppListActivity"
    private val colorOsStartupAppActivity = "com.coloros.safecenter.startupapp.StartupAppListActivity"
    /**
     * Computed once, on the first getManufacturer call; getDeviceType returns only "Xiaomi" or
     * "Other".
     */
    private val manufacturerName: String by lazy {
        getDeviceType()
    }




    /**
     * Reads LANGUAGE_CODE (default "en") and applies it as the JVM default locale and as the
     * locale of newBase's configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale.forLanguageTag(
            EPreferences.getInstance(newBase)!!.getPreferencesStr("LANGUAGE_CODE", "en")!!.replace("-r", "-")
        )
        Locale.setDefault(locale)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hides the navigation bar in sticky immersive mode before the rest of the UI is set up.
        FullScreencall()
        // Paired with setAppRunning(false) in onDestroy, so the flag tracks the lifetime of this
        // screen.
        MyApplication.getInstance()!!.setAppRunning(true)
        MyApplication.isReadyPlaceToAppOpenAds = "1"

        // Request notification permissions if the SDK version is Android T or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Only on API 33 and later, and only when the notification permission is not yet
            // granted; older versions have no runtime request for it.
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        }
        // The gift icon is hidden for subscribers and once reward_permission_done holds anything
        // other than "0", which is the same condition under which Done skips the reward ad.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")=="1")
            binding.ivgift.visibility=View.GONE
        if (AdSDKPref.getInstance(this).getString("reward_permission_done", "0")!="0")
            binding.ivgift.visibility=View.GONE
        // Initialize activity logic and add listeners
        observePermissionNativeAd()
        init()
        addListener()
    }

    /**
     * Returns early for subscribers or when native_permission is "0". In that case no observer is
     * attached, and both the ad container and its shimmer stay hidden.
     */
    private fun observePermissionNativeAd() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }
        if (AdSDKPref.getInstance(this).getString("native_permission", "0") == "0") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }

        // Bound to this activity's lifecycle, so emissions stop after onDestroy; every value
        // emitted, including null, goes to showPermissionNativeAd.
        MyApplication.getInstance().permissonNativeAd.observe(this, object : Observer<ApNativeAd?> {
            override fun onChanged(apNativeAd: ApNativeAd?) {
                showPermissionNativeAd(apNativeAd)
            }
        })
    }

    /**
     * A non-null ad replaces the shimmer with the populated ad view; null switches to the backup
     * ad path.
     */
    private fun showPermissionNativeAd(apNativeAd: ApNativeAd?) {
        Log.e("ONBORDING", "==>$apNativeAd")
        if (apNativeAd != null) {
            QtonzAd.getInstance().populateNativeAdView(
                this@PermissionActivity,
                apNativeAd,
                binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNative
            )
        } else {
            loadNativeBackupAd()
        }
    }



    /**
     * Clears the running flag that onCreate set.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.getInstance().setAppRunning(false)
    }

    private fun addListener() {
        binding.ivBack.setOnClickListener {
            MyApplication.isReadyPlaceToAppOpenAds = "1"
            onBackPressed()
        }

        // Done requires the auto-start, overlay and phone-call switches but not the notification
        // switch, while Back requires all four.
        binding.tvDone.setOnClickListener {
            MyApplication.isReadyPlaceToAppOpenAds = "1"
            if (binding.switchAutoStart.isChecked &&
                binding.switchOverly.isChecked &&
                binding.switchPhoneCall.isChecked
            ) {
                // Subscribers skip the reward ad and go straight to the completion path.
                if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
                    EPreferences.getInstance(this)!!
                        .setPreferencesBoolean("all_permission_given", true)
                    preferences!!.edit().apply {
                        putString("activekey", "active")
                        apply()
                    }
                    openRecoverySetupOrFinish()
                    return@setOnClickListener
                }
                // While reward_permission_done is "0", completion is left to showRewardAd's
                // callbacks; otherwise it happens here at once.
                if (AdSDKPref.getInstance(this).getString("reward_permission_done", "0").equals("0")) {
                    showRewardAd()
                }else{
                    EPreferences.getInstance(this)!!
                        .setPreferencesBoolean("all_permission_given", true)
                    preferences!!.edit().apply {
                        putString("activekey", "active")
                        apply()
                    }
                    openRecoverySetupOrFinish()
                }

            } else {
                // With any of the three switches unchecked, Done only shows the reminder dialog
                // and saves nothing.
                showPermissionRequiredDialog()
            }
        }
        // Once READ_PHONE_STATE is granted, tapping this row does nothing; onResume keeps the
        // switch in sync.
        binding.rlPhoneCall.setOnClickListener {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                showReadPhoneStateDialog()
            }
        }
        // The overlay, notification and auto-start rows each open an explanation dialog first, and
        // only its Allow button leaves for settings.
        binding.rlOverly.setOnClickListener { showOverlayPermissionDialog() }

        binding.rlNotification.setOnClickListener {
            showNotificationAccessDialog()
        }

        binding.rlAutoStart.setOnClickListener {
            showAutoStartDialog()
        }
    }

    /**
     * Non-cancelable reminder whose OK button only dismisses it. Its size is set after show(), at
     * 6/7 of the display width and two-thirds of its height; for example, 1080x2400 gives 6480/7 =
     * 925 by 2400/1.5 = 1600.
     */
    private fun showPermissionRequiredDialog() {
        Dialog(this, R.style.AppAlertDialog).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.pass_dialog)
            findViewById<TextView>(R.id.tv_done_pass).text =
                getString(R.string.please_give_all_permission)
            findViewById<TextView>(R.id.btn_done_pass).apply {
                text = getString(R.string.ok)
                setOnClickListener { dismiss() }
            }
            show()
            val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
            window!!.setLayout(display.width * 6 / 7, (display.height / 1.5).toInt())
        }
    }

    /**
     * Allow closes the dialog and then runs verifyAutoStart, which opens vendor settings only if
     * the auto-start flag is not yet set.
     */
    private fun showAutoStartDialog() {
        Dialog(this, R.style.AppAlertDialog).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.permission_autostart)
            val txtAllowAcess: TextView = findViewById(R.id.txtAllowAcess)
            val ivClose: ImageView? = findViewById(R.id.ivClose)
            ivClose?.setOnClickListener { dismiss() }
            txtAllowAcess.setOnClickListener {
                dismiss()
                verifyAutoStart()
            }
            show()
        }
    }
    /**
     * Allow either starts the lock service (when listener access is already enabled) or opens the
     * notification-listener settings.
     */
    private fun showNotificationAccessDialog() {
        Dialog(this, R.style.AppAlertDialog).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.permission_notification)
            val txtAllowAcess: TextView = findViewById(R.id.txtAllowAcess)
            val ivClose: ImageView? = findViewById(R.id.ivClose)
            ivClose?.setOnClickListener { dismiss() }
            txtAllowAcess.setOnClickListener {
                dismiss()
                ensureLockServiceRunning()
            }
            show()
        }
    }

    /**
     * Allow calls Permission() before dismissing; which path it takes depends on the manufacturer
     * check.
     */
    private fun showOverlayPermissionDialog() {
        Dialog(this, R.style.AppAlertDialog).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.permission_overlay_permission)
            val txtAllowAcess: TextView = findViewById(R.id.txtAllowAcess)
            val ivClose: ImageView? = findViewById(R.id.ivClose)
            ivClose?.setOnClickListener { dismiss() }
            txtAllowAcess.setOnClickListener {
                Permission()
                dismiss()
            }
            show()
        }
    }

    /**
     * Allow hands the READ_PHONE_STATE request to PermissionModelUtil, which is passed this
     * activity.
     */
    private fun showReadPhoneStateDialog() {
        Dialog(this, R.style.AppAlertDialog).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(R.layout.permission_contect)
            val txtAllowAcess: TextView = findViewById(R.id.txtAllowAcess)
            val ivClose: ImageView? = findViewById(R.id.ivClose)
            ivClose?.setOnClickListener { dismiss() }
            txtAllowAcess.setOnClickListener {
                dismiss()
                PermissionModelUtil.readPhoneStatePermission(this@PermissionActivity)
            }
            show()
        }
    }

    /**
     * Sticky immersive mode lets the hidden navigation bar show briefly on a swipe and hide again
     * on its own.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * When this package is already an enabled notification listener and LockScreenService is not
     * running, an explicit broadcast to OnBootReceiver is sent to start it; without listener
     * access, the user is sent to the listener settings instead.
     */
    private fun ensureLockServiceRunning() {
        if (NotificationManagerCompat.getEnabledListenerPackages(applicationContext)
                .contains(applicationContext.packageName)
        ) {
            if (!Utility.isMyServiceRunningLock(this, LockScreenService::class.java)) {
                val intent = Intent(this, OnBootReceiver::class.java)
                if (!Utility.isMyServiceRunningLock(this, LockScreenService::class.java)) {
                    sendBroadcast(Intent(this, OnBootReceiver::class.java))
                }
            }
        } else {
            openNotificationListenerSettings()
        }
    }

    /**
     * Runs again each time the user returns from a settings screen, so it is where the granted
     * state becomes visible.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // App-open ads on resume are turned off for subscribers and on for everyone else, every
        // time this screen resumes.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
        // Check and update device-specific features
        if (isAutoStartRequiredDevice()) binding.rlAutoStart.visibility = View.VISIBLE else binding.rlAutoStart.visibility = View.GONE

        // Update status switches based on permission states
        if (checkAutoStartPermission()) {
            binding.switchAutoStart.isChecked = true
            binding.rlAutoStart.isEnabled = false
        }
        if (isOverlayPermissionGranted()) {
            binding.switchOverly.isChecked = true
            binding.rlOverly.isEnabled = false
        }
        if (isNotificationAccessGranted()) {
            binding.switchNotification.isChecked = true
            binding.rlNotification.isEnabled = false
        }
        // Unlike the others, the phone-call switch follows the current grant state in both
        // directions.
        binding.switchPhoneCall.isChecked = checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * An empty SECURITY_QUESTION_ANSWER means no recovery answer is stored yet. The user is then
     * sent to RecoveryPasscodeActivity to set one; in both cases this screen finishes.
     */
    private fun openRecoverySetupOrFinish() {
        val recoveryPassword = EPreferences.getInstance(this)!!
            .getPreferencesStr("SECURITY_QUESTION_ANSWER", "")

        if (recoveryPassword == "") {
            // Starts loading the native ad for the recovery screen before that screen is launched,
            // so the ad has time to arrive.
            preLoadrecoveryPassNative()
            startActivityForResult(
                Intent(this, RecoveryPasscodeActivity::class.java).apply {
                    putExtra("isFirst", firstCheck)
                    putExtra("text", "Recovery Password")
                    putExtra("is_set_security_question", true)
                },
                Utility.SECURITY_QUESTION_REQ_CODE
            )
            finish()
        } else {
            finish()
        }
    }

    /**
     * Yields "Xiaomi" for a case-insensitive manufacturer match and "Other" for every other
     * device.
     */
    private fun getDeviceType(): String {
        return when {
            Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) -> "Xiaomi"
            else -> "Other"
        }
    }

    /**
     * The observer is attached before the load starts; the result is then shown through
     * showNativeBackupAd.
     */
    private fun loadNativeBackupAd() {
        // Observe the native backup ad
        MyApplication.getInstance().nativeBackupNative.observe(this, object : Observer<ApNativeAd?> {
            override fun onChanged(apNativeAd: ApNativeAd?) {
                showNativeBackupAd(apNativeAd)
            }
        })
        // Load the native backup ad
        MyApplication.getInstance().loadNativeBackup(this@PermissionActivity)
    }

    /**
     * A null backup ad hides the ad container, so the screen shows no ad at all.
     */
    private fun showNativeBackupAd(apNativeAd: ApNativeAd?) {
        if (apNativeAd != null) {
            Log.d("showNativeBackUpaaa", "showNativeBackUp is not null")
            QtonzAd.getInstance().populateNativeAdView(
                this@PermissionActivity,
                apNativeAd,
                binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNative
            )
        } else {
            Log.d("showNativeBackUpaaa", "showNativeBackUp is null")
            binding.layoutAdNative.visibility = View.GONE
        }
    }

    /**
     * Called by ConnectivityReceiver: losing the network shows the blocking dialog, and regaining
     * it dismisses that dialog.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            dismissInternetAlertDialog()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * The dialog cannot be cancelled and has no buttons, so it stays up until
     * dismissInternetAlertDialog closes it on reconnect. Exceptions here are swallowed.
     */
    private fun showNoInternetDialog() {
        try {
            if ((isFinishing || internetAlertDialog != null) && internetAlertDialog!!.isShowing) return
            internetAlertDialog = AlertDialog.Builder(this).apply {
                setTitle(getString(R.string.no_internet_connection))
                setMessage(getString(R.string.please_check_your_internet_connection))
            }.create().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Nothing is done while the activity is finishing or when no dialog is showing.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing && internetAlertDialog?.isShowing == true) {
                internetAlertDialog?.dismiss()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Registers for CONNECTIVITY_ACTION broadcasts, with this activity as the listener.
     */
    private fun init() {
        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        firstCheck = intent.getBooleanExtra("isFirst", false)
        Log.e("hlllll", "==> $firstCheck")

        // Same visibility rule that onResume applies again later.
        if (isAutoStartRequiredDevice()) binding.rlAutoStart.visibility = View.VISIBLE else binding.rlAutoStart.visibility = View.GONE
    }

    /**
     * On the manufacturer branch, all three XIAOMI_ op codes must be allowed; if any is not, the
     * vendor popup-permission flow is launched. Other devices open the overlay settings only when
     * canDrawOverlays is false.
     */
    fun Permission() {
        if (getManufacturer() == "Xiaomi") {
            if (isXiaomiPermissionGranted(
                    this,
                    XIAOMI_SHOW_ON_LOCK_SCREEN_PERMISSION_CODE
                ) && isXiaomiPermissionGranted(
                    this,
                    XIAOMI_DISPLAY_POP_UP_WHILE_RUNNING_IN_BACKGROUND_PERMISSION_CODE
                ) && isXiaomiPermissionGranted(this, XIAOMI_DISPLAY_POP_UP_WINDOW_PERMISSION_CODE)
            ) {
                Toast.makeText(this, "granted", Toast.LENGTH_SHORT).show()
            } else {
                requestPopupPermission()
            }
        } else {
            if (!Settings.canDrawOverlays(this)) {
                openOverlaySettings()
            }
        }
    }

    /**
     * The launcher's callback ignores the result; the new state is picked up by the checks in
     * onResume.
     */
    private fun requestPopupPermission() {
        OnDisplayPopupPermission.onDisplayPopupPermission(this, resultLauncher)
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? -> }

    /**
     * Opens this app's overlay settings page; if no activity can handle the intent, the exception
     * is swallowed.
     */
    private fun openOverlaySettings() {
        try {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ), 6
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Started from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is needed.
     */
    private fun openNotificationListenerSettings() {
        applicationContext.startActivity(
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    /**
     * Maps the manufacturer to a known auto-start or protection screen. One branch goes through
     * openSafeCenterSettings instead of its stored component. Any other manufacturer leaves
     * securityComponentName null, and nothing is opened.
     */
    private fun openAutoStartSettings() {
        val intent = Intent()
        val manufacturer = Build.MANUFACTURER
        if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
            securityComponentName = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        } else if (manufacturer
                .equals("asus", ignoreCase = true)
        ) {
            securityComponentName = ComponentName(
                "com.asus.mobilemanager",
                "com.asus.mobilemanager.autostart.AutoStartActivity"
            )
        } else if (manufacturer.equals("vivo", ignoreCase = true)) {
            securityComponentName = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
        } else if (manufacturer
                .equals("oppo", ignoreCase = true)
        ) {
            securityComponentName = ComponentName(
                "com.oppo.safe",
                "com.oppo.safe.permission.floatwindow.FloatWindowListActivity"
            )
        } else if (manufacturer
                .equals("Honor", ignoreCase = true)
        ) {
            securityComponentName = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
        }
        try {
            if (securityComponentName != null) {
                if (manufacturer.equals(
                        "oppo",
                        ignoreCase = true
                    )
                ) openSafeCenterSettings(this) else {
                    intent.component = securityComponentName
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
        }
        // Written after the attempt whatever its outcome, including a swallowed failure;
        // checkAutoStartPermission reads it back, so the next onResume ticks the switch.
        EPreferences.getInstance(this)!!.setPreferencesBoolean("HasAutoStartPermission", true)
    }

    /**
     * Returns true outright on devices that isAutoStartRequiredDevice does not match; on matched devices it
     * returns the stored HasAutoStartPermission flag, which defaults to false.
     */
    fun checkAutoStartPermission(): Boolean {
        var aBoolean = true
        if (isAutoStartRequiredDevice()) {
            aBoolean =
                EPreferences.getInstance(this)!!.getPreferencesBoolean("HasAutoStartPermission", false)
        }
        return aBoolean
    }

    private fun getManufacturer(): String = manufacturerName
    /**
     * Does nothing on unmatched devices. If the flag is already set, it only ticks the switch
     * without opening settings.
     */
    private fun verifyAutoStart() {
        if (isAutoStartRequiredDevice()) {
            if (!checkAutoStartPermission()) {
                openAutoStartSettings()
            } else {
                binding.switchAutoStart.isChecked = true
            }
        }
    }

    /**
     * True when this package appears among the enabled notification listeners, the same check that
     * ensureLockServiceRunning uses.
     */
    private fun isNotificationAccessGranted(): Boolean {
        return NotificationManagerCompat.getEnabledListenerPackages(applicationContext)
            .contains(applicationContext.packageName)
    }

    /**
     * Uses the same manufacturer split as Permission(): all three op codes must be allowed on that
     * branch, while other devices rely on canDrawOverlays.
     */
    private fun isOverlayPermissionGranted(): Boolean {
        return if (getManufacturer() == "Xiaomi") {
            isXiaomiPermissionGranted(
                this,
                XIAOMI_SHOW_ON_LOCK_SCREEN_PERMISSION_CODE
            ) && isXiaomiPermissionGranted(
                this,
                XIAOMI_DISPLAY_POP_UP_WHILE_RUNNING_IN_BACKGROUND_PERMISSION_CODE
            ) && isXiaomiPermissionGranted(this, XIAOMI_DISPLAY_POP_UP_WINDOW_PERMISSION_CODE)
        } else {
            Settings.canDrawOverlays(this)
        }
    }

    /**
     * Each attempt returns as soon as one launch succeeds; startComponentActivity rethrows on
     * failure, which moves control on to the next candidate, and the last resort is the
     * app-details settings page.
     */
    private fun openSafeCenterSettings(context: Context) {
        try {
            startComponentActivity(context, colorSafeCenterPackage, colorStartupAppActivity)
            return
        } catch (e: Exception) {
            // Try alternative OEM packages if the first fails
        }

        try {
            startComponentActivity(context, oppoSafePackage, oppoStartupAppActivity)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            startComponentActivity(context, colorSafeCenterPackage, colorOsStartupAppActivity)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Fallback to open application settings page
            val uri = Uri.parse("package:${context.packageName}")
            val fallbackIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            context.startActivity(fallbackIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an explicit component intent, logs any failure and rethrows it so that
     * openSafeCenterSettings can try the next target.
     */
    private fun startComponentActivity(
        context: Context,
        packageName: String,
        componentName: String
    ) {
        try {
            val intent = Intent().apply {
                component = ComponentName(packageName, componentName)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e // Rethrow to catch in the calling method
        }
    }

    /**
     * With all four switches checked, the completion flags are saved and a choice dialog is shown.
     * Cancel or close ends the whole task through finishAffinity, and Allow opens
     * MainMenuActivity. With any switch unchecked, Back just finishes.
     */
    override fun onBackPressed() {
        when {
            binding.switchNotification.isChecked
                    && binding.switchAutoStart.isChecked
                    && binding.switchOverly.isChecked
                    && binding.switchPhoneCall.isChecked -> {
                EPreferences.getInstance(this)!!
                    .setPreferencesBoolean("all_permission_given", true)
                preferences!!.edit().apply {
                    putString("activekey", "active")
                    apply()
                }

                Dialog(this, R.style.AppAlertDialog).apply {
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    setContentView(R.layout.onback_recovery_sceen)

                    val txtAllowAcess: TextView? = findViewById(R.id.txtAllowAcess)
                    val txtCacel: TextView? = findViewById(R.id.txtCacel)
                    val ivClose: ImageView? = findViewById(R.id.ivClose)

                    txtCacel?.setOnClickListener {
                        finishAffinity()
                        dismiss()
                    }
                    ivClose?.setOnClickListener {
                        finishAffinity()
                        dismiss()
                    }
                    txtAllowAcess!!.setOnClickListener {
                        dismiss()

                        // Cleared before MainMenuActivity starts, and the extra tells that screen
                        // not to show the lock on open.
                        EPreferences.getInstance(this@PermissionActivity)!!
                            .setPreferencesBoolean("is_first_time_1", false)

                        val intent = Intent(this@PermissionActivity, MainMenuActivity::class.java)
                            .putExtra("is_lock_show_on_open_app", false)

                        startActivity(intent)
                        finish()

                    }
                    show()
                }
            }
            else -> finish()
        }
    }


    /**
     * The first name is matched against Build.MANUFACTURER and the rest against Build.BRAND; any
     * match counts as a device that needs the auto-start step.
     */
    fun isAutoStartRequiredDevice(): Boolean {
        return when {
            Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)
                    || Build.BRAND.equals("Letv", ignoreCase = true)
                    || Build.BRAND.equals("vivo", ignoreCase = true)
                    || Build.BRAND.equals("Honor", ignoreCase = true) -> true
            else -> false
        }
    }

    /**
     * Calls AppOpsManager's hidden checkOpNoThrow(int, int, String) through reflection, with this
     * process's uid and package. Mode 0 is AppOpsManager.MODE_ALLOWED, and any reflection or
     * invocation failure counts as not granted.
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun isXiaomiPermissionGranted(context: Context, opCode: Int): Boolean {
        return try {
            val ops =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOp = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val mode = checkOp.invoke(ops, opCode, Binder.getCallingUid(), context.packageName) as Int
            mode == 0
        } catch (e: java.lang.Exception) {
            false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty()) {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {

                    }
                    PackageManager.PERMISSION_DENIED -> {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.POST_NOTIFICATIONS
                            )
                        ) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped for subscribers or when native_permission is "0". It tries the high-priority unit,
     * then the alternate one, and if that load fails it tries Native_Permission once more. The
     * result goes to recoverypassNativeAd, with null when loading fails.
     */
    fun preLoadrecoveryPassNative() {
       if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
           .equals("1", ignoreCase = true)
       ) {
           return
       }
       Log.d("NativeAdType", "LoadNativeTypeScreen ")
       if (AdSDKPref.getInstance(this).getString("native_permission", "0") == "0") {
           Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
           return
       }
       QtonzAd.getInstance().loadNativePriorityAlternate(
           this,
           MyApplication.Native_Permission_High,
           MyApplication.Native_Permission,
           R.layout.native_large_phase_15,
           object : AdCallback() {

               override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                   super.onAdFailedToLoad(loadAdError)
                   QtonzAd.getInstance().loadNativeAdResultCallback(
                       this@PermissionActivity,
                       MyApplication.Native_Permission,
                       R.layout.native_large_phase_15,
                       object : NativeCallback() {
                           override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                               super.onNativeAdLoaded(nativeAd)
                               MyApplication.getInstance().recoverypassNativeAd
                                   .setValue(nativeAd)
                           }

                           override fun onAdFailedToLoad() {
                               super.onAdFailedToLoad()
                               MyApplication.getInstance().recoverypassNativeAd
                                   .setValue(null)
                           }
                       }
                   )
               }

               override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                   super.onNativeAdLoaded(nativeAd)
                   MyApplication.getInstance().recoverypassNativeAd
                       .setValue(nativeAd)
               }

               override fun onAdFailedToShow(adError: AdError?) {
                   super.onAdFailedToShow(adError)
                   MyApplication.getInstance().recoverypassNativeAd
                       .setValue(null)
               }
           }
       )




    }

    /**
     * App-op codes passed to checkOpNoThrow by isXiaomiPermissionGranted.
     */
    companion object {
        const val XIAOMI_DISPLAY_POP_UP_WINDOW_PERMISSION_CODE = 24
        const val XIAOMI_SHOW_ON_LOCK_SCREEN_PERMISSION_CODE = 10020
        const val XIAOMI_DISPLAY_POP_UP_WHILE_RUNNING_IN_BACKGROUND_PERMISSION_CODE =
            10021
    }

    /**
     * Load failure, show failure and ad close all run the same completion, saving the flags and
     * calling openRecoverySetupOrFinish. onUserEarnedReward is empty, so finishing does not depend
     * on a reward being earned.
     */
    fun showRewardAd() {
        // Marked "AdClick" before loading, and set to "AdClose" on every terminal callback.
        ActivityTracker.setCurrentString("AdClick")
        QtonzAd.getInstance().initLoadAndShowRewardAdsPriorityAlternate(
            this,
            MyApplication.Reward_Permission_Done_High,
            MyApplication.Reward_Permission_Done,
            object : RewardCallback {
                override fun onAdClicked() {
                    ActivityTracker.setCurrentString("AdClick")
                }

                override fun onAdFailedToLoad() {
                    ActivityTracker.setCurrentString("AdClose")
                    EPreferences.getInstance(this@PermissionActivity)!!
                        .setPreferencesBoolean("all_permission_given", true)
                    preferences!!.edit().apply {
                        putString("activekey", "active")
                        apply()
                    }
                    openRecoverySetupOrFinish()
                }

                override fun onUserEarnedReward(rewardItem: RewardItem?) {
                }

                override fun onRewardedAdFailedToShow(codeError: Int) {
                    ActivityTracker.setCurrentString("AdClose")
                    EPreferences.getInstance(this@PermissionActivity)!!.setPreferencesBoolean("all_permission_given", true)
                    preferences!!.edit().apply {
                        putString("activekey", "active")
                        apply()
                    }
                    openRecoverySetupOrFinish()
                }

                override fun onRewardedAdClosed() {
                    ActivityTracker.setCurrentString("AdClose")
                    EPreferences.getInstance(this@PermissionActivity)!!
                        .setPreferencesBoolean("all_permission_given", true)
                    preferences!!.edit().apply {
                        putString("activekey", "active")
                        apply()
                    }
                    openRecoverySetupOrFinish()
                }
            }
        )
    }
}
