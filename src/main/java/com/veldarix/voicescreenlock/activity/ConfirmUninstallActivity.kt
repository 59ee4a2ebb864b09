/*
 * First screen of the uninstall flow, reached from the "Uninstall" launcher shortcut through
 * IntroActivity. "Submit feedback" opens the reasons survey (UninstallActivity, which goes on to
 * ThankYouActivity); "Uninstall app" opens this app's system app-details page, where it can be
 * uninstalled. Like its neighbours it loads the large native ad into MyApplication's
 * confirmUninstallNativeAd LiveData and observes it, unless "native_screen_uninstall" is "0".
 */
package com.veldarix.voicescreenlock.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.dorletia.AdSDKPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityConfirmUninstallBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker

/**
 * The header above gives the screen's role; the ad flag "native_screen_uninstall" is read twice
 * below, once to skip the load and once to hide the ad views, so both checks must stay in step.
 */
class ConfirmUninstallActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConfirmUninstallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityConfirmUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every onCreate, so a recreated activity (after rotation, for example) logs the
        // view event again.
        MyApplication.getInstance().EventRegister("confirm_uninstall_view", Bundle())
        // The load is started before the observer is attached, but delivery does not depend on
        // that order: LiveData hands its latest value to an observer when it becomes active, so an
        // ad left in the field by an earlier load is shown first and replaced when the new one
        // arrives.
        preLoadConfirmUninstall()
        setupNativeAd()
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnSubmitFeedback.setOnClickListener {
            MyApplication.getInstance().EventRegister("confirm_uninstall_click_feedback", Bundle())
            startActivity(Intent(this, UninstallActivity::class.java))
        }
        binding.btnUninstallApp.setOnClickListener {
            MyApplication.getInstance().EventRegister("confirm_uninstall_click_uninstall", Bundle())
            // The "package:" URI points the system details page at this app's own package; the app
            // never uninstalls itself, the user does it from that page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume, not onCreate, so coming back from the app-details page or the survey
        // re-registers this screen and reapplies the hidden navigation bar and status-bar text
        // colour.
        ActivityTracker.setCurrentActivity(this)
        MyApplication.getInstance().hideNavigationBar(this)
        MyApplication.getInstance().setStatusBarTextColor(this, true)
    }

    private fun preLoadConfirmUninstall() {
        // A missing key reads as "1", so the ad loads unless the flag is explicitly "0"; this
        // check ignores case while the one in setupNativeAd does not.
        if (AdSDKPref.getInstance(this).getString("native_screen_uninstall", "1").equals("0", ignoreCase = true)) {
            return
        }
        // Fills the native_large_phase_15 layout; the result reaches the screen only through the
        // LiveData below, never directly.
        QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.getConfirmUninstallNativeAdId(), R.layout.native_large_phase_15, object : AdCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                super.onAdFailedToLoad(loadAdError)
                // Posting null, for a failed load or a failed show alike, makes the observer hide
                // both the ad frame and the shimmer. setValue must run on the main thread.
                MyApplication.getInstance().confirmUninstallNativeAd.setValue(null)
            }

            override fun onAdFailedToShow(adError: AdError?) {
                super.onAdFailedToShow(adError)
                MyApplication.getInstance().confirmUninstallNativeAd.setValue(null)
            }

            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                super.onNativeAdLoaded(nativeAd)
                MyApplication.getInstance().confirmUninstallNativeAd.setValue(nativeAd)
            }
        })
    }

    private fun setupNativeAd() {
        // When ads are off, both containers are hidden and no observer is attached.
        if (AdSDKPref.getInstance(this).getString("native_screen_uninstall", "1") == "0") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            return
        }
        // Bound to this activity's lifecycle, so the observer is removed when the screen is
        // destroyed.
        MyApplication.getInstance().confirmUninstallNativeAd.observe(this) { nativeAd: ApNativeAd? ->
            if (nativeAd != null) {
                // Both the ad frame and the shimmer container are handed over, so the library owns
                // the switch from placeholder to ad.
                QtonzAd.getInstance().populateNativeAdView(
                    this, nativeAd, binding.layoutAdNative, binding.layouinclude.shimmerContainerNativeLarge
                )
            } else {
                binding.layoutAdNative.visibility = View.GONE
                binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
            }
        }
    }
}
