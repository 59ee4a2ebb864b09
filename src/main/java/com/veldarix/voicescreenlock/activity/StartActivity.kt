/*
 * First screen before the main menu: it logs a view event, shows underlined links to the terms and
 * privacy pages, wires the start button and shows a large native ad when allowed. Subscription
 * status and the remote ad switches are read from AdSDKPref at each decision, and a subscriber
 * sees no ad and has app-resume ads disabled in onResume. onCreate builds the screen in the order
 * init, start button, native ad, and marks the app as running until onDestroy. Pressing start logs
 * a click event, may reset the app-resume ad id, flags the redirect in MyApplication, opens
 * MainMenuActivity and finishes this screen.
 */
package com.veldarix.voicescreenlock.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityStartBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences

import java.util.Locale

class StartActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStartBinding
    private var preferences: SharedPreferences? = null

    /**
     * Builds the terms-and-privacy text. Each label is appended and then covered by its own
     * ClickableSpan, which opens a web page in an external viewer.
     */
    private fun init() {
        MyApplication.getInstance().EventRegister("start_second_view", Bundle())
        Log.e("EventRegister", "start_second_view")

        val ssBuilder = SpannableStringBuilder()
        ssBuilder.append(resources.getString(R.string.terms_of_service_underline))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://terms.example/home"))
                // NEW_TASK together with CLEAR_TASK launches the viewer in a fresh task, separate
                // from this activity's back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the link, and the catch shows a toast instead of letting the tap crash the
                // screen.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@StartActivity,
                        "Something wrong, try after sometime",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // This replaces the default drawing, which would also apply the link colour, so the
            // label keeps the TextView's own text colour and only gains an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(true)
            }
        }
        // The builder was empty before the terms label was appended, so 0..length covers exactly
        // that label; for example, a 16-character label gets 0..16, and the " & " appended next
        // lies outside it.
        ssBuilder.setSpan(
            clickableSpan,
            0,
            ssBuilder.length,
            0
        )
        ssBuilder.append(" & ")

        val privacyStart = ssBuilder.length
        ssBuilder.append(resources.getString(R.string.privacy_policy))
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/pub"))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@StartActivity,
                        "Something wrong, try after sometime",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(true)
            }
        }
        ssBuilder.setSpan(
            clickableSpan1,
            privacyStart,
            ssBuilder.length,
            0
        )
        val tvPrivacyPolicy = findViewById<TextView>(R.id.tvPrivacyPolicy)!!
        // LinkMovementMethod routes touches to the ClickableSpans; without it, taps on the labels
        // do nothing.
        tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyPolicy.setText(ssBuilder, TextView.BufferType.SPANNABLE)
    }

    private fun setupStartButton() {
        binding.tvStart.setOnClickListener { onStartButtonClicked() }
    }

    private fun onStartButtonClicked() {
        MyApplication.getInstance().EventRegister("start_second_click_button", Bundle())
        Log.e("EventRegister", "start_second_click_button")
        openMainMenu()
    }

    /**
     * Before leaving, a non-subscriber whose "aoa_resume" switch is exactly "off" gets the
     * app-resume ad id set to an empty string; subscribers skip this step entirely.
     */
    private fun openMainMenu() {
        if (!AdSDKPref.getInstance(this@StartActivity)
                .getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            if (AdSDKPref.getInstance(this@StartActivity).getString("aoa_resume", "0") == "off") {
                com.veldarix.voicescreenlock.utils.Log.e("SplashAds", "App Open Splash: Call_SPLASH")
                AppOpenManager.getInstance().setAppResumeAdId("")
            }
        }
        // The flag is set before MainMenuActivity starts so it is already in place there; finish()
        // then removes this screen so back does not return to it.
        MyApplication.isRedirectFromSplash = true
        startActivity(Intent(this, MainMenuActivity::class.java))
        finish()
    }

    private fun setupNativeAd() {
        // Subscription counts as active only when the stored value is "1", compared
        // case-insensitively; the default "0" means not subscribed, and then both ad views are
        // hidden.
        val isPremiumActive = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)

        if (isPremiumActive) {
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
            return
        }

        // An "off" switch in any letter case hides the ad container and its shimmer placeholder;
        // any other value, including the default "1", observes the ad.
        if (AdSDKPref.getInstance(this).getString("native_start_second", "1").equals("off", ignoreCase = true)) {
            binding.layoutAdNativeLarge.visibility = View.GONE
            binding.includeLarge.shimmerContainerNativeLarge.visibility = View.GONE
        } else {
            Log.e("AdsLoading", "loadNativeAdStart")
            // nativeAdsStart is LiveData held by MyApplication, so an ad loaded before this screen
            // opened is delivered as soon as the observer becomes active.
            val liveData = MyApplication.getInstance().nativeAdsStart

            // Kotlin lambda observing the LiveData
            liveData.observe(this, StartFunctionObserver<ApNativeAd?> { nativeAd ->
                if (nativeAd != null) {
                    QtonzAd.getInstance().populateNativeAdView(
                        this@StartActivity,
                        nativeAd,
                        binding.layoutAdNativeLarge,
                        binding.includeLarge.shimmerContainerNativeLarge
                    )
                }
            })
        }
    }

    /**
     * Reads LANGUAGE_CODE (default "en"), makes it the JVM default locale and writes it into the
     * base context's resource configuration, all before onCreate runs.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = EPreferences.getInstance(newBase)!!
        val languageCode = preferences.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(languageCode!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config: Configuration = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * On Android 11 and later, the insets controller hides the navigation bar and lets a swipe
     * bring it back briefly; older versions use the deprecated immersive-sticky flags. Both paths
     * then set light-status-bar appearance, which draws the status bar icons dark.
     */
    fun hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                val rootInsets = window.decorView.rootWindowInsets
                rootInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION + View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // This is paired with setAppRunning(false) in onDestroy.
        MyApplication.getInstance().setAppRunning(true)

        init()
        setupStartButton()
        setupNativeAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().setAppRunning(false)
    }

    override fun onResume() {
        super.onResume()
        hideNavigationBar()
        ActivityTracker.setCurrentActivity(this)
        // The check runs on every resume, so a change in subscription state is picked up when the
        // user returns. Only an exact "1" disables app-resume ads.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }
}
