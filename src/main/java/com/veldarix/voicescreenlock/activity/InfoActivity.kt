/*
 * Runs an auto-advancing image carousel with a dot indicator and changes a description text for
 * each page. It also offers two links to a hosted document and a button that clears a first-run
 * flag. init attaches a ViewAdapter to the ViewPager and starts a Timer whose background ticks are
 * posted to a main-thread Handler, moving the pager every PERIOD_MS after an initial DELAY_MS. The
 * page-change listener looks up the text in infoTextIds by position. attachBaseContext and
 * onResume apply the saved language code and the subscription flag.
 */
package com.veldarix.voicescreenlock.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityInfoBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class InfoActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before init and addListener, which dereference it with !!.
     */
    private var binding: ActivityInfoBinding? = null
    var viewAdapter: ViewAdapter? = null
    /**
     * Index of the next page the timer will request; it is advanced past the last page before
     * wrapping.
     */
    var currentPage = 0
    var timer: Timer? = null
    /**
     * The first automatic page change comes 500 ms after init, then one follows every 3000 ms.
     */
    val DELAY_MS: Long = 500
    val PERIOD_MS: Long = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        FullScreencall()
        setContentView(binding!!.getRoot())
        MyApplication.getInstance().EventRegister("load_InfoActivity", Bundle())
        MyApplication.getInstance().setAppRunning(true)
        // The native ad container starts hidden.
        binding!!.rlNativeAdsContainer.setVisibility(View.GONE)
        init()
        addListener()
    }

    private fun addListener() {
        binding!!.btnClick.setOnClickListener {
            // Only clears the is_first_time_1 flag; the screen stays open.
            EPreferences.getInstance(this@InfoActivity)!!.setPreferencesBoolean("is_first_time_1", false)
        }
        binding!!.tvPrivacy.setOnClickListener { v: View? -> openDocumentUrl() }
        // Both the privacy and terms links call the same method and open the same document.
        binding!!.tvTerms.setOnClickListener { v: View? -> openDocumentUrl() }
    }

    private fun init() {
        viewAdapter = ViewAdapter(this)
        binding!!.viewPager.adapter = viewAdapter
        binding!!.dot.setViewPager(binding!!.viewPager)
        // Created on the main thread in onCreate, so posted Runnables run there and can touch the
        // views.
        val handler = Handler()
        val Update = Runnable {
            if (currentPage == viewAdapter!!.count) {
                currentPage = 0
            }
            // currentPage is used and then incremented, so successive ticks request pages 0, 1, 2,
            // and the counter resets to 0 once it reaches the adapter's page count.
            binding!!.viewPager.setCurrentItem(currentPage++, true)
        }
        timer = Timer() // This will create a new Thread
        timer!!.schedule(object : TimerTask() {
            // task to be scheduled
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the page change is posted to
                // the main-thread handler instead of being done here.
                handler.post(Update)
            }
        }, DELAY_MS, PERIOD_MS)

        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position indexes infoTextIds, whose three entries line up with the adapter's
                // three images.
                binding!!.tvInfoOne.setText(infoTextIds[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
        MyApplication.getInstance().setAppRunning(false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // A stored value of "1" disables app-open resume handling; anything else, including the
        // default "0", enables it.
        val subActive = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")
        if (subActive) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    fun FullScreencall() {
        // Sticky immersive mode with the navigation bar hidden
        val decorView = getWindow().getDecorView()
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Initialized during construction, before onCreate, so it is ready when the listener first
     * reads it. Its order matches imageIds in ViewAdapter.
     */
    private val infoTextIds = arrayOf(
        R.string.ino_one_detail,
        R.string.ino_two_detail,
        R.string.info_three_detail
    )


    /**
     * Supplies one inflated image page per entry in imageIds; each page's View also serves as its
     * key object.
     */
    class ViewAdapter(private val context: Context) : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        private val imageIds = arrayOf(
            R.drawable.voice_screen_lock,
            R.drawable.pin_screen_lock,
            R.drawable.pattern_lock
        )

        override fun getCount(): Int {
            return imageIds.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page View itself, so an identity comparison finds the
            // page.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, then added to the ViewPager at index 0 below.
            val view = layoutInflater!!.inflate(R.layout.viewpager_item, null)
            (view.findViewById<View?>(R.id.image_view) as ImageView)
                .setImageResource(imageIds[position])

            container.addView(view, 0)
            return view
        }

        // Removes the View that instantiateItem returned as the key for this position.
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    private fun openDocumentUrl() {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // VIEW intent; in that case a short toast is shown.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse("https://docs.example/document/privacy/pub"))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.no_application_available_to_open_the_url),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val pref = EPreferences.getInstance(newBase)
        // The saved language code, defaulting to "en", becomes the process-wide default locale and
        // is set on the base context's configuration.
        val language = pref!!.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale: Locale?
        val config: Configuration?
        locale = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(locale)
        config = newBase.getResources().getConfiguration()
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
