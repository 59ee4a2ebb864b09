/*
 * Decides where the app goes at launch, after checking for a network connection, asking for ad
 * consent and starting the ad SDKs. When offline, onCreate shows a dialog the user cannot dismiss
 * by tapping outside it and starts a Timer that checks connectivity every two seconds; once a
 * connection appears, it runs the same consent flow as the online path. When consent allows ad
 * requests, initializeMobileAdsSdk runs once, starts the ad SDKs on a background thread and
 * schedules a ten-second fallback redirect. loadMainActivity picks the next screen, but only while
 * isActive is true, which covers onStart until back press or destroy.
 */
package com.veldarix.voicescreenlock.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.databinding.SplashScreenBinding
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class SplashScreenActivity : AppCompatActivity() {
    var runnable: Runnable? = null
    private var text: String = ""

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var mHandler: Handler? = null

    private lateinit var consentInformation: ConsentInformation
    var timer: Timer?=null
    var binding: SplashScreenBinding? = null
    /**
     * Set after the first initializeMobileAdsSdk run. GDPRMsgSetup can reach that method twice,
     * from the consent callback and from its immediate canRequestAds check, and this flag stops
     * the SDK setup and fallback timer from being scheduled twice.
     */
    var isSpalshOPen = false
    /**
     * Becomes true in onStart and is cleared only by onBackPressed and onDestroy; loadMainActivity
     * does nothing while it is false.
     */
    var isActive = false

    private var defaultSharedPreferences: SharedPreferences? = null

    /**
     * Polling period for the offline Timer, in milliseconds.
     */
    private val INTERVAL: Long = 2000 // 2 Second


    private var internetAlertDialog: AlertDialog? = null // Reference to keep track of the dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Reads the launch intent's extras before any other startup work.
        notificationData()

        // Set to "0" while the splash runs; onBackPressed sets it back to "1".
        MyApplication.isReadyPlaceToAppOpenAds = "0"
        MyApplication.getInstance()!!.mSplashScreenActivity = this
        MyApplication.getInstance()!!.EventRegister("splash_scr_view", Bundle())


        // Check internet connectivity
        if (isInternetAvailable()) {
            MyApplication.getInstance()?.EventRegister("GMP Dilog",Bundle())
            GDPRMsgSetup()
        } else {
            showInternetAlertDialog()
            // With zero delay the first check runs at once and then every 2000 ms. The checks run
            // on the Timer's own thread, not the main thread.
            timer = Timer()
            timer?.scheduleAtFixedRate(object :
                TimerTask() {
                override fun run() {
                    Log.d("GDPR", "Check Internet Connection Call...")
                    checkInternetConnection()
                }
            }, 0, INTERVAL)
        }

    }

    /**
     * activeNetworkInfo is null when there is no default network, which counts as offline.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


    /**
     * Loads the default preferences that loadMainActivity later uses with !!, so init must run
     * before any redirect. It then posts a fallback to the main looper that redirects after 10000
     * ms unless MyApplication.isRedirectFromSplash is already true.
     */
    private fun init() {
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        mHandler = Handler(Looper.getMainLooper())
        runnable =
            Runnable {
                if (MyApplication.isRedirectFromSplash==false) {
                    Log.d("AppOpenManagerSplash", "Redirect From init")
                    loadMainActivity()
                }
            }
        if (runnable != null) {
            mHandler?.postDelayed(runnable!!, 10000)
        }
    }


    /**
     * Order matters: the app-open splash setup and the fallback timer are armed first, then
     * isSpalshOPen is set, and only after that are the SDKs initialized.
     */
    private fun initializeMobileAdsSdk() {
        if (isSpalshOPen) {
            return
        }
        MyApplication.getInstance()!!.initAppOpenSplash(this@SplashScreenActivity)
        init()
        addListner()
        isSpalshOPen = true

        Log.d("initializeMobileAdsSdk", "onInitializationComplete : " )


        val backgroundExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        val mainLooperHandler = Handler(Looper.getMainLooper())
        val activity = this@SplashScreenActivity
        // Both SDK initializations run on a single background thread. Any exception is caught and
        // printed, so the main-thread post below still happens.
        backgroundExecutor.execute {
            try {
                MobileAds.initialize(activity)
                AudienceNetworkAds.initialize(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Test ad configuration is applied only after initialization has returned.
            mainLooperHandler.post {
                // Back on the main thread after the SDKs are initialized
                setTestAdmob()
                setDemoAdTestType()
            }
        }

    }



    /**
     * requestConsentInfoUpdate is asynchronous. On success it shows the consent form if one is
     * required, and when its callback runs, initializeMobileAdsSdk is called if ads may now be
     * requested; otherwise init schedules the fallback redirect. On failure it logs the error and
     * schedules the fallback redirect through init if the SDK setup has not run.
     */
    fun GDPRMsgSetup() {
        Log.d("GDPR", "GDPRMsgSetup Call")
        val android_id =
            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
        val deviceId = md5(android_id).uppercase(Locale.getDefault())

        val debugSettings = ConsentDebugSettings.Builder(this)
            .build()

        val params = ConsentRequestParameters
            .Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val activity = this@SplashScreenActivity
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    // Consent has been gathered.
                    if (loadAndShowError != null) {
                        Log.d("GDPR", String.format("%s: %s", loadAndShowError.errorCode, loadAndShowError.message))
                    }
                    if (consentInformation.canRequestAds()) {
                        Log.d("GDPR", ".....Load Admob SDK Call....")
                        initializeMobileAdsSdk()
                    } else if (!isSpalshOPen) {
                        init()
                    }
                }
            },
            { requestConsentError ->
                Log.d("GDPR", String.format("%s: %s", requestConsentError.errorCode, requestConsentError.message))
                if (!isSpalshOPen) {
                    init()
                }
            })
        // Runs right away with the consent state already stored on the device, so a returning user
        // whose consent is on record starts the SDKs without waiting for the update.
        if (consentInformation.canRequestAds()) {
           initializeMobileAdsSdk()
        }
    }

    /**
     * Called on each Timer tick and does nothing while offline. When online, a new thread posts a
     * toast to the UI thread, dismisses the offline dialog, cancels the Timer so polling stops,
     * and starts the consent flow.
     */
    fun checkInternetTask(){
        if (isInternetAvailable()) {
        Thread(
            Runnable {
                runOnUiThread {
                    Toast.makeText(this@SplashScreenActivity, "Please wait, app starting soon!", Toast.LENGTH_SHORT)
                        .show()
                }

                dismissInternetAlertDialog()
                timer!!.cancel()
                runOnUiThread {
                    GDPRMsgSetup()
                }
            }).start()
        }
    }


    /**
     * Dismisses only when the activity is not finishing and the dialog is on screen; any exception
     * is swallowed.
     */
    fun dismissInternetAlertDialog(){
        try {
            if (!this@SplashScreenActivity.isFinishing) {
                if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                    internetAlertDialog!!.dismiss()
                }
            }

        }catch (e:Exception){

        }
    }

 fun checkInternetConnection() {
     checkInternetTask()
    }

  /**
   * Sets isRedirectFromSplash before routing so the ten-second fallback skips its own redirect. If
   * "activekey" equals "active", ignoring case, the lock screen opens. Otherwise, if
   * "is_first_time" is true (its default), onboarding opens; if not, the main menu opens. For
   * example, on a fresh install "activekey" reads as "", which is not "active", and
   * "is_first_time" defaults to true, so the voice setup screen opens.
   */
  fun loadMainActivity() {
        if (isActive) {
            MyApplication.isRedirectFromSplash = true


            if (defaultSharedPreferences!!.getString("activekey", "")
                    .equals("active", ignoreCase = true)
            ) {
                MyApplication.isFromSplash = true
                val intent =
                    Intent(this@SplashScreenActivity, AppStartLockScreenActivity::class.java)
                intent.putExtra("is_lock_show_on_open_app", true)
                intent.putExtra("isFromSplash", true)
                startActivity(intent)
                finish()
            } else {
                if (EPreferences.getInstance(this@SplashScreenActivity)!!.getPreferencesBoolean(
                        "is_first_time",
                        true
                    )
                ) {
                    MyApplication.getInstance()!!.EventRegister("onboarding_view", Bundle())
                    openVoiceSetActivity()
                } else {
                    val intent = Intent(this@SplashScreenActivity, MainMenuActivity::class.java)
                    intent.putExtra("is_lock_show_on_open_app", true)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun addListner() {

    }

    /**
     * Registers the listed test device with the ad request configuration, and only in debug mode.
     */
    fun setTestAdmob() {
        if (Log.isDebugMode) {
            val testDeviceIds: MutableList<String> = ArrayList()
            val deviceId = "B3EEABB8EE11C2BE770B684D95219ECB"
            testDeviceIds.add(deviceId)
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }
    }
    fun setDemoAdTestType() {
    }

    /**
     * Returns early if the dialog is already showing, so repeated calls do not stack dialogs. The
     * dialog is not cancelable, and its OK button calls finishAffinity, which closes this task's
     * activities.
     */
    private fun showInternetAlertDialog() {

        try {

            if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                return
            }

            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle("No Internet Connection")
                .setMessage("Please check your internet connection.")
                .setPositiveButton("OK") {
                        dialog, _ -> dialog.dismiss()
                    finishAffinity()
                }
            internetAlertDialog = builder.create()
            internetAlertDialog?.show()

        } catch (e: Exception) {

        }

    }

    private fun openVoiceSetActivity() {
        val intent = Intent(this@SplashScreenActivity, SetVoiceLockActivity::class.java).putExtra("isFirst", true)
        startActivity(intent)
        finish()
    }

    /**
     * Hashes the UTF-8 bytes of s with MD5 and returns a lowercase hex string, or "" if MD5 is
     * unavailable.
     */
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = MessageDigest
                .getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (i in messageDigest.indices) {
                // Masking with 0xFF removes sign extension. For example, byte -1 becomes 255,
                // which gives "ff".
                var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                // Pads single digits, so byte 10 gives "0a" and a 16-byte digest always yields 32
                // characters.
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
        }
        return ""
    }

    /**
     * Copies the "Game_Link" extra into MyApplication.NOTIFICATION_LINK. It stores "" when there
     * are no extras or when reading them throws.
     */
    fun notificationData() {
        try {
            val bundleforntf = intent.extras;
            if (bundleforntf != null) {
                if (bundleforntf["Game_Link"].toString() == "") {
                    MyApplication.NOTIFICATION_LINK = ""
                } else {
                    MyApplication.NOTIFICATION_LINK = bundleforntf["Game_Link"].toString()
                }
            } else {
                MyApplication.NOTIFICATION_LINK = ""
            }
        } catch (e: Exception) {
            MyApplication.NOTIFICATION_LINK = ""
        }
    }

    /**
     * Undoes the splash state on exit: restores the flag, clears isActive so no redirect happens,
     * drops the app-open ad and removes the pending ten-second fallback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MyApplication.isReadyPlaceToAppOpenAds = "1"
        isActive = false
        MyApplication.getInstance()?.appOpenManagerSplash?.appOpenAd = null
        runnable?.let { mHandler?.removeCallbacks(it, null) }
    }

    override fun onDestroy() {
        isActive = false
        timer?.cancel()
        super.onDestroy()
    }


    public override fun onResume() {
        super.onResume()
        Log.i("CUSTAD Splashscreen onresume")
    }

    override fun onStart() {
        // Set before super.onStart so it is already true for any redirect that runs during start.
        isActive = true
        super.onStart()
    }
}
