/*
 * Full-screen page that shows the shared nativeFullBackHigh native ad when one is available and a
 * plain content layout otherwise, with a skip control to leave.
 */
package com.veldarix.voicescreenlock.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.ads.QtonzAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.databinding.ActivityNativeFullBackHighBinding

class NativeFullBackHighActivity : AppCompatActivity() {

    lateinit var binding: ActivityNativeFullBackHighBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNativeFullBackHighBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeNativeAd()
        addListener()
    }

    private fun addListener() {
        binding.tvSkipAd.setOnClickListener {
            // Only the "FakeIcon" shortcut extra opens MainMenuActivity first; every path finishes
            // this activity.
            if (intent.getStringExtra("shortcut") == "FakeIcon")
                startActivity(Intent(this, MainMenuActivity::class.java))
            finish()
        }
    }

    private fun observeNativeAd() {
        // With this activity as lifecycle owner, each new value is rendered while it is started: a
        // non-null ad fills flAdNative, and null shows dataLyt instead. This page never requests
        // an ad itself; it only observes.
        MyApplication.getInstance().nativeFullBackHigh.observe(this){ apNativeAd ->
            if (apNativeAd != null) {
                Log.d("nativeFullBackHigh", "showNativeAd Tutorial FullScreen")
                binding.dataLyt.visibility = View.GONE
                binding.flAdNative.visibility = View.VISIBLE
                QtonzAd.getInstance().populateNativeAdView(
                    this, apNativeAd, binding.flAdNative,
                    binding.includeShimmer.shimmerContainerBanner
                )
            } else {
                Log.d("nativeFullBackHigh", "showNativeAd Tutorial FullScreen is null")
                binding.dataLyt.visibility = View.VISIBLE
                binding.flAdNative.visibility = View.GONE
            }
        }
    }

}
