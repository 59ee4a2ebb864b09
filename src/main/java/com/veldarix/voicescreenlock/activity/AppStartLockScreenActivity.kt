/*
 * Runs a lock screen at app start that can be opened by a spoken phrase, a drawn pattern or a
 * backup PIN typed on a keypad built in code. onCreate runs initSounds, init, addListener,
 * setupViews and setOpenLockVolume in that order: init reads the theme, background, pattern code
 * and timers from preferences; addListener wires the speech recognizer and the click and gesture
 * callbacks; setupViews sizes and lays out the keypad. A match on any path ends in unlockSuccess,
 * which opens MainMenuActivity and finishes. Five wrong PINs or five wrong patterns start a
 * 30-second lockout. The lockout end time is kept in Utility's timer fields, and the timer
 * callbacks clear it again.
 */
package com.veldarix.voicescreenlock.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.preference.PreferenceManager
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ads.qtonz.admob.AppOpenManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.PatternLockView.Lock9View
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityAppStartLockScreenBinding
import com.veldarix.voicescreenlock.lock.utils.PermissionModelUtil
import com.veldarix.voicescreenlock.lock.utils.Utility
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.veldarix.voicescreenlock.utils.AppFileUtils
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.PatternUnlockTimer
import com.veldarix.voicescreenlock.utils.PinUnlockTimer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ln
import kotlin.math.roundToInt

