/*
 * Shows an exit confirmation with Yes and No buttons. Yes finishes this activity together with the
 * ones beneath it in the task, and No, like the back key, starts MainMenuActivity. onResume turns
 * the app-open ad on resume on or off from the stored voice_lock_sub_active value, and appRunning
 * is set on create and cleared on destroy.
 */
package com.veldarix.voicescreenlock.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import java.util.Locale

class ExitActivity : AppCompatActivity() {

    /**
     * Applies the stored language code, defaulting to "en", as the process default Locale before
     * the screen is built.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = EPreferences.getInstance(newBase)!!.getPreferencesStr(
            "LANGUAGE_CODE",
            "en"
        )
        val local = Locale.forLanguageTag(language!!.replace("-r", "-"))
        Locale.setDefault(local)

        val config = newBase.resources.configuration
        config.setLocale(local)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onBackPressed() { // Going back from the exit screen returns to the main menu
        val intent = Intent(this@ExitActivity, MainMenuActivity::class.java)
        // finish is not called, so the exit screen stays in the back stack under the menu.
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exit)
        // Set here and cleared in onDestroy, so it is true while this screen exists.
        MyApplication.getInstance().appRunning = true
        val exitAppButton = findViewById<Button>(R.id.btnYes)!!
        val returnToMainMenuButton = findViewById<Button>(R.id.btnNo)!!
        exitAppButton.setOnClickListener { view: View? -> exitAppClicked(this, view) }
        returnToMainMenuButton.setOnClickListener { view: View? ->
            returnToMainMenu(
                this,
                view
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().appRunning = false
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // When voice_lock_sub_active is "1", the app-open ad on resume is disabled; any other
        // value enables it.
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    private fun exitAppClicked(exitActivity: ExitActivity, view: View?) {
        try {
            ActivityCompat.finishAffinity(this)
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (ex: Exception) {
                exitActivity.finish()
                ex.printStackTrace()
            }
        }
    }

    private fun returnToMainMenu(exitActivity: ExitActivity, view: View?) {
        // Reuses the back handler, so No and the back key follow the same path.
        exitActivity.onBackPressed()
    }
}
