/*
 * Hosts a two-tab screen, a paste-link page and a home page, paged by a ViewPager2 whose tabs are
 * labelled from tabTitles through a TabLayoutMediator. onCreate requests the progress feature,
 * hides the navigation bar, logs a load event and sets a preference flag. It then binds views,
 * attaches listeners and builds the pager, in that order. On creation and on every resume the
 * clipboard is checked, and a plain-text link matching the facebook.com pattern moves the pager to
 * the first tab. Back navigation always opens SocialDownloaderActivity and finishes this one.
 */
package com.veldarix.voicescreenlock.facebookmodel.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.SocialDownloaderActivity
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBHomeFragment
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBLinkFragment
import com.veldarix.voicescreenlock.twitter.adapter.HomeViewpagerAdapter
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Objects
import java.util.regex.Pattern

class FBMainActivity : AppCompatActivity() {

    var context: Context? = null
    private var tabLayout: TabLayout? = null
    var ivBack: ImageView? = null
    var ivFacebookIcon: ImageView? = null
    var ivfacebook: ImageView? = null
    private val tabTitles = arrayOf("Paste link", "Facebook")
    private var fragments: MutableList<Fragment>? = null
    private val helpImageIds = intArrayOf(R.drawable.facebbok_help_one, R.drawable.facebbook_help_two)

    private val tag = "MainActivity"
    private var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must come before setContentView, since the window throws once content has
        // been added.
        window.requestFeature(Window.FEATURE_PROGRESS)
        FullScreencall()
        setContentView(R.layout.fb_activity_main)
        MyApplication.getInstance()!!.EventRegister("load_FBMainActivity", Bundle())
        context = this
        isReady = false
        val preferences = EPreferences.getInstance(this)
        if (preferences != null) {
            preferences.setPreferencesStr("pref_fb_new_tag", "1")
        }
        // bindViews must run before addListener and init, because both dereference these views
        // with !! and would throw a NullPointerException on null.
        bindViews()
        addListener()
        init()
    }

    private fun addListener() {
        ivBack!!.setOnClickListener { onBackClicked(this) }
        ivFacebookIcon!!.setOnClickListener { openFacebook(this) }
    }

    private fun init() {
        fragments = ArrayList()

        fragments!!.add(FBLinkFragment.newInstance())
        fragments!!.add(FBHomeFragment.newInstance())

        // Check clipboard link
        try {
            // Any exception from the clipboard check, such as requireNonNull on a vanished clip,
            // is printed and swallowed, so the pager is still built.
            checkClipboardLink()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val homeViewPagerAdapter = HomeViewpagerAdapter(this, fragments)
        vpViewPager!!.adapter = homeViewPagerAdapter
        // With only two pages, a limit of 2 keeps both fragments created while either is shown.
        vpViewPager!!.offscreenPageLimit = 2
        TabLayoutMediator(tabLayout!!, vpViewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, i: Int ->
            configureTab(this, tab, i)
        }).attach()
    }

    private fun bindViews() {
        ivBack = findViewById(R.id.ivBack)
        ivFacebookIcon = findViewById(R.id.ivFacebookIcon)
        vpViewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)
    }

    private fun checkClipboardLink() {
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            if (((Objects.requireNonNull(clipboard.primaryClipDescription)) as ClipDescription).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // requireNonNull throws if the clip is gone by now; both callers catch that.
                val item: ClipData.Item = (Objects.requireNonNull(clipboard.primaryClip))!!.getItemAt(0)
                val data = item.text.toString()
                if (Pattern.compile("https://www.facebook.com/(.*)").matcher(data).matches()) {

                    // Switch to the first (paste link) tab
                    if (!data.trim { it <= ' ' }.isEmpty()) {
                        Log.e("sssss", ">>>" + data.trim { it <= ' ' })
                        // The tab indicator and the page are moved together so they show the same
                        // position.
                        tabLayout!!.setScrollPosition(0, 0f, true)
                        vpViewPager!!.currentItem = 0
                    }
                }
            }
        }
    }

    private fun openSocialDownloader() {
        val i = Intent(this, SocialDownloaderActivity::class.java)
        this.startActivity(i)
        // Finishing here means that returning from SocialDownloaderActivity does not come back to
        // this screen.
        this.finish()
    }

    fun FullScreencall() {
        val decorView = window.decorView
        // Hides the navigation bar; a swipe shows it briefly before it hides again.
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }

    override fun onBackPressed() {
        // The shared counter in MyApplication is bumped before leaving. The default back behaviour
        // is replaced entirely, because super is not called.
        MyApplication.clickCount++
        openSocialDownloader()
    }


    override fun onResume() {
        super.onResume()
        try {
            // Re-checking on resume catches a link copied in another app while this screen was in
            // the background.
            checkClipboardLink()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        if (vpViewPager === findViewById<ViewPager2>(R.id.viewpager)) {
            vpViewPager = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Because the pager lives in the companion object, every instance shares it and each
         * bindViews overwrites it.
         */
        var vpViewPager: ViewPager2? = null
        var mFragmentList: MutableList<Fragment>? = null
        const val PERMISSION_CALLBACK = 200
        /**
         * The mediator calls this once per position, and i indexes tabTitles, so 0 gets "Paste
         * link" and 1 gets "Facebook".
         */
        private fun configureTab(activity: FBMainActivity, tab: TabLayout.Tab, i: Int) {
            val inflater: LayoutInflater = LayoutInflater.from(activity)
            val mainLayout = inflater.inflate(R.layout.whatsapp_category_items, null)
            val tabTextView = mainLayout.findViewById<View>(R.id.tvThemeName) as TextView

            tab.customView = mainLayout
            tabTextView.text = activity.tabTitles[i]
        }

        private fun onBackClicked(activity: FBMainActivity) {
            activity.onBackPressed()
        }

        private fun openFacebook(activity: FBMainActivity) {
            // Below API 24 the click does nothing. Otherwise the installed app's launch intent is
            // used if one exists, or the site opens via ACTION_VIEW. If no activity can handle
            // either, a short toast shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    val intent = activity.packageManager.getLaunchIntentForPackage("com.facebook.katana")
                    if (intent == null) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")))
                    } else {
                        activity.startActivity(intent)
                    }
                } catch (ane: ActivityNotFoundException) {
                    Toast.makeText(activity.applicationContext, "Not Found Facebook", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
