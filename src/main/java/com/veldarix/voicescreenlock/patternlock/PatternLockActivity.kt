/*
 * Lets the user draw a pattern of at least four dots, confirm it by drawing it again, and save it
 * in EPreferences as an alternate unlock method. Once saved, the user is sent on to
 * recovery-passcode setup, the permission screen or the main menu. The gesture callback works as a
 * small state machine over savedPattern, isConfirmed and firstPattern, and every mismatch resets
 * that machine to an earlier step. When the activity is started with the lock-screen extra, it
 * also adds a full-screen window through the WindowManager and removes it on back, on exit or when
 * a call comes in. Native ads are read from shared LiveData in MyApplication and preloaded for the
 * next screen, and all ad work is skipped when the subscription flag is "1".
 */
package com.veldarix.voicescreenlock.patternlock

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.PatternLockView.Lock9ViewNormal
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.LockScreenAppActivity
import com.veldarix.voicescreenlock.activity.MainMenuActivity
import com.veldarix.voicescreenlock.activity.PermissionActivity
import com.veldarix.voicescreenlock.activity.RecoveryPasscodeActivity
import com.veldarix.voicescreenlock.databinding.ActivityPatternLockBinding
import com.veldarix.voicescreenlock.lock.utils.Utility
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.veldarix.voicescreenlock.utils.PatternUnlockTimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import receiver.PhoneCallBroadcastReceiver

/**
 * Handles clicks for the Next button and the back button. It also implements PatternTimerFinish,
 * whose timerFinish callback puts the prompt back to its neutral text.
 */
