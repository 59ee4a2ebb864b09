/*
 * Drives the launch path, the main menu and its dialogs under Robolectric by building each screen
 * with its real layout and reading the intents it started from the shadow application's queue.
 * Before each test, freshStart clears the static preference wrapper and the back counter, grants
 * the notification permission and starts HostProviders, and only then are screens built. started()
 * drains the queue, so a test calls it after a setup step to discard starts it does not check, and
 * each later call then holds only what the last action started. Timed steps, such as the splash's
 * delayed work, run by advancing the main looper clock with idle, so a read of the queue must come
 * after enough idle time.
 */
package com.veldarix.voicescreenlock.launch

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.Dialog.showRatingDialog
import com.veldarix.voicescreenlock.activity.AppStartLockScreenActivity
import com.veldarix.voicescreenlock.activity.ChangeSecurityType
import com.veldarix.voicescreenlock.activity.CustomizationActivity
import com.veldarix.voicescreenlock.activity.FakeIconActivity
import com.veldarix.voicescreenlock.activity.IntroActivity
import com.veldarix.voicescreenlock.activity.LanguageActivity
import com.veldarix.voicescreenlock.activity.LockTypeActivity
import com.veldarix.voicescreenlock.activity.MainMenuActivity
import com.veldarix.voicescreenlock.activity.NativeFullBackHighActivity
import com.veldarix.voicescreenlock.activity.NativeFullBackUpInterActivity
import com.veldarix.voicescreenlock.activity.ProActivity
import com.veldarix.voicescreenlock.activity.SetVoiceLockActivity
import com.veldarix.voicescreenlock.activity.SettingActivity
import com.veldarix.voicescreenlock.activity.SocialDownloaderActivity
import com.veldarix.voicescreenlock.activity.SplashActivity
import com.veldarix.voicescreenlock.activity.ThemeActivity
import com.veldarix.voicescreenlock.HostProviders
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.game.activity.GameZopActivity
import com.veldarix.voicescreenlock.onbordingnew.OnBordingActivity
import com.veldarix.voicescreenlock.onbordingscreensecondFlow.OnBoardingActivitySecondFlow
import com.veldarix.voicescreenlock.onbordingscreensecondFlow.OnBoardingFrag2
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_1
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_2
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_3
import com.veldarix.voicescreenlock.utils.EPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser
import java.time.Duration

