/*
 * A PIN keypad screen that verifies, changes or creates the four-digit backup code, chosen by
 * intent extras and saved preferences. The keypad keys are built in code; their touches update
 * currentPassword and mirror it into editPwd, whose text watcher redraws the four dots. The Done
 * button and the auto-check in the touch listener both end in processEnteredPin, which unlocks,
 * records a first entry, saves a confirmed code, or counts a failure. Five wrong lock-mode entries
 * disable the keys for 30 seconds through PinUnlockTimer, which calls back pinTimerFinish. When
 * opened with the lock_screen extra, every view is bound to a second inflation of the layout,
 * which is added to the WindowManager as an overlay.
 */
package com.veldarix.voicescreenlock.activity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.format.DateFormat
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.SetbackuppinActivityBinding
import com.veldarix.voicescreenlock.lock.utils.Utility
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.PinUnlockTimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import receiver.PhoneCallBroadcastReceiver
import java.util.ArrayList
import java.util.Locale

/**
 * Implements the timer callback (pinTimerFinish) and the connectivity callback
 * (onNetworkConnectionChanged), so this activity is passed as the listener to PinUnlockTimer and
 * ConnectivityReceiver.
 */
class SetBackupPinActivity : AppCompatActivity(), PinUnlockTimer.onPinTimerFinish, ConnectivityReceiver.ConnectivityListener {
    /**
     * In lock-screen mode, onCreate rebinds this to the separately inflated overlay view, so every
     * later view access goes to the overlay rather than to the activity's content view.
     */
    lateinit var binding: SetbackuppinActivityBinding

    /**
     * Digits typed so far. Keys, Done and processEnteredPin reset it to "" after each check, and
     * onResume resets it too; it is nullable because passwordEntries accepts a String?.
     */
    private var currentPassword: String? = ""
    /**
     * Key size and spacing in pixels, set in init from the dpi indicator; they stay 0 when the
     * indicator matches no case.
     */
    private var buttonWidth = 0
    private var buttonHeight = 0
    private var keySpacing = 0
    /**
     * One-based number of the next key to create. addKeyView uses keyIndex - 1 for the label and
     * keyIndex as the view tag, so init resets it to 1 before buildKeypad.
     */
    private var keyIndex = 0
    private var keyTypeface: Typeface? = null
    /**
     * Dots hint1 to hint4 in display order, so updateDots can use position - 1 as the index.
     */
    private var hintViews: ArrayList<TextView>? = null
    /**
     * A second inflation of the screen layout, used only as overlay content in lock-screen mode.
     */
    private var inflatedView: View? = null
    /**
     * Built by setupOverlayParams and passed to WindowManager.addView; the JVM getter is named
     * getParams_2.
     */
    @get:JvmName("getParams_2")
    var params: WindowManager.LayoutParams? = null
    /**
     * Root view added to the WindowManager. It is set to null once removed, so removeOverlayView
     * and onPause do not remove it a second time.
     */
    private var overlayContainer: RelativeLayout? = null
    private var isLockScreen = false
    private var pinTimer: PinUnlockTimer? = null
    /**
     * Failed lock-mode checks; the keypad locks when it reaches exactly 5, and pinTimerFinish sets
     * it back to 0.
     */
    private var wrongAttempts = 0
    /**
     * True only when a backup code is stored and the lock_screen extra is true; it then means
     * verify instead of create.
     */
    private var isLockMode = false
    /**
     * The literal string "null" stands for no saved code, both here and in navigateNext.
     */
    private var storedBackupCode: String? = null
    /**
     * First of the two create-mode entries; empty or null means the next accepted entry is the
     * first one.
     */
    private var firstEntry: String? = null
    /**
     * isFirstExtra and isFirst below both come from the same "isFirst" extra in init.
     */
    private var isFirstExtra = false
    private var isChangeBackupPin = false
    private var isOldPinVerified = false
    /**
     * 0 makes updateDots use the fill and unfill drawables; a nonzero colour would instead colour
     * the text of the filled dots.
     */
    private var dotColor: Int

    var isFirst = false
    var internetAlertDialog: AlertDialog? = null
    var connectivityReceiver: ConnectivityReceiver? = null

    val BUFFER_SIZE = 1024

