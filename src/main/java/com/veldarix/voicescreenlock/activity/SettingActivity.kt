/*
 * Runs the voice lock app's settings screen. onCreate inflates the binding and looks up each row
 * with bindViews. updateLanguageLabel and init then fill labels and toggles from EPreferences,
 * addListener wires the clicks, and a banner ad loads unless a subscription is active. Toggle rows
 * flip a switch and store the matching preference key, while navigation rows open another activity
 * or an external store page. Subscription state is the "voice_lock_sub_active" value in AdSDKPref,
 * where "1" hides ads and the premium row and shows the manage-subscription row.
 */
package com.veldarix.voicescreenlock.activity

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivitySettingBinding
import com.veldarix.voicescreenlock.lock.utils.Utility
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.AppUtils
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

import java.util.Locale

/**
 * Implementing View.OnClickListener lets most rows share the single onClick dispatcher, which
 * branches on the clicked view's id; the back icon and the share row use their own lambdas
 * instead.
 */
class SettingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned first thing in onCreate; the banner fallback reaches its native ad containers
     * through this binding.
     */
    lateinit var binding: ActivitySettingBinding

    var rlDateTime: RelativeLayout? = null
    var switchNotificationStatus: Switch? = null

    /**
     * Holds the Int returned by the last setPreferencesBoolean call in toggleNotification; nothing
     * else in the activity reads it.
     */
    var notification_setting: Int = 0
    var ivBack: ImageView? = null
    var rlEnableVibration: RelativeLayout? = null
    var rlManage: RelativeLayout? = null
    var rlSound: RelativeLayout? = null
    var rlDisableSystemLock: RelativeLayout? = null
    var rlRateUs: RelativeLayout? = null
    var rlShare: RelativeLayout? = null
    var rlMoreApps: RelativeLayout? = null
    var rlPrivacyPolicy: RelativeLayout? = null
    var rlRestore: RelativeLayout? = null
    var rlManageSub: RelativeLayout? = null
    var item_manage_sub: RelativeLayout? = null
    var rlPremiumsub: RelativeLayout? = null
    var rlPremium: CardView? = null
    var rlNotification: RelativeLayout? = null
    var rlRecovery: RelativeLayout? = null
    var rlLanguage: RelativeLayout? = null



    /**
     * A RadioButton cannot be unchecked by tapping it, so its state is flipped in code whenever
     * the date/time row is clicked.
     */
    var cbDateTime: RadioButton? = null
    var cbEnableVibration: Switch? = null
    var cbSound: Switch? = null
    var ivSound: ImageView? = null
    var tvRecovery: TextView? = null
    var tvSelectedlanguage: TextView? = null
    var tvEnableVibrationONOFF: TextView? =null
    var tvSoundONOFF: TextView?=null
    /**
     * Stays null until init runs, so onClick and onResume rely on onCreate having called init
     * first.
     */
    var ePref: EPreferences? = null
    /**
     * Container of the banner ad (the banerView id); loadBanner hides it entirely for subscribers
     * or when the remote switch turns banners off.
     */
    var includedLayout: View? = null

    private fun onPremiumCardClick() {
        // the premium card has no action
    }

    /**
     * Maps the stored "LANGUAGE_CODE" (default "en") to a display name: "hi" shows the Hindi label
     * and "ar-rOM" the Oman Arabic one. A code with no branch leaves whatever text the layout
     * already had. If getInstance returns null, the safe call yields null, which also matches no
     * branch.
     */
    private fun updateLanguageLabel() {
        val languageCode = EPreferences.getInstance(this)
            ?.getPreferencesStr ("LANGUAGE_CODE", "en")
        if (languageCode == "en") {
            tvSelectedlanguage!!.text = "English (US)"
        } else if (languageCode == "en-gb") {
            tvSelectedlanguage!!.text = "English (UK)"
        } else if (languageCode == "hi") {
            tvSelectedlanguage!!.text = "Hindi (हिंदी)"
        } else if (languageCode == "pt-rBR") {
            tvSelectedlanguage!!.text = "Portuguese (Brasileiro)"
        } else if (languageCode == "de") {
            tvSelectedlanguage!!.text = "German (Deutsch)"
        } else if (languageCode == "pt") {
            tvSelectedlanguage!!.text = "Portuguese (Português)"
        } else if (languageCode == "ar-rSA") {
            tvSelectedlanguage!!.text = "(Saudi Arabia)عربي"
        } else if (languageCode == "it") {
            tvSelectedlanguage!!.text = "Italian (italiano)"
        } else if (languageCode == "ar-rOM") {
            tvSelectedlanguage!!.text = "(Oman)عربي"
        } else if (languageCode == "bn") {
            tvSelectedlanguage!!.text = "Bangla (বাংলা)"
        } else if (languageCode == "in") {
            tvSelectedlanguage!!.text = "Indonesia (bahasa Indonesia)"
        } else if (languageCode == "es") {
            tvSelectedlanguage!!.text = "Spanish (Española)"
        } else if (languageCode == "ar-rTN") {
            tvSelectedlanguage!!.text = "(Tunisia)عربي"
        } else if (languageCode == "mr") {
            tvSelectedlanguage!!.text = "Marathi (मराठी)"
        } else if (languageCode == "te") {
            tvSelectedlanguage!!.text = "Tegulu (తెలుగు)"
        } else if (languageCode == "ta") {
            tvSelectedlanguage!!.text = "Tamil (தமிழ்)"
        } else if (languageCode == "tr") {
            tvSelectedlanguage!!.text = "Turkish (Türkçe)"
        } else if (languageCode == "ru") {
            tvSelectedlanguage!!.text = "Russian (Русский)"
        } else if (languageCode == "fr") {
            tvSelectedlanguage!!.text = "French (Français)"
        } else if (languageCode == "zh") {
            tvSelectedlanguage!!.text = "Chinese (中国人)"
        } else if (languageCode == "ko") {
            tvSelectedlanguage!!.text = "Korean (대한민국 사람)"
        } else if (languageCode == "ja") {
            tvSelectedlanguage!!.text = "Japanese (日本語)"
        } else if (languageCode == "vi") {
            tvSelectedlanguage!!.text = "Vietnamese (Tiếng Việt)"
        } else if (languageCode == "th") {
            tvSelectedlanguage!!.text = "Thai (คนไทย)"
        } else if (languageCode == "nl") {
            tvSelectedlanguage!!.text = "Dutch (Nederlands)"
        } else if (languageCode == "da") {
            tvSelectedlanguage!!.text = "Danish (dansk)"
        } else if (languageCode == "ga") {
            tvSelectedlanguage!!.text = "Irish (Gaeilge)"
        }

        else if (languageCode == "pl") {
            tvSelectedlanguage!!.text = "Polish (polski)"
        } else if (languageCode == "zu") {
            tvSelectedlanguage!!.text = "Zulu"
        }
    }

    /**
     * Reached only after the regular banner fails to load. The observer is tied to this activity's
     * lifecycle, so the shared LiveData stops touching these views after destroy. The load call
     * then asks the application to fill that LiveData.
     */
    private fun observeNativeBannerBackup() {
        MyApplication.getInstance().typeNativeAdBackupBanner.observe(this) { showNativeBackupBanner(it) }
        MyApplication.getInstance().loadNativeBannerBackup(this)
    }

    /**
     * A non-null ad makes both the ad container and the shimmer visible and hands them to
     * populateNativeAdView. A null value, which the shared LiveData can hold, collapses both so no
     * empty gap remains.
     */
    private fun showNativeBackupBanner(apNativeAd: ApNativeAd?) {
        Log.e("showNativeBackupBanner->", "==>"+apNativeAd)

        if (apNativeAd != null) {
            binding!!.layoutAdNativeSmall.visibility = View.VISIBLE
            binding!!.includeMedium.shimmerContainerNative.visibility =
                View.VISIBLE
            QtonzAd.getInstance().populateNativeAdView(
                this,
                apNativeAd,
                binding!!.layoutAdNativeSmall,
                binding!!.includeMedium.shimmerContainerNative
            )

        } else {
            binding!!.layoutAdNativeSmall.visibility = View.GONE
            binding!!.includeMedium.shimmerContainerNative.visibility = View.GONE

        }
    }

    /**
     * Sets the app-wide isDisableLock flag before leaving, then opens the platform screen for
     * choosing a new device password through the DevicePolicyManager action.
     */
    private fun disableSystemLock() {
        MyApplication.isDisableLock = true
        startActivity(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
    }

    /**
     * Must run after bindViews, because every row except the back icon is dereferenced with !! and
     * would throw if its view were missing.
     */
    private fun addListener() {
        ivBack?.setOnClickListener { this.onBackClick(it) }
        rlDateTime!!.setOnClickListener(this)
        rlEnableVibration!!.setOnClickListener(this)

        rlSound!!.setOnClickListener(this)
        rlDisableSystemLock!!.setOnClickListener(this)
        rlRateUs!!.setOnClickListener(this)

        rlShare!!.setOnClickListener { this.onShareClick(it) }
        rlPrivacyPolicy!!.setOnClickListener(this)
        rlMoreApps!!.setOnClickListener(this)
        rlRestore!!.setOnClickListener(this)
        rlManageSub!!.setOnClickListener(this)
        item_manage_sub!!.setOnClickListener(this)
        rlPremiumsub!!.setOnClickListener(this)
        rlPremium!!.setOnClickListener(this)
        rlNotification!!.setOnClickListener(this)
        rlRecovery!!.setOnClickListener(this)
        rlLanguage!!.setOnClickListener(this)
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onShareClick(view: View) {
        shareApp(view)
    }

    private fun init() {
        // Subscribers, meaning the flag equals "1" ignoring case, lose the premium-purchase row
        // here.
        if (AdSDKPref.getInstance(this)
                .getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            rlPremiumsub!!.visibility = View.GONE
        }

        ePref = EPreferences.getInstance(this)
        // The recovery row reads "recovery password" while no security answer is stored and
        // "change recovery password" once one exists; onResume repeats this check on every return
        // to the screen.
        if (ePref!!.getPreferencesStr("SECURITY_QUESTION_ANSWER", "") == "") {
            tvRecovery!!.text = getString(R.string.recovery_password)
        } else {
            tvRecovery!!.text = getString(R.string.change_recovery_password)
        }
        Log.d(
            "TagSwitch",
            "Date->" + ePref!!.getPreferencesBoolean("isShowDateTime", true)
        )
        Log.d(
            "TagSwitch",
            "Vibration->" + ePref!!.getPreferencesBoolean("is_vibrate_enable", true)
        )
        Log.d(
            "TagSwitch",
            "Sound->" + ePref!!.getPreferencesBoolean("is_lock_sound_pref_change", true)
        )

        // These listeners are attached before the stored values are applied below. Setting
        // isChecked to a value that differs from the layout's initial state fires them once, and
        // they only write back the value just read.
        cbSound!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tvSoundONOFF!!.text = getString(R.string.on)
                findViewById<TextView>(R.id.tvSound).text =
                    resources.getString(R.string.sound_enable)
                ivSound!!.setImageDrawable(resources.getDrawable(R.drawable.ic_sound))

                ePref!!.setPreferencesBoolean("is_lock_sound_enable", true)
            } else {
                tvSoundONOFF!!.text = getString(R.string.off)
                findViewById<TextView>(R.id.tvSound).text =
                    resources.getString(R.string.sound_disable)
                ivSound!!.setImageDrawable(resources.getDrawable(R.drawable.ic_no_sound))

                ePref!!.setPreferencesBoolean("is_lock_sound_enable", false)
            }
        }

        // Same pattern as the sound switch: the label and "is_vibrate_enable" follow the switch,
        // so any code that changes isChecked keeps the preference in step.
        cbEnableVibration!!.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.e("cbEnableVibration", "| $isChecked")
            if (isChecked) {
                tvEnableVibrationONOFF!!.setText(getString(R.string.on))
                findViewById<TextView>(R.id.tvEnableVibration).text = resources.getString(R.string.vibration_enable)
                ePref!!.setPreferencesBoolean("is_vibrate_enable", true)
            } else {
                tvEnableVibrationONOFF!!.setText(getString(R.string.off))
                findViewById<TextView>(R.id.tvEnableVibration).text = resources.getString(R.string.vibration_disable)
                ePref!!.setPreferencesBoolean("is_vibrate_enable", false)
            }
        }

        // The notification switch has no change listener; its value is persisted only by
        // toggleNotification when the row is tapped.
        switchNotificationStatus!!.isChecked = EPreferences.getInstance(this)!!
            .getPreferencesBoolean("key_notification", true)
        cbDateTime!!.isChecked = ePref!!.getPreferencesBoolean("isShowDateTime", true)
        cbEnableVibration!!.isChecked =
            ePref!!.getPreferencesBoolean("is_vibrate_enable", true)
        cbSound!!.isChecked = ePref!!.getPreferencesBoolean("is_lock_sound_enable", true)

        // The date/time label names the action, not the state: while the date is shown it offers
        // to hide it, and the other way round.
        if (ePref!!.getPreferencesBoolean("isShowDateTime", true)) {
            findViewById<TextView>(R.id.tvDateTime).text = getString(R.string.hide_date_time)
        } else {
            findViewById<TextView>(R.id.tvDateTime).text = getString(R.string.show_date_time)
        }
        // These branches set the labels and icon directly, which covers the case where isChecked
        // did not change and so the listener above never fired.
        if (ePref!!.getPreferencesBoolean("is_lock_sound_enable", true)) {
            tvSoundONOFF!!.text = getString(R.string.on)
            findViewById<TextView>(R.id.tvSound).text = resources.getString(R.string.sound_enable)
            ivSound!!.setImageDrawable(resources.getDrawable(R.drawable.ic_sound))
        } else {
            tvSoundONOFF!!.text = getString(R.string.off)
            findViewById<TextView>(R.id.tvSound).text = resources.getString(R.string.sound_disable)
            ivSound!!.setImageDrawable(resources.getDrawable(R.drawable.ic_no_sound))
        }
        if (ePref!!.getPreferencesBoolean("is_vibrate_enable", true)) {
            Log.e("cbEnableVibration", "if | " + ePref!!.getPreferencesBoolean("is_vibrate_enable", true))
            tvEnableVibrationONOFF!!.setText(getString(R.string.on))
            findViewById<TextView>(R.id.tvEnableVibration).text = resources.getString(R.string.vibration_enable)
        } else {
            Log.e("cbEnableVibration", "else | " + ePref!!.getPreferencesBoolean("is_vibrate_enable", true))
            tvEnableVibrationONOFF!!.setText(getString(R.string.off))
            findViewById<TextView>(R.id.tvEnableVibration).text = resources.getString(R.string.vibration_disable)
        }

        // The manage-subscription row and its divider line are shown together for subscribers and
        // hidden together otherwise, so no stray separator is left in the list.
        if (AdSDKPref.getInstance(this)
                .getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            findViewById<RelativeLayout>(R.id.item_manage_sub).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivLineForManageSub).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.item_manage_sub).visibility = View.GONE
            findViewById<ImageView>(R.id.ivLineForManageSub).visibility = View.GONE
        }
    }

    /**
     * The order of steps matters. setContentView must come before FullScreencall and bindViews so
     * the decor view and rows exist. bindViews must come before the label, init and listener steps
     * that dereference the bound fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        FullScreencall()

        // Reports the screen load as an event, with an empty parameter bundle.
        MyApplication.getInstance().EventRegister("load_SettingActivity", Bundle())
        bindViews()
        updateLanguageLabel()
        init()
        addListener()
        loadBanner()
        // Marks the app as running; onDestroy clears the same flag.
        MyApplication.getInstance().isAppRunning = (true)
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().isAppRunning = (false)
    }

    /**
     * Runs before onCreate, so the stored language (default "en") becomes the default locale and
     * is written into the base context's configuration before any strings are loaded.
     */
    override fun attachBaseContext(newBase: Context) {
        var languageCode = EPreferences.getInstance(newBase)!!
            .getPreferencesStr ("LANGUAGE_CODE", "en")
        val parts = languageCode!!.split("-")
        val locale = if (parts.size > 1) Locale(parts[0], parts[1].removePrefix("r")) else Locale(languageCode)
        Locale.setDefault(locale)
        val configuration = newBase.resources.configuration
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    /**
     * Each field is looked up by id in the inflated layout. A missing id leaves the field null,
     * and the later !! dereferences would then throw.
     */
    private fun bindViews() {
        rlDateTime = findViewById<RelativeLayout>(R.id.rlDateTime)
        rlRecovery = findViewById<RelativeLayout>(R.id.rlRecovery)
        rlLanguage = findViewById<RelativeLayout>(R.id.rlLanguage)
        rlPremium = findViewById<CardView>(R.id.cvPremium)
        rlNotification = findViewById<RelativeLayout>(R.id.rlNotification)
        switchNotificationStatus = findViewById<Switch>(R.id.switchNotificationStatus)

        ivBack = findViewById<ImageView>(R.id.ivBack)
        rlEnableVibration = findViewById<RelativeLayout>(R.id.rlEnableVibration)
        rlManage = findViewById<RelativeLayout>(R.id.rlManage)
        rlSound = findViewById<RelativeLayout>(R.id.rlSound)
        rlDisableSystemLock = findViewById<RelativeLayout>(R.id.rlDisableSystemLock)
        rlRateUs = findViewById<RelativeLayout>(R.id.rlRateUs)
        rlShare = findViewById<RelativeLayout>(R.id.rlShare)
        rlMoreApps = findViewById<RelativeLayout>(R.id.rlMoreApps)
        rlPrivacyPolicy = findViewById<RelativeLayout>(R.id.rlPrivacyPolicy)
        rlRestore = findViewById<RelativeLayout>(R.id.rlRestore)
        rlManageSub = findViewById<RelativeLayout>(R.id.rlManageSub)
        item_manage_sub = findViewById<RelativeLayout>(R.id.item_manage_sub)
        rlPremiumsub = findViewById<RelativeLayout>(R.id.rlPremiumsub)

        cbDateTime = findViewById<RadioButton>(R.id.cbDateTime)
        cbEnableVibration = findViewById<Switch>(R.id.cbEnableVibration)
        cbSound = findViewById<Switch>(R.id.cbSound)
        ivSound = findViewById<ImageView>(R.id.ivSound)
        tvRecovery = findViewById<TextView?>(R.id.tvRecovery)
        tvSelectedlanguage = findViewById<TextView>(R.id.tvSelectedlanguage)
        tvEnableVibrationONOFF=findViewById(R.id.tvEnableVibrationONOFF)
        tvSoundONOFF=findViewById(R.id.tvSoundONOFF)
        includedLayout = findViewById(R.id.banerView)
    }


    private fun openMoreApps() {
        startActivity(Intent(this, MoreAppsActivity::class.java))
    }

    /**
     * Flips the switch by hand and stores the new state under "key_notification": a checked switch
     * becomes unchecked and false is saved, and the reverse.
     */
    private fun toggleNotification() {
        if (switchNotificationStatus!!.isChecked) {
            switchNotificationStatus!!.isChecked = false
            notification_setting =
                EPreferences.getInstance(this)!!.setPreferencesBoolean("key_notification", false)
        } else {
            switchNotificationStatus!!.isChecked = true
            notification_setting =
                EPreferences.getInstance(this)!!.setPreferencesBoolean("key_notification", true)
        }
    }

    private fun showRatingDialog() {
        com.veldarix.voicescreenlock.Dialog.showRatingDialog(this)
    }

        /**
         * The tapped view is passed to preventTwoClick before the intent is built. The shared text
         * holds the app name plus a store listing link built from getPackageName. When no
         * installed app can take a text/plain ACTION_SEND, a toast is shown instead of calling
         * startActivity, which would throw ActivityNotFoundException.
         */
        private fun shareApp(view: View) {
        MyApplication.getInstance().preventTwoClick(view)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Get free  " + getString(R.string.app_name) + " at here : https://play.google.com/store/apps/details?id=" + getPackageName()
        )
        intent.setType("text/plain")
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_apps_available_to_share),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens the store's account subscriptions page with ACTION_VIEW, so the system picks which app
     * handles the link.
     */
    private fun openSubscriptions() {
        val uri: Uri =
            Uri.parse("https://play.google.com/store/account/subscriptions")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Both back paths end here: the main menu starts with "isFromSetting" set to true, and this
     * activity finishes so it is not left on the back stack.
     */
    private fun openMainMenu() {
        startActivity(Intent(this, MainMenuActivity::class.java).putExtra("isFromSetting", true))
        finish()
    }

    private fun openProActivity() {

        // Tags the launch with "isFrome" = "setting", then finishes this screen.
        startActivity(Intent(this, ProActivity::class.java).putExtra("isFrome", "setting"))
        finish()
    }



    /**
     * Starts the native ad preload before leaving, then finishes, so if settings is opened again a
     * new instance runs attachBaseContext and picks up the stored language.
     */
    private fun openLanguageScreen() {
        preLoadrecoveryPassNative()
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("isFrom", "Setting")
        startActivity(intent)
        finish()
    }

    /**
     * Unlike the language path, this uses startActivityForResult with request code 1001 and keeps
     * this screen open. There is no onActivityResult here, so onResume refreshes the recovery
     * label when the user comes back. The row's current text is passed along as "text".
     */
    private fun openRecoveryPasscode() {
        preLoadrecoveryPassNative()
        val intent = Intent(this, RecoveryPasscodeActivity::class.java)
        intent.putExtra("is_set_security_question", true)
        intent.putExtra("text", tvRecovery!!.text.toString())
        startActivityForResult(intent, Utility.SECURITY_QUESTION_REQ_CODE)
    }


    /**
     * Does not call super, so the default finish is replaced by the explicit trip to the main
     * menu; clickCount on MyApplication grows on every back press.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        openMainMenu()

    }

    override fun onClick(v: View) {

        val id = v.id
        if (id == R.id.rlLanguage) {
            openLanguageScreen()
        } else if (id == R.id.rlRecovery) {
            openRecoveryPasscode()
        } else if (id == R.id.rlDateTime) {
            // The current state decides the flip. A checked button becomes unchecked,
            // "isShowDateTime" is saved as false, and the label switches to offering to show the
            // date time; the else branch does the reverse.
            if (cbDateTime!!.isChecked) {
                cbDateTime!!.isChecked = (false)
                ePref!!.setPreferencesBoolean("isShowDateTime", false)
                findViewById<TextView>(R.id.tvDateTime).text = getString(R.string.show_date_time)
            } else {
                findViewById<TextView>(R.id.tvDateTime).text = getString(R.string.hide_date_time)
                cbDateTime!!.isChecked =(true)
                ePref!!.setPreferencesBoolean("isShowDateTime", true)
            }
        } else if (id == R.id.rlEnableVibration) {
            // Setting isChecked here also fires the listener attached in init, which writes the
            // same label and preference again, so the result is identical either way.
            if (cbEnableVibration!!.isChecked){
                tvEnableVibrationONOFF!!.setText(getString(R.string.off))
               findViewById<TextView>(R.id.tvEnableVibration).text = resources.getString(R.string.vibration_disable)
                cbEnableVibration!!.isChecked = false
                ePref!!.setPreferencesBoolean("is_vibrate_enable", false)
            } else {
                tvEnableVibrationONOFF!!.setText(getString(R.string.on))
                findViewById<TextView>(R.id.tvEnableVibration).text = resources.getString(R.string.vibration_enable)

                cbEnableVibration!!.isChecked = true
                ePref!!.setPreferencesBoolean("is_vibrate_enable", true)
            }
        } else if (id == R.id.rlSound) {
            // Same flip as vibration, plus the sound icon. The listener from init repeats the same
            // values when isChecked changes.
            if (cbSound!!.isChecked) {
                tvSoundONOFF!!.setText(getString(R.string.off))
                 cbSound!!.isChecked = (false)
                findViewById<TextView>(R.id.tvSound).text = resources.getString(R.string.sound_disable)
                ivSound!!.setImageDrawable(resources.getDrawable(R.drawable.ic_no_sound))
                ePref!!.setPreferencesBoolean("is_lock_sound_enable", false)
            } else {
                tvSoundONOFF!!.setText(getString(R.string.on))

                findViewById<TextView>(R.id.tvSound).text = resources.getString(R.string.sound_enable)
                ivSound!!.setImageDrawable(resources.getDrawable(R.drawable.ic_sound))

                cbSound!!.isChecked=  (true)
                ePref!!.setPreferencesBoolean("is_lock_sound_enable", true)
            }
        } else if (id == R.id.rlDisableSystemLock) {
            disableSystemLock()
        } else if (id == R.id.rlRestore) {
            // restore has no action
        } else if (id == R.id.rlManageSub) {
            openSubscriptions()
        } else if (id == R.id.item_manage_sub) {
            android.util.Log.d("InAppPur", "mMangerSubScripation")
            mMangerSubScripation()
        } else if (id == R.id.rlPremiumsub) {
            openProActivity()
        } else if (id == R.id.cvPremium) {
            onPremiumCardClick()
        } else if (id == R.id.rlRateUs) {
            showRatingDialog()
        } else if (id == R.id.rlPrivacyPolicy) {
            // The privacy policy screen is opened by AppUtils, given this activity as context.
            AppUtils.loadPrivacy(this)
        } else if (id == R.id.rlMoreApps) {
            openMoreApps()
        } else if (id == R.id.rlNotification) {
            toggleNotification()
        }
    }

    //Manage Subscription
    fun mMangerSubScripation() {


        android.util.Log.d("InAppPur", "Manage Subscription Call")

        // Reads the subscription flag (default "0") and the stored subscription name (default
        // empty). When the flag is "1" (ignoring case) and a name exists, the subscriptions page
        // opens with sku and package query parameters. In every other case the plain subscriptions
        // page opens.
        var subActiveFlag ="0";
        subActiveFlag= AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0")

        var subSkuName="";
        subSkuName=AdSDKPref.getInstance(this).getString("tag_social_sub_active_name","")


        if(subActiveFlag.equals("1", ignoreCase = true)) {
            if(!subSkuName.equals(""))
            {
                val browserIntent =Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/account/subscriptions?sku="+subSkuName+"&package=com.veldarix.voicescreenlock"))
                android.util.Log.e("browserIntent", "$browserIntent")
                startActivity(browserIntent)

            }else{
                val browserIntent1 =Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/account/subscriptions"))
                android.util.Log.e("browserIntent", "$browserIntent1")
                startActivity(browserIntent1)
            }
        } else{
            val browserIntent1 =Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/account/subscriptions"))
            android.util.Log.e("browserIntent", "$browserIntent1")
            startActivity(browserIntent1)
        }
    }

    /**
     * Runs after onCreate and every time the screen returns to the front. It records this activity
     * in ActivityTracker, and the app-open ad on resume is disabled for subscribers and enabled
     * for everyone else.
     */
    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this@SettingActivity)
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1")
        ) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
        // Refreshes the recovery label on each resume, so a security answer saved on the recovery
        // passcode screen shows once the user returns.
        var securityAnswer = ""
        securityAnswer =
            ePref!!.getPreferencesStr("SECURITY_QUESTION_ANSWER", "")!!
        if (securityAnswer == "") {
            tvRecovery!!.text = getString(R.string.recovery_password)
        } else {
            tvRecovery!!.text = getString(R.string.change_recovery_password)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Subscribers (flag "1") get the banner container hidden and nothing loaded. Otherwise the
     * remote "banner_other_screen" value, default "1", disables banners only when it equals "off"
     * in any case. For example, "OFF" hides the container, while "1" or "on" requests a banner.
     */
    fun loadBanner() {
        android.util.Log.e("AppOpenManagerSplash","loadAdptiveBanner")

        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            android.util.Log.e("LOAD_SPLSH_BANNER","setting return")
            includedLayout!!.visibility=View.GONE
            return
        }
        if (!AdSDKPref.getInstance(this).getString("banner_other_screen", "1").equals("off", ignoreCase = true)
        ) {
            android.util.Log.e("LOAD_SPLSH_BANNER","setting Load")
            QtonzAd.getInstance().loadBanner(this, MyApplication.Banner,object :AdCallback(){
                // On failure the native backup banner takes over through
                // observeNativeBannerBackup, which fills the binding's native ad containers.
                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    android.util.Log.e("Load_seting_banner","onAdFailedToLoad")
                    observeNativeBannerBackup()

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    android.util.Log.e("Load_seting_banner","onAdLoaded")

                    // Hides the shimmer placeholder inside the ad library's banner layout, leaving
                    // the loaded banner visible.
                    includedLayout!!.findViewById<View>(com.ads.qtonz.R.id.fl_shimemr).visibility = View.GONE
                }
            } )

        } else {
            includedLayout!!.visibility=View.GONE
            android.util.Log.e("LOAD_SPLSH_BANNER","setting Load Fail")

        }
    }

    /**
     * Sets immersive-sticky with hidden navigation on the decor view, so the navigation bar stays
     * hidden and only appears for a moment after a swipe from the screen edge.
     */
    fun FullScreencall() {
        val v = this.window.decorView
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    /**
     * Returns early for subscribers, and when "native_permission" is "0", which is also its
     * default, so the preload runs only once that value holds something else. Otherwise it loads
     * with the high-priority and normal ad ids into the large native layout. The result goes into
     * the application's recoverypassNativeAd LiveData, for whichever screen observes it.
     */
    fun preLoadrecoveryPassNative() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1", ignoreCase = true)) {
            return
        }
        Log.d("NativeAdType", "LoadNativeTypeScreen ")
        if (AdSDKPref.getInstance(this).getString("native_permission", "0")
                .equals("0")
        ) {
            Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }

        QtonzAd.getInstance()
            .loadNativePriorityAlternate(this,
                MyApplication.Native_Permission_High,
                MyApplication.Native_Permission,
                R.layout.native_large_phase_15,
                object : AdCallback() {

                    // If the alternating load fails, one more attempt is made with only the normal
                    // id. A success there is published the same way, and a second failure clears
                    // the LiveData.
                    override fun onAdFailedToLoad(adError: LoadAdError?) {
                        super.onAdFailedToLoad(adError)
                        QtonzAd.getInstance().loadNativeAdResultCallback(this@SettingActivity, MyApplication.Native_Permission,
                            R.layout.native_large_phase_15, SettingRecoveryPassNativeAdCallback())
                    }

                    // A failure to show clears the shared LiveData, so no stale ad stays available
                    // to an observer.
                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        MyApplication.getInstance().recoverypassNativeAd.value = null
                    }

                    // A successful first load publishes the ad straight into the shared LiveData.
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        MyApplication.getInstance().recoverypassNativeAd.value = nativeAd

                    }
                }
            )
    }
    companion object {
        const val SCROLL_DELAY: Long = 3000
    }
}