/** The launch flow, the main menu and its dialogs, run through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    /**
     * Resolved on first use, which happens inside freshStart, after the runner has built this
     * test's application.
     */
    private val app: Application by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun freshStart() {
        // The preference wrapper and the back counter are statics that outlive each test's app.
        EPreferences.pref = null
        MyApplication.clickBackCount = 0
        // Granted before any screen is built, so every screen that checks POST_NOTIFICATIONS finds
        // it held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        HostProviders.start()
    }

    /**
     * idleFor runs every main-looper task that falls due within the span and moves the clock on;
     * idle(40_000) runs everything posted with a delay of up to 40 s.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * generateSequence stops at the first null from the queue, so this returns every start since
     * the last call, oldest first, and leaves the queue empty; calling it without using the result
     * throws earlier starts away.
     */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Copies the intent and points it at cls, so extras from an intent taken out of started()
     * carry over while the target is always the class being built; setup() takes the screen
     * through create, start and resume before it is returned.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, Intent(intent).setComponent(ComponentName(app, cls))).setup().get()

    /** Runs the splash with [intent] through its timed steps and returns what it started. */
    private fun runSplash(intent: Intent = Intent()): List<Intent> {
        launch(SplashActivity::class.java, intent)
        // 40 s of clock time passes the latest of the splash's delayed steps that these tests rely
        // on, so whatever the splash starts is in the queue by the time it is read.
        idle(40_000)
        return started()
    }

    /**
     * The non-null assertion fails the test right away if the wrapper cannot be built for this
     * application.
     */
    private fun prefs() = EPreferences.getInstance(app)!!

    /**
     * performClick returns false when the view has no click listener, so a control with nothing
     * bound fails here and not at some later assertion.
     */
    private fun click(root: Activity, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    /**
     * The same check applied to a view inside a dialog's window.
     */
    private fun click(dialog: Dialog, id: Int) = assertTrue(dialog.findViewById<View>(id).performClick())

    @Test
    fun firstRunGoesFromSplashToTheLanguageList() {
        // With no preferences stored this is a first run, and the splash must start exactly one
        // screen, the language list.
        val next = runSplash()
        assertEquals(LanguageActivity::class.java.name, next.single().component!!.className)
        assertEquals("Splash", next[0].getStringExtra("isFrom"))
        val language = launch(LanguageActivity::class.java, next[0])
        // The language list shows 29 entries.
        assertEquals(29, language.findViewById<RecyclerView>(R.id.rvLanguage).adapter!!.itemCount)
    }

    @Test
    fun chosenLanguageOnboardingAndIntroReachTheMainMenuInThatLanguage() {
        val language = launch(LanguageActivity::class.java, runSplash().single())
        idle(1000)
        // Pressing Next before any language is picked must start nothing.
        click(language, R.id.btnNext)
        assertTrue("Next without a choice stays", started().isEmpty())

        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        // The row at position 2 is the third language, which this test expects to be stored as
        // "hi" under LANGUAGE_CODE.
        assertTrue(list.findViewHolderForAdapterPosition(2)!!.itemView.performClick())
        val code = prefs().getPreferencesStr("LANGUAGE_CODE", "en")!!
        assertEquals("hi", code)
        click(language, R.id.btnNext)
        val toOnboarding = started().single()
        assertEquals(OnBordingActivity::class.java.name, toOnboarding.component!!.className)

        val onboarding = launch(OnBordingActivity::class.java, toOnboarding)
        for (page in listOf(StartFragment_1::class.java, StartFragment_2::class.java, StartFragment_3::class.java)) {
            // Lets the page change posted by the previous Next finish before the next page is
            // looked up.
            idle(100)
            // The manager can hold more than one page, so only the page of the expected class that
            // is also resumed, the one on screen, is taken.
            val fragment = onboarding.supportFragmentManager.fragments.first { page.isInstance(it) && it.isResumed }
            assertTrue(fragment.requireView().findViewById<View>(R.id.btnNext).performClick())
        }
        // After the third page's Next, the pending work has to run before IntroActivity shows up
        // in the queue.
        idle(100)
        val toIntro = started().single()
        assertEquals(IntroActivity::class.java.name, toIntro.component!!.className)
        assertEquals("first", toIntro.getStringExtra("FROM"))

        val intro = launch(IntroActivity::class.java, toIntro)
        click(intro, R.id.btnStart)
        val toMenu = started().single()
        assertEquals(MainMenuActivity::class.java.name, toMenu.component!!.className)

        val menu = launch(MainMenuActivity::class.java, toMenu)
        // The chosen code reaches the menu's configuration: picking "hi" on the list gives a menu
        // whose first locale has the language "hi".
        assertEquals(code, menu.resources.configuration.locales[0].language)
        // Going through this path clears the first-run flag, so a later splash takes the short
        // route.
        assertFalse(prefs().getPreferencesBoolean("is_first_time_aoa_show", true))
    }

    @Test
    fun laterRunGoesFromSplashToTheMainMenu() {
        // Clearing the flag up front makes the splash treat this as a later run.
        prefs().setPreferencesBoolean("is_first_time_aoa_show", false)
        val next = runSplash()
        assertEquals(MainMenuActivity::class.java.name, next.single().component!!.className)
        // The menu is started with is_lock_show_on_open_app set to true.
        assertTrue(next[0].getBooleanExtra("is_lock_show_on_open_app", false))
    }

    @Test
    fun launcherShortcutsOpenTheirScreensThroughTheSplash() {
        // Reads the launcher alias's meta-data to find the shortcuts XML that the manifest
        // attaches to it.
        val alias = app.packageManager.getActivityInfo(
            ComponentName(app, "com.veldarix.voicescreenlock.dynamicicon.MainLauncherIcon"),
            android.content.pm.PackageManager.GET_META_DATA
        )
        val xml = app.resources.getXml(alias.metaData.getInt("android.app.shortcuts"))
        val shortcuts = mutableMapOf<String, String>()
        var target = ""
        // Each intent tag sets the current target class, and each extra tag after it maps its
        // value to that target; an intent with targetClass SplashActivity followed by an extra
        // with value FakeIcon yields FakeIcon to SplashActivity.
        while (xml.next() != XmlPullParser.END_DOCUMENT) {
            if (xml.eventType != XmlPullParser.START_TAG) continue
            val android = "http://schemas.android.com/apk/res/android"
            if (xml.name == "intent") target = xml.getAttributeValue(android, "targetClass")
            if (xml.name == "extra") shortcuts[xml.getAttributeValue(android, "value")] = target
        }
        val expected = mapOf(
            "VoiceLock" to SetVoiceLockActivity::class.java.name,
            "FakeIcon" to FakeIconActivity::class.java.name,
            "Uninstall" to IntroActivity::class.java.name,
        )
        // Exactly these three shortcut names must be declared, no more and no fewer.
        assertEquals(expected.keys, shortcuts.keys)
        for ((name, screen) in expected) {
            // Every shortcut opens the splash first; the splash then routes by the shortcut extra,
            // and the failure message names the shortcut that went wrong.
            assertEquals(SplashActivity::class.java.name, shortcuts[name])
            val next = runSplash(Intent().putExtra("shortcut", name))
            assertEquals(name, screen, next.single().component!!.className)
        }
    }

    @Test
    fun eachMainMenuTileOpensItsScreen() {
        val menu = launch(MainMenuActivity::class.java)
        // Discards whatever the menu started while opening, so each tile's check sees only its own
        // start.
        started()
        // linkedMapOf keeps insertion order, so the tiles are clicked in the order listed, and
        // each click has to start exactly one screen.
        val tiles = linkedMapOf(
            R.id.clFakeIcon to FakeIconActivity::class.java,
            R.id.clLockType to LockTypeActivity::class.java,
            R.id.clLockTheme to ThemeActivity::class.java,
            R.id.clCustomize to CustomizationActivity::class.java,
            R.id.rlSocialDownloader to SocialDownloaderActivity::class.java,
            R.id.ivSetting to SettingActivity::class.java,
            R.id.rlChangeSecurityType to ChangeSecurityType::class.java,
            R.id.rlGame to GameZopActivity::class.java,
            R.id.ivPremiuimSub to ProActivity::class.java,
        )
        for ((tile, screen) in tiles) {
            click(menu, tile)
            assertEquals(screen.name, started().single().component!!.className)
        }
    }

    @Test
    fun subscriberSocialDownloaderTileOpensItsScreen() {
        // Marks the subscription as active in the ad SDK's preference store, so the social
        // downloader tile is also checked on the subscriber path.
        AdSDKPref.getInstance(app)!!.setString("voice_lock_sub_active", "1")
        val menu = launch(MainMenuActivity::class.java)
        started()
        click(menu, R.id.rlSocialDownloader)
        assertEquals(SocialDownloaderActivity::class.java.name, started().single().component!!.className)
    }

    @Test
    fun backOnTheMainMenuShowsTheExitSheet() {
        val menu = launch(MainMenuActivity::class.java)
        // The first back shows the exit sheet, and closing it leaves the menu running.
        menu.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        click(sheet, R.id.ivClose)
        assertFalse(sheet.isShowing)
        assertFalse(menu.isFinishing)

        // A second back shows the sheet again, and Exit finishes the menu.
        menu.onBackPressed()
        click(ShadowDialog.getLatestDialog(), R.id.tvExit)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun rateDialogComesOnTheSecondOpenAndRoutesByStars() {
        // A stored count of 1 makes this launch the second open, and the rating dialog appears on
        // start; the rate button's presence is what identifies it.
        prefs().setPreferencesInt("app_open_count", 1)
        val menu = launch(MainMenuActivity::class.java)
        val shown = ShadowDialog.getLatestDialog()
        assertNotNull(shown.findViewById<View>(R.id.btnRateUsOnPlayStore))
        // Dismissing the dialog and draining the queue leaves a clean start for the two routed
        // cases.
        shown.dismiss()
        started()

        showRatingDialog(menu)
        var dialog = ShadowDialog.getLatestDialog()
        // Two stars routes to an ACTION_SEND mail whose text carries the rating.
        click(dialog, R.id.ivStarTwo)
        click(dialog, R.id.btnRateUsOnPlayStore)
        val mail = started().single()
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Star Rating: 2"))

        showRatingDialog(menu)
        dialog = ShadowDialog.getLatestDialog()
        // Five stars routes to the store page, a market URL built from this package's name.
        click(dialog, R.id.ivStarFive)
        click(dialog, R.id.btnRateUsOnPlayStore)
        val store = started().single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
    }

    @Test
    fun backBreakOpensOnTheBackPathAndSkipReturns() {
        val lockType = launch(LockTypeActivity::class.java)
        started()
        lockType.onBackPressed()
        // The back break starts through delayed work, so the clock is moved past it before the
        // queue is read.
        idle(40_000)
        val toBreak = started().single()
        assertEquals(NativeFullBackUpInterActivity::class.java.name, toBreak.component!!.className)
        val upInter = launch(NativeFullBackUpInterActivity::class.java, toBreak)
        // On a page reached through the back path, Skip only finishes the page and starts nothing.
        click(upInter, R.id.tvSkipAd)
        assertTrue(upInter.isFinishing)
        assertTrue(started().isEmpty())

        // Both break pages, when opened with the FakeIcon shortcut extra, start the main menu on
        // Skip and then finish.
        for (page in listOf(NativeFullBackHighActivity::class.java, NativeFullBackUpInterActivity::class.java)) {
            val fromFakeIcon = launch(page, Intent().putExtra("shortcut", "FakeIcon"))
            click(fromFakeIcon, R.id.tvSkipAd)
            assertEquals(MainMenuActivity::class.java.name, started().single().component!!.className)
            assertTrue(fromFakeIcon.isFinishing)
        }
    }

    @Test
    fun secondOnboardingFlowEndsAtTheIntro() {
        // a turned screen stays on the page it showed
        val turned = Robolectric.buildActivity(OnBoardingActivitySecondFlow::class.java).setup()
        // Lets the first page attach before its Next is pressed.
        idle(100)
        turned.get().supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .requireView().findViewById<View>(R.id.btnNext).performClick()
        idle(100)
        // Recreating the activity, as a configuration change does, must keep the second page that
        // Next had moved to.
        turned.recreate()
        assertTrue(turned.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is OnBoardingFrag2)

        val flow = launch(OnBoardingActivitySecondFlow::class.java)
        // Four Next presses walk through every page; the last one starts IntroActivity with FROM
        // set to first and finishes the flow.
        repeat(4) {
            idle(100)
            val page = flow.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            assertTrue(page.requireView().findViewById<View>(R.id.btnNext).performClick())
        }
        val toIntro = started().single()
        assertEquals(IntroActivity::class.java.name, toIntro.component!!.className)
        assertEquals("first", toIntro.getStringExtra("FROM"))
        assertTrue(flow.isFinishing)
    }

    @Test
    fun withTheLockOnTheAppStartLockShowsOnReturnFromTheBackground() {
        // A new process counts no activity yet; the sandbox's ProcessLifecycleOwner still counts earlier tests' ones.
        val owner = ProcessLifecycleOwner.get()
        // Zero started and resumed activities, with pause and stop already sent, is the state in
        // which the next activity start is treated as the process coming to the foreground.
        for ((name, value) in mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true)) {
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
        // Stores the value this test uses to turn the app-start lock on; commit writes it before
        // the menu reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("activekey", "active").commit()
        // Resets the static flag that a previous test may have left set.
        MyApplication.isAppMinimized = false
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val lock = AppStartLockScreenActivity::class.java.name
        // Opening the app the first time must not show the lock.
        assertTrue(started().none { it.component!!.className == lock })
        menu.pause().stop()
        // The menu stays in the background for 1 s; on its return the lock is started and the menu
        // finishes.
        idle(1000)
        menu.restart().resume()
        assertTrue(started().any { it.component!!.className == lock })
        assertTrue(menu.get().isFinishing)
    }

    @Test
    fun noBrowserOpensAfterAShortcutStart() {
        // Once a shortcut start has run through the splash, a menu opened afterwards must start no
        // ACTION_VIEW intent.
        runSplash(Intent().putExtra("shortcut", "FakeIcon"))
        launch(MainMenuActivity::class.java)
        assertTrue(started().none { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun premiumIconOpensThePremiumScreen() {
        val menu = launch(MainMenuActivity::class.java)
        started()
        click(menu, R.id.ivPremium)
        val pro = started().single()
        assertEquals(ProActivity::class.java.name, pro.component!!.className)
        // The premium screen is told where it was opened from through the isFrome extra, here
        // main.
        assertEquals("main", pro.getStringExtra("isFrome"))
    }

    @Test
    fun exitSheetAdSpaceLeavesAfterNoFill() {
        val menu = launch(MainMenuActivity::class.java)
        menu.onBackPressed()
        // Gives the exit sheet's ad request time to come back empty, after which its ad area is
        // hidden.
        idle(1000)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.layoutAdNative).visibility)
    }
}