    /**
     * Labels for keys tagged 1 to 12 at indices 0 to 11. init rewrites index 9 and index 11 for
     * each mode (Back and Clear in lock mode, Clear and Next otherwise) before the keys are built.
     */
    private val keyLabels = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "Back", "0", "Clear")


    init {
        dotColor = 0
    }

    /**
     * Child order matches keyIndex - 1 because buildKeypad adds the keys in sequence. Indices 9
     * and 11 are the LinearLayout keys and must be cast as such. The loop stops before the last
     * child.
     */
    private fun disableKeyButtons() {
        val count: Int = binding.keyContainer.childCount - 1
        for (i in 0 until count) {
            if (i != 9 && i != 11) {
                val child = binding.keyContainer.getChildAt(i) as Button
                child.isClickable = false
                child.isFocusable = false
                child.isEnabled = false
            } else {
                val child2 = binding.keyContainer.getChildAt(i) as LinearLayout
                child2.isClickable = false
                child2.isFocusable = false
                child2.isEnabled = false
            }
        }
    }

    /**
     * Reverses disableKeyButtons over the same children and casts, after a lockout or on start
     * when no lockout is pending.
     */
    private fun enableKeyButtons() {
        val count: Int = binding.keyContainer.childCount - 1
        for (i in 0 until count) {
            if (i != 9 && i != 11) {
                val child = binding.keyContainer.getChildAt(i) as Button
                child.isClickable = true
                child.isFocusable = true
                child.isEnabled = true
            } else {
                val child2 = binding.keyContainer.getChildAt(i) as LinearLayout
                child2.isClickable = true
                child2.isFocusable = true
                child2.isEnabled = true
            }
        }
    }

    /**
     * Reads only the drawable's bounds, with no pixels decoded, and scales its height/width ratio
     * to the given width. For example, a 200x150 image at width 270 gives 150/200*270 = 202.5,
     * which callers truncate to 202.
     */
    private fun computeKeyHeight(i: Int): Float {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.pin_button_selector, options)
        return (options.outHeight.toFloat() / options.outWidth.toFloat()) * i.toFloat()
    }

    /**
     * Looks at the first running task and is true when its top activity is this class.
     * clearLockAndExit and the back key both check it before finishing the lock.
     */
    private fun isTopActivity(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo = activityManager.getRunningTasks(10)
        return runningTaskInfo[0].numActivities >= 1 && runningTaskInfo[0].topActivity!!.className == SetBackupPinActivity::class.java.name
    }

    /**
     * Routes onward after a code is saved. A first-run flow preloads the recovery ad and opens
     * RecoveryPasscodeActivity. Otherwise it opens PermissionActivity when not all permissions are
     * granted, or MainMenuActivity. Each route finishes this screen.
     */
    private fun navigateNext() {
        val instance = EPreferences.getInstance(applicationContext)
        if (instance?.getPreferencesStr("backup_code", "null") == "null") {
            EPreferences.getInstance(this)?.setPreferencesStr("backup_code", "null")
        }

        if (isFirstExtra) {
            var activityIntent: Intent

            Log.e("firstCheck", "1")
            preLoadrecoveryPassNative()

            activityIntent = Intent(this, RecoveryPasscodeActivity::class.java)
            activityIntent.putExtra("isFirst", isFirstExtra)
            activityIntent.putExtra("text", this.getString(R.string.recovery_passcode))
            activityIntent.putExtra("is_set_security_question", true)
            startActivityForResult(activityIntent, Utility.SECURITY_QUESTION_REQ_CODE)
            finish()

        } else {
            Log.e("firstCheck", "2")
            val instance1 = EPreferences.getInstance(this)
            // Both branches below preload the permission native ad and open PermissionActivity
            // with the same extra; the ad-config value only changes what is logged.
            if (!instance1!!.getPreferencesBoolean("all_permission_given", false)) {
                if (AdSDKPref.getInstance(this).getString("inter_change_password", "0") != "off"
                ) {
                    preLoadPermissionNative()
                    Log.e("firstCheck", "2__")

                    val pervintent: Intent =
                        Intent(this, PermissionActivity::class.java).putExtra(
                            "isFirst",
                            isFirstExtra
                        )
                    startActivity(pervintent)
                    finish()

                } else {
                    Log.e("firstCheck", "3")
                    preLoadPermissionNative()
                    val permissionsviewintent = Intent(
                        this,
                        PermissionActivity::class.java
                    ).putExtra("isFirst", isFirstExtra)
                    startActivity(permissionsviewintent)
                    finish()
                }
            } else {
                Log.e("firstCheck", "4")
                com.veldarix.voicescreenlock.utils.Log.e("firstCheck", isFirstExtra.toString())
                if (isFirstExtra) {
                    var activityIntent: Intent
                    activityIntent = Intent(this, MainMenuActivity::class.java)
                    activityIntent.putExtra("is_lock_show_on_open_app", true)
                    activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Log.e("firstCheck", "5")
                    startActivity(activityIntent)
                    finish()
                } else {
                    Log.e("firstCheck", "6")
                    startActivity(Intent(this, MainMenuActivity::class.java))
                    finish()
                }
            }
        }
    }

    /**
     * Only acts in lock-screen mode. Nulling the container makes repeated calls do nothing.
     */
    private fun removeOverlayView() {
        if (isLockScreen && overlayContainer != null && windowManager != null) {
            windowManager.removeView(overlayContainer)
            overlayContainer = null
        }
    }

    /**
     * Returns true when the entry is accepted: an unlock, a stored first entry, or a confirmed and
     * saved code. Create example: 1234 then Done stores firstEntry and asks to re-enter; 1234
     * again saves backup_code and sets preference to "pin"; 1243 instead shows "incorrect" and
     * restarts. The old-PIN step and a wrong lock-mode entry return false.
     */
    private fun processEnteredPin(): Boolean {
        if (isLockMode) {
            // When the preference is "currentTime", the expected PIN is the current time from
            // Utility.getCurrentTime in the device's 12- or 24-hour style; otherwise it is the
            // stored backup code.
            val isTimeMode = EPreferences.getInstance(this)!!.getPreferencesStr("preference", "").equals("currentTime", ignoreCase = true)
            if (if (isTimeMode) Utility.getCurrentTime(DateFormat.is24HourFormat(this)) == currentPassword else storedBackupCode == currentPassword) {
                clearLockAndExit()
                return true
            }
            currentPassword = ""
            binding.editPwd.setText(currentPassword)
            binding.txtDisplay.text = getString(R.string.wrong_password)
            binding.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
            wrongAttempts++
            binding.txtDisplay.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in))

            // Equality rather than >=, so the lockout starts once per count; pinTimerFinish resets
            // the count. The deadline is stored as an absolute time in Utility, so init of a new
            // instance can resume the remaining wait.
            if (wrongAttempts == 5) {
                disableKeyButtons()
                Utility.pinViewUnLockTimer = System.currentTimeMillis() + 30000
                pinTimer!!.startTimer(30000)
            }
        } else if (isChangeBackupPin && !isOldPinVerified) {
            checkOldPin()
        } else {
            // isEmpty treats both null and "" as no first entry yet.
            if (TextUtils.isEmpty(firstEntry)) {
                firstEntry = currentPassword
                currentPassword = ""
                binding.editPwd.setText(currentPassword)
                binding.txtDisplay.text = getString(R.string.re_enter_password)
                return true
            }
            if (firstEntry == currentPassword) {
                EPreferences.getInstance(this)!!.setPreferencesStr("backup_code", currentPassword)
                binding.txtDisplay.setTextColor(resources.getColor(R.color.sub_txt_color_white))
                EPreferences.getInstance(this)!!.setPreferencesStr("preference", "pin")
                setResult(RESULT_OK)
                // Both branches show the activation dialog on a first run and otherwise navigate
                // on; the change path also shows a success toast first.
                if (isChangeBackupPin) {
                    if (isFirst) {
                        showLockActivatedDialog()
                    } else {
                        Toast.makeText(this, this.getString(R.string.pin_change_success), Toast.LENGTH_SHORT).show()
                        navigateNext()
                    }
                } else {
                    if (isFirst) {
                        showLockActivatedDialog()
                    } else {
                        navigateNext()
                    }
                }
                return true
            }
            // Mismatch on the second entry: firstEntry is cleared, so the next Done starts a new
            // pair.
            Toast.makeText(this, getString(R.string.incorrect), Toast.LENGTH_SHORT).show()
            firstEntry = ""
            currentPassword = ""
            binding.editPwd.setText(currentPassword)
            binding.txtDisplay.text = getString(R.string.create_password_4_8)
        }
        return false
    }

    /**
     * Unlock side effects (timers cleared, ISLOCKED false, whole task finished) happen only when
     * this screen is on top; the overlay is removed in every case.
     */
    private fun clearLockAndExit() {
        if (isTopActivity()) {
            Utility.pinViewUnLockTimer = 0L
            Utility.patternViewUnlockTimer = 0L
            EPreferences.getInstance(this)!!.setPreferencesBoolean("ISLOCKED", false)
            finishAffinity()
        }
        removeOverlayView()
    }

    /**
     * The dialog cannot be cancelled, so only its OK button or close icon leaves it; both open the
     * main menu with is_lock_show_on_open_app set to true. setLayout(-1, -2) means full width and
     * wrap-content height.
     */
    private fun showLockActivatedDialog() {
        val dialog = Dialog(this@SetBackupPinActivity, R.style.AppAlertDialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.voice_lock_activated)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(-1, -2)

        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

        btnOk.setOnClickListener { openMainMenuFromActivatedOk(this@SetBackupPinActivity, it) }
        ivClose.setOnClickListener { openMainMenuFromActivatedClose(this@SetBackupPinActivity, it) }
        runOnUiThread { showDialog(dialog) }
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        isFirstExtra = intent.getBooleanExtra("isFirst", false)
        connectivityReceiver = ConnectivityReceiver(this)
        // Registered on every init and unregistered in onDestroy; the receiver reports changes
        // through onNetworkConnectionChanged.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        isFirst = intent.getBooleanExtra("isFirst", false)

        // On a first run the native ad area is hidden and no ad observer is attached.
        if (isFirst) {
            binding.layoutAdNative.visibility = View.GONE
        } else {
            setupNativeAd()
        }

        // The timer writes to txtDisplay and calls this activity's pinTimerFinish when it ends.
        pinTimer = PinUnlockTimer(
            this, binding.txtDisplay, this
        )

        // A true KEY_BACKUP_CODE_FIRST_TIME flag forces create mode even if the caller asked to
        // change the PIN.
        isChangeBackupPin =
            if (EPreferences.getInstance(this)!!.getPreferencesBoolean("KEY_BACKUP_CODE_FIRST_TIME", false)) false else intent.getBooleanExtra(
                "is_change_backup_pin", false
            )
        hintViews = ArrayList()
        hintViews!!.add(binding.hint1)
        hintViews!!.add(binding.hint2)
        hintViews!!.add(binding.hint3)
        hintViews!!.add(binding.hint4)

        keyTypeface = Typeface.createFromAsset(this.assets, "lato_semibold.ttf")
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        keySpacing = 0

        // A string resource picks the width divisor and spacing. For example, "2" on a 1080 px
        // wide screen gives 1080/4.0 = 270 px keys with 3 px gaps, while "3" gives 1080/5.5 = 196
        // px with 45 px gaps. Cases "4" and "5" are the same, and an unknown value leaves all
        // three at 0.
        when (this.resources.getString(R.string.dpi_indicator)) {
            "1" -> {
                keySpacing = 3
                buttonWidth = (displayMetrics.widthPixels / 4.7f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
            }

            "2" -> {
                keySpacing = 3
                buttonWidth = (displayMetrics.widthPixels / 4.0f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
            }

            "3" -> {
                keySpacing = 45
                buttonWidth = (displayMetrics.widthPixels / 5.5f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
            }

            "4" -> {
                buttonWidth = (displayMetrics.widthPixels / 3.5f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
                keySpacing = 4
            }

            "5" -> {
                buttonWidth = (displayMetrics.widthPixels / 3.5f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
                keySpacing = 4
            }

            "6" -> {
                buttonWidth = (displayMetrics.widthPixels / 4.0f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
                keySpacing = 3
            }

            "7" -> {
                buttonWidth = (displayMetrics.widthPixels / 4.1f).toInt()
                buttonHeight = computeKeyHeight(buttonWidth).toInt()
                keySpacing = 2
            }

            else -> {}
        }


        storedBackupCode = EPreferences.getInstance(this)!!.getPreferencesStr("backup_code", "null")

        // Absent extra counts as false.
        val boolean = if (intent.hasExtra("lock_screen")) {
            intent.getBooleanExtra("lock_screen", false)
        } else false;

        // Three modes: verify a stored code, verify the old PIN before a change, or create a new
        // code.
        if (storedBackupCode != "null" && boolean) {
            binding.txtDisplay.text = getString(R.string.enter_password)
            isLockMode = true
            keyLabels[9] = "Back"
            keyLabels[11] = "Clear"
        } else if (isChangeBackupPin && !isOldPinVerified) {
            Log.e("check_init", "$isChangeBackupPin---0----$isOldPinVerified")
            binding.txtDisplay.text = getString(R.string.enter_old_pin)
            isLockMode = false
            keyLabels[9] = "Clear"
            keyLabels[11] = "Next"
        } else {
            Log.e("check_init", "$isChangeBackupPin---1----$isOldPinVerified")
            binding.txtDisplay.text = getString(R.string.create_password_4_8)
            isLockMode = false
            keyLabels[9] = "Clear"
            keyLabels[11] = "Next"
        }


        currentPassword = ""

        // Restart numbering so the twelve keys get tags 1 to 12.
        keyIndex = 1
        buildKeypad()
        // A lockout from an earlier instance carries over; a deadline 12 s away restarts the timer
        // with about 12000 ms and keeps the keys disabled.
        if (Utility.pinViewUnLockTimer > System.currentTimeMillis()) {
            binding.txtDisplay.setTextColor(this.resources.getColor(R.color.red_color))
            disableKeyButtons()
            pinTimer!!.startTimer(Utility.pinViewUnLockTimer - System.currentTimeMillis())
        } else {
            binding.txtDisplay.setTextColor(this.resources.getColor(R.color.sub_txt_color_white))
            enableKeyButtons()
        }
    }

    /**
     * Hidden when the subscription flag is "1" or the native type is "off". Otherwise it observes
     * the shared native-ad LiveData for this activity's lifecycle, and each emitted value, null
     * included, goes to populateNativeAd.
     */
    private fun setupNativeAd() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals(
                "1"
            )
        ) {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
        } else {
            if (AdSDKPref.getInstance(this).getString("native_type", "0")
                    .equals("off")
            ) {
                binding.layoutAdNative.visibility = View.GONE
                binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            } else {
                MyApplication.getInstance().setPinNativeAd.observe(this) { populateNativeAd(this@SetBackupPinActivity, it) }
            }
        }
    }

    private fun addListener() {
        binding.ivBack.setOnClickListener { goBack(this, it) }
        binding.editPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                // Dots follow editPwd's length: 1 to 4 fills that many, while 0 or more than 4
                // shows all empty (length 5 gives 0 filled).
                if (binding.editPwd.text.toString().length <= 4 && binding.editPwd.text.toString().length != 0) {
                    updateDots(binding.editPwd.text.toString().length)
                } else {
                    updateDots(0)
                }
            }
        })

        // Done runs the mode-dependent logic in onDoneClicked.
        binding.btnDone.setOnClickListener { onDoneClicked(this, it) }
    }

    // Shows the keypad as a system overlay when opened from the lock screen.
    private fun addOverlayView() {
        // setupOverlayParams must run first because it creates params and sets overlayContainer's
        // layout params, which the two calls below use.
        if (isLockScreen) {
            setupOverlayParams()
            overlayContainer!!.addView(inflatedView)
            windowManager.addView(overlayContainer, params)
        }
    }

    private fun setupOverlayParams() {
        // TYPE_PHONE before Android O and TYPE_APPLICATION_OVERLAY from O on; both window types
        // require the draw-over-other-apps permission.
        params = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        }
        // This assignment replaces the whole flags value, so only FLAG_TRANSLUCENT_STATUS remains
        // of the flags passed to the constructor.
        params!!.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        overlayContainer!!.layoutParams = params
    }

    /**
     * Resets each dot's size and margins on every call, then fills dots whose 1-based position is
     * at most length. For example, length 2 fills dots 1 and 2 and leaves 3 and 4 empty. With a
     * nonzero dotColor, filled dots only get a text colour and keep their previous background.
     */
    private fun updateDots(length: Int) {

        for (position in 1..4) {
            val textView = hintViews!![position - 1]
            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams

            layoutParams.height = this.resources.getDimensionPixelSize(R.dimen._10sdp)
            layoutParams.width = this.resources.getDimensionPixelSize(R.dimen._10sdp)
            layoutParams.leftMargin = this.resources.getDimensionPixelSize(R.dimen._4sdp)
            layoutParams.rightMargin = this.resources.getDimensionPixelSize(R.dimen._4sdp)
            textView.layoutParams = layoutParams
            val color = dotColor
            if (color != 0) {
                if (position <= length) {
                    textView.setTextColor(dotColor)
                } else {
                    textView.setBackgroundResource(R.drawable.password_unfill)
                }
            } else if (position <= length) {
                textView.setBackgroundResource(R.drawable.password_fill)
            } else {
                textView.setBackgroundResource(R.drawable.password_unfill)
            }
        }

    }

    /**
     * On a match, isOldPinVerified becomes true, so later Done presses take the create path. On a
     * mismatch, only the message changes, and no attempts are counted here. Ignoring case has no
     * effect on digit strings.
     */
    private fun checkOldPin() {

        Log.e("set_pin", "checkOldPin -->")
        if (currentPassword.equals(storedBackupCode, ignoreCase = true)) {

            currentPassword = ""
            binding.editPwd.setText(currentPassword)
            binding.txtDisplay.text = getString(R.string.enter_pin)
            binding.txtDisplay.setTextColor(resources.getColor(R.color.sub_txt_color_white))
            updateDots(0)
            isOldPinVerified = true
        } else {

            Log.e("set_pin", "checkOldPin --> Else")
            currentPassword = ""
            binding.editPwd.setText(currentPassword)
            binding.txtDisplay.text = getString(R.string.wrong_password)
            binding.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
            updateDots(0)
        }
    }

    private fun addKeyView(leftMargin: Int, topMargin: Int, str: String) {
        val layoutParams: RelativeLayout.LayoutParams
        var button: Button
        // Keys 10 and 12 become LinearLayout containers; every other key is a Button whose tag is
        // its keyIndex.
        if (keyIndex != 10 && keyIndex != 12) {
            button = Button(this)
            button.tag = keyIndex
            button.text = keyLabels[keyIndex - 1]
            button.typeface = keyTypeface
            button.setOnTouchListener(ButtonClick())
            layoutParams = RelativeLayout.LayoutParams(buttonWidth, buttonHeight)
            button.background = this.resources.getDrawable(R.drawable.pin_button_unpressed)
            button.setTextColor(this.resources.getColor(R.color.txt_color_white))
            button.textSize = 24.0f
            layoutParams.leftMargin = leftMargin
            layoutParams.topMargin = topMargin
            button.layoutParams = layoutParams
            binding.keyContainer.addView(button)
        } else {
            layoutParams = RelativeLayout.LayoutParams(buttonWidth, buttonHeight)
            val linearLayout: LinearLayout = LinearLayout(this)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.gravity = Gravity.CENTER
            linearLayout.layoutParams = layoutParams
            layoutParams.leftMargin = leftMargin
            layoutParams.topMargin = topMargin
            val imageView: ImageView = ImageView(this)
            // 60 x 60 raw pixels, not scaled by density.
            imageView.layoutParams = ViewGroup.LayoutParams(60, 60)
            val textView: TextView = TextView(this)
            textView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.text = keyLabels[keyIndex - 1]
            textView.setTextColor(Color.BLACK)
            textView.typeface = keyTypeface
            textView.setBackgroundColor(Color.TRANSPARENT)
            textView.textSize = 16.0f
            // In this branch keyIndex is 10 or 12, so only key 12 gets the clear image and key 10
            // gets no child view.
            if (keyIndex != 10) {
                imageView.setImageResource(R.drawable.new_clear_pin)
                linearLayout.addView(imageView)
            }
            linearLayout.tag = keyIndex
            // The tag on the container lets ButtonClick tell key 10 and key 12 apart.
            linearLayout.setOnTouchListener(ButtonClick())
            binding.keyContainer.addView(linearLayout)
        }
        keyIndex++
    }

    /**
     * Row-major order, so tags run 1-2-3, 4-5-6, 7-8-9, 10-11-12. Each margin is size*index plus
     * (index+1)*spacing. For example, width 270, spacing 3 and column 2 give left = 540 + 9 = 549.
     */
    private fun buildKeypad() {
        for (row in 0..3) {
            for (column in 0..2) {
                addKeyView((buttonWidth * column) + ((column + 1) * keySpacing), (buttonHeight * row) + ((row + 1) * keySpacing), "$row,$column")
            }
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode, so it reappears only briefly on a swipe.
     */
    fun FullScreencall() {
        val decorView: View = this.window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * The saved code may use the resource-qualifier form, for example "pt-rBR"; replacing "-r"
     * gives the tag "pt-BR" that forLanguageTag accepts. Setting the default changes the locale
     * for the whole process.
     */
    override fun attachBaseContext(newBase: Context) {
        val language =
            Locale.forLanguageTag(EPreferences.getInstance(newBase)!!.getPreferencesStr("LANGUAGE_CODE", "en")!!.replace("-r", "-"))
        Locale.setDefault(language)
        val config = newBase.resources.configuration
        config.setLocale(language)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * On a first run, a non-cancellable dialog offers exiting the app (cancel or close icon) or
     * going to the main menu. Otherwise the lock-screen overlay is removed before finishing, or
     * clickCount is incremented.
     */
    override fun onBackPressed() {
        if (isFirst) {
            val dialog = Dialog(this, R.style.AppAlertDialog)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.onback_recovery_sceen)
            val openmain = dialog.findViewById<TextView>(R.id.txtAllowAcess)
            val closeapp = dialog.findViewById<TextView>(R.id.txtCacel)
            val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)

            closeapp?.setOnClickListener { view: View? -> exitAppFromDialog(this, dialog, view) }
            ivClose?.setOnClickListener { view: View? -> exitAppFromCloseDialog(this, dialog, view) }
            openmain!!.setOnClickListener { view: View? -> openMainMenuFromBackDialog(dialog, this, view) }
            dialog.show()
        } else {
            if (isLockScreen) {
                removeOverlayView()
                finish()
            } else {
                MyApplication.clickCount++
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before any content is set, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        FullScreencall()
        binding = SetbackuppinActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.getInstance().setAppRunning(true)
        inflatedView = layoutInflater.inflate(R.layout.setbackuppin_activity, null)
        overlayContainer = RelativeLayout(this)
        isLockScreen = intent.getBooleanExtra("lock_screen", false)
        // From here on the binding points at the overlay copy, while the content view set above
        // keeps the first inflation.
        if (isLockScreen) binding = SetbackuppinActivityBinding.bind(inflatedView!!)

        MyApplication.getInstance().EventRegister("load_SetBackupPinActivity", Bundle())
        // init must precede addListener and addOverlayView, because both use views and flags that
        // init prepares.
        init()
        addListener()
        addOverlayView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in init.
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.getInstance().setAppRunning(false)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showInternetAlert()
        } else {
            dismissInternetAlertDialog()
        }
    }

    /**
     * Returns early when the existing alert is still showing, so alerts do not stack; any
     * exception while building or showing is ignored.
     */
    private fun showInternetAlert() {
        try {
            if ((isFinishing || internetAlertDialog != null) && internetAlertDialog!!
                    .isShowing()
            ) return
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))
            internetAlertDialog = builder.create()
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only dismisses a showing dialog of a live activity; an exception here is rethrown as a
     * RuntimeException.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing && internetAlertDialog != null && internetAlertDialog!!
                    .isShowing()
            ) internetAlertDialog!!.dismiss()
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("CallReceive", "onPause: ")
        // During an incoming call flagged by PhoneCallBroadcastReceiver, the lock overlay is
        // removed and the screen finishes so it no longer covers the display.
        if (isLockScreen && PhoneCallBroadcastReceiver.isIncomingCall) {
            if (overlayContainer != null && windowManager != null) {
                windowManager.removeView(overlayContainer)
                overlayContainer = null
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Drops any partial entry held in memory; editPwd and the dots are updated only on the
        // next key press.
        currentPassword = ""
        ActivityTracker.setCurrentActivity(this)

        // App-open ads on resume are turned off over the lock screen and for subscribers.
        if (isLockScreen || AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }


    }

    /**
     * Runs when the lockout ends: restores the prompt and keys and clears the count, so five more
     * wrong tries are allowed.
     */
    override fun pinTimerFinish() {
        binding.txtDisplay.setTextColor(resources.getColor(R.color.sub_txt_color_white))
        binding.txtDisplay.text = resources.getString(R.string.enter_password)
        enableKeyButtons()
        wrongAttempts = 0
    }

    /**
     * Skipped for subscribers or when native_permission is "0". It tries a high-priority and an
     * alternate ad unit; on failure it retries a single unit, and a loaded ad is posted to the
     * shared recoverypassNativeAd LiveData for the next screen to show.
     */
    fun preLoadrecoveryPassNative() {

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", true)) {
            return
        }
        com.veldarix.voicescreenlock.utils.Log.d("NativeAdType", "LoadNativeTypeScreen ")
        if (AdSDKPref.getInstance(this).getString("native_permission", "0").equals("0")) {
            com.veldarix.voicescreenlock.utils.Log.d("AppOpenManagerSplash", "Comman Int Ad Off")

        } else {
            QtonzAd.getInstance().loadNativePriorityAlternate(
                this,
                MyApplication.Native_Permission_High,
                MyApplication.Native_Permission,
                R.layout.native_large_phase_15, object : AdCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        QtonzAd.getInstance().loadNativeAdResultCallback(
                            this@SetBackupPinActivity,
                            MyApplication.Native_Permission,
                            R.layout.native_large_phase_15,
                            SetBackupPinRecoveryPassNativeAdCallback()
                        )
                    }

                    override fun onAdFailedToShow(ads: AdError?) {
                        super.onAdFailedToShow(ads)
                        MyApplication.getInstance().recoverypassNativeAd.setValue(null)
                    }


                    override fun onNativeAdLoaded(ads: ApNativeAd) {
                        super.onNativeAdLoaded(ads)
                        MyApplication.getInstance().recoverypassNativeAd.setValue(ads)
                    }
                })
        }
    }

    /**
     * Same preload flow as preLoadrecoveryPassNative, with a medium layout and the
     * permissonNativeAd LiveData.
     */
    fun preLoadPermissionNative() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", true)) {
            return
        }
        com.veldarix.voicescreenlock.utils.Log.d("NativeAdType", "LoadNativeTypeScreen ")
        if (AdSDKPref.getInstance(this).getString("native_permission", "0").equals("0")) {
            com.veldarix.voicescreenlock.utils.Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
        } else {
            QtonzAd.getInstance().loadNativePriorityAlternate(
                this, MyApplication.Native_Permission_High, MyApplication.Native_Permission, R.layout.native_medium_large_phase_15,
                object : AdCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        QtonzAd.getInstance().loadNativeAdResultCallback(
                            this@SetBackupPinActivity, MyApplication.Native_Permission, R.layout.native_medium_large_phase_15,
                            SetBackupPinPermissionNativeAdCallback()
                        )
                    }

                    override fun onAdFailedToShow(ads: AdError?) {
                        super.onAdFailedToShow(ads)
                        MyApplication.getInstance().permissonNativeAd.setValue(null)
                    }

                    override fun onNativeAdLoaded(ads: ApNativeAd) {
                        super.onNativeAdLoaded(ads)
                        MyApplication.getInstance().permissonNativeAd.setValue(ads)
                    }
                })
        }
    }


    /**
     * One instance per key. It always returns true, consuming every touch, so all key behaviour is
     * handled here and not by click listeners.
     */
    inner class ButtonClick : View.OnTouchListener {


        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // The tag is keyIndex, set as an Int in addKeyView.
            val tag = v!!.tag.toString().toInt()
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    when (tag) {
                        // Tag 11 is the "0" key, the middle of the bottom row.
                        1, 2, 3, 4, 5, 6, 7, 8, 9, 11 -> {
                            // Entries are capped at four digits; a fifth press only flashes the
                            // dots and returns without showing the pressed state.
                            if (currentPassword!!.length >= 4) {
                                binding.linPasswordHint.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in))
                                return true

                            }

                            if (tag == 11) {
                                passwordEntries(this@SetBackupPinActivity, currentPassword + "0")
                            } else {
                                passwordEntries(this@SetBackupPinActivity, currentPassword + tag)
                            }

                            val button = v as Button
                            button.background = resources.getDrawable(R.drawable.pin_button_pressed)
                            button.setTextColor(resources.getColor(R.color.txt_color_white))
                        }

                        // Whatever its label, key 12 removes the last digit. In lock mode, when
                        // this screen is on top, it first closes the screen and sets Utility.back.
                        // Key 10 has no case here.
                        12 -> {
                            if (isLockMode && isTopActivity()) {

                                removeOverlayView()
                                finish()

                                Utility.back = true
                            }
                            if (currentPassword!!.length > 0) {
                                val pinWithoutLast =
                                    currentPassword!!.substring(0, currentPassword!!.length - 1)
                                passwordEntries(this@SetBackupPinActivity, pinWithoutLast)
                            }
                        }
                    }

                    // Mirroring into editPwd triggers the text watcher, which redraws the dots.
                    binding.editPwd.setText(currentPassword)

                    // In lock mode the check runs as soon as the entry is as long as the stored
                    // code, with no Done press. For example, stored "4821" is checked on the
                    // fourth digit. Time mode uses the same length trigger.
                    if (isLockMode) {
                        if (storedBackupCode!!.length == currentPassword!!.length) {
                            processEnteredPin()
                        }
                    }
                }
                // UP and MOVE both restore the unpressed look, so a slight drag clears the
                // highlight while the finger is still down.
                MotionEvent.ACTION_UP -> when (tag) {
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 11 -> {
                        val button = v as Button
                        button.background = resources.getDrawable(R.drawable.pin_button_unpressed)
                        button.setTextColor(resources.getColor(R.color.txt_color_white))
                    }
                }
                MotionEvent.ACTION_MOVE -> when (tag) {
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 11 -> {
                        val button = v as Button
                        button.background = resources.getDrawable(R.drawable.pin_button_unpressed)
                        button.setTextColor(resources.getColor(R.color.txt_color_white))
                    }
                }
            }

            return true
        }
    }


    /**
     * Static helpers that get the activity passed in. passwordEntries only sets the field; callers
     * update editPwd themselves.
     */
    companion object {
        fun passwordEntries(loginActivity: SetBackupPinActivity, passwordEntries: String?) {
            loginActivity.currentPassword = passwordEntries
        }

        /**
         * Closing the whole task ends the first-run flow; the close icon below does the same.
         */
        private fun exitAppFromDialog(activity: SetBackupPinActivity, dialog: Dialog, v: View?) {
            activity.finishAffinity()
            dialog.dismiss()
        }

        private fun exitAppFromCloseDialog(activity: SetBackupPinActivity, dialog: Dialog, v: View?) {
            activity.finishAffinity()
            dialog.dismiss()
        }

        /**
         * Clears is_first_time_1 and opens the main menu without the lock prompt.
         */
        private fun openMainMenuFromBackDialog(dialog: Dialog, activity: SetBackupPinActivity, v: View?) {
            dialog.dismiss()
            EPreferences.getInstance(activity)!!.setPreferencesBoolean("is_first_time_1", false)
            val intentlang = Intent(
                activity, MainMenuActivity::class.java
            )
            intentlang.putExtra("is_lock_show_on_open_app", false)
            activity.startActivity(intentlang)
            activity.finish()
        }

        /**
         * This and the close handler below behave the same: clear is_first_time_1 and open the
         * main menu with the lock prompt.
         */
        private fun openMainMenuFromActivatedOk(activity: SetBackupPinActivity, v: View?) {
            EPreferences.getInstance(activity)!!.setPreferencesBoolean("is_first_time_1", false)
            val intent = Intent(activity, MainMenuActivity::class.java)
            intent.putExtra("is_lock_show_on_open_app", true)
            activity.startActivity(intent)
            activity.finish()
        }

        private fun openMainMenuFromActivatedClose(activity: SetBackupPinActivity, v: View?) {
            EPreferences.getInstance(activity)!!.setPreferencesBoolean("is_first_time_1", false)
            val intent = Intent(activity, MainMenuActivity::class.java)
            intent.putExtra("is_lock_show_on_open_app", true)
            activity.startActivity(intent)
            activity.finish()
        }

        private fun showDialog(dialog: Dialog) {
            dialog.show()
        }

        private fun goBack(activity: SetBackupPinActivity, v: View?) {
            activity.onBackPressed()
        }

        /**
         * An empty entry shows a toast but still falls through. In lock mode Done removes the last
         * digit. In the old-PIN step it checks the old PIN. In create mode 1 to 3 digits are
         * rejected (for example "123" is cleared with "incorrect"); 4 or more go to
         * processEnteredPin, and the button reads "Next" again if that returns false.
         */
        @SuppressLint("SetTextI18n")
        private fun onDoneClicked(activity: SetBackupPinActivity, v: View?) {

            if (activity.currentPassword!!.length == 0) {
                Toast.makeText(activity, activity.getString(R.string.please_enter_password), Toast.LENGTH_SHORT)
                    .show()
            }
            if (activity.isLockMode) {
                Log.e("pin_set", "set pin 1-->")
                if (activity.currentPassword!!.length > 0) {
                    Log.e("pin_set", "set pin 2-->")
                    val pinWithoutLast = activity.currentPassword!!
                        .substring(0, activity.currentPassword!!.length - 1)
                    passwordEntries(activity, pinWithoutLast)
                }
            } else if (activity.isChangeBackupPin && !activity.isOldPinVerified) {
                Log.e("pin_set", "set pin 3-->")
                activity.checkOldPin()
            } else {
                if (activity.currentPassword!!.length <= 3) {
                    Log.e("pin_set", "set pin 4-->")
                    passwordEntries(activity, "")
                    activity.binding.editPwd.setText(activity.currentPassword)
                    if (!activity.isLockMode) {
                        activity.binding.txtDisplay.text = activity.getString(R.string.create_password_4_8)
                        Toast.makeText(activity, activity.getString(R.string.incorrect), Toast.LENGTH_SHORT).show()
                        activity.binding.btnDone.text = activity.getString(R.string.next)
                    }
                } else {
                    Log.e("pin_set", "set pin 5 -->")
                    activity.binding.btnDone.text = activity.getString(R.string.ok)
                    // Clearing this flag lets a later init honour the is_change_backup_pin extra.
                    EPreferences.getInstance(activity)!!.setPreferencesBoolean("KEY_BACKUP_CODE_FIRST_TIME", false)
                    if (activity.currentPassword!!.length > 4) {
                        activity.binding.linPasswordHint.startAnimation(
                            AnimationUtils.loadAnimation(activity.getApplicationContext(), android.R.anim.fade_in)
                        )
                    }
                    if (!activity.processEnteredPin()) {
                        activity.binding.btnDone.text = activity.getString(R.string.next)
                    }
                }
            }
        }

        /**
         * A null ad, such as after a failed show, hides both the ad container and its shimmer
         * placeholder.
         */
        private fun populateNativeAd(activity: SetBackupPinActivity, ad: ApNativeAd?): Unit {
            com.veldarix.voicescreenlock.utils.Log.e("ONBORDING", "==>$ad")
            if (ad != null) {
                QtonzAd.getInstance().populateNativeAdView(
                    activity,
                    ad,
                    activity.binding.layoutAdNative,
                    activity.binding.layouinclude.shimmerContainerNative
                )
            } else {
                activity.binding.layoutAdNative.visibility = View.GONE
                activity.binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            }
        }
    }
}
