/*
 * Hosts two tabs, paste-link and download, in a ViewPager2 whose headers TabLayoutMediator builds
 * from a custom layout. onCreate sets the fullscreen flags, then inflates the layout. It builds
 * the fragment list before setupTabs, because the adapter takes that list. Back, from either the
 * toolbar icon or the system, opens SocialDownloaderActivity and finishes this screen.
 * moveToDownload is public so other code can switch to the download tab.
 */
package com.veldarix.voicescreenlock.twitter.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.SocialDownloaderActivity
import com.veldarix.voicescreenlock.databinding.ActivityTweetMainBinding
import com.veldarix.voicescreenlock.twitter.adapter.HomeViewpagerAdapter
import com.veldarix.voicescreenlock.twitter.fragment.DownloadFragment
import com.veldarix.voicescreenlock.twitter.fragment.PasteLinkFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TweetMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTweetMainBinding
    /**
     * The list order fixes the tab positions: 0 is PasteLinkFragment and 1 is DownloadFragment. It
     * must stay aligned with tabTitles.
     */
    private lateinit var fragments: MutableList<Fragment>
    /**
     * configureTabView indexes this array by tab position, so it needs one entry per fragment.
     */
    private val tabTitles = arrayOf("Paste Link", "Download")

    private fun addListener() {

        binding.ivTwitterIcon.setOnClickListener { openTwitterApp(this) }

        binding.ivBack.setOnClickListener { handleBackClick(this) }
    }

    private fun init() {

        fragments = ArrayList()
        fragments.add(PasteLinkFragment.newInstance())
        fragments.add(DownloadFragment.newInstance())
    }


    private fun navigateToSocialDownloader() {
        val intent = Intent(this, SocialDownloaderActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun setupTabs() {

        HomeViewpagerAdapter(this, fragments).also { binding.vpHome.adapter = it }

        TabLayoutMediator(binding.tabHome, binding.vpHome, TabLayoutMediator.TabConfigurationStrategy { tab, position -> configureTabView(this, tab, position) }).attach()
    }

    fun FullScreencall() {
        val decorView = window.decorView
        // Hides the navigation bar. IMMERSIVE_STICKY lets a swipe reveal it briefly before it
        // hides again.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    fun moveToDownload() {
        // Index 1 is the DownloadFragment added second in init.
        binding.vpHome.currentItem = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The counter goes up first, and then this screen is replaced rather than simply closed.
        MyApplication.clickCount++
        navigateToSocialDownloader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreencall()
        binding = ActivityTweetMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.getInstance().EventRegister("load_TweetMainActivity", Bundle())
        init()
        addListener()
        setupTabs()
    }

    private fun loadBanner() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        loadBanner()
    }

    companion object {
        private fun openTwitterApp(activity: TweetMainActivity) {
            // Below API 24, tapping the icon does nothing at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    val launchIntentForPackage =
                        activity.packageManager.getLaunchIntentForPackage("com.twitter.android")
                    // The package manager returns null when that package has no launchable
                    // activity, for example when it is not installed. The catch block shows the
                    // same message if starting the activity fails.
                    if (launchIntentForPackage == null) {
                        Toast.makeText(activity, "Twitter not install", Toast.LENGTH_SHORT).show()
                    } else {
                        activity.startActivity(launchIntentForPackage)
                    }
                } catch (unused: ActivityNotFoundException) {
                    Toast.makeText(activity, "Twitter not install", Toast.LENGTH_SHORT).show()
                }
            }
        }

        private fun handleBackClick(activity: TweetMainActivity) {
            activity.onBackPressed()
        }

        private fun configureTabView(activity: TweetMainActivity, tab: TabLayout.Tab, position: Int) {
            val customView =
                LayoutInflater.from(activity).inflate(R.layout.whatsapp_category_items, null)
            customView.findViewById<TextView>(R.id.tvThemeName).apply {
                text = activity.tabTitles[position]
            }
            tab.customView = customView
        }
    }

}
