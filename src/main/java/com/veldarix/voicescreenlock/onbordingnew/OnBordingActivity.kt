/*
 * Runs the onboarding pager and decides where the app goes when onboarding ends. onCreate picks
 * one of two pager adapters from stored ad-SDK flags and records the result in pageCount and
 * nativeAdMode. It then registers a page callback that, on each page, toggles the swipe hint,
 * turns user swiping on or off and sets the tracked fragment. Page fragments call
 * onCreateViewData, which logs a click event and either advances the pager or, once currentItem
 * reaches pageCount, opens MainMenuActivity or ProActivity. onPageScrolled can also open
 * IntroActivity when the trigger page is reached twice in a row, and the remaining helpers change
 * system bar flags.
 */
package com.veldarix.voicescreenlock.onbordingnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.IntroActivity
import com.veldarix.voicescreenlock.activity.MainMenuActivity
import com.veldarix.voicescreenlock.activity.ProActivity
import com.veldarix.voicescreenlock.databinding.ActivityOnBordingBinding
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_1
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.bumptech.glide.Glide
import java.util.Locale

/**
 * The class relies on deprecated window APIs such as systemUiVisibility and statusBarColor, so
 * deprecation warnings are silenced for the whole class.
 */
@Suppress("DEPRECATION")
class OnBordingActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityOnBordingBinding
    /**
     * onCreate overwrites this with 2 or 3. onCreateViewData compares currentItem against it to
     * decide between advancing and leaving the onboarding.
     */
    private var pageCount: Int = 3
    /**
     * Set to true only when the native-ad adapter is chosen. The scroll callback reads it through
     * getNativeAdMode to pick the position that opens IntroActivity.
     */
    private var nativeAdMode = true
    var autoScrollEnabled = true
    /**
     * Bound to the main looper, so posted runnables run on the UI thread and can touch views.
     * onDestroy removes everything still queued on it.
     */
    private val swipeHandler = Handler(Looper.getMainLooper())


    companion object {

        // Uses OR to add the hide-navigation and sticky-immersive flags to the existing flags, so
        // layout flags set earlier are kept. The no-argument instance method below overwrites the
        // flags instead.
        @JvmStatic
        fun hideNavigationBar(activity: Activity) {
            val decorView = activity.window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = decorView.systemUiVisibility or uiOptions
        }


        // The companion object can read the private field of the instance passed in. The pager
        // callback uses this to read the current value.
        fun getPageCount(activity: OnBordingActivity): Int {
            return activity.pageCount
        }


        fun getNativeAdMode(activity: OnBordingActivity): Boolean {
            return activity.nativeAdMode
        }

        // The flags assigned at the start are overwritten by the second assignment, which leaves
        // layout-fullscreen, layout-stable and light-status-bar set. On API 30 and above,
        // setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS) then clears the
        // light-status-bar appearance bit through the insets controller, and the decor stops
        // fitting system windows.
        @JvmStatic
        fun makeStatusBarTransparent(window: Window) {
            val sdkVersion = Build.VERSION.SDK_INT
            val lFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = lFlags
            window.statusBarColor = Color.TRANSPARENT


            val decorView = window.decorView
            val visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = visibility
            if (sdkVersion >= 30)
            {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.setSystemBarsAppearance(0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        }
        // On API 35 and above, the color is painted on the decor view, and its top padding is set
        // to the status bar inset height. For example, a 63 px inset gives 63 px of colored
        // padding behind the bar. On older APIs the window's status bar color is set directly.
        @JvmStatic
        fun setStatusBarColor(window: Window, @ColorInt color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Setting this listener replaces any inset listener already on the decor view.
                // Returning windowInsets unconsumed lets child views still receive them.
                window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                    val insets = windowInsets.getInsets(WindowInsets.Type.statusBars())
                    view.setBackgroundColor(color)
                    view.setPadding(0, insets.top, 0, 0) // Adjust padding to account for status bar
                    windowInsets
                }
            } else {
                window.statusBarColor = color
            }
        }

    }

    /**
     * Runs before onCreate, so every resource lookup uses the saved language. The default is "en".
     * Replacing "-r" turns a resource-qualifier code into a language tag, for example "pt-rBR"
     * becomes "pt-BR", which gives Locale pt_BR. The !! operators throw NullPointerException if
     * the context, the preferences instance or the stored string is null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val language =
            EPreferences.getInstance(newBase!!)!!.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

     /**
      * FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen decorations. Below API 30,
      * only the navigation bar is hidden, using legacy flags. On API 30 and above, both bars are
      * hidden and reappear temporarily when the user swipes from an edge.
      */
     fun gotoFullScreenView() {


        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            // Plain assignment, so every other legacy flag, including the light status bar flag,
            // is cleared here.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else
        {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            if (windowInsetsController != null) {
                // Configure the behavior of the hidden system bars.
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

                } else {
                    windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                }
                windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
                if (window.decorView.rootWindowInsets != null)
                {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
                }
                // Makes content fit inside the system window insets while the bars are hidden.
                // gotoNormalView sets this back to false.
                window.setDecorFitsSystemWindows(true)
            }

        }

        // Runs on every API level. Light status bars mean dark icons, which suit the transparent
        // bar over light content.
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = true
        window.statusBarColor = Color.TRANSPARENT

    }

    /**
     * Reverses gotoFullScreenView. It clears NO_LIMITS and shows both bars. On API 30 and above,
     * content still draws edge to edge because the decor is set to not fit system windows.
     */
    fun gotoNormalView() {

        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            // Zero clears every legacy flag. The compat controller below sets the light status bar
            // again.
            window.decorView.systemUiVisibility = 0
        }
        else
        {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            windowInsetsController?.show(WindowInsetsCompat.Type.navigationBars())
            windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            {
                window.setDecorFitsSystemWindows(false)
            }
            else
            {
                window.setDecorFitsSystemWindows(false)
            }

        }
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = true
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBordingBinding.inflate(layoutInflater)
        // The content view must be set before the window flags are changed below. The helper calls
        // act on the decor view that this installs.
        setContentView(binding.root)


        makeStatusBarTransparent(window)
        // With an argument, this resolves to the companion method, which ORs its flags. The flags
        // from makeStatusBarTransparent therefore survive.
        hideNavigationBar(this)
        MyApplication.getInstance().isAppRunning = true

        // Glide.with(this) ties the animation load to this activity's lifecycle.
        Glide.with(this).load(R.drawable.swipe_animation).into(binding.swipeAnimtion)
        // The native-ad adapter (pageCount 3) is chosen only when native_full_onboarding is true
        // and voice_lock_sub_active is not "1", compared case-insensitively. Both other
        // combinations use the plain adapter with pageCount 2.
        if (AdSDKPref.getInstance(this).getBoolean("native_full_onboarding", false)) {
            if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", true)) {
                Log.e("ISpre", "1")
                binding.viewPager.adapter = OnBoardingPagerAdapter(this)
                pageCount = 2
                nativeAdMode = false
            } else {
                Log.e("ISpre", "0")
                binding.viewPager.adapter = OnBoardingPagerAdapterNativeAd(this)
                pageCount = 3
                nativeAdMode = true
            }

        } else {
            binding.viewPager.adapter = OnBoardingPagerAdapter(this)
            pageCount = 2

            nativeAdMode = false

        }
        // Captured by the scroll callback. It counts back-to-back onPageScrolled events at the
        // trigger position and is reset to 0 by any other event.
        var swipData = 0

        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1


        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {


                Log.e("Condition","onPageScrolled->>$position - $positionOffset - ${getNativeAdMode(this@OnBordingActivity)}")
                if (position == if (getNativeAdMode(this@OnBordingActivity)) 3 else 2) {
                    Log.e("Condition","1")
                }
                if (positionOffset.toInt()==0){
                    Log.e("Condition","2")
                }

                // Uses 3 when native_full1 is exactly "off" (a case-sensitive check), otherwise 4.
                // The trigger position is condI in native-ad mode and 3 otherwise.
                val condI = if (AdSDKPref.getInstance(this@OnBordingActivity).getString("native_full1","0").equals("off")) 3 else 4

                    // toInt() truncates, so any offset from 0 up to but not including 1 counts as
                    // zero. Example: in native-ad mode with native_full1 "on", the trigger
                    // position is 4, so only scroll events reporting position 4 match.
                    if (position == (if (getNativeAdMode(this@OnBordingActivity)) condI else 3) && positionOffset.toInt() == 0) {

                        Log.e("Condition","if")

                        // The first match only raises swipData from 0 to 1. The next consecutive
                        // match opens IntroActivity with FROM "first" and finishes. After
                        // finish(), isFinishing is true, so later matching events do not start it
                        // again.
                        if (swipData != 0 && !isFinishing) {

                            Log.e("Condition","!= 0")
                            // Sets a new plain Fragment as the tracked fragment before the
                            // activity leaves.
                            ActivityTracker.setCurrentFragment(Fragment())
                            val i = Intent(this@OnBordingActivity, IntroActivity::class.java)
                            i.putExtra("FROM", "first")
                            startActivity(i)
                            finish()
                        }
                        swipData++

                    } else {
                    Log.e("Condition","else")
                    // Any non-matching event resets the counter, so both matches must come one
                    // right after the other.
                    swipData = 0
                }

            }

            override fun onPageSelected(position: Int) {
                Log.e("SCROLL", "onPageSelected->>$position")
                // With two pages the swipe hint is not changed. The hint logic below applies only
                // to the three-page native-ad layout.
                if (getPageCount(this@OnBordingActivity) == 2) {
                    binding.viewPager.currentItem
                } else {
                    if (binding.viewPager.currentItem == 0) {
                        // The swipe_show value chooses the page that shows the hint: "1" shows it
                        // on page 0 and "2" on page 1. Page 2 always hides it.
                        if (AdSDKPref.getInstance(this@OnBordingActivity).getString("swipe_show", "0").equals("1", true)) {
                            binding.rltSwipe.visibility = View.VISIBLE
                        } else {
                            binding.rltSwipe.visibility = View.GONE
                        }
                    } else if (binding.viewPager.currentItem == 1) {
                        if (AdSDKPref.getInstance(this@OnBordingActivity).getString("swipe_show", "0").equals("2", true)) {
                            binding.rltSwipe.visibility = View.VISIBLE
                        } else {
                            binding.rltSwipe.visibility = View.GONE
                        }

                        // Hides the hint 7000 ms after page 1 is selected, whatever swipe_show
                        // says. Each visit posts another runnable, and onDestroy removes any still
                        // pending.
                        swipeHandler.postDelayed(object : Runnable {
                            override fun run() {


                                binding.rltSwipe.visibility = View.GONE


                            }

                        }, 7000)
                    } else if (binding.viewPager.currentItem == 2) {
                        binding.rltSwipe.visibility = View.GONE
                    }
                }

                // Every branch sets the tracked fragment and the swipe permission for the selected
                // page. Where swiping is disabled, only setCurrentItem in onCreateViewData moves
                // the pager, because ViewPager2 still allows programmatic scrolling.
                if (AdSDKPref.getInstance(this@OnBordingActivity).getBoolean("native_full_onboarding", false)) {
                    Log.e("TAG", "onPageSelected: ifff")
                    if (AdSDKPref.getInstance(this@OnBordingActivity).getString("voice_lock_sub_active", "0").equals("1", true)) {

                         Log.e("TAG", "onPageSelected: INNER IF")
                        if (position == 0) {
                            ActivityTracker.setCurrentFragment(StartFragment_1())
                            Log.e("CurrentFrg", "0")
                            binding.viewPager.setUserInputEnabled(false)
                        } else if (position == 1) {
                            ActivityTracker.setCurrentFragment(StartFragment_1())
                            Log.e("CurrentFrg", "1")
                            binding.viewPager.setUserInputEnabled(false)
                        } else if (position == 2) {
                            ActivityTracker.setCurrentFragment(StartFragment_1())
                            Log.e("CurrentFrg", "2")
                            binding.viewPager.setUserInputEnabled(false)
                        }

                        } else {
                        Log.e("TAG", "onPageSelected: inner else")
                        if (position == 0) {
                            ActivityTracker.setCurrentFragment(StartFragment_1())
                            Log.e("CurrentFrg", "0")
                            binding.viewPager.setUserInputEnabled(false)
                        } else if (position == 1) {
                            ActivityTracker.setCurrentFragment(StartFragment_1())
                            Log.e("CurrentFrg", "1")
                            binding.viewPager.setUserInputEnabled(false)
                        } else if (position == 2) {
                            // Native-ad pages (positions 2 and 4) track NativeFullScreenOne. They
                            // allow swiping only when native_full_swipe is exactly "0".
                            ActivityTracker.setCurrentFragment(NativeFullScreenOne())
                            Log.e("CurrentFrg", "2")

                            if (AdSDKPref.getInstance(this@OnBordingActivity).getString("native_full_swipe", "0").equals("0")) {

                                binding.viewPager.setUserInputEnabled(true)
                            } else {
                                binding.viewPager.setUserInputEnabled(false)

                            }
                        }else if (position == 3) {
                            ActivityTracker.setCurrentFragment(StartFragment_1())
                            Log.e("CurrentFrg", "4")
                            // Position 3 allows swiping only when native_full1 is "off" and
                            // native_full_swipe is "0". Any other combination keeps swiping
                            // disabled.
                            if (AdSDKPref.getInstance(this@OnBordingActivity).getString("native_full1","0").equals("off")) {
                                if (AdSDKPref.getInstance(this@OnBordingActivity).getString("native_full_swipe", "0").equals("0")) {
                                    binding.viewPager.setUserInputEnabled(true)
                                } else {
                                    binding.viewPager.setUserInputEnabled(false)
                                }
                            } else {
                                binding.viewPager.setUserInputEnabled(false)
                            }
                        } else if (position == 4) {
                            ActivityTracker.setCurrentFragment(NativeFullScreenOne())
                            Log.e("CurrentFrg", "4")

                            if (AdSDKPref.getInstance(this@OnBordingActivity).getString("native_full_swipe", "0").equals("0")) {

                                binding.viewPager.setUserInputEnabled(true)
                            } else {
                                binding.viewPager.setUserInputEnabled(false)

                            }
                        }

                    }
                } else {
                    Log.e("TAG", "onPageSelected: elseeee")
                    if (position == 0) {
                        ActivityTracker.setCurrentFragment(StartFragment_1())
                        Log.e("CurrentFrg", "0")
                        binding.viewPager.setUserInputEnabled(false)
                    } else if (position == 1) {
                        ActivityTracker.setCurrentFragment(StartFragment_1())
                        Log.e("CurrentFrg", "1")
                        binding.viewPager.setUserInputEnabled(false)
                    } else if (position == 2) {
                        ActivityTracker.setCurrentFragment(StartFragment_1())
                        Log.e("CurrentFrg", "2")
                        binding.viewPager.setUserInputEnabled(false)
                    }
                }

                if (getNativeAdMode(this@OnBordingActivity)) {
                    if (position == 2) {
                        Log.w("SEcondssTAG", "reset autoscroll")
                    }
                }

            }



            override fun onPageScrollStateChanged(state: Int) {


            }

        })

    }

    /**
     * Neither parameter is read, and the method works on this activity's own binding and
     * pageCount. Example with pageCount 2: on item 1 it logs the "2nd" event and, since 1 < 2,
     * moves to item 2. The next call on item 2 logs "3rd" and then leaves, because 2 >= 2.
     */
    fun onCreateViewData(baseActivity: OnBordingActivity, rltNextOnBoarding: View?) {

            if (pageCount == 2) {
                when (binding.viewPager.currentItem) {
                    0 -> {
                        MyApplication.getInstance()
                            .EventRegister("onboarding_view_1st_click_next", Bundle())
                    }

                    1 -> {
                        MyApplication.getInstance()
                            .EventRegister("onboarding_view_2nd_click_next", Bundle())
                    }

                    2 -> {
                        MyApplication.getInstance()
                            .EventRegister("onboarding_view_3rd_click_next", Bundle())
                    }

                }
            } else {

                Log.e("Load_fullnative", "with full native")
                // In the native-ad layout, items 0, 1 and 3 log events. Item 2 and any other item
                // log nothing but still advance or leave.
                when (binding.viewPager.currentItem) {
                    0 -> {
                        Log.e("Load_fullnative", "Load Full screen native 2")
                        MyApplication.getInstance()
                            .EventRegister("onboarding_view_1st_click_next", Bundle())
                    }

                    1 -> {
                        MyApplication.getInstance()
                            .EventRegister("onboarding_view_2nd_click_next", Bundle())

                    }

                    3 -> {
                        MyApplication.getInstance()
                            .EventRegister("onboarding_view_3rd_click_next", Bundle())

                    }

                }
            }
            // Each exit writes is_first_time_1 false first. If show_iap_intro is false, or
            // voice_lock_sub_active is "1", it opens MainMenuActivity. Otherwise it opens
            // ProActivity with isFrome "onboard". Every path finishes this activity.
            if (binding.viewPager.currentItem >= pageCount) {
                if (!AdSDKPref.getInstance(this).getBoolean("show_iap_intro", false)) {
                    EPreferences.getInstance(this)!!.setPreferencesBoolean("is_first_time_1", false)
                    Log.e(
                        "IS_FIRST_TIME",
                        EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_1", false)
                            .toString()
                    )
                    startActivity(Intent(this, MainMenuActivity::class.java))
                    finish()



                } else if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                        .equals("1", true)
                ) {
                    EPreferences.getInstance(this)!!.setPreferencesBoolean("is_first_time_1", false)
                    Log.e(
                        "IS_FIRST_TIME",
                        EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_1", false)
                            .toString()
                    )
                    startActivity(Intent(this, MainMenuActivity::class.java))
                    finish()
                } else {

                    EPreferences.getInstance(this)!!.setPreferencesBoolean("is_first_time_1", false)
                    Log.e(
                        "IS_FIRST_TIME",
                        EPreferences.getInstance(this)!!.getPreferencesBoolean("is_first_time_1", false)
                            .toString()
                    )

                    val iapPro = Intent(this, ProActivity::class.java)
                    iapPro.putExtra("isFrome", "onboard")
                    startActivity(iapPro)
                    finish()
                }

            } else {
                // Smooth-scrolls one page forward, which fires onPageSelected for the new page.
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so the delayed hint-hiding
        // runnable cannot run on a destroyed activity's views.
        swipeHandler.removeCallbacksAndMessages(null)
         // Resets the flag that onCreate set to true.
         MyApplication.getInstance().isAppRunning=false
    }




    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()


        // Checked again on every resume. Here "1" is compared case-sensitively, unlike onCreate.
        // App-resume is disabled when voice_lock_sub_active or flow_open_app_resume equals "1",
        // and enabled otherwise.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else if (AdSDKPref.getInstance(this).getString("flow_open_app_resume", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }

        ActivityTracker.setCurrentActivity(this)

    }
    /**
     * Unlike the companion version, this assigns the flags outright, so layout flags set by
     * makeStatusBarTransparent are dropped. It then turns on the light status bar appearance:
     * through the insets controller mask on API 30 and above, or by ORing the legacy flag below
     * it.
     */
    fun hideNavigationBar() {

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        decorView.systemUiVisibility = uiOptions

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

}
