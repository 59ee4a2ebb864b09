/*
 * Shows a survey screen before uninstalling, where the user picks one of four reasons, and can
 * show a native ad. On creation it logs a view event, starts loading the ad into a LiveData held
 * on MyApplication, and observes that LiveData to fill or hide the ad area. When the remote
 * setting "native_screen_uninstall" is "0", both the load and the ad area are skipped. Tapping a
 * reason sets optionSelected, which the uninstall button checks before opening ThankYouActivity,
 * while cancel returns to MainMenuActivity.
 */
package com.veldarix.voicescreenlock.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityUninstallBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class UninstallActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUninstallBinding
    /**
     * Becomes true on the first tap of any reason and is never reset, so it only records that some
     * reason was picked.
     */
    private var optionSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the tracker and the bar styling are applied again
        // after other screens change them.
        ActivityTracker.setCurrentActivity(this)
        MyApplication.instance.hideNavigationBar(this)
        MyApplication.instance.setStatusBarTextColor(this,true)

    }

    fun preLoadUninstall() {
        // Compares ignoring case; with the default "1" the ad is loaded.
        if (AdSDKPref.getInstance(this).getString(
                "native_screen_uninstall",
                "1"
            ).equals("0", true)
        ) {
            return;
        }
        // The callbacks only write to the shared LiveData, storing the ad on success and null when
        // loading or showing fails; the observer set in setupUninstallAd reacts to each value.
        QtonzAd.getInstance().loadNativeAdResultCallback(
            this, MyApplication.confirmUninstallNativeAdId,
            R.layout.native_large_phase_15, object : AdCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                    super.onAdFailedToLoad(loadAdError)
                    MyApplication.instance.confirmUninstallNativeAd.value = null
                }

                override fun onAdFailedToShow(adError: AdError?) {
                    super.onAdFailedToShow(adError)
                    MyApplication.instance.confirmUninstallNativeAd.value = null
                }

                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.instance.confirmUninstallNativeAd.value = nativeAd

                }
            })
    }

    private fun init() {
        MyApplication.instance.EventRegister("uninstall_view",Bundle())
        // The load is started before observing, and the observer also receives whatever value the
        // LiveData already holds.
        preLoadUninstall()
        setupUninstallAd()
    }

    private fun bindListeners() {

        binding.ivBack.setOnClickListener {
            onBackPressed()

        }

        // The row and its radio button both call selectOption, so tapping either checks the same
        // button.
        binding.llOne.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbOne)
        }

        binding.rbOne.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbOne)
        }

        binding.llTwo.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbTwo)
        }

        binding.rbTwo.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbTwo)
        }

        binding.llThree.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbThree)
        }

        binding.rbThree.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbThree)
        }

        binding.llFour.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbFour)
        }

        binding.rbFour.setOnClickListener {
            optionSelected = true
            selectOption(binding.rbFour)
        }

        binding.btnCancel.setOnClickListener {
            MyApplication.instance.EventRegister("uninstall_click_cancel",Bundle())
            startActivity(Intent(this, MainMenuActivity::class.java))
            finish()
        }

        binding.btnUninstall.setOnClickListener {
            MyApplication.instance.EventRegister("uninstall_click_uninstall",Bundle())
            if (!optionSelected) {
                Toast.makeText(this, "Please select an option", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Unlike cancel, this does not call finish, so going back from ThankYouActivity
            // returns here.
            startActivity(Intent(this, ThankYouActivity::class.java))
        }
    }

    private fun setupUninstallAd() {

        if (AdSDKPref.getInstance(this).getString(
                "native_screen_uninstall",
                "1"
            ) == "0"
        ) {

            // The ad container and its shimmer placeholder are both hidden, leaving no empty space
            // or loading effect.
            binding.layoutAdNative.setVisibility(View.GONE);
            binding.layouinclude.shimmerContainerNativeLarge.setVisibility(View.GONE);


        } else {
            // With this activity as lifecycle owner, values arrive only while the screen is
            // active.
            MyApplication.instance.confirmUninstallNativeAd.observe(this)
            { nativeAd ->
                populateUninstallAd(this,nativeAd);
            }
        }
    }

    /**
     * A null ad, as stored after a failure, hides the container and the shimmer; a non-null ad is
     * given both views for QtonzAd to fill.
     */
    private fun populateUninstallAd(activityValue: Activity, nativeAd: ApNativeAd?) {
        Log.e("ONBORDING", "==>$nativeAd");
        if (nativeAd != null) {
            QtonzAd.getInstance().populateNativeAdView(
                activityValue, nativeAd,
                binding.layoutAdNative, binding.layouinclude.shimmerContainerNativeLarge
            );
        } else {
            binding.layoutAdNative.setVisibility(View.GONE);
            binding.layouinclude.shimmerContainerNativeLarge.setVisibility(View.GONE);

        }
    }

    /**
     * Clears all four buttons and then checks the chosen one, so exactly one stays checked; it
     * returns true in every case.
     */
    private fun selectOption(selected: RadioButton): Boolean {

        MyApplication.instance.EventRegister("uninstall_click_option",Bundle())

        binding.rbOne.isChecked = false
        binding.rbTwo.isChecked = false
        binding.rbThree.isChecked = false
        binding.rbFour.isChecked = false

        selected.isChecked = true
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
