/*
 * Hosts the customization menu, which opens the wallpaper list, fake-icon or preview screens,
 * saves the date/time switch, and decides what happens on back. Every navigation path sets
 * pendingAction and then calls moveToNextActivity, which maps that code to a handler. Native ads
 * reach this screen through LiveData held by MyApplication and are drawn into layoutAdNative, with
 * a backup ad loaded when the primary one is null. On back, a shared counter picks between
 * finishing at once and showing a full-screen native ad, then an interstitial, then a backup
 * screen. A connectivity receiver registered in init shows or dismisses a blocking no-internet
 * dialog.
 */
package com.veldarix.voicescreenlock.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityCustomizationBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import java.util.Locale

/**
 * Also serves as the ConnectivityReceiver listener, so onNetworkConnectionChanged is driven by the
 * receiver created in init.
 */
class CustomizationActivity : AppCompatActivity(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityListener {

    lateinit var binding: ActivityCustomizationBinding
    var ePref: EPreferences? = null
    var internetAlertDialog: AlertDialog? = null
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * Holds the code of the chosen action (101 wallpaper, 102 fake icon, 103 preview, 104 back)
     * for moveToNextActivity; 0 matches no branch, so nothing happens.
     */
    private var pendingAction: Int = 0

    /**
     * Reads the stored language code, defaulting to "en", and makes it the process default Locale,
     * so later Locale-based formatting follows the user's choice.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = EPreferences.getInstance(newBase)!!.getPreferencesStr(
            "LANGUAGE_CODE",
            "en"
        )
        val local = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(local)

        val config = newBase.resources.configuration
        config.setLocale(local)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Both the system back key and the ivBack button end here, and each logs an event and bumps
     * the shared click counter before running the back flow.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onBackPressed() {
        MyApplication.getInstance().EventRegister("customization_click_back", Bundle())
        MyApplication.clickCount++
        pendingAction = 104
        moveToNextActivity()
    }

    /**
     * Only the three row ids are handled; any other view id falls through the when and does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlWallpaper -> {
                MyApplication.getInstance()
                    .EventRegister("customization_click_wallpaper", Bundle())
                MyApplication.clickCount++
                pendingAction = 101
                moveToNextActivity()
            }

            R.id.rlFakeIcon -> {
                MyApplication.getInstance().EventRegister("Customization_FakeIcon_click", Bundle())
                pendingAction = 102
                MyApplication.clickCount++
                moveToNextActivity()
            }

            R.id.rlPreview -> {
                MyApplication.getInstance().EventRegister("customization_click_preview", Bundle())
                pendingAction = 103
                MyApplication.clickCount++
                moveToNextActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomizationBinding.inflate(layoutInflater)
        // Runs before setContentView, so the immersive flags are already on the decor view when
        // the layout is attached.
        FullScreencall()

        setContentView(binding.root)
        MyApplication.getInstance().EventRegister("customization_view", Bundle())
        // Marked true here and false in onDestroy, so it reflects whether this screen is alive.
        MyApplication.getInstance().appRunning = true
        init()
        addListener()
    }

    private fun addListener() {
        binding.ivBack.setOnClickListener { view: View? -> handleBackClick(this, view) }
        binding.rlWallpaper.setOnClickListener(this)
        binding.rlFakeIcon.setOnClickListener(this)
        binding.rlPreview.setOnClickListener(this)
        binding.switchDateTime.setOnClickListener { view: View? ->
            toggleDateTime(
                this,
                view
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.getInstance().appRunning = false
    }

    /**
     * Checks isFinishing and isShowing first, so dismissing a dialog that was never created, or is
     * already hidden, does nothing.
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

    private fun init() {
        connectivityReceiver = ConnectivityReceiver(this)
        // Registered at runtime with the connectivity action, so change callbacks arrive only
        // while this receiver stays registered.
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        ePref = EPreferences.getInstance(this)
        // A missing preference counts as true, so the date/time switch starts checked on a fresh
        // install.
        binding.switchDateTime.isChecked =
            ePref!!.getPreferencesBoolean("isShowDateTime", true)

    }

    /**
     * The receiver reports each connectivity change; losing the network shows the dialog and
     * regaining it closes it.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlertDialog()
        } else {
            dismissInternetAlertDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad view is refreshed when the user comes back to this
        // screen.
        showCustomizeNativeAd()
        ActivityTracker.setCurrentActivity(this)
        // When voice_lock_sub_active is "1" the app-open ad on resume is turned off, otherwise it
        // is turned back on.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    // Hide the navigation bar in sticky immersive mode
    fun FullScreencall() {
        val window = window
        val decorView = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Dispatches on pendingAction; for example, a tap on rlFakeIcon sets 102 and lands in
     * openFakeIconActivity.
     */
    private fun moveToNextActivity() {
        when (pendingAction) {
            101 -> openWallpaperActivity()
            102 -> openFakeIconActivity()
            103 -> openPreviewActivity()
            104 -> exitFromBack()
        }
    }

    /**
     * Both voice_lock_sub_active being "1" and native_customize being "off" hide the ad container
     * and the shimmer placeholder and return before any observer is registered.
     */
    private fun showCustomizeNativeAd() {
        if (AdSDKPref.getInstance(this)
                .getString("voice_lock_sub_active", "0") == "1"
        ) {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            return
        } else {
            if (AdSDKPref.getInstance(this).getString("native_customize", "0") == "off"
            ) {
                binding.layoutAdNative.visibility = View.GONE
                binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
                return
            }
            // The observer is tied to this activity's lifecycle, so it receives the ad already
            // stored in MyApplication and any later value while the screen is active.
            MyApplication.getInstance().customizeNativeAd.observe(
                this,
                Observer { apNativeAd: ApNativeAd? ->
                    this.showCustomizeAd(
                        this,
                        apNativeAd
                    )
                })

        }
    }

    /**
     * A non-null ad is drawn into layoutAdNative, replacing the shimmer; a null value starts the
     * backup-ad path instead.
     */
    private fun showCustomizeAd(customizationActivity: CustomizationActivity, ad: ApNativeAd?) {
        Log.e("ONBORDING", "==>$ad")
        if (ad != null) {
            QtonzAd.getInstance().populateNativeAdView(
                this, ad, binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNativeLarge
            )
        } else {
            loadNativeBackupAd()
        }
    }

    private fun handleBackClick(customizationActivity: CustomizationActivity, view: View?) {
        // Disabling the button first stops a second tap from running the back flow again while an
        // ad is loading.
        customizationActivity.binding.ivBack.isEnabled = false
        customizationActivity.onBackPressed()
    }

    private fun openWallpaperActivity() {
        // Starts the ad load before switching screens so that the result lands in
        // selectWallPaperNativeAd for the next screen to read.
        preLoadNativeWallpaper()
        startActivity(Intent(this, SelectWallpaperListActivity::class.java))
        finish()
    }

    private fun openFakeIconActivity() {
        preLoadNativeFakeIcon()
        startActivity(Intent(this, FakeIconActivity::class.java))
        finish()
    }

    private fun openPreviewActivity() {
        startActivity(Intent(this, PreviewActivity::class.java))
        finish()
    }

    /**
     * The switch has already flipped its state by the time this click callback runs, so isChecked
     * is the new value to save.
     */
    private fun toggleDateTime(customizationActivity: CustomizationActivity, view: View?) {
        MyApplication.clickCount++
        if (customizationActivity.binding.switchDateTime.isChecked) {
            customizationActivity.ePref!!.setPreferencesBoolean(
                "isShowDateTime",
                true
            )
        } else {
            customizationActivity.ePref!!.setPreferencesBoolean(
                "isShowDateTime",
                false
            )
        }
    }

    /**
     * Clears isAppMinimized before the back ad flow starts, which may show ads or open other
     * screens.
     */
    private fun exitFromBack() {
        MyApplication.isAppMinimized = false
        showBackNativeAd()
    }

    /**
     * If a dialog object exists and is on screen, it returns early so the same alert is not
     * stacked twice.
     */
    private fun showInternetAlertDialog() {
        try {
            if (isFinishing || internetAlertDialog != null) {
                if (internetAlertDialog!!.isShowing) {
                    return
                }
            }
            val alertDialogBuilder = AlertDialog.Builder(this)

            alertDialogBuilder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))


            // The dialog has no buttons and ignores cancel and outside taps, so it stays up until
            // onNetworkConnectionChanged reports a connection and dismisses it.
            internetAlertDialog = alertDialogBuilder.create()
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * The observer is attached before loadNativeBackup is called, so a result posted by that load
     * still reaches showNativeBackupAd.
     */
    private fun loadNativeBackupAd() {
        MyApplication.getInstance().nativeBackupNative
            .observe(this, Observer { apNativeAd: ApNativeAd? ->
                showNativeBackupAd(this, apNativeAd)

            })
        MyApplication.getInstance().loadNativeBackup(this)

    }

    /**
     * A null backup ad hides layoutAdNative, leaving this screen with no ad.
     */
    private fun showNativeBackupAd(customizationActivity: CustomizationActivity, ad: ApNativeAd?) {
        if (ad != null) {
            Log.d("showNativeBackUpaaa", "showNativeBackUp is not null")
            QtonzAd.getInstance().populateNativeAdView(
                this, ad, binding.layoutAdNative,
                binding.layouinclude.shimmerContainerNativeLarge
            )
        } else {
            Log.d("showNativeBackUpaaa", "showNativeBackUp is null")
            binding.layoutAdNative.visibility = View.GONE
        }
    }

    /**
     * Only odd counts take the ad path: if the counter was 4 it becomes 5 and an ad may show; the
     * next back makes it 6 and the screen just finishes.
     */
    private fun showBackNativeAd() {

        MyApplication.clickBackCount++
        if (MyApplication.clickBackCount % 2 != 0) {
            if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                    .equals("1")
            ) {
                finish()
            } else {
                // The native full-screen back ad is on unless native_full_back_high is "0", which
                // finishes straight away.
                if (AdSDKPref.getInstance(this).getString("native_full_back_high", "1")
                        .equals("0")
                ) {
                    finish()
                } else {
                    // Marks an ad as in progress through ActivityTracker before the load starts.
                    ActivityTracker.setCurrentString("AdClick")
                    QtonzAd.getInstance().loadNativeAdResultCallback(
                        this,
                        MyApplication.NATIVE_FULL_BACK_HIGH,
                        R.layout.custom_native_full_screen_new_ui,
                        object : AdCallback() {
                            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                                super.onNativeAdLoaded(nativeAd)
                                // The loaded ad is stored in shared LiveData before
                                // NativeFullBackHighActivity starts, so that screen can read it
                                // from MyApplication.
                                MyApplication.getInstance().nativeFullBackHigh.value = nativeAd
                                android.util.Log.d("AdsLoading", "onNativeAdLoaded: one top high")
                                val intent = Intent(
                                    this@CustomizationActivity,
                                    NativeFullBackHighActivity::class.java
                                )
                                startActivity(intent)
                                finish()
                            }

                            override fun onAdFailedToShow(adError: AdError?) {
                                super.onAdFailedToShow(adError)
                                MyApplication.getInstance().nativeFullBackHigh.value = null
                                android.util.Log.d("AdsLoading", "onAdFailedToShow: one top high")
                            }

                            // When the full-screen native ad fails to load, the flow falls through
                            // to the interstitial chain.
                            override fun onAdFailedToLoad(adError: LoadAdError?) {
                                super.onAdFailedToLoad(adError)
                                MyApplication.getInstance().nativeFullBackHigh.value = null
                                android.util.Log.d("AdsLoading", "onAdFailedToLoad: one top high")
                                showBackInterstitialAd()
                            }
                        })
                }
            }
        } else {
            finish()
        }
    }

    private fun showBackInterstitialAd() {
        // Repeats the parity check with no increment, so with an unchanged odd count from
        // showBackNativeAd this branch runs.
        if (MyApplication.clickBackCount % 2 != 0) {
            if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                    .equals("1")
            ) {
                finish()
            } else {
                // The interstitial is skipped only when inter_back is exactly "off".
                if (AdSDKPref.getInstance(this).getString("inter_back", "0")
                        .equals("off")
                ) {
                    finish()
                } else {
                    ActivityTracker.setCurrentString("AdClick")
                    QtonzAd.getInstance().loadAndShowIntersialAd(
                        this,
                        MyApplication.INTER_BACK,
                        object : AdCallback() {
                            // Each way out of the interstitial (closed, failed, next action)
                            // resets the tracker string to "AdClose" and ends this screen.
                            override fun onAdClosed() {
                                super.onAdClosed()
                                ActivityTracker.setCurrentString("AdClose")
                                finish()
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError?) {
                                super.onAdFailedToLoad(adError)
                                ActivityTracker.setCurrentString("AdClose")
                                // When the interstitial fails, native_full_backup_inter decides
                                // the last fallback: "0" finishes, any other value opens the
                                // backup interstitial screen.
                                if (AdSDKPref.getInstance(this@CustomizationActivity)
                                        .getString("native_full_backup_inter", "1")
                                        .equals("0")
                                ) {
                                    finish()
                                } else {
                                    val n = Intent(
                                        this@CustomizationActivity,
                                        NativeFullBackUpInterActivity::class.java
                                    )
                                    // Passes "Home" under the isFrom extra to tell the next screen
                                    // where the user came from.
                                    n.putExtra("isFrom", "Home")
                                    startActivity(n)
                                    finish()
                                }
                            }

                            override fun onNextAction() {
                                super.onNextAction()
                                ActivityTracker.setCurrentString("AdClose")
                                finish()
                            }
                        }
                    )
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Preloads the ad that the fake-icon screen shows, storing it in fakeIconNativeAd or clearing
     * it to null on a load or show failure.
     */
    fun preLoadNativeFakeIcon() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            return
        }
        Log.d("NativeAdType", "preLoadNativeChangePattern ")

        // Shares the native_customize switch with this screen's own ad, so turning that off also
        // stops this preload.
        if (AdSDKPref.getInstance(this).getString("native_customize", "0")
                .equals("off")
        ) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }
        QtonzAd.getInstance().loadNativePriorityAlternate(
            this,
            MyApplication.nativeCustomizeHigh,
            MyApplication.nativeIdForCustomization,
            R.layout.native_medium_large_phase_15,
            object : AdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.getInstance().fakeIconNativeAd.value = nativeAd

                }

                override fun onAdFailedToShow(adError: AdError?) {
                    super.onAdFailedToShow(adError)
                    MyApplication.getInstance().fakeIconNativeAd.value = null

                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    MyApplication.getInstance().fakeIconNativeAd.value = null

                }
            })

    }

    /**
     * Same preload as the fake-icon one, but the result goes to selectWallPaperNativeAd and it is
     * gated by tag_mediation_of_native_ads_for_wallpaper.
     */
    fun preLoadNativeWallpaper() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            return
        }
        Log.d("NativeAdType", "preLoadNativeChangePattern ")

        if (AdSDKPref.getInstance(this).getString("tag_mediation_of_native_ads_for_wallpaper", "0")
                .equals("off")
        ) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }
        // Uses the same priority and fallback ad ids and layout as the fake-icon preload; only the
        // target LiveData differs.
        QtonzAd.getInstance().loadNativePriorityAlternate(
            this,
            MyApplication.nativeCustomizeHigh,
            MyApplication.nativeIdForCustomization,
            R.layout.native_medium_large_phase_15,
            object : AdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.getInstance().selectWallPaperNativeAd.value = nativeAd

                }

                override fun onAdFailedToShow(adError: AdError?) {
                    super.onAdFailedToShow(adError)
                    MyApplication.getInstance().selectWallPaperNativeAd.value = null

                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    MyApplication.getInstance().selectWallPaperNativeAd.value = null

                }
            })

    }

}
