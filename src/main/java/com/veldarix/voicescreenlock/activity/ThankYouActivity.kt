/*
 * Thank-you screen that offers a shortcut to this app's system settings page and shows a large
 * native ad. init first starts the ad load, whose callback publishes the result into
 * MyApplication's confirmUninstallNativeAd LiveData, then observes that LiveData to fill or hide
 * the ad views. A "native_screen_uninstall" value of "0" skips both the load and the display.
 * onResume registers the screen with ActivityTracker and reapplies the hidden navigation bar and
 * the status bar text colour.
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
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityThankYouBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class ThankYouActivity : AppCompatActivity() {

    private lateinit var binding: ActivityThankYouBinding

    /**
     * The load starts before observing, but the result passes through LiveData, so the observer
     * still gets a value that was set earlier.
     */
    private fun init() {
        MyApplication.getInstance().EventRegister("thank_you_view", Bundle())
        preLoadThankYuo()
        setupNativeAd()
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackButtonClicked()
        }
        binding.btnDone.setOnClickListener {
            openAppSettings()
        }
    }

    /**
     * Logs the "thank_you_click_done" event, then performs normal back navigation.
     */
    private fun onBackButtonClicked() {
        MyApplication.getInstance().EventRegister("thank_you_click_done", Bundle())
        onBackPressed()
    }

    /**
     * The "package:" URI built from this app's own package name opens the system app-details page
     * for this app.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:$packageName")
        intent.data = uri
        startActivity(intent)

    }

    private fun setupNativeAd() {
        if (AdSDKPref.getInstance(this).getString("native_screen_uninstall", "1") == "0") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
        } else {
            val liveData = MyApplication.getInstance().confirmUninstallNativeAd
            // A null value, published when loading or showing fails, hides both views; a loaded ad
            // is passed to the ad SDK to fill layoutAdNative.
            liveData.observe(this, ThankYouFunctionObserver<ApNativeAd?> { nativeAd ->
                Log.e("ONBORDING", "==>$nativeAd")
                if (nativeAd != null) {
                    QtonzAd.getInstance().populateNativeAdView(
                        this@ThankYouActivity,
                        nativeAd,
                        binding.layoutAdNative,
                        binding.layouinclude.shimmerContainerNativeLarge
                    )
                } else {
                    binding.layoutAdNative.visibility = View.GONE
                    binding.layouinclude.shimmerContainerNativeLarge.visibility = View.GONE
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)


        init()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        MyApplication.getInstance().hideNavigationBar(this)
        MyApplication.getInstance()
            .setStatusBarTextColor(this, true)


    }


    /**
     * Every outcome sets confirmUninstallNativeAd: the ad on success, or null on a load or show
     * failure, so observers can tell the two apart.
     */
    fun preLoadThankYuo() {
        if (AdSDKPref.getInstance(this).getString("native_screen_uninstall", "1").equals("0", ignoreCase = true)) {
            return
        }
        QtonzAd.getInstance().loadNativeAdResultCallback(this, MyApplication.getConfirmUninstallNativeAdId(), R.layout.native_large_phase_15, object : AdCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                MyApplication.getInstance().confirmUninstallNativeAd.setValue(null)
            }

            override fun onAdFailedToShow(adError: AdError) {
                super.onAdFailedToShow(adError)
                MyApplication.getInstance().confirmUninstallNativeAd.setValue(null)
            }

            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                super.onNativeAdLoaded(nativeAd)
                MyApplication.getInstance().confirmUninstallNativeAd.setValue(nativeAd)
            }
        })
    }
}
