/*
 * Full-screen page for the backup native ad. It observes MyApplication's nativeFullBackupInter
 * LiveData, asks MyApplication to load the ad, and shows the ad when one arrives or dataLyt when
 * the value is null. The skip control then routes to the next screen according to the intent
 * extras.
 */
package com.veldarix.voicescreenlock.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.ads.QtonzAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.databinding.ActivityNativeFullBackUpInterBinding

class NativeFullBackUpInterActivity : AppCompatActivity() {

    lateinit var binding: ActivityNativeFullBackUpInterBinding
    /**
     * Stays -1 when the extra is absent; only 0 sends skip to PermissionActivity.
     */
    private var activityOpen = -1
    private var isFirst = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNativeFullBackUpInterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        observeNativeBackupAd()
        addListener()
    }

    private fun init() {
        activityOpen = intent.getIntExtra("activityOpen", -1)
        isFirst = intent.getBooleanExtra("isFirst", false)
    }

    private fun addListener() {

        // Read once when the listener is set, while the shortcut extra is read at click time.
        val isFrom = intent.getStringExtra("isFrom")
        binding.tvSkipAd.setOnClickListener {
            // Branches are checked in order: activityOpen 0, then the "FakeIcon" shortcut, then
            // isFrom "Home", and finally a default to MainMenuActivity carrying isFirst.
            if (activityOpen == 0) {
                val intent = Intent(this, PermissionActivity::class.java)
                intent.putExtra("isFirst", isFirst)
                startActivity(intent)
                this.finish()
            } else if (intent.getStringExtra("shortcut") == "FakeIcon") {
                Log.d("FakeIcon-->", "shortcut - FakeIcon")
                startActivity(Intent(this, MainMenuActivity::class.java))
                this.finish()
            } else if (isFrom == "Home") {
                // Coming from "Home" only closes this page, returning to the screen beneath it.
                finish()
            } else {
                val intent = Intent(this, MainMenuActivity::class.java)
                intent.putExtra("isFirst", isFirst)
                startActivity(intent)
                this.finish();
            }
        }
    }

    private fun observeNativeBackupAd() {
        // The observer is attached before the load starts, so the load's result is rendered as
        // soon as the LiveData changes.
        MyApplication.getInstance().nativeFullBackupInter.observe(this) { apNativeAd ->
            if (apNativeAd != null) {
                com.veldarix.voicescreenlock.utils.Log.d("loadNativeBackupInterAd123", "showNativeAd Tutorial FullScreen")
                binding.dataLyt.visibility = View.GONE
                binding.flAdNative.visibility = View.VISIBLE
                QtonzAd.getInstance().populateNativeAdView(
                    this, apNativeAd, binding.flAdNative,
                    binding.includeShimmer.shimmerContainerBanner
                )
            } else {
                com.veldarix.voicescreenlock.utils.Log.d("loadNativeBackupInterAd123", "showNativeAd Tutorial FullScreen is null")
                binding.dataLyt.visibility = View.VISIBLE
                binding.flAdNative.visibility = View.GONE
            }
        }
        MyApplication.getInstance().loadNativeBackupInterAd(this)
    }
}
