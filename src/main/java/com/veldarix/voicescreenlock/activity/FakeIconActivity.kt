/*
 * Lets the user pick a disguise launcher icon, then changes the app's launcher entry by enabling
 * the matching component and disabling all the others. onCreate reads the saved icon label and
 * builds a list model from three parallel arrays. It hands that list to an adapter whose row
 * clicks update selectedPosition. The Done button compares that choice with the icon active when
 * the screen opened and, after a confirm dialog, saves it. The screen also shows or hides a native
 * ad from shared LiveData, shows a blocking dialog when connectivity drops, and sends every odd
 * back press through an ad gate before leaving via moveNextActivity.
 */
package com.veldarix.voicescreenlock.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RemoteViews
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.adapter.FakeIconListAdapter
import com.veldarix.voicescreenlock.databinding.ActivityFakeIconBinding
import com.veldarix.voicescreenlock.dynamicicon.AlarmLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.AudioLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.CalculatorLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.CalenderLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.CallLaunchetIcon
import com.veldarix.voicescreenlock.dynamicicon.CameraLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.ClipbordLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.ClockLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.ContactLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.DownloadLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.FilesLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.FolderLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.GameLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.MainLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.MegaphoneLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.MessageLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.MusicLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.NoteLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.NotebookLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.PhoneLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.PlayerLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.RingtoneLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.TelephoneLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.UserLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.VpnLauncherIcon
import com.veldarix.voicescreenlock.dynamicicon.WeatherLauncherIcon
import com.veldarix.voicescreenlock.model.FakeIconItemModel
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver
import com.veldarix.voicescreenlock.utils.EPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

import java.util.Locale

/**
 * The instance itself is the click listener for the adapter rows and the listener for the
 * connectivity receiver, so those callbacks arrive as onItemClick and onNetworkConnectionChanged.
 */
