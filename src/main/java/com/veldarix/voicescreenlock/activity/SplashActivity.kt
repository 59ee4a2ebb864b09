/*
 * Runs the launch screen: it hides the system bars, gets the notification permission and ad
 * consent, then picks a route based on the "shortcut" and "opened_from" intent extras. Permission
 * and consent are handled first, and their callbacks lead to startSplash, which shows the progress
 * bar and schedules the ad work. There are three flows: the uninstall shortcut shows an app-open
 * ad, "resume" shows a banner and then an app-open ad, and everything else shows a splash banner
 * and a splash interstitial. Each flow ends in IntroActivity, or in loadMainActivity, which opens
 * the language, main-menu or shortcut screen. Flags such as bannerClicked, pendingResumeAd,
 * adSplashReadyResume and the interReady pair are shared between ad callbacks and onResume, so an
 * ad held back while the user was away is shown or reloaded when the user returns.
 */
package com.veldarix.voicescreenlock.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import com.ads.qtonz.R
import com.ads.qtonz.admob.Admob
import com.ads.qtonz.admob.AdsConsentManager
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.databinding.SplashScreenBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.Locale
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The lint suppression is needed because this activity draws its own launch screen from
 * SplashScreenBinding instead of using the platform splash screen API.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any other member is used; hideSystemUI, applyWindowInsets and the
     * banner callbacks dereference it with !!, so they must not run before inflation.
     */
    var binding: SplashScreenBinding? = null
    private var handler: Handler? = null
    private var preferences: SharedPreferences? = null
    /**
     * Stays null until startSplash fills it, so onBackPressed and onResume take their non-"resume"
     * branches before then.
     */
    private var openedFrom: String? = null
    /**
     * Set when an app-open ad reports ready in the resume or uninstall flow; onResume reads it,
     * clears it, and shows the ad again on return.
     */
    private var adSplashReadyResume: Boolean = false
    /**
     * When true, a ready app-open ad is not shown automatically from onAdSplashReady.
     */
    private var adClicked: Boolean = false
    var timer: Timer? = null
    private var internetAlertDialog: AlertDialog? = null
    /**
     * Gates the default route of loadMainActivity: true from onStart, false after onDestroy or a
     * back press, so an ad callback that arrives while it is false leaves the screen where it is.
     */
    var isActive: Boolean = false
    var isSpalshOPen: Boolean = false
    var adsConsentManager: AdsConsentManager? = null
    /**
     * Set by the click callback of either splash banner; while true, ready splash interstitials
     * are not shown automatically, and the delayed resume app-open load is deferred to onResume.
     */
    private var bannerClicked = false
    /**
     * Set when the 5-second resume timer fires after a banner click, so onResume starts
     * loadResumeAppOpen once the user comes back.
     */
    private var pendingResumeAd = false
    /**
     * Set by onAdSplashReady in the first and second interstitial loads; onResume clears each flag
     * and starts the matching load again.
     */
    private var interReadyFirst = false
    private var interReadySecond = false

    private val navigationLock = AtomicBoolean(false)
    private var shortcut: String? = null

    var runnable: Runnable? = null
    private val splashDelay: Long = 2000

    /**
     * Every step here only prepares state; no ad or navigation starts until the permission and
     * consent chain reaches startSplash.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive flags go on the decor view before the content is set, so the splash never
        // shows the navigation bar.
        FullScreencall()
        binding = SplashScreenBinding.inflate(layoutInflater)

        ActivityTracker.setCurrentFragment(Fragment())
        setContentView(binding!!.getRoot())
        // Read before anything that branches on it; startSplash, loadMainActivity and
        // showAppOpenResumeAd all compare it with "Uninstall", "VoiceLock" or "FakeIcon".
        shortcut = intent.getStringExtra("shortcut")
        ActivityTracker.setCurrentString("splash")

        Log.d("lockscreenact", " Splash Oncreate : " + MyApplication.getInstance().isFirebaseCall)
        android.util.Log.d("resumead", " shortcut : $shortcut")
        // The remote config is fetched again only when the application reports no fetch yet;
        // startSplash later resets the flag to false.
        if (!MyApplication.getInstance().isFirebaseCall) {
            MyApplication.getInstance().reFetchRemoteConfig()
        }
        // The preference defaults to true and is not written here, so the backup native ads are
        // preloaded only once it has been stored as false.
        if (!EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_aoa_show", true)) {
            MyApplication.getInstance().loadNativeBackupInterAd(this)
            MyApplication.getInstance().loadNativeBannerBackup(this)
            MyApplication.getInstance().loadNativeBackup(this)

        }
        // Must come after inflation because hideSystemUI builds its insets controller from
        // binding.root.
        hideSystemUI()
        // Starts the chain permission, then requestUmpConsent, then onConsentGathered, then
        // startSplash; every branch reaches consent, directly or through
        // onRequestPermissionsResult.
        requestNotificationPermission()

        ActivityTracker.setCurrentActivity(this)
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        android.util.Log.e("TAG", "onCreate: " + EPreferences.getInstance(this)?.getPreferencesStr("LANGUAGE_CODE", "en"))

        MyApplication.getInstance().setLanguage(this)
        notificationData()

        // "0" marks the splash as no place for app-open ads; loadMainActivity and onBackPressed
        // set it back to "1".
        MyApplication.isReadyPlaceToAppOpenAds = "0"
        MyApplication.getInstance().EventRegister("splash_scr_view", Bundle())

    }

    /**
     * Below API 33 there is no runtime notification permission, so it is recorded as granted and
     * consent is requested at once.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 101 is matched in onRequestPermissionsResult; consent waits until
                // the user answers the dialog.
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101
                )
            } else {
                requestUmpConsent()
                EPreferences.getInstance(this)?.setPreferencesBoolean("NOTIFICATION_GRANTED", true)

            }
        } else {
            requestUmpConsent()
            EPreferences.getInstance(this)?.setPreferencesBoolean("NOTIFICATION_GRANTED", true)

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            // An empty result array, as when the request is interrupted, counts as denied.
            val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            EPreferences.getInstance(this)?.setPreferencesBoolean("NOTIFICATION_GRANTED", isGranted)

        }
        // Consent is requested whatever the request code or answer, so a denial never stops the
        // splash from continuing.
        requestUmpConsent()
    }


    /**
     * Kept as a separate step so that onConsentGathered only has to post this call onto the UI
     * thread.
     */
    private fun postStartSplash(activity: SplashActivity) {
        activity.startSplash()
    }

    /**
     * Chooses the splash interstitial from remote config: on a first launch it reads
     * "inter_splash", later it reads "inter_splash_2nd"; only "off" in any letter case skips the
     * ad, so an empty or unset value still loads one.
     */
    private fun checkRemoteConfigInterstitial() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val preference = EPreferences.getInstance(this)!!
        if (preference.getPreferencesBoolean("is_first_time_aoa_show", true)) {
            val splashFirst = mFirebaseRemoteConfig.getString("inter_splash")

            if (!splashFirst.equals("off", ignoreCase = true)) {
                loadFirstInterstitialSplash()
            } else {
                loadMainActivity()
            }
        } else {
            val splashSecond = mFirebaseRemoteConfig.getString("inter_splash_2nd")
            if (!splashSecond.equals("off", ignoreCase = true)) {
                loadSecondInterstitialSplash()
            } else {
                loadMainActivity()
            }
        }
    }

    /**
     * Shows the app-open ad that was loaded in the resume or uninstall flow; after the ad, the
     * next screen is always IntroActivity.
     */
    private fun showAppOpenResumeAd() {
        Log.e("resumead", "Resume ==> showAdsOpenAppResume")
        ActivityTracker.setCurrentString("AdClick")
        AppOpenManager.getInstance().showAppOpenSplash(this, object : AdCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                ActivityTracker.setCurrentString("AdClick")
                Log.e("resumead", "Resume ==> onAdClicked")
            }

            override fun onAdClosed() {
                super.onAdClosed()

                Log.e("resumead", "Resume ==> onAdClosed")
                ActivityTracker.setCurrentString("AdClose")
            }

            // A failed show always passes "resume" to IntroActivity, even when the ad came from
            // the uninstall flow.
            override fun onAdFailedToShow(adError: AdError) {
                super.onAdFailedToShow(adError)
                Log.e("resumead", "Resume ==> onAdFailedToShow $adError")
                // Starting an activity from a host that is being torn down is avoided; each
                // navigation in this file repeats this guard before finish().
                if (!isDestroyed && !isFinishing) {
                    val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "resume")

                    this@SplashActivity.startActivity(intent)
                    finish()
                }

            }

            // Only onNextAction checks the shortcut, so the uninstall analytics event and the
            // "Uninstall" extra are sent only after a normal close.
            override fun onNextAction() {
                super.onNextAction()
                Log.e("resumead", "Resume ==> onNextAction")
                ActivityTracker.setCurrentString("AdClose")

                if (!isDestroyed && !isFinishing) {
                    if (shortcut == "Uninstall") {
                        MyApplication.getInstance().EventRegister("shortcut_click_uninstall", Bundle())
                        val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "Uninstall")

                        this@SplashActivity.startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "resume")

                        this@SplashActivity.startActivity(intent)
                        finish()
                    }

                }
            }
        })
    }

    /**
     * Only onNextAction is overridden, so it alone continues to loadMainActivity once the loaded
     * splash interstitial is done.
     */
    private fun showAdmobSplashFirst() {
        Admob.getInstance().onShowSplash(this, object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                ActivityTracker.setCurrentString("AdClose")
                loadMainActivity()
            }
        })
    }

    private fun showAdmobSplashSecond() {
        Admob.getInstance().onShowSplash(this, object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                ActivityTracker.setCurrentString("AdClose")
                loadMainActivity()
            }
        })
    }

    /**
     * On API 30 and up, the content is drawn edge to edge with dark status-bar icons; older
     * versions clear translucency and let the window paint the bar backgrounds. Both paths then
     * make the status bar transparent.
     */
    private fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.window, false)
            val windowInsetsController =
                WindowInsetsControllerCompat(this.window, binding!!.root)
            windowInsetsController.isAppearanceLightStatusBars = true
        } else {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        this.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        this.window.setStatusBarColor(Color.TRANSPARENT)
        // The listener returns the insets it receives, so it reads values without consuming insets
        // for child views.
        this.window.getDecorView().setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(this, view, insets)
        }
        // Forces a first insets dispatch so the listener runs without waiting for a layout change.
        this.window.getDecorView().requestApplyInsets()
    }

    /**
     * Loads the first-launch splash interstitial with the two unit IDs from MyApplication and
     * fixed numeric arguments passed through to the ad SDK.
     */
    private fun loadFirstInterstitialSplash() {
        android.util.Log.e("AdsLoading", "LoadInterstitialAd_Splash_First")

        // The tracker says "AdClick" for the whole load, and the close and next-action callbacks
        // switch it back to "AdClose".
        ActivityTracker.setCurrentString("AdClick")

        QtonzAd.getInstance().loadSplashInterstitialAdsAlterntive(
            this, MyApplication.interSplashHighId, MyApplication.mAdmobIntIdForSplash, 30000, false, 1000, object : AdCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    ActivityTracker.setCurrentString("AdClick")

                    if (!isDestroyed) if (!isFinishing) {
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    ActivityTracker.setCurrentString("AdClose")

                }

                // Both failure paths go straight to loadMainActivity, so an ad error does not hold
                // the user on the splash.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    loadMainActivity()
                }

                override fun onAdFailedToShow(adError: AdError) {
                    super.onAdFailedToShow(adError)
                    loadMainActivity()
                }

                // The ready flag is set even when the ad is not shown, so onResume can start this
                // load again after the user returns from a banner click.
                override fun onAdSplashReady() {
                    super.onAdSplashReady()
                    interReadyFirst = true
                    if (!bannerClicked) {
                        showAdmobSplashFirst()
                    }
                }

                // A normal end of the ad flow leads to the same loadMainActivity as the failure
                // paths, so that method may be reached from more than one callback.
                override fun onNextAction() {
                    super.onNextAction()
                    ActivityTracker.setCurrentString("AdClose")

                    loadMainActivity()
                }
            })
    }

    /**
     * Same flow as loadFirstInterstitialSplash, but with the returning-user unit IDs and the
     * interReadySecond flag.
     */
    private fun loadSecondInterstitialSplash() {
        android.util.Log.e("AdsLoading", "LoadInterstitialAd_Splash_Second")

        ActivityTracker.setCurrentString("AdClick")

        QtonzAd.getInstance().loadSplashInterstitialAdsAlterntive(
            this, MyApplication.interSplashHigh2ndId, MyApplication.interSplash2ndId, 30000, false, 1000, object : AdCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    ActivityTracker.setCurrentString("AdClick")

                    if (!isDestroyed) if (!isFinishing) {
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    ActivityTracker.setCurrentString("AdClose")

                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    loadMainActivity()
                }

                override fun onAdFailedToShow(adError: AdError) {
                    super.onAdFailedToShow(adError)
                    loadMainActivity()
                }

                override fun onAdSplashReady() {
                    super.onAdSplashReady()
                    interReadySecond = true
                    if (!bannerClicked) {
                        showAdmobSplashSecond()
                    }
                }

                override fun onNextAction() {
                    super.onNextAction()
                    ActivityTracker.setCurrentString("AdClose")

                    loadMainActivity()
                }
            })
    }


    /**
     * A stored "aoa_splash_uninstall" of "0" skips the ad and goes straight to IntroActivity with
     * "Uninstall"; the default "1", or any other value, loads the app-open ad first.
     */
    private fun loadUninstallAppOpen() {
        if (AdSDKPref.getInstance(this).getString("aoa_splash_uninstall", "1") == "0") {
            Log.e("resumead", "Resume ==> onNextAction")
            android.util.Log.e("EEEEEEE", "==> onNextAction")
            if (!isDestroyed) {
                if (!isFinishing) {
                    // The resume app-open ID is cleared before leaving, as on every exit from the
                    // uninstall and resume flows.
                    AppOpenManager.getInstance().setAppResumeAdId("")
                    val intent = Intent(this, IntroActivity::class.java).putExtra("FROM", "Uninstall")
                    startActivity(intent)
                    finish()
                }
            }
            return
        }
        // Loads with MyApplication.aoa_splash_uninstall and fixed numeric arguments passed
        // through; the callbacks below either show the ad or leave for IntroActivity.
        AppOpenManager.getInstance().loadOpenAppAdSplash(
            this, MyApplication.aoa_splash_uninstall, 1000, 20000, false, object : AdCallback() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("resumead", "Resume ==> onAdFailedToLoad $loadAdError")

                    if (!isDestroyed) {
                        if (!isFinishing) {
                            AppOpenManager.getInstance().setAppResumeAdId("")
                            val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "Uninstall")

                            this@SplashActivity.startActivity(intent)
                            finish()
                        }
                    }
                }

                // Stores readiness before deciding, so if the ad is not shown now, onResume can
                // still show it later.
                override fun onAdSplashReady() {
                    super.onAdSplashReady()
                    if (!isDestroyed) {
                        if (!isFinishing) {
                            adSplashReadyResume = true
                            Log.e("resumead", "Resume ==> onAdSplashReady")
                            Log.e("isAdClicked_0", "$adClicked")
                            Log.e("isAdClicked_1", "$adSplashReadyResume")
                            if (!adClicked) {
                                android.util.Log.e("resumead", "==> if")
                                showAppOpenResumeAd()
                            } else {
                                android.util.Log.e("resumead", "==> else")
                            }
                        }
                    }
                }

                // Whatever the ad did, the user ends in IntroActivity with the "Uninstall" extra.
                override fun onNextAction() {
                    super.onNextAction()
                    Log.e("resumead", "Resume ==> onNextAction")
                    android.util.Log.e("EEEEEEE", "==> onNextAction")

                    if (!isDestroyed) {
                        if (!isFinishing) {
                            AppOpenManager.getInstance().setAppResumeAdId("")
                            val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "Uninstall")

                            this@SplashActivity.startActivity(intent)
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * Resume-flow twin of loadUninstallAppOpen: there is no preference gate, the unit is
     * App_Open_Resume, and IntroActivity always gets "resume".
     */
    private fun loadResumeAppOpen() {
        AppOpenManager.getInstance().loadOpenAppAdSplash(
            this, MyApplication.App_Open_Resume, 1000, 20000, false, object : AdCallback() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("resumead", "Resume ==> onAdFailedToLoad $loadAdError")

                    if (!isDestroyed) {
                        if (!isFinishing) {
                            AppOpenManager.getInstance().setAppResumeAdId("")
                            val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "resume")

                            this@SplashActivity.startActivity(intent)
                            finish()
                        }
                    }
                }

                override fun onAdSplashReady() {
                    super.onAdSplashReady()
                    if (!isDestroyed) {
                        if (!isFinishing) {
                            adSplashReadyResume = true
                            Log.e("resumead", "Resume ==> onAdSplashReady")
                            Log.e("isAdClicked_0", "$adClicked")
                            Log.e("isAdClicked_1", "$adSplashReadyResume")
                            if (!adClicked) {
                                android.util.Log.e("resumead", "==> if")
                                showAppOpenResumeAd()
                            } else {
                                android.util.Log.e("resumead", "==> else")
                            }
                        }
                    }
                }

                override fun onNextAction() {
                    super.onNextAction()
                    Log.e("resumead", "Resume ==> onNextAction")
                    android.util.Log.e("EEEEEEE", "==> onNextAction")

                    if (!isDestroyed) {
                        if (!isFinishing) {
                            AppOpenManager.getInstance().setAppResumeAdId("")
                            val intent = Intent(this@SplashActivity, IntroActivity::class.java).putExtra("FROM", "resume")

                            this@SplashActivity.startActivity(intent)
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * Reads the top inset from the status bars on API 30 and up, or from the root view's
     * system-bar insets below that, and the bottom navigation inset below API 30 only. The insets
     * are returned unchanged.
     */
    private fun applyWindowInsets(activity: SplashActivity, view: View, insets: WindowInsets): WindowInsets {
        val topInset: Int
        val bottomInset: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        } else {
            // Below API 30 this needs the root view to be attached, because the root insets are
            // dereferenced with !!.
            val windowInsets = ViewCompat.getRootWindowInsets(activity.binding!!.root)
            topInset = windowInsets!!.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val windowInsets = ViewCompat.getRootWindowInsets(activity.binding!!.root)
            val insetsIgnoringVisibility = windowInsets!!.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            bottomInset = insetsIgnoringVisibility.bottom
        }
        return insets
    }

    /**
     * Returns true only when an active network exists and reports itself connected; loadNative
     * uses it to hide the splash banner when offline.
     */
    private fun isNetworkConnected(): Boolean {
        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!
            .isConnected
    }

    /**
     * Entered once consent is gathered; it starts the progress animation and picks a flow.
     * Priority: the "Uninstall" shortcut first, then opened_from "resume", then the default
     * splash.
     */
    private fun startSplash() {
        logSentFriendRequestEvent()
        // Resetting this lets the next onCreate refetch the remote config.
        MyApplication.getInstance().isFirebaseCall = false
        // The language list is preloaded only on a first launch without a shortcut, because
        // loadMainActivity later sends exactly that case to LanguageActivity.
        if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_aoa_show", true) && shortcut == null) {
            Log.e("firsttime", "FTIMEEEe")

            MyApplication.getInstance().preloadLanguageOne(this, true)
        }

        binding!!.progressBar.visibility = View.VISIBLE
        // The bar runs from 0 to 100 over 6000 ms with deceleration, while the ad decisions start
        // at 5000 ms, so navigation can happen before the bar fills.
        val anim = ObjectAnimator.ofInt(binding!!.progressBar, "progress", 0, 100)
        anim.setDuration(6000)
        anim.interpolator = DecelerateInterpolator()
        anim.start()
        // The empty-string concatenation turns a missing extra into the text "null", which never
        // equals "resume", so such launches take the default flow.
        openedFrom = "" + intent.getStringExtra("opened_from")

        if ("Uninstall" == shortcut) {
            android.util.Log.e("resumead", "Uninstall--")
            loadUninstallAppOpen()
        } else if ("resume" == openedFrom) {
            Log.e("resumead", "Opened from onResume")
            Log.d("SplashActivity", "Opened from onResume")
            loadBannerResume()
            // The banner gets 5000 ms to be seen; if it was clicked in that time, the app-open
            // load waits for onResume through pendingResumeAd.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!bannerClicked) {
                    loadResumeAppOpen()
                } else {
                    pendingResumeAd = true
                }
            }, 5000)
        } else {
            // The splash banner starts at 2000 ms and the interstitial decision at 5000 ms, so the
            // banner has three seconds to be shown or clicked first.
            Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) loadNative() }, 2000)


            Log.e("resumead", "Opened for the first time")
            Log.d("SplashActivity", "Opened for the first time")
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFinishing) return@postDelayed
                // A subscription value of "1" skips every splash interstitial and goes straight to
                // the next screen.
                if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
                    android.util.Log.e("IsAdOff", "==>")
                    loadMainActivity()
                } else {
                    checkRemoteConfigInterstitial()
                }
            }, 5000)
        }
    }

    /**
     * Dismisses only while the activity is not finishing and the dialog is showing; any exception
     * from the dismiss is swallowed.
     */
    fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing) {
                if (internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                    internetAlertDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the navigation bar with sticky immersive mode, so a swipe shows it only for a moment.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Marks the activity as able to navigate before the framework's onStart runs.
     */
    override fun onStart() {
        isActive = true
        super.onStart()
    }

    /**
     * appRunning is set true in requestUmpConsent and cleared here when the splash is destroyed.
     */
    override fun onDestroy() {
        MyApplication.getInstance().appRunning = false
        isActive = false
        super.onDestroy()
    }

    /**
     * Back is swallowed in the resume flow so the app-open sequence cannot be skipped; otherwise
     * the activity closes and the app-open flag is restored to "1".
     */
    override fun onBackPressed() {
        if ("resume" == openedFrom) {
            Log.e("onBackPressed", "onBackPressedDisable")
        } else {
            super.onBackPressed()
            MyApplication.isReadyPlaceToAppOpenAds = "1"
            isActive = false
            if (handler != null) {
                handler!!.removeCallbacks(runnable!!, null)
            }
        }
    }

    /**
     * Resumes ad work held back while the user was away, for example after a banner click, then
     * turns off the app-resume ad so it does not stack on the splash ad.
     */
    override fun onResume() {
        super.onResume()
        bannerClicked = false
        if ("resume" == openedFrom) {
            // The ready flag is cleared before showing, so the stored ad is shown only once per
            // return.
            if (adSplashReadyResume) {
                adSplashReadyResume = false
                Log.e("resumead", "Resume ==> isAdSplashReadyResume")
                showAppOpenResumeAd()
                AppOpenManager.getInstance().disableAppResume()
            } else {
                Log.e("resumead", "Resume ==> NOT isAdSplashReadyResume")


                // The deferred load runs only if the 5-second timer already fired while the banner
                // had been clicked.
                if (pendingResumeAd) {
                    loadResumeAppOpen()
                }
            }
        } else {
            // Both interstitial flags are cleared before reloading, and each reload can set its
            // flag again through onAdSplashReady.
            if (interReadyFirst) {
                Log.e("resumead", "Resume ==> isAdInterReady")
                interReadyFirst = false
                loadFirstInterstitialSplash()
            }
            if (interReadySecond) {
                Log.e("resumead", "Resume ==> isAdInterReady")
                interReadySecond = false
                loadSecondInterstitialSplash()
            }
            Log.i("CUSTAD Splashscreen onresume First")

        }

        // Runs on every resume, in every flow.
        AppOpenManager.getInstance().disableAppResume()
    }


    /**
     * Clears the task so Back from the language screen cannot return to the splash; the argument
     * is only logged.
     */
    private fun openLanguageScreen(fromNotification: Int) {
        Log.e("opoenLan", fromNotification.toString())
        val intent = Intent(this@SplashActivity, LanguageActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isFrom", "Splash")
        startActivity(intent)
        finish()
    }

    /**
     * Applies the saved "LANGUAGE_CODE", defaulting to "en", by setting the process default Locale
     * and the locale on the base context's configuration before any resources are read.
     */
    override fun attachBaseContext(newBase: Context) {

        val preference = EPreferences.getInstance(newBase)!!

        val language: String = preference.getPreferencesStr("LANGUAGE_CODE", "en") ?: "en"
        val locale = Locale.forLanguageTag(language.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Resume-flow banner: hidden for subscribers, otherwise loaded with BANNER_SPLASH_RESUME;
     * unlike loadNative, it does not check remote config or the network.
     */
    fun loadBannerResume() {
        android.util.Log.e("AdsLoadingB", "1")
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            android.util.Log.e("AdsLoadingB", "3")
            binding!!.banerView.visibility = View.GONE
            return
        }
        android.util.Log.e("AdsLoadingB", "5")

        android.util.Log.e("LOAD_SPLSH_BANNER", "4")
        android.util.Log.e("LOAD_SPLSH_BANNER", MyApplication.BANNER_SPLASH_RESUME.toString())

        QtonzAd.getInstance().loadBanner(this, MyApplication.BANNER_SPLASH_RESUME, object : AdCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                // A click flips bannerClicked, which defers the 5-second app-open load in
                // startSplash to onResume.
                bannerClicked = true
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Once an ad has loaded, the shimmer placeholder inside the banner container is
                // hidden.
                binding!!.banerView.findViewById<FrameLayout>(R.id.fl_shimemr)!!.visibility = View.GONE
            }
        })
    }

    /**
     * Final step of the non-intro flows. The "VoiceLock" and "FakeIcon" shortcuts go to their
     * screens at once, even while isActive is false; every other launch goes to the language
     * screen on a first run or to the main menu after that.
     */
    fun loadMainActivity() {
        if (shortcut == "VoiceLock") {
            MyApplication.getInstance().EventRegister("shortcut_click_voice_lock", Bundle())
            val intent: Intent = Intent(this, SetVoiceLockActivity::class.java).putExtra("shortcut", "VoiceLock")
            startActivity(intent)
            finish()
            return
        } else if (shortcut == "FakeIcon") {
            MyApplication.getInstance().EventRegister("shortcut_click_set_photo", Bundle())
            val intent: Intent = Intent(this, FakeIconActivity::class.java).putExtra("shortcut", "FakeIcon")
            startActivity(intent)
            finish()
            return
        } else {

            // When isActive is false, for example after a back press, this call does nothing, and
            // the splash stays until another callback arrives.
            if (isActive) {
                android.util.Log.e("SplashAds", "LOAD_MAIN")
                MyApplication.isReadyPlaceToAppOpenAds = "1"
                if (!AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)) {
                    // Clears the resume app-open ID for non-subscribers only when "aoa_resume" is
                    // "off"; the default "0" keeps it.
                    if (AdSDKPref.getInstance(this).getString("aoa_resume", "0") == "off") {
                        Log.e("SplashAds", "App Open Splash: Call_SPLASH")
                        AppOpenManager.getInstance().setAppResumeAdId("")
                    }
                }
                MyApplication.isRedirectFromSplash = true
                // The first-run preference decides the target screen, and the language list is
                // preloaded at top priority just before the language screen opens.
                if (EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_aoa_show", true)) {
                    MyApplication.getInstance().preloadLanguageOneTop(this, true)
                    MyApplication.getInstance().EventRegister("onboarding_view", Bundle())

                    android.util.Log.e("IS_FIRST_TIME", "openLanguageActivity")
                    openLanguageScreen(2)
                } else {
                    val intent = Intent(this@SplashActivity, MainMenuActivity::class.java)
                    // This extra tells MainMenuActivity that it was opened from the splash.
                    intent.putExtra("is_lock_show_on_open_app", true)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Controls the splash banner through remote config "banner_splash": subscribers, "off", or no
     * network hide it; only "0" loads BANNER_SPLASH; any other value, such as "1", also hides it.
     */
    fun loadNative() {

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val nativeSplashValue = mFirebaseRemoteConfig.getString("banner_splash")


        Log.e(
            "tag_native_splash", "SplashActivity -> value = $nativeSplashValue"
        )

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            Log.e("tag_native_splash", "SplashActivity -> VOICE_LOCK_SUB_ACTIVE = true and return")
            binding!!.banerView.visibility = View.GONE
            return
        }
        Log.e("tag_native_splash", "SplashActivity -> VOICE_LOCK_SUB_ACTIVE = false and not return")

        if (nativeSplashValue.equals("off", ignoreCase = true)) {

            Log.e("tag_native_splash", "SplashActivity -> value = 0 so hide")
            binding!!.banerView.visibility = View.GONE
        } else {
            if (!isNetworkConnected()) {
                Log.e("tag_native_splash", "SplashActivity -> value = 0 so hide")
                binding!!.banerView.visibility = View.GONE
                return
            }
            if (nativeSplashValue.equals("0", ignoreCase = true)) {
                Log.e("tag_native_splash", "SplashActivity -> value = 2 so BANNER_SPLASH")
                Log.e(
                    "tag_native_splash", "SplashActivity -> BANNER_SPLASH id = " + MyApplication.BANNER_SPLASH
                )
                binding!!.banerView.visibility = View.VISIBLE
                // Loading the banner here lets bannerClicked suppress the interstitial that starts
                // three seconds later.
                QtonzAd.getInstance().loadBanner(this, MyApplication.BANNER_SPLASH, object : AdCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        bannerClicked = true
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        android.util.Log.d("bannerLodded--", "bannerLoad")
                        binding!!.banerView.findViewById<FrameLayout>(R.id.fl_shimemr)!!.visibility = View.GONE
                    }
                })
            } else {
                binding!!.banerView.visibility = View.GONE
            }
        }
    }

    /**
     * Logs an app event named "sentFriendRequest" through AppEventsLogger each time startSplash
     * runs.
     */
    fun logSentFriendRequestEvent() {
        val logger = AppEventsLogger.newLogger(this)
        logger.logEvent("sentFriendRequest")
    }

    /**
     * Copies the "Game_Link" extra into MyApplication.NOTIFICATION_LINK. With no extras, no such
     * key, or on any exception, it stores an empty string.
     */
    fun notificationData() {
        try {
            val `in` = intent
            val mBundle = `in`.extras
            if (mBundle != null) {
                if ("" + (mBundle["Game_Link"] ?: "") == "") {
                    MyApplication.NOTIFICATION_LINK = ""
                } else {
                    MyApplication.NOTIFICATION_LINK = "" + mBundle["Game_Link"]
                }

            } else {
                MyApplication.NOTIFICATION_LINK = ""
            }
        } catch (e: Exception) {
            MyApplication.NOTIFICATION_LINK = ""
        }
    }

    /**
     * A new consent manager is created on each call, and its callback leads to startSplash.
     */
    private fun requestUmpConsent() {
        adsConsentManager = AdsConsentManager(this)
        adsConsentManager?.requestUMP { canRequestAds: Boolean -> onConsentGathered(this@SplashActivity, canRequestAds) }
        MyApplication.getInstance().appRunning = true
    }

    /**
     * runOnUiThread makes sure the view and animator work in startSplash runs on the main thread,
     * whatever thread the consent callback arrives on.
     */
    private fun onConsentGathered(activity: SplashActivity, canRequestAds: Boolean) {
        activity.runOnUiThread { this@SplashActivity.postStartSplash(activity) }
    }
}
