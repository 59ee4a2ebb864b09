/*
 * Shows a scrolling list of help screens, each pairing a drawable with a localized text, and
 * raises a non-cancelable no-internet dialog while connectivity is lost. onCreate sets immersive
 * mode, inflates the binding, logs a load event and marks the app as running, then builds the list
 * and the back button; onDestroy clears the running flag. Connectivity changes arrive in
 * onNetworkConnectionChanged, which shows or dismisses the dialog. attachBaseContext applies the
 * saved language code as the default locale, and onResume switches app-open resume handling on or
 * off from a stored subscription flag.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityHelpBinding
import com.veldarix.voicescreenlock.facebookmodel.adapter.AdapterWtsHelps
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp
import java.util.Locale

class HelpActivity : AppCompatActivity(), ConnectivityReceiver.ConnectivityListener {
    /**
     * Help entries shown in the list; null until init fills it with seven items.
     */
    var arrayList: ArrayList<ModelHelp>? = null
    lateinit var adapterWhtsappHelps: AdapterWtsHelps
    var connectivityReceiver: ConnectivityReceiver? = null
    lateinit var binding: ActivityHelpBinding
    /**
     * Null until the first disconnect. The same reference is checked before showing again and
     * before dismissing.
     */
    var internetAlertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The immersive flags are set on the decor view before the layout is inflated and
        // attached.
        FullScreencall()
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.getInstance().EventRegister("load_HelpActivity", Bundle())
        MyApplication.getInstance().setAppRunning(true)
        // init reads views from the binding, so it has to run after the binding is inflated and
        // set as content.
        init()

        addClickListeners()
    }

    private fun addClickListeners() {
        binding.ivBack.setOnClickListener { v: View? -> onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        MyApplication.getInstance().setAppRunning(false)
    }

    private fun init() {
        // The receiver is created with this activity, which implements ConnectivityListener.
        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // Adds seven entries in display order. Each has an empty first field, a drawable and a
        // localized help string, and the drawables and strings are paired by position.
        arrayList = ArrayList()
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_1,
            getString(R.string.help_screen_1)
            )
        )
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_8,
            getString(R.string.help_screen_2)
            )
        )
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_9,
            getString(R.string.help_screen_3)
            )
        )
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_2,
            getString(R.string.help_screen_5)
            )
        )
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_3,
            getString(R.string.help_screen_6)
            )
        )
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_4,
            getString(R.string.help_screen_7)
            )
        )
        arrayList!!.add(
            ModelHelp(
                "",
                R.drawable.help_5,
            getString(R.string.help_screen_8)
            )
        )
        // Declares that the RecyclerView's own size does not depend on its content, so item
        // changes need no relayout of the list view itself.
        binding.rvHelp.setHasFixedSize(true)
        // The layout manager is built with the application-level context from MyApplication rather
        // than this activity.
        binding.rvHelp.setLayoutManager(LinearLayoutManager(MyApplication.getMContext()))
        adapterWhtsappHelps = AdapterWtsHelps(arrayList!!)
        binding.rvHelp.setAdapter(adapterWhtsappHelps)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Loss of connectivity shows the blocking dialog; regaining it dismisses the dialog if it
        // is still showing.
        if (!isConnected) {
            showInternetAlertDialog()
        } else {
            dismissInternetAlertDialog()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun showInternetAlertDialog() {
        try {
            // Returns early when a dialog already exists and is showing, so repeated disconnect
            // callbacks do not stack dialogs. Any exception in this method is swallowed.
            if ((isFinishing || internetAlertDialog != null) && internetAlertDialog!!.isShowing) {
                return
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))
            internetAlertDialog = builder.create()
            // Neither a back press nor an outside touch closes the dialog, so it stays until
            // dismissInternetAlertDialog runs.
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (_: Exception) {
        }
    }

    private fun dismissInternetAlertDialog() {
        try {
            // Does nothing while finishing or when no dialog is showing. A failure to dismiss is
            // rethrown wrapped in RuntimeException, unlike the show path, which swallows errors.
            if (!isFinishing && internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                internetAlertDialog!!.dismiss()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun FullScreencall() {
        // Sticky immersive mode with the navigation bar hidden
        val decorView = getWindow().getDecorView()
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // A stored value of "1" turns off app-open resume handling; any other value, including the
        // default "0", turns it on.
        val subActive = AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0").equals("1")
        if (subActive) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    override fun onBackPressed() {
        // Counts the back press in the shared click counter, then closes the activity without
        // calling the default back handling.
        MyApplication.clickCount++
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        val pref = EPreferences.getInstance(newBase)
        // The saved language code defaults to "en" when none is stored.
        val language = pref!!.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale: Locale?
        val config: Configuration?
        locale = Locale.forLanguageTag(language!!.replace("-r", "-"))
        // Changes the process-wide default locale, which affects every later Locale.getDefault()
        // call, then sets the same locale on the base context's configuration object.
        Locale.setDefault(locale)
        config = newBase.getResources().getConfiguration()
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
