package com.veldarix.voicescreenlock.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.veldarix.voicescreenlock.HostProviders;
import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.CustomizationActivity;
import com.veldarix.voicescreenlock.activity.IntroActivity;
import com.veldarix.voicescreenlock.activity.LanguageActivity;
import com.veldarix.voicescreenlock.activity.MainMenuActivity;
import com.veldarix.voicescreenlock.activity.NativeFullBackUpInterActivity;
import com.veldarix.voicescreenlock.activity.SplashActivity;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad jobs, run through the app's own screens. The ad SDK here never fills, so each job must hand the
 * failure on at once and let its screen go on: the splash ad, a back break, the app-open on resume.
 * The reward dialog's job runs in the wallpaper test.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The preference wrapper and the back counter are statics that outlive each test's app.
        EPreferences.Companion.setPref(null);
        MyApplication.clickBackCount = 0;
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HostProviders.start();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<Intent> started() {
        List<Intent> all = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            all.add(next);
        }
        return all;
    }

    private Intent startedOnly(Class<?> screen) {
        List<Intent> all = started();
        assertEquals(1, all.size());
        assertEquals(screen.getName(), all.get(0).getComponent().getClassName());
        return all.get(0);
    }

    @Test
    public void splashAdWithoutFillLeadsOnAtOnceNotAtItsTimeout() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The ad is asked for at 5 s (request 1 s later); its own timeout would only come at 35 s.
        idle(7_000);
        startedOnly(LanguageActivity.class);
        idle(40_000);
        assertTrue(started().isEmpty());
    }

    @Test
    public void backBreakWithoutFillOpensTheBreakPageWithItsOwnContent() {
        CustomizationActivity screen = Robolectric.buildActivity(CustomizationActivity.class).setup().get();
        started();
        screen.findViewById(R.id.ivBack).performClick();
        idle(1_000);

        // The full native fails, then the interstitial behind its loading dialog: the break page opens.
        Intent toBreak = startedOnly(NativeFullBackUpInterActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.isFinishing());
        NativeFullBackUpInterActivity page = Robolectric.buildActivity(NativeFullBackUpInterActivity.class, toBreak)
                .setup().get();
        idle(1_000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.data_lyt).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.flAdNative).getVisibility());
    }

    @Test
    public void returningToTheAppShowsTheResumeAdThroughTheSplashAndGoesOn() {
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        started();
        menu.pause().stop();
        menu.restart().resume();
        Intent toSplash = null;
        for (Intent intent : started()) {
            if (SplashActivity.class.getName().equals(intent.getComponent().getClassName())) toSplash = intent;
        }
        assertNotNull("the splash opens for the resume ad", toSplash);
        assertEquals("resume", toSplash.getStringExtra("opened_from"));

        Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        // The resume ad is asked for at 5 s (request 1 s later); its own timeout would only come at 25 s.
        idle(7_000);
        assertEquals("resume", startedOnly(IntroActivity.class).getStringExtra("FROM"));
    }
}