class AppStartLockScreenActivity : AppCompatActivity(), RecognitionListener,
    PatternUnlockTimer.PatternTimerFinish,
    PinUnlockTimer.onPinTimerFinish {
    /**
     * Pixel width of each keypad key, set in setupViews from the screen width; layoutKeyButtons
     * uses it with buttonHeight and horizontalSpacing to place every key.
     */
    private var buttonWidth = 0
    /**
     * Stored PIN read from "backup_code". ButtonClick compares its length with the entry length to
     * decide when to verify, so its length sets how many digits are typed before the check.
     */
    private var backupCode: String? = null
    /**
     * First entry of the two-step create flow in verifyBackupPassword; empty means the next entry
     * is the first one, otherwise the next entry must match it.
     */
    private var firstBackupCode: String? = null
    /**
     * Picks the verify-against-stored branch of verifyBackupPassword and changes how the Back and
     * Clear keys behave; setupViews sets it to true.
     */
    private var isBackupPinMode = false
    private var keyTypeface: Typeface? = null
    /**
     * Created in init and possibly started by setupViews, so init has to run before setupViews.
     */
    private lateinit var pinTimer: PinUnlockTimer
    /**
     * Count of wrong PIN entries. Reaching exactly 5 starts the lockout; pinTimerFinish and
     * resetLockState set it back to 0.
     */
    private var pinAttempts = 0


    private lateinit var vibrator: Vibrator
    private lateinit var preferences: EPreferences
    /**
     * Folder path of a downloaded key theme. The empty string means the built-in drawables and
     * white text are used everywhere this is checked.
     */
    private var pinButtonStyle: String = ""
    /**
     * Background image path; the text "null" is the default and selects the bundled wallpaper.
     */
    private var lockBgPath: String = ""
    private var fromSplash: Boolean = false
    /**
     * Key backgrounds for the pressed and normal states and the round icon background, all decoded
     * in init from files under pinButtonStyle.
     */
    private var pressedKeyBg: BitmapDrawable? = null
    private var unpressedKeyBg: BitmapDrawable? = null
    private var iconBg: BitmapDrawable? = null
    private var lockBgDrawable: BitmapDrawable? = null
    private var voiceIconPath: String? = null
    private var pinIconPath: String? = null
    private var patternIconPath: String? = null
    private lateinit var binding: ActivityAppStartLockScreenBinding
    var c: Boolean? = null

    /**
     * Saved pattern as the node numbers of the gesture joined into one string; onGestureFinished
     * compares the drawn gesture with it.
     */
    private var patternVoiceCode: String = ""
    /**
     * Wrong-entry sound, created in initSounds. playWrongSound dereferences it with !!, so
     * initSounds must run before any failure can be reported.
     */
    var player: MediaPlayer? = null
    /**
     * Unlock sound, created in initSounds, quieted by setOpenLockVolume, and released in onDestroy
     * only after it finishes playing.
     */
    var playerOpenLockSound: MediaPlayer? = null
    /**
     * Buffer size for the streams that feed theme Lottie files to LottieCompositionFactory in
     * init.
     */
    val BUFFER_SIZE: Int = 1024
    /**
     * Hex colour strings for key text and icons in the pressed and normal states, passed to
     * Color.parseColor; empty means white.
     */
    private var pressTextColor: String = ""
    private var unpressTextColor: String = ""
    /**
     * onResults sets value to the stored spoken phrase and valueRecord to the first recognized
     * phrase before it compares the two.
     */
    var value: String? = null
    var valueRecord: String? = null
    /**
     * Screen size set in init; the height has 50 dp subtracted.
     */
    var windowheight = 0
    var windowwidth = 0
    private var pulseAnimation: Animation? = null
    var bgpath: String? = null
    /**
     * Created in addListener. clearVoice, onVoiceIconClick and onDestroy all use it, so
     * addListener must run before any of them.
     */
    private lateinit var speech: SpeechRecognizer
    private lateinit var recognizerIntent: Intent
    var defaultSharedPreferences: SharedPreferences? = null
    /**
     * True while a recognition session started by startVoiceRecognition is open; onVoiceIconClick
     * stops the session first when it is set.
     */
    private var isListening = false
    private var patternTimer: PatternUnlockTimer? = null

    /**
     * Switches to the pattern panel. It first stops any voice session, then restores the mic icon
     * background and dims the wallpaper to half alpha. The "enter pattern" prompt is reset only
     * when no lockout is running, so a countdown shown by the pattern timer stays in place.
     */
    private fun showPatternLock(activity: AppStartLockScreenActivity, view: View) {
        activity.clearVoice()
        MyApplication.clickCount += 1
        if (activity.pinButtonStyle != "") {
            activity.binding.recoderID.setBackground(activity.iconBg)
        } else {
            activity.binding.recoderID.setBackground(
                activity.resources.getDrawable(
                    R.drawable.ic_round_transperent
                )
            )
        }
        if (!activity.isPatternTimerActive()) {
            activity.binding.patternLockViewLayout.txtDisplay.text =
                activity.resources.getString(R.string.enter_pattern)
            activity.binding.patternLockViewLayout.txtDisplay.setTextColor(
                activity.resources.getColor(
                    R.color.white
                )
            )
        }
        activity.binding.ivBg.alpha = 0.5f
        activity.binding.patternLockViewLayout.rlMain.visibility = View.VISIBLE
        activity.binding.relMainLockScreen.visibility = View.GONE
    }

    /**
     * Both players must exist before playWrongSound or playOpenLockSound can run, so onCreate
     * calls this first.
     */
    private fun initSounds() {
        player = MediaPlayer.create(this, R.raw.wrong)
        playerOpenLockSound = MediaPlayer.create(this, R.raw.open_lock)
    }

    /**
     * Lights the first `length` of the four PIN hint dots in white and shows the rest in the
     * normal hint colour. For example, length 2 lights dots 1 and 2 and leaves dots 3 and 4 dim;
     * length 0 dims all four. hintViews is filled in setupViews, so this can only run after that.
     */
    private fun updateHintColors(length: Int) {
        for (i in 1..4) {
            val hint = this.hintViews.get(i - 1)
            if (i <= length) {
                hint.setTextColor(this.resources.getColor(R.color.white))
            } else {
                hint.setTextColor(this.resources.getColor(R.color.pattern_hint_color_normal))
            }
        }
    }

    /**
     * Gap in pixels between keys and before the first row and column, chosen per dpi_indicator in
     * setupViews.
     */
    private var horizontalSpacing = 0

    /**
     * Twelve labels indexed by key tag minus 1. Tag 10 is "Back", tag 11 is "0" and tag 12 is
     * "Clear"; tags 10 and 12 are drawn as icons instead of text.
     */
    private val keyLabels = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "Back", "0", "Clear")
    private lateinit var hintViews: ArrayList<TextView>
    /**
     * Digits typed so far. setupViews sets it to the empty string before any key exists, because
     * ButtonClick casts it to String.
     */
    private var enteredPassword: String? = null


    /**
     * Tag for the next key added, counting from 1. setupViews resets it to 1 before
     * layoutKeyButtons, so the twelve keys get tags 1 to 12 in row order.
     */
    private var nextKeyIndex = 0
    private var buttonHeight = 0

    /**
     * Adds one key to keyContainer at the given margins and advances nextKeyIndex. Tags 10 and 12
     * become a LinearLayout holding a back or delete ImageView; every other tag becomes a Button
     * showing its label. Each key carries its tag and its own ButtonClick listener, and the key's
     * child index in the container is always its tag minus 1.
     */
    private fun addKeyButton(leftMargin: Int, topMargin: Int, position: String) {
        if (nextKeyIndex == 10 || nextKeyIndex == 12) {
            val params = RelativeLayout.LayoutParams(
                buttonWidth, buttonHeight
            )
            val linearView =
                LinearLayout(this)
            linearView.orientation = LinearLayout.HORIZONTAL
            linearView.gravity = Gravity.CENTER
            linearView.layoutParams = params
            params.leftMargin = leftMargin
            params.topMargin = topMargin

            val imageCross = ImageView(this)
            val params2 = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageCross.layoutParams = params2
            val textDisplay = TextView(this)
            val params1 = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textDisplay.layoutParams = params1
            textDisplay.text = keyLabels[nextKeyIndex - 1]
            textDisplay.setTextColor(Color.WHITE)
            textDisplay.typeface = this.keyTypeface
            textDisplay.setBackgroundColor(Color.TRANSPARENT)
            textDisplay.textSize = 16.0f
            if (nextKeyIndex == 10) {
                imageCross.setImageResource(R.drawable.ic_lock_back)
                // The padding comes from a dimension resource rounded to whole pixels, so the icon
                // is inset evenly inside the key background.
                val backKeyPadding =
                    this.resources.getDimension(R.dimen._17sdp).roundToInt()
                imageCross.setPadding(backKeyPadding, backKeyPadding, backKeyPadding, backKeyPadding)
                if (pinButtonStyle != "") {
                    imageCross.setBackground(unpressedKeyBg)
                } else {
                    imageCross.setBackground(resources.getDrawable(R.drawable.new_pin_button_unpressed_dark))
                }
                // A theme colour is applied as the filter in the default mode; otherwise white is
                // applied with MULTIPLY, which keeps the icon's own colours where the icon is
                // light.
                if (unpressTextColor != "") {//textColorNormal
                    imageCross.setColorFilter(Color.parseColor(unpressTextColor))
                } else {
                    imageCross.setColorFilter(
                        ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                linearView.addView(imageCross)
            } else if (this.nextKeyIndex == 12) {
                imageCross.setImageResource(R.drawable.ic_lock_delete)
                val deleteKeyPadding =
                    this.resources.getDimension(R.dimen._14sdp).roundToInt()
                imageCross.setPadding(deleteKeyPadding, deleteKeyPadding, deleteKeyPadding, deleteKeyPadding)
                if (pinButtonStyle != "") {
                    imageCross.setBackground(unpressedKeyBg)
                } else {
                    imageCross.setBackground(resources.getDrawable(R.drawable.new_pin_button_unpressed_dark))
                }
                if (unpressTextColor != "") {
                    imageCross.setColorFilter(Color.parseColor(unpressTextColor))
                } else {
                    imageCross.setColorFilter(
                        ContextCompat.getColor(this, R.color.white),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
                linearView.addView(imageCross)
            }
            // ButtonClick reads this tag back to tell which key was touched, so tags and keyLabels
            // positions must stay in step.
            linearView.setTag(nextKeyIndex)
            linearView.setOnTouchListener(ButtonClick())

            binding.backUpPinViewLayout.keyContainer.addView(linearView)
            nextKeyIndex += 1
        } else {
            val key = Button(this)
            // The tag equals this key's 1-based position, which ButtonClick maps to a digit; tag
            // 11 types "0".
            key.setTag(nextKeyIndex)
            key.text = keyLabels[nextKeyIndex - 1]
            key.setTypeface(keyTypeface)
            key.setOnTouchListener(ButtonClick())
            val params = RelativeLayout.LayoutParams(
                buttonWidth, buttonHeight
            )
            if (unpressTextColor != "") {
                key.setTextColor(Color.parseColor(unpressTextColor))
            } else {
                key.setTextColor(this.resources.getColor(R.color.white))
            }
            if (pinButtonStyle != "") {
                key.setBackground(unpressedKeyBg)
            } else {
                key.setBackground(resources.getDrawable(R.drawable.new_pin_button_unpressed_dark))
            }
            // Digits use a larger text size than the 16 set on the icon keys' unused label view.
            key.textSize = 22.0f
            params.leftMargin = leftMargin
            params.topMargin = topMargin
            key.layoutParams = params
            binding.backUpPinViewLayout.keyContainer.addView(key)
            nextKeyIndex += 1
        }
    }

    /**
     * Lays out four rows of three keys in row-major order. Tags 1 to 3 form the top row and tags
     * 10, 11 and 12 the bottom row. Each margin is the key size times its index plus one gap per
     * index step. For example, with width 270 and gap 3, column 2 sits at a left margin of 270*2 +
     * 3*3 = 549.
     */
    private fun layoutKeyButtons() {
        for (row in 0..3) {
            for (col in 0..2) {
                addKeyButton(
                    buttonWidth * col + horizontalSpacing * (col + 1),
                    buttonHeight * row + horizontalSpacing * (row + 1),
                    "$row,$col"
                )
            }
        }
    }

    /**
     * Locks the keypad during a PIN lockout. Child index i holds tag i+1, so index 9 is the Back
     * layout and is only logged. Index 11 holds the Clear LinearLayout and is cast as one; every
     * other index is cast to Button.
     */
    private fun disableKeyButtons() {
        for (i in 0..<binding.backUpPinViewLayout.keyContainer.getChildCount() - 1) {
            if (i != 9) {
                if (i != 11) {
                    val key = binding.backUpPinViewLayout.keyContainer.getChildAt(i) as Button
                    key.isClickable = false
                    key.isFocusable = false
                    key.isEnabled = false
                } else {
                    val imageCross = binding.backUpPinViewLayout.keyContainer.getChildAt(i) as LinearLayout
                    imageCross.isClickable = false
                    imageCross.isFocusable = false
                    imageCross.isEnabled = false
                }
            } else {
                Log.d(
                    "LockScreenAppActivity",
                    "disableButtonClick: "
                )
            }
        }
    }

    /**
     * Unlocks the keypad after a lockout or when none is active. Indices 9 and 11 hold the Back
     * and Clear LinearLayouts, so they get the layout cast and every other index gets the Button
     * cast.
     */
    private fun enableKeyButtons() {
        for (i in 0..<binding.backUpPinViewLayout.keyContainer.getChildCount() - 1) {
            if (i != 9 && i != 11) {
                val key = binding.backUpPinViewLayout.keyContainer.getChildAt(i) as Button
                key.isClickable = true
                key.isFocusable = true
                key.isEnabled = true
            } else {
                val imageCross = binding.backUpPinViewLayout.keyContainer.getChildAt(i) as LinearLayout
                imageCross.isClickable = true
                imageCross.isFocusable = true
                imageCross.isEnabled = true
            }
        }
    }

    private fun vibrateKey() {
        // Vibration is on unless the user has turned off "is_vibrate_enable"; each call vibrates
        // for 300 ms.
        val isVibrate = preferences.getPreferencesBoolean("is_vibrate_enable", true)
        if (isVibrate) {
            vibrator.vibrate(300)
        }
    }


    /**
     * Returns n scaled by the height-to-width ratio of the key drawable. Only the bounds are
     * decoded, so no bitmap is allocated. For example, bounds 150 wide by 120 high with n = 270
     * give 270 * 0.8 = 216.
     */
    private fun computeButtonHeight(n: Int): Float {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.pin_button_selector, options)
        return ((options.outHeight.toFloat()) / (options.outWidth.toFloat())) * n
    }

    /**
     * Opens this app's system settings page. Request code 111 is what onActivityResult checks
     * before it tests the microphone permission again.
     */
    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivityForResult(
            intent,
            111
        )
    }

    /**
     * The dialog cannot be cancelled, so the user must either go to settings or leave the lock
     * screen through Exit.
     */
    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogAppCompatStyle)
        builder.setTitle("Necessary permission")
        builder.setCancelable(false)
        builder.setMessage("Allow Required Permission")
        val activity = this
        builder.setPositiveButton(
            "settings"
        ) { dialog, which -> openSettingsFromDialog(activity, dialog, which) }
        builder.setNegativeButton(
            "Exit"
        ) { dialog, which -> exitFromDialog(activity, dialog, which) }
        builder.show()
    }

    private fun openSettingsFromDialog(
        activity: AppStartLockScreenActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // The dialog is dismissed first so it does not stay on screen behind the settings page on
        // return.
        dialog.dismiss()
        activity.openAppSettings()
    }

    private fun exitFromDialog(
        activity: AppStartLockScreenActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        // Exit finishes the lock screen without unlocking.
        activity.finish()
    }

    /**
     * Plays the theme's PIN-icon animation on both the logo in the pattern panel and the PIN
     * button. playPatternAnimation also writes to the logo, so the logo shows whichever
     * composition finishes loading last.
     */
    private fun playLockAnimations(
        activity: AppStartLockScreenActivity,
        composition: LottieComposition
    ) {
        activity.binding.patternLockViewLayout.imgLogo.setComposition(composition)
        activity.binding.patternLockViewLayout.imgLogo.playAnimation()
        activity.binding.ivPad.setComposition(composition)
        activity.binding.ivPad.playAnimation()
    }

    /**
     * Load failures are ignored, so the views keep the backgrounds init gave them.
     */
    private fun ignoreLottieError(e: Throwable?) {

    }

    /**
     * Plays the theme's pattern-icon animation on the pattern panel logo and on the pattern
     * button.
     */
    private fun playPatternAnimation(
        activity: AppStartLockScreenActivity,
        composition: LottieComposition
    ) {
        activity.binding.patternLockViewLayout.imgLogo.setComposition(composition)
        activity.binding.patternLockViewLayout.imgLogo.playAnimation()
        activity.binding.ivPattern.setComposition(composition)
        activity.binding.ivPattern.playAnimation()
    }

    private fun ignorePatternLottieError(e: Throwable?) {

    }

    /**
     * Plays the theme's voice-icon animation on the mic button.
     */
    private fun playVoiceAnimation(
        activity: AppStartLockScreenActivity,
        composition: LottieComposition
    ) {
        activity.binding.recoderID.setComposition(composition)
        activity.binding.recoderID.playAnimation()
    }

    private fun ignoreVoiceLottieError(e: Throwable?) {

    }

    /**
     * Builds the backup-PIN keypad and sets its starting state. It loads the key font and collects
     * the four hint dots, then sizes the keys from the screen width. Next it loads the stored
     * code, puts the mode in verify, lays out the twelve keys and applies any lockout that is
     * still running. pinTimer must already exist, which init guarantees.
     */
    private fun setupViews() {
        keyTypeface = Typeface.createFromAsset(this.getAssets(), "lato_regular_0.ttf")
        hintViews = ArrayList()
        hintViews.add(binding.backUpPinViewLayout.hint1 as TextView)
        hintViews.add(binding.backUpPinViewLayout.hint2 as TextView)
        hintViews.add(binding.backUpPinViewLayout.hint3 as TextView)
        hintViews.add(binding.backUpPinViewLayout.hint4 as TextView)
        // The display metrics give the full screen width in pixels, which is divided below to get
        // the key width.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        this.horizontalSpacing = 0
        // The resource string dpi_indicator picks a divisor for the key width and a gap size. For
        // example, a width of 1080 px with "2" gives 1080 / 4.0 = 270 px keys with a 3 px gap. An
        // unmatched value leaves the width, height and gap at 0.
        when (getResources().getString(R.string.dpi_indicator)) {
            "1" -> {
                horizontalSpacing = 3
                buttonWidth = (metrics.widthPixels / 4.7f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
            }

            "2" -> {
                horizontalSpacing = 3
                buttonWidth = (metrics.widthPixels / 4.0f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
            }

            "3" -> {
                horizontalSpacing = 45
                buttonWidth = (metrics.widthPixels / 5.5f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
            }

            "4" -> {
                buttonWidth = (metrics.widthPixels / 3.5f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
                horizontalSpacing = 4
            }

            "5" -> {
                buttonWidth = (metrics.widthPixels / 3.5f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
                horizontalSpacing = 4
            }

            "6" -> {
                buttonWidth = (metrics.widthPixels / 4.0f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
                horizontalSpacing = 3
            }

            "7" -> {
                buttonWidth = (metrics.widthPixels / 4.1f).toInt()
                buttonHeight = computeButtonHeight(buttonWidth).toInt()
                horizontalSpacing = 2
            }
        }
        // The default text "null" is returned when no code is saved. init hides the PIN button in
        // that case.
        this.backupCode = preferences.getPreferencesStr("backup_code", "null")
        binding.backUpPinViewLayout.txtDisplayBackUpPin.setText(this.getString(R.string.enter_password))
        this.isBackupPinMode = true
        // Labels for tags 10 and 12 are set again here, before the keys are built.
        keyLabels[9] = "Back"
        keyLabels[11] = "Clear"

        // The entry and the key index must be reset before layoutKeyButtons runs, so the tags
        // start at 1 and ButtonClick starts from an empty entry.
        this.enteredPassword = ""
        this.nextKeyIndex = 1
        layoutKeyButtons()
        // The lockout end time lives in Utility, so a lockout outlives this activity. The
        // remaining time is the end time minus now; for example, an end 12000 ms ahead starts a
        // 12000 ms countdown with the prompt in red.
        if (Utility.pinViewUnLockTimer > System.currentTimeMillis()) {
            binding.backUpPinViewLayout.txtDisplayBackUpPin
                .setTextColor(resources.getColor(R.color.red_color))
            disableKeyButtons()
            this.pinTimer.startTimer(Utility.pinViewUnLockTimer - System.currentTimeMillis())
        } else {
            binding.backUpPinViewLayout.txtDisplayBackUpPin
                .setTextColor(resources.getColor(R.color.white))
            enableKeyButtons()
        }

        // Mirrors the length of editPwd onto the hint dots. An empty field, or more than four
        // characters, dims all four dots.
        binding.backUpPinViewLayout.editPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (binding.backUpPinViewLayout.editPwd.getText().toString().length > 4 || binding.backUpPinViewLayout.editPwd.getText()
                        .toString().length == 0
                ) {
                    updateHintColors(0)
                } else {
                    updateHintColors(binding.backUpPinViewLayout.editPwd.getText().toString().length)
                }
            }
        })
    }

    private var patternAttempts = 0

    /**
     * True while the stored pattern lockout end time, in epoch milliseconds, is still ahead of
     * now.
     */
    private fun isPatternTimerActive(): Boolean {
        return (Utility.patternViewUnlockTimer > System.currentTimeMillis())
    }

    /**
     * Same check for the PIN lockout end time.
     */
    private fun isPinTimerActive(): Boolean {
        return (Utility.pinViewUnLockTimer > System.currentTimeMillis())
    }

    /**
     * Common success path for voice, pattern and PIN. It plays the unlock sound and vibrates, then
     * opens MainMenuActivity with the "isFromAppStartLock" extra and CLEAR_TOP and finishes this
     * screen.
     */
    private fun unlockSuccess() {
        playOpenLockSound()
        vibrateKey()
        val intent = Intent(this, MainMenuActivity::class.java)
        intent.putExtra("isFromAppStartLock", true)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }


    private fun playOpenLockSound() {
        // The sound is on unless "is_lock_sound_enable" is false; initSounds must have run,
        // because of the !!.
        if (preferences.getPreferencesBoolean("is_lock_sound_enable", true)) {
            playerOpenLockSound!!.start()
        }
    }

    private fun playWrongSound() {
        // Uses the same preference as the unlock sound, so turning it off silences both sounds.
        if (preferences.getPreferencesBoolean("is_lock_sound_enable", true)) {
            player!!.start()
        }
    }

    /**
     * Starts a voice session unless Utility.getDeviceName() matches the device named in the check,
     * which only gets a "not supported" toast. Otherwise it clears the mic icon background and
     * marks isListening. It starts speech with recognizerIntent, shows the "speak now" prompt and
     * starts the ripple. Both branches after the handler query run these same steps, and any
     * exception is only printed.
     */
    private fun startVoiceRecognition() {
        try {
            if (Utility.getDeviceName().equals("j2lte", ignoreCase = true)) {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.voice_lock_not_support_msg),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                binding.recoderID.setBackground(null)
                this.isListening = true
                this.applicationContext.packageManager.queryIntentActivities(
                    Intent("android.speech.action.RECOGNIZE_SPEECH"),
                    0
                ).size
                if (this.getApplicationContext().getPackageManager()
                        .queryIntentActivities(
                            Intent("android.speech.action.RECOGNIZE_SPEECH"),
                            0
                        ).size > 0
                ) {
                    binding.testingId.setText("")
                    speech.startListening(recognizerIntent)
                    binding.testingId.setText(getString(R.string.speak_password_now))
                    binding.rippleEffect.startRippleAnimation()
                } else if (this.applicationContext.packageManager.queryIntentActivities(
                        Intent("android.speech.action.RECOGNIZE_SPEECH"),
                        0
                    ).isEmpty()
                ) {
                    binding.testingId.setText("")
                    speech.startListening(recognizerIntent)
                    binding.testingId.setText(getString(R.string.speak_password_now))
                    binding.rippleEffect.startRippleAnimation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setOpenLockVolume() {
        if (playerOpenLockSound != null) {
            try {
                // Volume works out to 1 - ln 80 / ln 100, about 1 - 0.9515 = 0.0485 for both
                // channels.
                val volume = (1 - ln(80.0) / ln(100.0)).toFloat()
                playerOpenLockSound!!.setVolume(volume, volume)
            } catch (e: Exception) {
                playerOpenLockSound!!.setVolume(10f, 10f)
            }
        }
    }

    /**
     * Creates the recognizer with this activity as its RecognitionListener and builds the intent
     * every session reuses: free-form model, one result. It then wires the mic, PIN and pattern
     * buttons and the two back arrows, and the pattern gesture callback. It must run before
     * setupViews and before any click, because speech is lateinit.
     */
    private fun addListener() {
        speech = SpeechRecognizer.createSpeechRecognizer(this)
        speech.setRecognitionListener(this)
        recognizerIntent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "US-en")
        recognizerIntent.putExtra("calling_package", this.getPackageName())
        recognizerIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        recognizerIntent.putExtra("android.speech.extra.MAX_RESULTS", 1)
        val activity = this

        binding.recoderID.setOnClickListener { view ->
            onVoiceIconClick(
                activity,
                view
            )
        }
        binding.ivPad.setOnClickListener { view -> showBackupPin(activity, view) }
        binding.ivPattern.setOnClickListener { view -> showPatternLock(activity, view) }
        binding.patternLockViewLayout.ivBackPattern.setOnClickListener { view ->
            showMainScreen(
                activity,
                view
            )
        }
        binding.backUpPinViewLayout.ivBackPin.setOnClickListener { view ->
            hideBackupPin(
                activity,
                view
            )
        }
        binding.patternLockViewLayout.patternLockView.setGestureCallback(object :
            Lock9View.GestureCallback {
            // Joins the gesture's node numbers into one string and compares it with
            // patternVoiceCode; for example, nodes [1, 2, 5, 8] give "1258". A mismatch shows the
            // error, plays the sound, vibrates and counts the attempt. The fifth miss starts a
            // 30000 ms timer, disables input and stores the end time so the lockout survives
            // recreation.
            override fun onGestureFinished(@NonNull numbers: IntArray) {
                val builder = StringBuilder()
                for (i in numbers) {
                    builder.append(i)
                }
                if (patternVoiceCode == builder.toString()) {
                    unlockSuccess()
                } else {
                    binding.patternLockViewLayout.txtDisplay
                        .setText(resources.getString(R.string.wrong_pattern))
                    binding.patternLockViewLayout.txtDisplay
                        .setTextColor(resources.getColor(R.color.red_color))
                    playWrongSound()
                    vibrateKey()
                    patternAttempts++
                    if (patternAttempts == 5) {
                        patternTimer!!.startTimer(30000L)
                        binding.patternLockViewLayout.patternLockView.setInputEnabled(false)
                        Utility.patternViewUnlockTimer = System.currentTimeMillis() + 30000
                    }
                }
            }

            override fun onNodeConnected(@NonNull numbers: IntArray) {

            }
        })
    }

    /**
     * Explains why the microphone is needed. When the user has blocked further prompts, Yes opens
     * the settings dialog; otherwise Yes asks for RECORD_AUDIO again. No finishes the lock screen.
     */
    private fun showMicPermissionDialog(ischeckDontAskAgain: Boolean) {
        val builder1 = AlertDialog.Builder(this)
        builder1.setCancelable(true)
        builder1.setTitle(getResources().getString(R.string.permission_necessary))
        builder1.setMessage(getResources().getString(R.string.record_audio_necessary_permission_message))
        builder1.setPositiveButton(android.R.string.yes) { dialog, which ->
            if (ischeckDontAskAgain) {
                showPermissionDialog()
            } else {
                requestPermissions(
                    PermissionModelUtil.RECORD_AUDIO_PERMISSION,
                    PermissionModelUtil.MY_PERMISSIONS_REQUEST_RECORD_AUDIO
                )
            }

        }
        builder1.setNegativeButton(
            android.R.string.no
        ) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        builder1.create().show()

    }

    /**
     * Clears both lockouts and both attempt counters before unlocking, so the next lock screen
     * starts with no countdown.
     */
    private fun resetLockState() {
        Utility.pinViewUnLockTimer = 0
        Utility.patternViewUnlockTimer = 0
        pinAttempts = 0
        patternAttempts = 0
        unlockSuccess()
    }

    /**
     * In backup mode it checks the entry against the expected code. That code is the current time
     * from Utility.getCurrentTime, in the clock's 12- or 24-hour form, when the "preference" value
     * is "currentTime"; otherwise it is backupCode. A match resets and unlocks. A miss clears the
     * entry, shows red text, counts the attempt and locks for 30 s on the fifth miss. Outside
     * backup mode it runs a create-and-confirm flow instead. It returns true on a match or a saved
     * step and false otherwise.
     */
    private fun verifyBackupPassword(): Boolean {
        if (this.isBackupPinMode) {
            if (preferences.getPreferencesStr("preference", "")
                    .equals("currentTime", ignoreCase = true)
            ) {
                if (Utility.getCurrentTime(binding.textClock.is24HourModeEnabled)
                        .equals(enteredPassword, ignoreCase = true)
                ) {
                    resetLockState()
                    return true
                }
            } else if (backupCode == enteredPassword) {
                resetLockState()
                return true
            }
            vibrateKey()
            playWrongSound()
            this.enteredPassword = ""
            binding.backUpPinViewLayout.editPwd.setText(enteredPassword)
            binding.backUpPinViewLayout.txtDisplayBackUpPin
                .setText(this.getString(R.string.wrong_password))
            binding.backUpPinViewLayout.txtDisplayBackUpPin.setTextColor(
                resources.getColor(R.color.red_color)
            )
            pinAttempts++
            binding.backUpPinViewLayout.txtDisplayBackUpPin.startAnimation(
                AnimationUtils.loadAnimation(
                    getApplicationContext(),
                    android.R.anim.fade_in
                )
            )
            // Exactly the fifth miss triggers the lockout; pinTimerFinish resets the counter
            // afterwards.
            if (pinAttempts == 5) {
                disableKeyButtons()
                Utility.pinViewUnLockTimer = System.currentTimeMillis() + 30000
                pinTimer.startTimer(30000L)
            }
        } else {
            // An empty first code means this entry is the first of the pair: it is stored and the
            // user is asked to type it again.
            if (TextUtils.isEmpty(this.firstBackupCode)) {
                firstBackupCode = enteredPassword
                this.enteredPassword = ""
                binding.backUpPinViewLayout.editPwd.setText(enteredPassword)
                binding.backUpPinViewLayout.txtDisplayBackUpPin
                    .setText(this.getString(R.string.re_enter_password))
                return true
            }
            // A matching second entry saves the code and finishes with RESULT_OK. A mismatch
            // clears both entries and asks for a new code.
            if (firstBackupCode == enteredPassword) {
                preferences.setPreferencesStr("backup_code", enteredPassword)
                binding.backUpPinViewLayout.txtDisplayBackUpPin
                    .setTextColor(resources.getColor(R.color.white))
                Toast.makeText(this, this.getString(R.string.password_saved), Toast.LENGTH_SHORT)
                    .show()
                setResult(RESULT_OK)
                finish()
                return true
            } else {
                Toast.makeText(this, this.getString(R.string.incorrect), Toast.LENGTH_SHORT)
                    .show()
                firstBackupCode = ""
                this.enteredPassword = ""
                binding.backUpPinViewLayout.editPwd.setText(enteredPassword)
                binding.backUpPinViewLayout.txtDisplayBackUpPin
                    .setText(this.getString(R.string.create_password_4_8))
            }
        }
        return false
    }

    /**
     * Reads preferences and sets up everything the later steps depend on: the vibrator, the theme
     * drawables, the background, the date line, the pattern button visibility, both unlock timers
     * and the screen size. It also finishes right away when started with the "kill" extra set to
     * 1.
     */
    private fun init() {
        val instance = EPreferences.getInstance(this)!!
        val getPin = instance.getPreferencesStr("backup_code", "null")
        // The PIN button is shown only when a backup code has been saved.
        if (getPin.equals("null")) {
            binding.llPinLay.visibility = View.GONE

        } else {
            binding.llPinLay.visibility = View.VISIBLE

        }

        MyApplication.isDisableLock = true
        // The intent's "isFromSplash" extra is read, keeping the field's current value when the
        // extra is absent.
        fromSplash = intent.getBooleanExtra("isFromSplash", fromSplash)
        vibrator = this.getSystemService("vibrator") as Vibrator
        preferences = EPreferences.getInstance(this)!!
        pinButtonStyle = preferences.getPreferencesStr("pin_lock_button_style", "").toString()
        lockBgPath = preferences.getPreferencesStr("key_lock_bg", "null").toString()
        patternVoiceCode =
            preferences.getPreferencesStr("key_pattern_backup_code_voice", "").toString()
        pressTextColor =
            preferences.getPreferencesStr(
                "pin_lock_button_style_press_text_color",
                ""
            ).toString()
        unpressTextColor =
            preferences.getPreferencesStr(
                "pin_lock_button_style_unpress_text_color",
                ""
            ).toString()
        // The key and icon drawables are decoded from files in the theme folder named by
        // pinButtonStyle.
        pressedKeyBg =
            BitmapDrawable(
                this.resources,
                AppFileUtils.getBitmap(pinButtonStyle + File.separator + AppFileUtils.pin_button_press_img)
            )
        unpressedKeyBg =
            BitmapDrawable(
                resources,
                AppFileUtils.getBitmap(pinButtonStyle + File.separator + AppFileUtils.pin_button_unpress_img)
            )
        iconBg =
            BitmapDrawable(
                resources,
                AppFileUtils.getBitmap(pinButtonStyle + File.separator + AppFileUtils.icon_img)
            )
        // With a theme, the buttons share its icon background and the wallpaper is loaded with
        // Glide from lockBgPath or the bundled image. Without a theme, the built-in round
        // backgrounds and wallpaper are used.
        if (pinButtonStyle != "") {
            binding.ivPad.setBackground(iconBg)
            binding.recoderID.setBackground(iconBg)
            binding.ivPattern.setBackground(iconBg)
            binding.patternLockViewLayout.imgLogo.setBackground(iconBg)
            binding.patternLockViewLayout.imgLogo.setBackground(iconBg)
            pinIconPath = pinButtonStyle + File.separator + AppFileUtils.pin_icon
            voiceIconPath = pinButtonStyle + File.separator + AppFileUtils.voice_icon
            patternIconPath = pinButtonStyle + File.separator + AppFileUtils.pattern_icon
            Log.e("FILES_path", lockBgPath)
            lockBgDrawable =
                BitmapDrawable(
                    resources,
                    AppFileUtils.getBitmap(lockBgPath)
                )
            if (lockBgPath == "null") {
                Glide.with(this)
                    .load(R.drawable.main_wallpaper)
                    .into(binding.ivBg)
            } else {
                Glide.with(this)
                    .load(lockBgPath)
                    .into(binding.ivBg)
            }
        } else {
            binding.ivBg.setBackground(resources.getDrawable(R.drawable.main_wallpaper))
            binding.ivPad.setBackground(resources.getDrawable(R.drawable.ic_round_transperent))
            binding.recoderID.setBackground(resources.getDrawable(R.drawable.ic_round_transperent))
            binding.ivPattern.setBackground(resources.getDrawable(R.drawable.ic_round_transperent))
            binding.patternLockViewLayout.imgLogo.setBackground(resources.getDrawable(R.drawable.ic_round_voice_recored))
            binding.patternLockViewLayout.imgLogo.setBackground(resources.getDrawable(R.drawable.ic_round_voice_recored))
        }
        // Each Lottie file is read only if it exists in the theme folder. Loading is asynchronous,
        // and its listener plays the animation when the composition is ready.
        if (File(pinButtonStyle + File.separator + AppFileUtils.pin_icon).exists()) {
            LottieCompositionFactory.fromJsonInputStream(
                BufferedInputStream(
                    FileInputStream(pinButtonStyle + File.separator + AppFileUtils.pin_icon),
                    BUFFER_SIZE
                ), null
            )
                .addListener { composition ->
                    playLockAnimations(this@AppStartLockScreenActivity, composition as LottieComposition)
                }
                .addFailureListener { throwable -> ignoreLottieError(throwable as Throwable) }
        }
        if (File(pinButtonStyle + File.separator + AppFileUtils.pattern_icon).exists()) {
            LottieCompositionFactory.fromJsonInputStream(
                BufferedInputStream(
                    FileInputStream(pinButtonStyle + File.separator + AppFileUtils.pattern_icon),
                    BUFFER_SIZE
                ), null
            )
                .addListener { composition ->
                    playPatternAnimation(this@AppStartLockScreenActivity, composition as LottieComposition)
                }
                .addFailureListener { throwable -> ignorePatternLottieError(throwable as Throwable) }
        }
        if (File(pinButtonStyle + File.separator + AppFileUtils.voice_icon).exists()) {
            LottieCompositionFactory.fromJsonInputStream(
                BufferedInputStream(
                    FileInputStream(pinButtonStyle + File.separator + AppFileUtils.voice_icon),
                    BUFFER_SIZE
                ), null
            )
                .addListener { composition ->
                    playVoiceAnimation(this@AppStartLockScreenActivity, composition as LottieComposition)
                }
                .addFailureListener { throwable -> ignoreVoiceLottieError(throwable as Throwable) }
        }
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
            this.getApplicationContext()
        )
        // The date line shows the short day name, month name, day and year in the default locale
        // and time zone.
        binding.date.text = SimpleDateFormat(
            "EEE MMM dd yyyy",
            Locale.getDefault()
        ).format(Calendar.getInstance(TimeZone.getDefault()).time)

        // Date and clock are hidden with INVISIBLE rather than GONE, so the layout keeps their
        // space.
        if (preferences.getPreferencesBoolean("isShowDateTime", true)) {

            binding.date.visibility = View.VISIBLE
            binding.textClock.visibility = View.VISIBLE
        } else {
            binding.date.visibility = View.INVISIBLE
            binding.textClock.visibility = View.INVISIBLE
        }

        // The pattern button is shown only when the voice pattern lock preference is enabled.
        val isVoiceLockEnable =
            preferences.getPreferencesBoolean("is_pattern_lock_enable_voice", false)
        if (isVoiceLockEnable) {
            binding.llPattern.visibility = View.VISIBLE
        } else {
            binding.llPattern.visibility = View.GONE
        }


        bgpath = preferences.getPreferencesStr("key_lock_bg", "null")
        // Shrinks to 90% around the view's centre over 300 ms and back again, repeating without
        // end.
        pulseAnimation = ScaleAnimation(
            1.0f, 0.9f,
            1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE                           //Repeat animation indefinitely
            repeatMode = Animation.REVERSE
        }

        // Loads the wallpaper into ivBg again, skipping both the disk and memory caches, so a
        // changed file at the same path is read fresh.
        if (bgpath == "null") {
            Glide.with(this)
                .load(R.drawable.main_wallpaper)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        binding.ivBg.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            Glide.with(this)
                .load(bgpath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        binding.ivBg.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        // A "kill" extra of 1 closes the screen as soon as it is created.
        if (intent != null && intent.hasExtra("kill") && intent.extras!!.getInt(
                "kill"
            ) == 1
        ) {
            finish()
        }
        // Both timers report back to this activity through pinTimerFinish and timerFinish, and
        // they update the given prompt views while running.
        pinTimer = PinUnlockTimer(
            this@AppStartLockScreenActivity,
            binding.backUpPinViewLayout.txtDisplayBackUpPin, this
        )
        patternTimer = PatternUnlockTimer(
            this@AppStartLockScreenActivity,
            binding.patternLockViewLayout.txtDisplay, this
        )
        // Resumes a pattern lockout that is still running. The countdown uses the time left, and
        // input stays off until timerFinish runs.
        if (Utility.patternViewUnlockTimer > System.currentTimeMillis()) {
            binding.patternLockViewLayout.txtDisplay.setTextColor(resources.getColor(R.color.red_color))
            patternTimer!!.startTimer(Utility.patternViewUnlockTimer - System.currentTimeMillis())
            binding.patternLockViewLayout.patternLockView.setInputEnabled(false)
        } else {
            binding.patternLockViewLayout.txtDisplay.setText(resources.getString(R.string.enter_pattern))
            binding.patternLockViewLayout.txtDisplay.setTextColor(resources.getColor(R.color.white))
        }
        try {
            // The height leaves out 50 dp, converted by Utility.dpToPx.
            this.windowheight =
                windowManager.defaultDisplay.height - Utility.dpToPx(applicationContext, 50)
            this.windowwidth = windowManager.defaultDisplay.width
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaves the pattern panel for the main lock view; the wallpaper alpha is not changed here.
     */
    private fun showMainScreen(activity: AppStartLockScreenActivity, view: View) {
        MyApplication.clickCount += 1
        activity.binding.patternLockViewLayout.rlMain.visibility = View.GONE
        activity.binding.relMainLockScreen.visibility = View.VISIBLE
    }

    /**
     * Leaves the PIN panel. It restores full wallpaper alpha and clears both the field and the
     * entry, so a half-typed PIN is dropped.
     */
    private fun hideBackupPin(activity: AppStartLockScreenActivity, view: View) {
        MyApplication.clickCount += 1
        activity.binding.ivBg.alpha = 1.0f
        activity.binding.backUpPinViewLayout.rlBackupPin.visibility = View.GONE
        activity.binding.relMainLockScreen.visibility = View.VISIBLE
        activity.binding.backUpPinViewLayout.editPwd.getText()
            .clear()
        activity.enteredPassword = ""
    }

    /**
     * Ends any running session first, so a tap while listening starts a new session. Without
     * RECORD_AUDIO it hands off to PermissionModelUtil; with it, startVoiceRecognition runs
     * straight away.
     */
    private fun onVoiceIconClick(activity: AppStartLockScreenActivity, view: View) {
        MyApplication.clickCount += 1
        if (activity.isListening) {
            activity.speech.stopListening()
            activity.isListening = false
        }
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            PermissionModelUtil.checkMicroPhonePermission(activity)
        } else {
            activity.startVoiceRecognition()
        }
    }

    /**
     * Switches to the PIN panel after stopping voice input. The prompt is reset only when no PIN
     * lockout is running, so the timer's countdown text stays visible.
     */
    private fun showBackupPin(activity: AppStartLockScreenActivity, view: View) {
        activity.clearVoice()
        MyApplication.clickCount += 1
        if (activity.pinButtonStyle != "") {
            activity.binding.recoderID.setBackground(activity.iconBg)
        } else {
            activity.binding.recoderID.setBackground(
                activity.resources.getDrawable(
                    R.drawable.ic_round_transperent
                )
            )
        }
        if (!activity.isPinTimerActive()) {
            activity.binding.backUpPinViewLayout.txtDisplayBackUpPin
                .setText(activity.resources.getString(R.string.enter_pin))
            activity.binding.backUpPinViewLayout.txtDisplayBackUpPin
                .setTextColor(activity.resources.getColor(R.color.white))
        }
        activity.binding.ivBg.alpha = 0.5f
        activity.binding.backUpPinViewLayout.rlBackupPin.visibility = View.VISIBLE
        activity.binding.relMainLockScreen.visibility = View.GONE
    }

    /**
     * Hides the navigation bar in sticky immersive mode; onCreate calls it before super.onCreate.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Applies the saved language before any resource is loaded. The "-r" region form is turned
     * into a language tag; for example, "pt-rBR" becomes "pt-BR".
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = EPreferences.getInstance(newBase)!!
        val lang = preferences.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(lang!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config: Configuration = newBase.getResources().getConfiguration()

        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Stops the recognizer, stops the ripple and restores the mic icon background. Both
     * showBackupPin and showPatternLock call it before they switch panels.
     */
    fun clearVoice() {
        speech.stopListening()
        isListening = false
        binding.rippleEffect.stopRippleAnimation()
        if (pinButtonStyle != "") {
            binding.recoderID.setBackground(iconBg)
        } else {
            binding.recoderID.setBackground(
                resources.getDrawable(R.drawable.ic_round_transperent)
            )
        }
    }


    /**
     * Called by PinUnlockTimer when the lockout ends. It restores the prompt, re-enables the keys
     * and resets the miss count so five new attempts are allowed.
     */
    override fun pinTimerFinish() {
        binding.backUpPinViewLayout.txtDisplayBackUpPin.setTextColor(resources.getColor(R.color.white))
        binding.backUpPinViewLayout.txtDisplayBackUpPin.text = resources.getString(R.string.enter_password)
        enableKeyButtons()
        pinAttempts = 0
    }

    /**
     * Called by PatternUnlockTimer when the lockout ends. It restores the prompt, turns gesture
     * input back on and resets the miss count.
     */
    override fun timerFinish() {
        binding.patternLockViewLayout.txtDisplay.text = resources.getString(R.string.enter_pattern)
        binding.patternLockViewLayout.txtDisplay.setTextColor(
            resources.getColor(R.color.white)
        )
        binding.patternLockViewLayout.patternLockView.setInputEnabled(true)
        patternAttempts = 0
    }

    override fun onBeginningOfSpeech() {

    }

    override fun onBufferReceived(buffer: ByteArray) {

    }

    /**
     * Speech has ended, so the ripple stops and the icon background is restored; the result
     * arrives later in onResults.
     */
    override fun onEndOfSpeech() {
        isListening = false
        binding.rippleEffect.stopRippleAnimation()
        if (pinButtonStyle != "") {
            binding.recoderID.setBackground(iconBg)
        } else {
            binding.recoderID.setBackground(
                resources.getDrawable(R.drawable.ic_round_transperent)
            )
        }
    }

    /**
     * Resets the voice UI just as onEndOfSpeech does, then shows the message that MyApplication
     * maps from the recognizer error code.
     */
    override fun onError(errorCode: Int) {
        isListening = false
        binding.rippleEffect.stopRippleAnimation()
        if (pinButtonStyle != "") {
            binding.recoderID.setBackground(iconBg)
        } else {
            binding.recoderID.setBackground(
                resources.getDrawable(R.drawable.ic_round_transperent)
            )
        }
        val errorMsg: String? = MyApplication.getInstance().getErrorText(this, errorCode)
        binding.testingId.setText(errorMsg)
        binding.rippleEffect.clearAnimation()
    }

    override fun onEvent(eventType: Int, params: Bundle) {

    }

    /**
     * Partial results only clear the listening flag; matching waits for onResults.
     */
    override fun onPartialResults(partialResults: Bundle) {
        isListening = false
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }

    override fun onReadyForSpeech(params: Bundle) {

    }

    /**
     * Granted starts voice input. Denied without a rationale to show means further prompts are
     * blocked, so the dialog routes to settings. Denied with a rationale asks again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startVoiceRecognition()
        } else if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
            && !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            showMicPermissionDialog(true)
        } else if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showMicPermissionDialog(false)
        }
    }

    /**
     * Takes the first recognized phrase and compares it, ignoring case, with "micKey" in the "mic"
     * preferences, whose default is "hello". For example, "Open Door" matches a stored "open
     * door". On a miss it vibrates, plays the sound and asks again. An empty result list keeps the
     * earlier valueRecord.
     */
    override fun onResults(results: Bundle) {
        try {
            this.isListening = false
            val matches = results.getStringArrayList("results_recognition")!!
            if (matches.size > 0) {
                this.valueRecord = matches.get(0)
                Log.d("Tag123", "onResults Record : " + this.valueRecord)
            }

            this.value = getSharedPreferences("mic", MODE_PRIVATE).getString("micKey", "hello")
            if (this.valueRecord.equals(this.value, ignoreCase = true)) {
                Log.d("Tag123", " PWD MATCH=>")
                unlockSuccess()
                return
            }
            Log.i("not", "not equal")
            vibrateKey()
            playWrongSound()
            binding.testingId.setText(getString(R.string.wrong_voice_password_speak_again))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onRmsChanged(rmsdB: Float) {

    }
    /**
     * Registers this as the current activity and turns off the app-open ad on resume while the
     * lock screen is up.
     */
    override fun onResume() {
        ActivityTracker.setCurrentActivity(this)
        super.onResume()
        AppOpenManager.getInstance().disableAppResume()
    }

    /**
     * Single setter for the typed entry, used by ButtonClick for every append and delete.
     */
    fun passwordEntries(mPasswordEntries: String?) {
        this.enteredPassword = mPasswordEntries
    }

    /**
     * Back from the settings page opened with code 111, the microphone permission is checked
     * again. Still denied shows the settings dialog again; granted starts voice input.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            if (checkSelfPermission(
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_DENIED
            ) {
                showPermissionDialog()
            } else if (checkSelfPermission(
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startVoiceRecognition()
            }
        }
    }

    /**
     * Order matters. Sounds must exist before any result; init creates the timers that setupViews
     * may start; addListener creates the recognizer that the click handlers use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FullScreencall()
        super.onCreate(savedInstanceState)

        binding = ActivityAppStartLockScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApplication.getInstance().appRunning = true
        MyApplication.getInstance()
            .EventRegister("load_appstartlockscreenactivity", Bundle())
        initSounds()
        init()
        addListener()
        setupViews()
        setOpenLockVolume()

    }


    /**
     * Touch handler for every keypad key, keyed by the view's tag. On press it applies the pressed
     * background and colour. On release, digit keys append to the entry, Back and Clear remove
     * characters, and the normal look is restored. After every event the field shows the entry,
     * and it is verified once its length equals backupCode's length.
     */
    inner class ButtonClick : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val key = v as View
            val buttonNumber = key.getTag().toString().toInt()
            // Press and release change visuals and the entry; other actions skip the switch but
            // still reach the field update and length check below.
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> when (buttonNumber) {
                    in 1..9, 11 -> {
                        if (pinButtonStyle != "") {
                            key.setBackground(pressedKeyBg)
                        } else {
                            key.setBackground(
                                resources.getDrawable(R.drawable.new_pin_button_pressed_dark)
                            )
                        }
                        if (pressTextColor != "") {//textColorPress
                            (key as Button).setTextColor(Color.parseColor(pressTextColor))
                        } else {
                            (key as Button).setTextColor(resources.getColor(R.color.white))
                        }
                    }

                    10, 12 -> {
                        val childView = (key as LinearLayout).getChildAt(0)
                        if (pinButtonStyle != "") {
                            childView.setBackground(pressedKeyBg)
                        } else {
                            childView.setBackground(
                                resources.getDrawable(R.drawable.new_pin_button_pressed_dark)
                            )
                        }
                        if (pressTextColor != "") {//TextColorPress
                            (childView as ImageView).setColorFilter(Color.parseColor(pressTextColor))
                        } else {
                            (childView as ImageView).setColorFilter(resources.getColor(R.color.white))
                        }
                    }
                }

                MotionEvent.ACTION_UP -> when (buttonNumber) {
                    1, 2, 3, 4, 5, 6, 7, 8, 9, 11 -> {
                        // An entry of four or more characters takes no more digits: the hint row
                        // fades and the handler returns before the entry changes.
                        if ((enteredPassword as String).length >= 4) {
                            binding.backUpPinViewLayout.linPasswordHint.startAnimation(
                                AnimationUtils.loadAnimation(
                                    applicationContext,
                                    android.R.anim.fade_in
                                )
                            )
                            return true
                        }
                        // Tag 11 is the "0" key, so it appends "0"; other digit tags append their
                        // own number. For example, "12" followed by tag 7 gives "127".
                        if (buttonNumber == 11) {
                            passwordEntries(enteredPassword + "0")
                        } else {
                            passwordEntries(enteredPassword + buttonNumber)
                        }
                        if (pinButtonStyle != "") {
                            key.setBackground(unpressedKeyBg)
                        } else {
                            key.setBackground(
                                resources.getDrawable(R.drawable.new_pin_button_unpressed_dark)
                            )
                        }
                        if (unpressTextColor != "") {//textColorNormal
                            (key as Button).setTextColor(Color.parseColor(unpressTextColor))
                        } else {
                            (key as Button).setTextColor(resources.getColor(R.color.white))
                        }
                    }

                    10 -> {
                        // In backup mode Back closes the PIN panel and empties the entry, so the
                        // trim below finds nothing to remove.
                        if (isBackupPinMode) {
                            binding.ivBg.alpha = 1f
                            binding.backUpPinViewLayout.rlBackupPin.visibility = View.GONE
                            binding.relMainLockScreen.visibility = View.VISIBLE
                            binding.backUpPinViewLayout.editPwd.text.clear()
                            enteredPassword = ""
                        }
                        if ((enteredPassword as String).length > 0) {
                            val str = enteredPassword!!
                            passwordEntries(
                                str.substring(
                                    0,
                                    (enteredPassword as String).length - 1
                                )
                            )
                        }
                        val childView = (key as LinearLayout).getChildAt(0)
                        if (pinButtonStyle != "") {
                            childView.setBackground(unpressedKeyBg)
                        } else {
                            childView.setBackground(
                                resources.getDrawable(R.drawable.new_pin_button_unpressed_dark)
                            )
                        }
                        if (unpressTextColor != "") {
                            (childView as ImageView).setColorFilter(Color.parseColor(unpressTextColor))
                        } else {
                            (childView as ImageView).setColorFilter(resources.getColor(R.color.white))
                        }
                    }

                    12 -> {
                        val layout = (key as LinearLayout)
                        layout.getChildAt(0)

                        // In backup mode Clear deletes the last character, turning "127" into
                        // "12". Outside backup mode it empties an entry of three or fewer
                        // characters.
                        if (isBackupPinMode) {
                            if ((enteredPassword as String).length > 0) {
                                val str = enteredPassword!!
                                passwordEntries(
                                    str.substring(
                                        0,
                                        (enteredPassword as String).length - 1
                                    )
                                )
                            }
                        } else if ((enteredPassword as String).length <= 3) {
                            passwordEntries("")
                            binding.backUpPinViewLayout.editPwd.setText(enteredPassword)
                        }
                        val childView = layout.getChildAt(0)
                        if (pinButtonStyle != "") {
                            childView.setBackground(unpressedKeyBg)
                        } else {
                            childView.setBackground(
                                resources.getDrawable(R.drawable.new_pin_button_unpressed_dark)
                            )
                        }
                        if (unpressTextColor != "") {//textColorNormal
                            (childView as ImageView).setColorFilter(Color.parseColor(unpressTextColor))
                        } else {
                            (childView as ImageView).setColorFilter(resources.getColor(R.color.white))
                        }
                    }
                }
            }
            binding.backUpPinViewLayout.editPwd.setText(enteredPassword)
            // Verification runs as soon as the entry has as many characters as the stored code.
            // For example, a stored "4821" is checked on the fourth digit.
            if (isBackupPinMode && backupCode!!.length == (enteredPassword as String).length) {
                verifyBackupPassword()
            }
            return true
        }
    }

    /**
     * Releases both players. A still-playing unlock sound is released only when it completes, so
     * the sound can finish after the screen closes. Recognizer teardown errors are only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().appRunning = false
        player?.release()
        player = null
        playerOpenLockSound?.let { p ->
            if (p.isPlaying) p.setOnCompletionListener { it.release() } else p.release()
        }
        playerOpenLockSound = null
        try {
            speech.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

    }
}
