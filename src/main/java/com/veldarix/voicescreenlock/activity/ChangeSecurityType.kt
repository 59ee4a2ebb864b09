/*
 * Lets the user pick the lock type, PIN or current time, and saves the choice as the "preference"
 * string in EPreferences. Each choice updates two radio images, stores the value and then runs
 * checkSecurityPromptState. The PIN path starts backup-PIN setup while the "backup_code" entry
 * still holds the text "null". The current-time path shows a hint dialog once, and its OK button
 * leads to a one-time offer to open the system password settings. ePref must be set in init before
 * any listener runs, because every handler dereferences it with !!.
 */
package com.veldarix.voicescreenlock.activity

import android.app.Dialog
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityChangeSecurityTypeBinding
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.Log
import java.util.Locale

class ChangeSecurityType : AppCompatActivity() {
    /**
     * Set in init and dereferenced with !! throughout, so it is non-null after onCreate.
     */
    var ePref: EPreferences? = null
    var bannerIdForAllScreen: String? = null
    lateinit var binding: ActivityChangeSecurityTypeBinding

    private fun addListener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rlPinLock.setOnClickListener {
            // Every selection, dialog confirmation and back press adds one to the shared
            // MyApplication.clickCount.
            MyApplication.clickCount = MyApplication.clickCount + 1
            binding.ivPinRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_on))
            binding.ivCurrentTimeRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_off))
            // The stored value "pin" is what checkSecurityPromptState and init compare against,
            // ignoring case.
            ePref!!.setPreferencesStr("preference", "pin")
            checkSecurityPromptState()
        }
        binding.rlCurrentTime.setOnClickListener {
            MyApplication.clickCount = MyApplication.clickCount + 1
            binding.ivPinRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_off))
            binding.ivCurrentTimeRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_on))
            ePref!!.setPreferencesStr("preference", "currentTime")
            checkSecurityPromptState()
        }
    }

    private fun init() {
        ePref = EPreferences.getInstance(this)
        // The comparison ignores case, so a stored "PIN" also checks the PIN radio.
        if (ePref!!.getPreferencesStr("preference", "").equals("pin", ignoreCase = true)) {
            binding.ivPinRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_on))
            binding.ivCurrentTimeRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_off))

        } else if (ePref!!.getPreferencesStr("preference", "")
                .equals("currentTime", ignoreCase = true)
        ) {
            binding.ivPinRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_off))
            binding.ivCurrentTimeRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_on))
        } else {
            binding.ivPinRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_on))
            binding.ivCurrentTimeRadio.setImageDrawable(resources.getDrawable(R.drawable.btn_radio_off))

        }
    }

    private fun showDisableSystemLockDialog() {
        // The flag is set before the dialog is shown, so the offer appears at most once, even if
        // the user declines it.
        if (!ePref!!.getPreferencesBoolean("is_show_disable_system_lock", false)) {
            ePref!!.setPreferencesBoolean("is_show_disable_system_lock", true)
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(resources.getString(R.string.disable_sysmte_lock))
            alertDialog.setMessage(resources.getString(R.string.disable_sysmte_lock_msg))
            alertDialog.setPositiveButton(
                resources.getString(R.string.alert_yes)
            ) { arg0, arg1 ->
                arg0.dismiss()
                openSystemLockSettings()
            }
            alertDialog.setNegativeButton(resources.getString(R.string.alert_no)
            ) { arg0, arg1 -> arg0.dismiss() }
            alertDialog.show()
        }
    }

    private fun showCurrentTimeHintDialog() {
        // The hint is marked as shown as soon as it opens, so checkSecurityPromptState never shows
        // it again.
        EPreferences.getInstance(this)!!
            .setPreferencesBoolean("is_current_time_hint_show_voice", true)
        val dialog = Dialog(this, R.style.AppAlertDialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // The dialog can't be cancelled, so OK is its only exit, and OK chains to the system-lock
        // offer.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.current_time_hint_dialog)
        val tvOk = dialog.findViewById<TextView>(R.id.btnOk)
        tvOk.setOnClickListener {
            MyApplication.clickCount = MyApplication.clickCount + 1
            dialog.dismiss()
            this@ChangeSecurityType.showDisableSystemLockDialog()
        }
        dialog.show()
    }

    private fun checkSecurityPromptState() {
        if (ePref!!.getPreferencesStr("preference", "").equals(
                "pin",
                ignoreCase = true
            )
        ) {
            // The string "null" marks that no backup PIN has been saved yet. The same value is
            // written back before backup-PIN setup is launched.
            if (EPreferences.getInstance(applicationContext)
                    ?.getPreferencesStr("backup_code", "null").equals("null")
            ) {
                EPreferences.getInstance(this)
                    ?.setPreferencesStr("backup_code", "null")
                val sharedPref = this.getSharedPreferences("mic", MODE_PRIVATE)
                val editor = sharedPref.edit()
                editor.putString("micKey", "hello")
                editor.apply()
                // The outer check already found "pin", so the second branch here always applies
                // and setup always opens.
                if (ePref!!.getPreferencesStr("preference", "")!!.isEmpty()) {
                    openBackupPinSetup()
                } else if (ePref!!.getPreferencesStr("preference", "")
                        .equals("pin", ignoreCase = true)
                ) {
                    openBackupPinSetup()
                }
            }
        } else if (ePref!!.getPreferencesStr("preference", "")
                .equals("currenttime", ignoreCase = true)
        ) {
            if (!EPreferences.getInstance(this)!!
                    .getPreferencesBoolean("is_current_time_hint_show_voice", false)
            ) {
                showCurrentTimeHintDialog()
            }
        }
    }

    private fun openBackupPinSetup() {
        val intent = Intent(this, SetBackupPinActivity::class.java)
        // Request code 0 is used, and this activity doesn't override onActivityResult.
        startActivityForResult(intent, 0)
    }

    private fun openSystemLockSettings() {
        // The flag is set before leaving the app for system settings, so other code reading
        // MyApplication.isDisableLock sees it during that trip.
        MyApplication.isDisableLock = true
        Log.d("AppBackgroundMinimized", "systemLockIntent: ")
        val systemLockIntent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
        startActivity(systemLockIntent)
    }

    fun FullScreencall() {
        val v = window.decorView
        // Hides the navigation bar in sticky immersive mode, which lets a swipe reveal it for a
        // moment.
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun attachBaseContext(newBase: Context) {
        val prefs = EPreferences.getInstance(newBase)!!
        // The saved code defaults to "en" and becomes the process-wide default Locale before any
        // resources are inflated.
        val languageCode = prefs.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(languageCode!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onBackPressed() {
        MyApplication.clickCount = MyApplication.clickCount + 1
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreencall()
        binding = ActivityChangeSecurityTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // appRunning is set to true here and cleared in onDestroy.
        MyApplication.getInstance().appRunning = true
        MyApplication.getInstance().EventRegister("load_ChangeSecurityType", Bundle())
        // init must run before addListener, because the listeners use ePref, which init assigns.
        init()
        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().appRunning = false
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // A stored value of "1" means an active subscription, which turns off app-open ads on
        // resume. Any other value, including the "0" default, turns them on.
        val activeSubscription = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
        if (activeSubscription == "1") {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }
}