class FakeIconActivity : AppCompatActivity(), View.OnClickListener,
    FakeIconListAdapter.onItemClickInterface, ConnectivityReceiver.ConnectivityListener {


    /**
     * Inflated first in onCreate; every setup step that touches views relies on it already being
     * assigned.
     */
    lateinit var binding: ActivityFakeIconBinding
    /**
     * Assigned in init; holds the saved label under set_current_icon and the chosen drawable id
     * under fake_icon_pref.
     */
    private var preferences: EPreferences? = null

    /**
     * Filled by buildIconItems and wrapped by the adapter as the same list, so positions here
     * equal adapter positions and selectedPosition.
     */
    private var items: MutableList<FakeIconItemModel>? = null
    private var adapter: FakeIconListAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    var defaultSharedPreferences: SharedPreferences? = null
    /**
     * Read once in init from the key activekey, defaulting to empty; only the value "active" makes
     * a confirmed change post the icon notification.
     */
    private var activeKeyValue: String? = null

    /**
     * Label saved for the icon active at open, defaulting to iconLabels[0]; buildIconItems matches
     * it against iconLabels ignoring case.
     */
    private var currentIconLabel: String? = null

    var id: Int = 0
    var connectivityReceiver: ConnectivityReceiver? = null
    /**
     * The one stored no-internet dialog, kept so later connectivity callbacks can check whether it
     * is showing and dismiss it.
     */
    var internetAlertDialog: AlertDialog? = null

    /**
     * Row the user last tapped; stays -1 until buildIconItems finds the saved label or a row is
     * tapped.
     */
    private var selectedPosition: Int = -1
    /**
     * Icon active when the screen opened; set only in buildIconItems, so a change confirmed during
     * this session does not move it.
     */
    private var currentIconPosition: Int = -1

    /**
     * buildIconItems reads this array, iconLabels and iconComponents with the same index, so all
     * three must keep equal length and matching order; index 0 is the default icon.
     */
    private val iconResIds = arrayOf(
        R.drawable.icon, // default
        R.drawable.alarm,
        R.drawable.calculator,
        R.drawable.calendar,
        R.drawable.calls,
        R.drawable.clock,
        R.drawable.music,
        R.drawable.notepad,
        R.drawable.ringtone,
        R.drawable.weather,

        R.drawable.audio,
        R.drawable.camera,
        R.drawable.clipbord,
        R.drawable.contact,
        R.drawable.download,
        R.drawable.files,
        R.drawable.folders,
        R.drawable.game,
        R.drawable.megaphone,
        R.drawable.message,
        R.drawable.notepad,
        R.drawable.phone,
        R.drawable.player,
        R.drawable.telephone,
        R.drawable.fake_user,
        R.drawable.vpn
    )

    /**
     * These labels are also what gets saved as set_current_icon and matched on the next open, so
     * renaming one stops a saved choice from matching and leaves no row preselected.
     */
    private val iconLabels = arrayOf(
        "Default",
        "Alarm",
        "Calculator",
        "Calendar",
        "Call",
        "Clock",
        "Music",
        "Notes",
        "Ringtone",
        "Weather",

        "Audio",
        "Camera",
        "Clipbord",
        "Contact",
        "Download",
        "Files",
        "Folder",
        "Game",
        "Megaphone",
        "Message",
        "Notebook",
        "Phone",
        "Player",
        "Telephone",
        "User",
        "Vpn"
    )

    /**
     * Launcher components toggled by updateComponentStates; confirming row i enables the entry at
     * index i here and disables every other one.
     */
    private val iconComponents: Array<Class<*>> = arrayOf(
        MainLauncherIcon::class.java, // default
        AlarmLauncherIcon::class.java,
        CalculatorLauncherIcon::class.java,
        CalenderLauncherIcon::class.java,
        CallLaunchetIcon::class.java,
        ClockLauncherIcon::class.java,
        MusicLauncherIcon::class.java,
        NoteLauncherIcon::class.java,
        RingtoneLauncherIcon::class.java,
        WeatherLauncherIcon::class.java,

        AudioLauncherIcon::class.java,
        CameraLauncherIcon::class.java,
        ClipbordLauncherIcon::class.java,
        ContactLauncherIcon::class.java,
        DownloadLauncherIcon::class.java,
        FilesLauncherIcon::class.java,
        FolderLauncherIcon::class.java,
        GameLauncherIcon::class.java,
        MegaphoneLauncherIcon::class.java,
        MessageLauncherIcon::class.java,
        NotebookLauncherIcon::class.java,
        PhoneLauncherIcon::class.java,
        PlayerLauncherIcon::class.java,
        TelephoneLauncherIcon::class.java,
        UserLauncherIcon::class.java,
        VpnLauncherIcon::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeIconBinding.inflate(layoutInflater)
        // Runs before setContentView, so the navigation bar is already hidden when the layout
        // first appears.
        FullScreencall()
        setContentView(binding.root)
        MyApplication.getInstance().EventRegister("fake_icon_view", Bundle())
        MyApplication.getInstance().appRunning = true

        // setupNativeAd needs only binding. init must run before buildIconItems because it creates
        // items and loads currentIconLabel. setupRecyclerView runs last so the adapter wraps the
        // filled list.
        setupNativeAd()
        init()
        addListener()
        buildIconItems()
        setupRecyclerView()
    }

    /**
     * Gate for leaving the screen: only on an odd-numbered back press, with no active
     * subscription, does it try a full-screen native ad, falling back to an interstitial; every
     * other case goes straight to moveNextActivity.
     */
    private fun showBackAd() {
        // Shared counter across the app; if it was 0, this press makes it 1 (odd) and the ad path
        // runs, while the next press makes it 2 and leaves directly.
        MyApplication.clickBackCount++
        if (MyApplication.clickBackCount % 2 != 0) {
            // A subscription flag of "1" skips all ads; the default "0" allows them.
            if (!AdSDKPref.getInstance(this)
                    .getString("voice_lock_sub_active", "0")
                    .equals(
                        "1"
                    )
            ) {
                // Any value except "0" enables the full-screen native ad, and a missing key counts
                // as enabled because the default is "1".
                if (!AdSDKPref.getInstance(this).getString(
                        "native_full_back_high",
                        "1"
                    ).equals("0")
                ) {

                    // Marks the ad state in ActivityTracker before loading; the callbacks below
                    // switch it back.
                    ActivityTracker.setCurrentString("AdClick")
                    QtonzAd.getInstance().loadNativeAdResultCallback(
                        this,
                        MyApplication.NATIVE_FULL_BACK_HIGH,
                        R.layout.custom_native_full_screen_new_ui,
                        object : AdCallback() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // Clears the shared ad slot, then tries the interstitial as a
                                // second chance before leaving.
                                MyApplication.getInstance().nativeFullBackHigh.value = null
                                Log.d("AdsLoadingFakeIcon", "onAdFailedToLoad: one top high")
                                showInterstitialBackAd()
                            }

                            override fun onAdFailedToShow(adError: AdError?) {
                                super.onAdFailedToShow(adError)
                                // Only clears the slot; this callback starts no navigation.
                                MyApplication.getInstance().nativeFullBackHigh.value = null
                                Log.d("AdsLoadingFakeIcon", "onAdFailedToShow: one top high")
                            }

                            override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                                super.onNativeAdLoaded(nativeAd)
                                // Publishes the loaded ad on the shared LiveData before the
                                // full-screen ad activity is started.
                                MyApplication.getInstance().nativeFullBackHigh.value = nativeAd
                                Log.d("AdsLoadingFakeIcon", "onNativeAdLoaded: one top high")
                                // getStringExtra gives null when the extra is absent, and Kotlin's
                                // nullable equals then returns false, so only a shortcut launch
                                // forwards the shortcut extra.
                                if (this@FakeIconActivity.getIntent()
                                        .getStringExtra("shortcut") == "FakeIcon"
                                ) {
                                    Log.d("FakeIcon-->", "FakeIcon")
                                    startActivity(
                                        Intent(
                                            this@FakeIconActivity,
                                            NativeFullBackHighActivity::class.java
                                        ).putExtra(
                                            "shortcut", "FakeIcon"
                                        )
                                    )
                                } else {
                                    Log.d("FakeIcon-->", "FakeIcon else")
                                    startActivity(
                                        Intent(
                                            this@FakeIconActivity,
                                            NativeFullBackHighActivity::class.java
                                        )
                                    )
                                }
                                // This screen is finished after handing off, so the ad screen
                                // replaces it instead of stacking on top of it.
                                finish()
                            }
                        })

                } else {
                    moveNextActivity()
                }
            } else {
                moveNextActivity()
            }
        } else {
            moveNextActivity()
        }
    }

    /**
     * Reached when the native ad fails to load; it checks the parity again without incrementing,
     * so the same odd count from showBackAd applies.
     */
    private fun showInterstitialBackAd() {
        Log.d("FakeIcon-->", "showintAd")
        if (MyApplication.clickBackCount % 2 != 0) {
            Log.d("FakeIcon-->", "clickBackCount")
            if (!AdSDKPref.getInstance(this)
                    .getString("voice_lock_sub_active", "0")
                    .equals(
                        "1"
                    )
            ) {
                // Only the value "off" disables the interstitial; the default "0" leaves it on.
                if (!AdSDKPref.getInstance(this).getString("inter_back", "0").equals("off")) {
                    Log.d("FakeIcon-->", "TAG_INTER_BACK")
                    ActivityTracker.setCurrentString("AdClick")
                    QtonzAd.getInstance()
                        .loadAndShowIntersialAd(this, MyApplication.INTER_BACK, object :
                            AdCallback() {
                            override fun onAdClosed() {
                                super.onAdClosed()
                                ActivityTracker.setCurrentString("AdClose")
                                // Closing the ad resets the tracker state and leaves the screen.
                                moveNextActivity()
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                ActivityTracker.setCurrentString("AdClose")
                                Log.d("FakeIcon-->", "onAdFailedToLoad")
                                // Backup full-screen native ad after an interstitial failure; only
                                // "0" turns it off, and the default is "1".
                                if (!AdSDKPref.getInstance(this@FakeIconActivity)
                                        .getString("native_full_backup_inter", "1")
                                        .equals("0")
                                ) {
                                    // A shortcut launch passes the shortcut extra on; any other
                                    // launch tags the backup screen with isFrom set to Home.
                                    if (this@FakeIconActivity.getIntent()
                                            .getStringExtra("shortcut") == "FakeIcon"
                                    ) {
                                        Log.d("FakeIcon-->", "FakeIcon inter fail")
                                        startActivity(
                                            Intent(
                                                this@FakeIconActivity,
                                                NativeFullBackUpInterActivity::class.java
                                            ).putExtra(
                                                "shortcut", "FakeIcon"
                                            )
                                        )
                                    } else {
                                        Log.d("FakeIcon-->", "FakeIcon else inter fail")
                                        startActivity(
                                            Intent(
                                                this@FakeIconActivity,
                                                NativeFullBackUpInterActivity::class.java
                                            ).putExtra("isFrom", "Home")
                                        )
                                    }
                                    finish()
                                } else {
                                    Log.d("FakeIcon-->", "FakeIcon inter fail moveNextActivity")
                                    moveNextActivity()
                                }
                            }

                            // The SDK's move-on signal also resets the tracker and leaves the
                            // screen.
                            override fun onNextAction() {
                                super.onNextAction()
                                ActivityTracker.setCurrentString("AdClose")
                                moveNextActivity()
                            }
                        })
                } else {
                    moveNextActivity()
                }
            } else {
                moveNextActivity()
            }
        } else {
            moveNextActivity()
        }
    }

    /**
     * Posts an ongoing-style notification showing the chosen icon, on Android O and later only. It
     * reads fake_icon_pref, which the confirm dialog writes just before calling this, so it shows
     * the new choice.
     */
    private fun showIconNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val resId1 = EPreferences.getInstance(this@FakeIconActivity)?.getPreferencesInt(
                "fake_icon_pref",
                R.drawable.icon
            )
            var bmp: Bitmap? = null
            // resId1 is null only if the preferences instance is null; then no bitmap is decoded
            // and notification stays null.
            if (resId1 != null) {
                bmp = BitmapFactory.decodeResource(this@FakeIconActivity.resources, resId1)
            }

            // Calling createNotificationChannel again with an existing id does not create a second
            // channel, so creating it on every call is harmless.
            val notificationChannelId = packageName
            val channelName = resources.getString(R.string.app_name)
            val channel = NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            val builder = Notification.Builder(this, notificationChannelId)

            // The custom layout shows the decoded bitmap, and the small status-bar icon uses the
            // same drawable id.
            val customView = RemoteViews(packageName, R.layout.notification_layout)
            customView.setImageViewBitmap(R.id.ivNotificationIcon, bmp)

            var notification: Notification? = null
            if (resId1 != null) {
                notification = builder.setOnlyAlertOnce(true)
                    .setSmallIcon(resId1)
                    .setCustomContentView(customView)
                    .setStyle(Notification.DecoratedCustomViewStyle())
                    .build()
            }

            // A fixed id, so each post replaces the previous icon notification instead of adding
            // another.
            notificationManager.notify(101, notification)
        }
    }


    private fun addListener() {
        binding.ivBack.setOnClickListener {
            // Disabling the button before onBackPressed stops a quick second tap from running the
            // ad gate twice; nothing here enables it again.
            binding.ivBack.isEnabled = false
            onBackPressed()
        }
        binding.ivDone.setOnClickListener {
            MyApplication.getInstance().EventRegister("fake_icon_click_save", Bundle())
            // Counts the click only; nothing is saved until OK is pressed in the success dialog.
            MyApplication.clickCount++
            applySelection()
        }
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing; any exception is
     * rethrown wrapped in RuntimeException.
     */
    private fun dismissInternetAlertDialog() {
        try {
            if (!isFinishing && internetAlertDialog != null && internetAlertDialog!!.isShowing) {
                internetAlertDialog!!.dismiss()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    private fun init() {
        Log.e("TAGG", "init: " + intent.getStringExtra("shortcut"))
        // The native ad preload runs only when the screen was opened from the shortcut with extra
        // "FakeIcon".
        if (intent.getStringExtra("shortcut") == "FakeIcon") {
            preLoadNativeFakeIcon()
        }

        // The receiver reports to this activity, and its callbacks drive the no-internet dialog.
        connectivityReceiver = ConnectivityReceiver(this)
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        items = ArrayList()

        preferences = EPreferences.getInstance(this)
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        activeKeyValue = defaultSharedPreferences?.getString("activekey", "")

        // The vertical layout manager attached to the list is the one created here.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvFakeIconList.layoutManager = layoutManager

        // When nothing has been saved, the label is "Default", which matches row 0.
        currentIconLabel = preferences!!.getPreferencesStr("set_current_icon", iconLabels[0])
    }

    /**
     * Hides both ad containers when a subscription is active or native_customize is "off".
     * Otherwise it binds the shared fakeIconNativeAd LiveData to the ad container.
     */
    private fun setupNativeAd() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0") == "1") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }

        // Only "off" hides the ad; the default "0" leaves it visible.
        if (AdSDKPref.getInstance(this).getString("native_customize", "0") == "off") {
            binding.layoutAdNative.visibility = View.GONE
            binding.layouinclude.shimmerContainerNative.visibility = View.GONE
            return
        }

        val fakeIconNativeAd = MyApplication.getInstance().fakeIconNativeAd

        // The observer is tied to this activity's lifecycle: it receives the current value once
        // started and later updates until destroy.
        fakeIconNativeAd.observe(this, object : Observer<ApNativeAd?> {
            override fun onChanged(value: ApNativeAd?) {
                com.veldarix.voicescreenlock.utils.Log.e("ONBORDING", "==>" + value)
                // A null value hides the ad and its shimmer placeholder.
                if (value != null) {
                    QtonzAd.getInstance().populateNativeAdView(
                        this@FakeIconActivity,
                        value,
                        binding.layoutAdNative,
                        binding.layouinclude.shimmerContainerNative
                    )
                } else {
                    binding.layoutAdNative.visibility = View.GONE
                    binding.layouinclude.shimmerContainerNative.visibility = View.GONE
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // items is null only if init has not run; in that case the adapter is null and the list
        // stays empty.
        adapter = items?.let { FakeIconListAdapter(this, it, this) }
        binding.rvFakeIconList.adapter = adapter
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fake_icon_apply_menu, menu)
        return true
    }

    /**
     * Does not call super; counts the press, clears the minimized flag and leaves leaving the
     * screen to showBackAd.
     */
    override fun onBackPressed() {
        MyApplication.getInstance().EventRegister("fake_icon_click_back", Bundle())
        MyApplication.clickCount++
        MyApplication.isAppMinimized = false
        showBackAd()
    }

    private fun applyIconSelection() {
        // For example, if Calendar (3) was active at open and row 3 is still selected, a toast is
        // shown; selecting Clock (5) opens the confirm dialog instead.
        if (currentIconPosition == selectedPosition) {
            Toast.makeText(
                this@FakeIconActivity,
                getString(R.string.already_set_this_fake_icon),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            showSuccessDialog()
        }
    }

    private fun showSuccessDialog() {
        val dialog = Dialog(this@FakeIconActivity, R.style.AppAlertDialog)
        // Not cancelable, so the dialog closes only through a successful OK press.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.item_success_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val btnOk: Button = dialog.findViewById(R.id.btnOk)
        btnOk.setOnClickListener {
            // Any exception skips dismiss, which leaves the dialog open.
            try {
                MyApplication.clickCount++
                preferences!!.setPreferencesInt(
                    "fake_icon_pref",
                    items!![selectedPosition].icon
                )

                updateComponentStates()
                if (activeKeyValue == "active") {
                    showIconNotification()
                }
                dialog.dismiss()
            } catch (e: Exception) {
            }
        }
        // Shows the dialog immediately when already on the UI thread, and otherwise posts it
        // there.
        runOnUiThread {
            showDialog(dialog)
        }
    }

    private fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    private fun applySelection() {
        applyIconSelection()
    }

    /**
     * Marks the row whose label matches the saved one: a saved "calendar" matches "Calendar" at
     * index 3, setting both positions to 3 and that row's flag to true. With no match, both stay
     * -1.
     */
    private fun buildIconItems() {
        for (i in iconResIds.indices) {
            val item = if (currentIconLabel.equals(iconLabels[i], ignoreCase = true)) {
                currentIconPosition = i
                selectedPosition = i
                FakeIconItemModel(iconResIds[i], iconLabels[i], iconComponents[i], true, false)
            } else {
                FakeIconItemModel(iconResIds[i], iconLabels[i], iconComponents[i], false, false)
            }
            items!!.add(item)
        }
    }

    override fun onClick(view: View) {
    }

    // Enables the launcher alias of the selected icon and disables all the others
    private fun updateComponentStates() {
        // An exception stops the whole loop, so components after the failing index keep their
        // previous state.
        try {
            if (packageManager != null) {
                for (i in items!!.indices) {
                    // Rows labeled AD are skipped and their components keep their current state.
                    if (items!![i].label.equals("AD")) continue

                    if (selectedPosition == i) {
                        // Saving the label here is what lets buildIconItems preselect this row on
                        // the next open.
                        preferences!!.setPreferencesStr("set_current_icon", items!![i].label)

                        val componentName = ComponentName(this, items!![i].classComponent!!)
                        // DONT_KILL_APP changes the launcher entry without stopping the app's
                        // process.
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    } else {
                        val componentName = ComponentName(this, items!![i].classComponent!!)
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a dialog with no buttons that cannot be cancelled, so it stays up until a reconnect
     * callback dismisses it. It returns without creating another when the stored dialog is already
     * showing, and any exception is ignored.
     */
    private fun showNoInternetDialog() {
        try {
            if ((isFinishing || internetAlertDialog != null) && internetAlertDialog!!.isShowing) {
                return
            }
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))

            internetAlertDialog = builder.create()
            internetAlertDialog!!.setCancelable(false)
            internetAlertDialog!!.setCanceledOnTouchOutside(false)
            internetAlertDialog!!.show()
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen with ActivityTracker, then turns app-open resume ads on only while
        // no subscription is active.
        ActivityTracker.setCurrentActivity(this)
        if (!AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1")
        ) {
            AppOpenManager.getInstance().enableAppResume()
        } else {
            AppOpenManager.getInstance().disableAppResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityReceiver?.let { unregisterReceiver(it) }
        // Pairs with appRunning being set to true in onCreate.
        MyApplication.getInstance().appRunning = false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onItemClick(position: Int) {
        // Only records the choice in memory and rebinds every row; nothing is saved until the
        // dialog's OK is pressed.
        selectedPosition = position
        adapter!!.notifyDataSetChanged()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A disconnect shows the blocking dialog and a reconnect dismisses it.
        if (!isConnected) {
            showNoInternetDialog()
        } else {
            dismissInternetAlertDialog()
        }
    }

    fun FullScreencall() {
        val decorView: View = getWindow().getDecorView()
        // With sticky immersive mode, a swipe reveals the bars only briefly before they hide
        // again.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Reads LANGUAGE_CODE, defaulting to "en", sets it as the JVM default locale and applies it to
     * the incoming context's configuration before resources are used.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = EPreferences.getInstance(newBase)!!
        val lang = preferences.getPreferencesStr("LANGUAGE_CODE", "en")
        val locale = Locale.forLanguageTag(lang!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config: Configuration = newBase.resources.getConfiguration()
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    fun closeDialogRewaredWaitingDialog() {
        // Only raises the shared flag and logs it; no dialog is touched here.
        MyApplication.getInstance().isCloseVideoLoadProgressForFakeIcon = true
        Log.d(
            "RewaredVideoHoroscop",
            "closeDialogRewaredWaitingDialog : " + MyApplication.getInstance().isCloseVideoLoadProgressForFakeIcon
        )
    }

    /**
     * A shortcut launch opens MainMenuActivity before finishing; any other launch just finishes,
     * which returns to whatever started this screen.
     */
    fun moveNextActivity() {
        Log.e("TAGG", "init: " + intent.getStringExtra("shortcut"))
        if (intent.getStringExtra("shortcut") == "FakeIcon") {
            val intent = Intent(this@FakeIconActivity, MainMenuActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * Requests the customization native ad ahead of time using the high-priority and normal ids,
     * unless a subscription is active or native_customize is "off".
     */
    fun preLoadNativeFakeIcon() {
        if (AdSDKPref.getInstance(this).getString("voice_lock_sub_active", "0")
                .equals("1", ignoreCase = true)
        ) {
            return
        }

        com.veldarix.voicescreenlock.utils.Log.d("NativeAdType", "preLoadNativeChangePattern ")
        if (AdSDKPref.getInstance(this).getString("native_customize", "0") == "off") {
            com.veldarix.voicescreenlock.utils.Log.d("AppOpenManagerSplash", "Comman Int Ad Off")
            return
        }

        // Nothing here uses the result: every callback only calls super.
        QtonzAd.getInstance().loadNativePriorityAlternate(
            this,
            MyApplication.nativeCustomizeHigh,
            MyApplication.nativeIdForCustomization,
            R.layout.native_medium_large_phase_15,
            object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }
            })
    }
}
