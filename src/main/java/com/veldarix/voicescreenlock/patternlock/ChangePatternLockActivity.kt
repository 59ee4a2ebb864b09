/*
 * Shows a settings screen where the user turns voice for the pattern lock on or off, or leaves to
 * set a new pattern. onCreate enters immersive mode, inflates the view binding and starts the
 * native ad. It also logs a load event and sets the switch from the stored
 * "is_pattern_lock_enable_voice" flag. All clicks go through one onClick that dispatches by view
 * id. Ads arrive as an application-wide LiveData that this activity observes through a small
 * Observer adapter.
 */
package com.veldarix.voicescreenlock.patternlock

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityChangePatternLockBinding
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log

class ChangePatternLockActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityChangePatternLockBinding
    private lateinit var preferences: SharedPreferences
    var id: Int = 0
    /**
     * Flips the stored flag and mirrors it onto the switch, so preference and UI stay in step; for
     * example a stored true becomes false, the switch is unchecked and the method returns early.
     */
    private fun toggleVoiceLock() {
        val instance = EPreferences.getInstance(this)!!
        if (instance.getPreferencesBoolean("is_pattern_lock_enable_voice", false)) {
            val instance1 = EPreferences.getInstance(this)!!
            instance1.setPreferencesBoolean("is_pattern_lock_enable_voice", false)
            binding.tbPatternStatus.isChecked = false
            return
        }
        val instance1 = EPreferences.getInstance(this)!!
        instance1.setPreferencesBoolean("is_pattern_lock_enable_voice", true)
        binding.tbPatternStatus.isChecked = true
    }

    private fun init() {
        // This checked state is temporary: restoreSwitchState runs later in onCreate and
        // overwrites it from preferences, so a missing key shows the switch unchecked.
        binding.tbPatternStatus.isChecked = true
        preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    }

    private fun setupNativeAd() {
        // The subscription check comes before the ad-type check, and both default to "0", so an
        // empty preference store falls through to observing the ad.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            binding.layoutAdNative.visibility = 8
            binding.layouinclude.shimmerContainerNative.visibility = 8
            return
        }
         if (AdSDKPref.getInstance(this).getString("native_type", "0") == "off") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }
         // The observer is bound to this activity's lifecycle, so it only receives values while
         // the screen is active and is removed when the activity is destroyed.
         MyApplication.getInstance()!!.patternNativeAd.observe(this, FunctionObserver { showNativeAd(it) })
    }

    /**
     * A null ad collapses both the ad container and its shimmer placeholder, rather than leaving
     * the loading placeholder on screen.
     */
    private fun showNativeAd(apNativeAd: ApNativeAd?) {
        Log.e("ONBORDING", "==>$apNativeAd")
        if (apNativeAd != null) {
            QtonzAd.getInstance()
                .populateNativeAdView(this, apNativeAd, binding.layoutAdNative, binding.layouinclude.shimmerContainerNative)
        } else {
            this.binding.layoutAdNative.visibility = View.GONE
            this.binding.layouinclude.shimmerContainerNative.visibility = View.GONE
        }
    }

    private fun closeScreen() {
        finish()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tbPatternStatus.setOnClickListener(this)
        binding.ivChangePattern.setOnClickListener(this)
    }

    private fun restoreSwitchState() {
        binding.tbPatternStatus.isChecked =
            EPreferences.getInstance(this)!!.getPreferencesBoolean("is_pattern_lock_enable_voice", false)
    }

    fun fullScreencall() {
        // Sticky immersive mode with the navigation bar hidden.
        val decorView: View = window.decorView
        val uiOptions: Int =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Every exit path, including the back icon and the options item, comes through here, so the
     * shared click counter grows once per close.
     */
    public override fun onBackPressed() {
        MyApplication.clickCount++
        closeScreen()
    }

    public override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.ivBack) {
            onBackPressed()
        } else if (id == R.id.tbPatternStatus) {
            toggleVoiceLock()
        } else if (id == R.id.ivChangePattern) {
            // The extra marks the launch as a change of an existing pattern, and finishing this
            // screen keeps it out of the back stack.
            val intent = Intent(this, PatternLockActivity::class.java)
            intent.putExtra("is_change_pattern_lock", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        fullScreencall()
        // The binding must be assigned before setupNativeAd or init touch it, because reading an
        // unassigned lateinit property throws.
        ActivityChangePatternLockBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)
        setupNativeAd()
        MyApplication.getInstance()!!.EventRegister("load_ChangePatternLockActivity", Bundle())
        init()
        bindClickListeners()
        restoreSwitchState()
    }

    public override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Returns true for every item, so all menu selections are treated as handled here.
        if (menuItem.itemId == 16908332) {
            onBackPressed()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Adapts a plain function to the LiveData Observer interface, so the ad callback can be passed
     * as a method reference.
     */
    private class FunctionObserver(private val function: (ApNativeAd?) -> Unit) : Observer<ApNativeAd?> {
        override fun onChanged(apNativeAd: ApNativeAd?) {
            function(apNativeAd)
        }

    }
}
