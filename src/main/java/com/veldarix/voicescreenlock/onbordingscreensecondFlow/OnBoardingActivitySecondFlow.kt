/*
 * Hosts the second onboarding flow as one activity whose container shows one screen at a time. It
 * applies the saved language before the activity gets its context, inflates the layout with the
 * fragment container, and shows the first screen; each screen then replaces itself with the next
 * in that container. Between onCreate and onDestroy it keeps the shared application object's
 * isAppRunning flag set. On every resume it hides the navigation bar and turns app-open resume ads
 * off when the subscription flag is "1", or on for any other value.
 */
package com.veldarix.voicescreenlock.onbordingscreensecondFlow

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityOnbaoardSecondBinding
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import java.util.Locale

class OnBoardingActivitySecondFlow : AppCompatActivity() {
    /**
     * Set in onCreate before setContentView and read with !!, so it must not be touched before
     * onCreate runs.
     */
    var binding: ActivityOnbaoardSecondBinding? = null
    private fun init() {
        replaceFragment(OnBoardingFrag1())
    }

    /**
     * The first screen is committed without a back-stack entry, so there is no earlier state for
     * Back to return to from it.
     */
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Runs before onCreate, so every resource the activity loads uses the stored language.
     * "LANGUAGE_CODE" defaults to "en"; a stored "fr", for example, sets the process-wide default
     * locale to French and wraps newBase in a context whose configuration uses that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = EPreferences.getInstance(newBase)
        val languageCode = preferences?.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(languageCode!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config: Configuration = newBase.resources.configuration
        config.setLocale(locale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }
    /**
     * On API 30 and above it uses the insets controller: it hides the navigation bar, lets a swipe
     * bring it back briefly, and keeps content laid out inside the system bars. Older releases use
     * the legacy hide-navigation and immersive-sticky flags instead.
     */
    fun hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                    )
                }
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // Runs on every API level and gives the status bar dark icons for a light background.
        WindowInsetsControllerCompat(
            window, window.decorView
        ).isAppearanceLightStatusBars = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnbaoardSecondBinding.inflate(layoutInflater)
        // Cleared again in onDestroy, so the flag covers this activity's whole lifetime.
        MyApplication.getInstance()!!.isAppRunning = true
        setContentView(binding!!.root)

        // Called after setContentView so the fragment container is in the view hierarchy when the
        // transaction runs.
        if (savedInstanceState == null) init()
        addListener()
    }
    private fun addListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance()!!.isAppRunning = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only once, so the hidden bar is applied again each time the
        // activity comes back to the foreground.
        hideNavigationBar()
        // Only the exact value "1" counts as subscribed; a missing key reads as "0", which enables
        // resume ads.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0")=="1") {
            AppOpenManager.getInstance().disableAppResume()
        }else{
            AppOpenManager.getInstance().enableAppResume()
        }
    }
}
