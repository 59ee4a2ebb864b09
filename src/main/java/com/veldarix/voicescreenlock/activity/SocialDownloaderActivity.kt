/*
 * Shows a menu of four destination screens plus a back button, and routes each choice to its
 * screen. Each tap logs a named event, bumps the shared MyApplication click counter and stores a
 * numeric code in pendingAction. moveToNextActivity then reads that code, starts the matching
 * activity and finishes this one. On every resume the activity checks the read permission for
 * images or storage and may ask for it, then switches app-open resume handling from a stored
 * preference. The locale comes from a saved language code in attachBaseContext, and the shared
 * appRunning flag is set in onCreate and cleared in onDestroy.
 */
package com.veldarix.voicescreenlock.activity

import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivitySocialDownloaderBinding
import com.veldarix.voicescreenlock.facebookmodel.activity.FBMainActivity
import com.veldarix.voicescreenlock.insatgrammodel.activity.SaverInstaActivity
import com.veldarix.voicescreenlock.lock.utils.PermissionModelUtil
import com.veldarix.voicescreenlock.twitter.activity.TweetMainActivity
import com.veldarix.voicescreenlock.twitter.utils.PermissionUtils
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappStatusMainActivity
import java.util.Locale

class SocialDownloaderActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivitySocialDownloaderBinding
    /**
     * Keeps showStoragePermissionDialog to one dialog at a time; either dialog button clears it
     * again.
     */
    private var permissionDialogShowing = false
    /**
     * Set after the first direct request, so later resumes with no rationale due return false
     * instead of requesting again; it resets only when a new activity instance is created.
     */
    private var permissionRequested = false
    private lateinit var permissionUtils: PermissionUtils

    /**
     * Code read by moveToNextActivity: 101 WhatsApp status, 102 Facebook, 103 Instagram, 104
     * Twitter, 105 main menu; 0 or any other value starts nothing.
     */
    private var pendingAction: Int = 0

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocialDownloaderBinding.inflate(layoutInflater)
        FullScreencall()
        setContentView(binding.getRoot())
        MyApplication.instance.EventRegister(
            "load_SocialDownloaderActivity",
            Bundle()
        )
        // Shared flag that onDestroy sets back to false.
        MyApplication.instance.appRunning = true
        init()
        // This activity is the one click handler for all five views; onClick tells them apart by
        // view id.
        addListener()
    }

    private fun addListener() {
        binding.rlWhatsapp.setOnClickListener(this)
        binding.rlFacebook.setOnClickListener(this)
        binding.rlInsta.setOnClickListener(this)
        binding.rlTwitter.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)


    }

    private fun init() {
        permissionUtils = PermissionUtils()
    }

    /**
     * Each open method finishes this activity after starting its target, so pressing back in the
     * target does not come back here.
     */
    private fun openMainMenu() {
        Intent(this, MainMenuActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    private fun openFacebookDownloader() {
        Intent(this, FBMainActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    private fun openInstagramDownloader() {
        Intent(this, SaverInstaActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    private fun openTwitterDownloader() {
        Intent(this, TweetMainActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    /**
     * Runs straight after onClick or onBackPressed sets pendingAction, so it always sees the code
     * that was just set.
     */
    private fun moveToNextActivity() {
        when (pendingAction) {
            101 -> openWhatsappStatus()
            102 -> openFacebookDownloader()
            103 -> openInstagramDownloader()
            104 -> openTwitterDownloader()
            105 -> openMainMenu()
        }
    }

    private fun openWhatsappStatus() {
        Intent(this, WhtsappStatusMainActivity::class.java).apply {
            startActivity(this)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlWhatsapp -> {
                // If the package is missing, only a toast appears; pendingAction and clickCount
                // stay unchanged.
                if (MyApplication.instance.isPackageInstalled("com.whatsapp", this)) {
                    MyApplication.instance.EventRegister(
                        "SocialDownloader_Whatsapp_click",
                        Bundle()
                    )
                    pendingAction = 101
                    // Counter shared across the app; the Facebook, Instagram and Twitter taps and
                    // back also increment it before leaving.
                    MyApplication.clickCount++
                    moveToNextActivity()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.please_install_whatsapp),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.rlFacebook -> {
                MyApplication.instance.EventRegister(
                    "SocialDownloader_Facebook_click",
                    Bundle()
                )
                pendingAction = 102
                MyApplication.clickCount++
                moveToNextActivity()
            }
            R.id.rlInsta -> {
                MyApplication.instance.EventRegister(
                    "SocialDownloader_Instagram_click",
                    Bundle()
                )
                pendingAction = 103
                MyApplication.clickCount++
                moveToNextActivity()
            }
            R.id.rlTwitter -> {
                MyApplication.instance.EventRegister(
                    "SocialDownloader_Twitter_click",
                    Bundle()
                )
                pendingAction = 104
                MyApplication.clickCount++
                moveToNextActivity()
            }
            R.id.ivBack -> {

                // The back icon takes the same path as system back, so it also counts a click and
                // opens the main menu.
                onBackPressed()
            }
        }
    }

    /**
     * The dialog can't be cancelled by touching outside it, so the user must pick a button. Allow
     * makes the same API-level-specific request as checkPermission. Cancel closes this screen.
     */
    private fun showStoragePermissionDialog() {
        if (!permissionDialogShowing) {
            permissionDialogShowing = true
            val builder = AlertDialog.Builder(this)
            builder.apply {
                setCancelable(false)
                setTitle(R.string.permission_necessary)
                setMessage(R.string.external_storage_and_camera_permission_are_necessary)
                setPositiveButton(resources.getString(R.string.allow)) { dialog, _ ->
                    permissionDialogShowing = false
                    // On TIRAMISU (API 33) and later the STORAGE_PERMISSION_33 list is requested,
                    // matching the READ_MEDIA_IMAGES check; older versions use STORAGE_PERMISSION.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requestPermissions(
                            PermissionModelUtil.STORAGE_PERMISSION_33,
                            123
                        )
                    } else {
                        requestPermissions(
                            PermissionModelUtil.STORAGE_PERMISSION,
                            123
                        )
                    }
                    dialog.dismiss()
                }
                setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    permissionDialogShowing = false
                    finish()
                    dialog.dismiss()
                }
                create().show()
            }

        }
    }

    fun FullScreencall() {
        val v = this.window.decorView
        // Hides the navigation bar; with sticky immersive mode a swipe shows it only for a moment.
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Runs before onCreate, so the layout inflated there already uses the saved language. The
     * non-null assertion throws if EPreferences returns no instance.
     */
    override fun attachBaseContext(newBase: Context) {
        val pref = EPreferences.getInstance(
            newBase
        )!!
        val currentLanguage = pref.getPreferencesStr("LANGUAGE_CODE", "en")
        // Turns the resource-qualifier form into a language tag, for example "pt-rBR" becomes
        // "pt-BR"; the default "en" passes through unchanged.
        val locale = Locale.forLanguageTag(currentLanguage!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(Build.VERSION_CODES.M)
    fun checkPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // No rationale due means either the first ask or a denial the system no longer
                // explains; in both cases the permission is requested directly, once.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                    if (permissionRequested) return false
                    permissionRequested = true
                    requestPermissions(
                        PermissionModelUtil.STORAGE_PERMISSION_33,
                        123
                    )
                } else {
                    // A rationale is due after an earlier denial, so the dialog explains the need
                    // before asking again.
                    showStoragePermissionDialog()
                }

                return false
            }
        } else {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (permissionRequested) return false
                    permissionRequested = true
                    requestPermissions(
                        PermissionModelUtil.STORAGE_PERMISSION,
                        123
                    )
                } else {
                    showStoragePermissionDialog()
                }

                return false
            }
        }

        return true
    }

    /**
     * Lets other code read or set permissionDialogShowing.
     */
    var storagePermissionDialogSowing: Boolean
        get() = this.permissionDialogShowing
        set(showing) {
            this.permissionDialogShowing = showing
        }


    /**
     * Back always opens the main menu and finishes this screen, whatever activity came before it.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        pendingAction = 105
        openMainMenu()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // Runs on every resume, including the return from the system permission prompt, so a new
        // grant or denial is picked up here.
        checkPermission()
        // Only the exact value "1" turns app-open resume off; the default "0" and any other value
        // turn it on.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active","0") == "1") {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()

        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.instance.appRunning = false
    }
}