class PatternLockActivity : AppCompatActivity(), View.OnClickListener,
    PatternUnlockTimer.PatternTimerFinish {

    lateinit var binding: ActivityPatternLockBinding
    var params: WindowManager.LayoutParams? = null
    private var overlayLayout: RelativeLayout? = null
    private var overlayView: View? = null
    /**
     * Read from the "is_lock_screen" extra in onCreate. Every overlay method does nothing unless
     * this is true.
     */
    private var isLockScreen = false
    /**
     * Used only when a pattern is already stored. It becomes true once the user redraws that
     * stored pattern, and only after that are new patterns accepted.
     */
    private var isConfirmed = false
    private var preferences: EPreferences? = null

    /**
     * Read from the "is_change_pattern_lock" extra. Only the Next-button path reads it, together
     * with isOldPatternVerified.
     */
    private var isChangePatternLock = false
    private var isOldPatternVerified = false
    private var isFirst = false

    /**
     * Holds the first drawing of a new pattern while it waits for confirmation. An empty value
     * means no first drawing is pending, and every mismatch empties it so the user starts over.
     */
    private var firstPattern: String = ""
    /**
     * Compared with the stored pattern by verifyOldPattern. While it is empty, Next only shows a
     * toast.
     */
    private var currentPattern: String = ""
    /**
     * Loaded once in init. An empty value selects create mode, and a non-empty value selects
     * change mode, where the old pattern must be drawn first.
     */
    private var savedPattern: String = ""

    private var unlockTimer: PatternUnlockTimer? = null

    private fun addListener() {
        binding.linNext.setOnClickListener(this)
        binding.linClearPattern.setOnClickListener(this)

        binding.patternLockView.setGestureCallback(object :
            Lock9ViewNormal.GestureCallback {
            override fun onNodeConnected(numbers: IntArray) {
            }

            // The node numbers are joined into one digit string; for example, nodes 1, 5, 9, 6
            // become "1596". The minimum-length check below measures the length of this string,
            // not the number of nodes.
            override fun onGestureFinished(numbers: IntArray) {
                val build = StringBuilder()
                for (number in numbers) build.append(number)

                // A gesture shorter than four characters discards any pending first drawing and
                // shows the minimum-length hint.
                if (build.length >= 4) {
                    currentPattern = build.toString()

                    // Create mode. The first accepted gesture is held in firstPattern, and the
                    // next gesture must equal it exactly.
                    if (savedPattern == "") {
                        if (firstPattern == "") {
                            binding.txtDisplay.text = resources.getString(R.string.conform_new_pattern)
                            binding.txtDisplay.setTextColor(resources.getColor(R.color.txt_color_white))
                            firstPattern = build.toString()
                        } else {
                            // For example, drawing "1596" twice saves the pattern and navigates
                            // on. Drawing "1596" and then "1597" clears firstPattern and shows the
                            // wrong-pattern message.
                            if (firstPattern == build.toString()) {
                                firstPattern = ""
                                Toast.makeText(
                                    this@PatternLockActivity,
                                    "Pattern lock set successfully as alternate lock type!", Toast.LENGTH_SHORT
                                ).show()
                                // Written under "key_pattern_backup_code_voice", the same key that
                                // init and verifyOldPattern read, together with the enable flag.
                                EPreferences.getInstance(this@PatternLockActivity)!!
                                    .setPreferencesStr(
                                        "key_pattern_backup_code_voice",
                                        build.toString()
                                    )
                                preferences!!.setPreferencesBoolean("is_pattern_lock_enable_voice", true)
                                navigateNext()
                            } else {
                                firstPattern = ""
                                binding.txtDisplay.text = resources.getString(R.string.wrong_pattern)
                                binding.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
                            }
                        }
                    } else {
                        // Change mode. Until the stored pattern is matched, every gesture counts
                        // as an attempt at the old pattern, and a miss leaves isConfirmed false.
                        if (!isConfirmed) {
                            if (savedPattern == build.toString()) {
                                binding.txtDisplay.text = resources.getString(R.string.create_new_pattern_pattern)
                                binding.txtDisplay.setTextColor(
                                    resources.getColor(
                                        R.color.txt_color_white
                                    )
                                )
                                isConfirmed = true
                            } else {
                                firstPattern = ""
                                currentPattern = ""
                                isConfirmed = false
                                binding.txtDisplay.text = resources.getString(R.string.wrong_pattern)
                                binding.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
                            }
                        } else {
                            // After confirmation, the same two-draw create and confirm steps as in
                            // create mode apply, and success overwrites the stored pattern.
                            if (firstPattern == "") {
                                binding.txtDisplay.text = resources.getString(R.string.conform_new_pattern)
                                binding.txtDisplay.setTextColor(
                                    resources.getColor(
                                        R.color.txt_color_white
                                    )
                                )
                                firstPattern = build.toString()
                            } else {
                                if (firstPattern == build.toString()) {

                                    firstPattern = ""
                                    EPreferences.getInstance(this@PatternLockActivity)!!.setPreferencesStr(
                                        "key_pattern_backup_code_voice",
                                        build.toString()
                                    )
                                    preferences!!.setPreferencesBoolean("is_pattern_lock_enable_voice", true)
                                    navigateNext()
                                } else {
                                    firstPattern = ""
                                    binding.txtDisplay.text = resources.getString(R.string.wrong_pattern)
                                    binding.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
                                }
                            }
                        }
                    }
                } else {
                    firstPattern = ""
                    currentPattern = ""
                    binding.txtDisplay.text = "Select Min 4 dot Pattern"
                    binding.txtDisplay.setTextColor(resources.getColor(R.color.txt_color_white))
                }
            }

        })

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Must run after the binding is inflated, because it sets the prompt text. The prompt depends
     * on whether a pattern is already stored.
     */
    private fun init() {
        preferences = EPreferences.getInstance(this)
        isChangePatternLock = intent.getBooleanExtra("is_change_pattern_lock", false)
        isFirst = intent.getBooleanExtra("isFirst", false)


        savedPattern = EPreferences.getInstance(this)!!
            .getPreferencesStr("key_pattern_backup_code_voice", "").toString()

        if (savedPattern == "") {
            binding.txtDisplay.text = resources.getString(R.string.create_new_pattern_pattern)
        } else {
            binding.txtDisplay.text = resources.getString(R.string.enter_old_pattern)
        }

        binding.txtDisplay.setTextColor(resources.getColor(R.color.txt_color_white))
        binding.imgLogo.background = resources.getDrawable(R.drawable.ic_round_voice_recored)

    }

    /**
     * Relies on setupOverlayParams having filled params first. It puts overlayView inside
     * overlayLayout and then adds that layout as its own window.
     */
    private fun showOverlay() {
        if (isLockScreen) {
            overlayLayout!!.addView(overlayView)
            windowManager.addView(overlayLayout, params)
        }
    }

    /**
     * Uses TYPE_PHONE below Android O and TYPE_APPLICATION_OVERLAY from O on, because apps on O
     * and later cannot add windows of the older type.
     */
    private fun setupOverlayParams() {
        if (isLockScreen) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            } else {
                params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            }
            // FLAG_TRANSLUCENT_STATUS is added to the flag mask built into the constructor above,
            // so those flags stay set.
            params!!.flags = params!!.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            overlayLayout!!.layoutParams = params
        }
    }

    /**
     * SINGLE_TOP reuses LockScreenAppActivity if it is already on top of its task. NEW_TASK is
     * added alongside it.
     */
    private fun openLockScreenApp() {
        val intent = Intent(this, LockScreenAppActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }


    /**
     * Compares the stored pattern with currentPattern without regard to case. A match sets
     * isOldPatternVerified, which stops Next from checking again, and asks for a new pattern.
     */
    private fun verifyOldPattern() {
        if (preferences!!.getPreferencesStr("key_pattern_backup_code_voice", "")
                .equals(currentPattern, true)
        ) {
            isOldPatternVerified = true
            binding.txtDisplay.setTextColor(resources.getColor(R.color.txt_color_white))
            binding.txtDisplay.text = resources.getString(R.string.create_new_pattern_pattern)


        } else {
            binding.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
            binding.txtDisplay.text = resources.getString(R.string.wrong_pattern)

        }
    }


    /**
     * If the subscription flag is "1" or native_type is "off", it hides the ad container and the
     * shimmer and returns without observing. Otherwise it observes with this activity as lifecycle
     * owner, so updates stop once the activity is destroyed.
     */
    private fun observeNativeAd() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        } else if (AdSDKPref.getInstance(this).getString("native_type", "0") == "off") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }
        MyApplication.getInstance().patternNativeAd.observe(this,
            Observer { apNativeAd: ApNativeAd? ->
                populateNativeAd(
                    this,
                    apNativeAd
                )
            })
    }


    /**
     * A null ad hides both the ad container and the shimmer. A non-null ad is handed to QtonzAd
     * together with both views.
     */
    private fun populateNativeAd(activity: PatternLockActivity, adApNativeAd: ApNativeAd?) {
        Log.e("ONBORDING", "==>$adApNativeAd")

        if (adApNativeAd != null) {
            QtonzAd.getInstance()
                .populateNativeAdView(
                    activity, adApNativeAd,
                    activity.binding.layoutAdNative, activity.binding.layouinclude.shimmerContainerNative
                )

        } else {
            activity.binding.layoutAdNative.visibility = View.GONE
            activity.binding.layouinclude.shimmerContainerNative.visibility = View.GONE
        }
    }

    private fun navigateNext() {
        // A value of "null" means either the key is missing (the default is "null") or it already
        // holds that text. In both cases the literal "null" is written, so the key always exists
        // afterwards.
        if (EPreferences.getInstance(applicationContext)?.getPreferencesStr(
                "backup_code",
                "null"
            ).equals("null", false)
        ) {
            EPreferences.getInstance(this)?.setPreferencesStr("backup_code", "null")
        }

        // First-run flow: it preloads the recovery-screen ad before starting
        // RecoveryPasscodeActivity with request code 1001, and then finishes this activity.
        if (isFirst) {

            android.util.Log.e("firstCheck", "1")

            preLoadRecoveryPassNative()

            startActivityForResult(
                Intent(this, RecoveryPasscodeActivity::class.java)
                    .putExtra("isFirst", isFirst)
                    .putExtra(
                        "text",
                        getString(R.string.recovery_passcode)
                    ).putExtra(
                        "is_set_security_question",
                        true
                    ), Utility.SECURITY_QUESTION_REQ_CODE
            )
            finish()

        } else {
            android.util.Log.e("firstCheck", "2")


            // When permissions are not all granted, both branches below preload the permission ad,
            // open PermissionActivity and finish. Only their log tags differ.
            if (!EPreferences.getInstance(this)!!.getPreferencesBoolean(
                    "all_permission_given",
                    false
                )
            ) {
                if (!AdSDKPref.getInstance(this)
                        .getString("inter_change_password", "0").equals("off")) {

                    preLoadPermissionNative()
                    android.util.Log.e("firstCheck", "2__")

                    startActivity(
                        Intent(
                            this,
                            PermissionActivity::class.java
                        ).putExtra(
                            "isFirst",
                            isFirst
                        )
                    )
                    finish()
                } else {
                    preLoadPermissionNative()
                    android.util.Log.e("firstCheck", "3")
                    startActivity(
                        Intent(
                            this,
                            PermissionActivity::class.java
                        ).putExtra(
                            "isFirst",
                            isFirst
                        )
                    )
                    finish()
                }

            } else {
                // Permissions are granted, so the user goes to the main menu. This branch is
                // reached only when isFirst is false.
                android.util.Log.e("firstCheck", "4")


                Log.e("firstCheck", isFirst.toString())
                if (isFirst) {
                    val intent = Intent(this, MainMenuActivity::class.java)
                    intent.putExtra("is_lock_show_on_open_app", true)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    android.util.Log.e("firstCheck", "5")
                    startActivity(intent)
                    finish()
                } else {
                    android.util.Log.e("firstCheck", "6")
                    startActivity(Intent(this, MainMenuActivity::class.java))
                    finish()
                }
            }
        }

    }
    /**
     * Fills MyApplication.typeNativeAd for later screens. For subscribers it returns without
     * touching the value. When native_type is "off", it sets null so observers see no ad.
     */
    private fun preLoadNativeType() {

        android.util.Log.e("AdsLoading", "preLoadNativeAdLanguageTwo_splash")

        if (AdSDKPref.getInstance(this)
                .getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {

            return
        }
        if (AdSDKPref.getInstance(this).getString("native_type", "0")
                .equals("off")
        ) {

            MyApplication.getInstance().typeNativeAd.value = null
            return
        }


        // The callbacks below write the loaded ad on success and null on either a load failure or
        // a show failure.
        QtonzAd.getInstance().loadNativePriorityAlternate(
            this,
            MyApplication.nativeTypeHigh, MyApplication.nativeIdForType,
            R.layout.native_large_phase_15, object : AdCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    MyApplication.getInstance().typeNativeAd.value = null
                }

                override fun onAdFailedToShow(adError: AdError) {
                    super.onAdFailedToShow(adError)
                    MyApplication.getInstance().typeNativeAd.value = null
                }


                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    super.onNativeAdLoaded(nativeAd)
                    MyApplication.getInstance().typeNativeAd.value = nativeAd}
            }
        )
    }

    /**
     * Setting overlayLayout to null after removing it makes a second call, here or in onPause,
     * skip removeView.
     */
    private fun removeOverlay() {
        if (isLockScreen && overlayLayout != null && windowManager != null) {
            windowManager.removeView(overlayLayout)
            overlayLayout = null
        }
    }

    /**
     * Hides the navigation bar. IMMERSIVE_STICKY lets a swipe reveal it only for a moment.
     */
    fun fullScreencall() {

        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * In lock-screen mode it also cancels the unlock countdown, removes the overlay window and
     * preloads the type ad before finishing.
     */
    override fun onBackPressed() {
        if (isLockScreen) {
            if (unlockTimer?.countDownTimer != null) {
                unlockTimer?.countDownTimer?.cancel()
            }
            removeOverlay()
            preLoadNativeType()
            finish()
        } else {
            finish()
        }
    }



    /**
     * ivBackPattern leaves through LockScreenAppActivity in lock-screen mode and through back
     * otherwise. linNext only verifies the old pattern, and only in change mode before
     * verification has succeeded. linClearPattern drops a pending first drawing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBackPattern -> {
                if (isLockScreen) {
                    openLockScreenApp()
                    removeOverlay()
                    preLoadNativeType()
                    finish()
                } else {
                    onBackPressed()
                }
            }
            R.id.linClearPattern -> {
                if (firstPattern != "") binding.txtDisplay.text = resources.getString(R.string.create_new_pattern_pattern)
                firstPattern = ""
                currentPattern = ""
            }
            R.id.linNext -> if (currentPattern.isEmpty()) Toast.makeText(
                this,
                "Draw pattern first",
                Toast.LENGTH_SHORT
            ).show() else {
                if (isChangePatternLock) {
                    if (!isOldPatternVerified) {
                        verifyOldPattern()
                    }
                }
            }
        }
    }

    /**
     * isLockScreen must be read before setupOverlayParams and showOverlay run, or both do nothing.
     * overlayView is a separate inflation of the same layout, and addListener wires only the
     * binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreencall()
        binding = ActivityPatternLockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = Bundle()
        // Logs the screen-load event with an empty bundle.
        MyApplication.getInstance().EventRegister("load_PatternLockActivity", bundle)

        overlayView = layoutInflater.inflate(R.layout.activity_pattern_lock, null)
        overlayLayout = RelativeLayout(this)

        isLockScreen = intent.getBooleanExtra("is_lock_screen", false)
        if (isLockScreen) binding = ActivityPatternLockBinding.bind(overlayView!!)
        observeNativeAd()
        setupOverlayParams()
        init()
        showOverlay()

        addListener()
    }

    override fun onDestroy() {
        removeOverlay()
        super.onDestroy()
    }

    /**
     * During an incoming call in lock-screen mode, it removes the overlay window and finishes,
     * which leaves the call screen uncovered.
     */
    override fun onPause() {
        super.onPause()
        if (isLockScreen && PhoneCallBroadcastReceiver.isIncomingCall) {
            if (overlayLayout != null && windowManager != null) {
                windowManager.removeView(overlayLayout)
                overlayLayout = null
                finish()
            }
        }
    }

    /**
     * Checked on every resume: app-open ads on resume are disabled for subscribers and enabled for
     * everyone else.
     */
    override fun onResume() {
        super.onResume()
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1")
        ) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }

    }

    /**
     * Skipped for subscribers, and a "native_permission" value of "0" also turns it off.
     * Otherwise, if the priority load fails, it retries once with Native_Permission alone. The
     * result goes to permissonNativeAd, which is set to null when the retry fails or the ad fails
     * to show.
     */
    fun preLoadPermissionNative() {
        if (AdSDKPref.getInstance(this).getString(
                "voice_lock_sub_active",
                "0"
            )
                .equals("1", ignoreCase = true)
        ) {
            return
        }
        Log.d("NativeAdType", "LoadNativeTypeScreen ")
        if (AdSDKPref.getInstance(this).getString("native_permission", "0")
                .equals("0")
        ) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")

        } else {
            QtonzAd.getInstance().loadNativePriorityAlternate(
                this,
                MyApplication.Native_Permission_High,
                MyApplication.Native_Permission,
                R.layout.native_medium_large_phase_15,
                object : AdCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        QtonzAd.getInstance().loadNativeAdResultCallback(
                            this@PatternLockActivity,
                            MyApplication.Native_Permission,
                            R.layout.native_medium_large_phase_15,
                            object : AdCallback() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    MyApplication.getInstance().permissonNativeAd.value = null
                                }

                                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                                    super.onNativeAdLoaded(nativeAd)
                                    MyApplication.getInstance().permissonNativeAd.value = nativeAd
                                }
                            }
                        )

                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        super.onAdFailedToShow(adError)
                        MyApplication.getInstance().permissonNativeAd.value = null
                    }


                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        MyApplication.getInstance().permissonNativeAd.value = nativeAd


                    }
                }
            )
        }
    }

    /**
     * Gated by the same subscription flag and the same "native_permission" flag, and loads the
     * same ad ids with the same retry. It uses the large layout instead and writes to
     * recoverypassNativeAd, which RecoveryPasscodeActivity's flow reads.
     */
    fun preLoadRecoveryPassNative() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            return
        }
        Log.d("NativeAdType", "LoadNativeTypeScreen ")
        if (AdSDKPref.getInstance(this).getString("native_permission", "0")
                .equals("0")
        ) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        } else {

            QtonzAd.getInstance().loadNativePriorityAlternate(
                this,
                MyApplication.Native_Permission_High,
                MyApplication.Native_Permission,
                R.layout.native_large_phase_15,
                object : AdCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        QtonzAd.getInstance().loadNativeAdResultCallback(
                            this@PatternLockActivity,
                            MyApplication.Native_Permission,
                            R.layout.native_large_phase_15,
                            object : AdCallback() {
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)
                                    MyApplication.getInstance().recoverypassNativeAd.value = null
                                }

                                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                                    super.onNativeAdLoaded(nativeAd)
                                    MyApplication.getInstance().recoverypassNativeAd.value = nativeAd
                                }
                            }
                        )
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        MyApplication.getInstance().recoverypassNativeAd.value = nativeAd
                    }

                    override fun onAdFailedToShow(adError: AdError) {
                        super.onAdFailedToShow(adError)

                        MyApplication.getInstance().recoverypassNativeAd.value = null
                    }
                })

        }
    }
    /**
     * Called through PatternTimerFinish when the countdown ends. It puts the prompt back to a
     * white "Please enter pattern".
     */
    override fun timerFinish() {
        binding.txtDisplay.text = "Please enter pattern"
        binding.txtDisplay.setTextColor(resources.getColor(R.color.txt_color_white))

    }
}
