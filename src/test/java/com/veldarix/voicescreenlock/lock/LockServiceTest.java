/*
 * Drives the lock's on/off switch, LockScreenService and the app's broadcast handling under
 * Robolectric, then checks the outcome in three places: the default SharedPreferences, the
 * EPreferences store, and the service and activity intents that the shadow application records.
 * Every test writes "activekey" before acting, because whether anything is shown or started
 * depends on it. The first test also clears EPreferences, because that store lives on across
 * tests. Tests that send a broadcast idle the main looper before asserting, since the receivers
 * run on it.
 */
package com.veldarix.voicescreenlock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.LockScreenAppActivity;
import com.veldarix.voicescreenlock.activity.SetBackupPinActivity;
import com.veldarix.voicescreenlock.activity.SetVoiceLockActivity;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import receiver.LockScreenService;

/** Lock on/off, and the lock screen on screen-off, after a call and after boot. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private Application app;
    /**
     * The default preferences, where "activekey" is "active" when the lock is on and "deactive"
     * when it is off.
     */
    private SharedPreferences defaults;

    @Before
    public void setUp() {
        // Fetched again before each test so that every test reads and writes the preferences of
        // its own application.
        app = RuntimeEnvironment.getApplication();
        defaults = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void lockSwitchStartsAndStopsTheService() {
        EPreferences.Companion.getInstance(app).clear(); // the store outlasts each test's application
        // Starting from "deactive" makes the first click the one that tries to turn the lock on.
        defaults.edit().putString("activekey", "deactive").commit();
        SetVoiceLockActivity screen = Robolectric.buildActivity(SetVoiceLockActivity.class).setup().get();
        Button lockSwitch = screen.findViewById(R.id.btn_setting);

        // without a backup PIN the switch asks for one first; leaving that screen unset keeps the lock off
        lockSwitch.performClick();
        // getNextStartedActivity pops the oldest recorded start, which here is the backup PIN
        // request made by the click.
        Intent askPin = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetBackupPinActivity.class.getName(), askPin.getComponent().getClassName());
        // A RESULT_CANCELED reply with no data acts like the user backing out of the PIN screen
        // without setting a PIN.
        shadowOf(screen).receiveResult(askPin, Activity.RESULT_CANCELED, null);
        assertEquals("deactive", defaults.getString("activekey", ""));
        // A null here shows that no service start was recorded at all, so a refused PIN leaves the
        // service off too.
        assertNull(shadowOf(app).getNextStartedService());

        // Once "backup_code" holds a PIN, the same click skips the PIN request and turns the lock
        // on.
        EPreferences.Companion.getInstance(app).setPreferencesStr("backup_code", "1234");
        lockSwitch.performClick();
        assertEquals("active", defaults.getString("activekey", ""));
        // Because the earlier check found no started service, the start popped here must come from
        // this second click.
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A third click turns the lock off. Stops are recorded apart from starts, so the stop is
        // read with getNextStoppedService.
        lockSwitch.performClick();
        assertEquals("deactive", defaults.getString("activekey", ""));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void activeServiceRunsInForegroundUntilAskedToStop() {
        defaults.edit().putString("activekey", "active").commit();
        // Only create() runs, with no start command, so the foreground notification and the alarm
        // checked below are already in place once onCreate ends.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        ShadowService shadow = shadowOf(service.get());
        // 101 is the notification id the service hands to startForeground; the test pins that
        // value.
        assertEquals(101, shadow.getLastForegroundNotificationId());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size()); // it brings the service back every minute

        // startCommand(0, 1) delivers the stop action with flags 0 and start id 1, the way a start
        // request would reach onStartCommand.
        service.withIntent(new Intent("stopForeGroundService")).startCommand(0, 1);
        assertTrue(shadow.isStoppedBySelf());
        // Stopping also cancels the alarm, so the count falls from 1 to 0.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void screenOffShowsTheLockScreen() {
        defaults.edit().putString("activekey", "active").commit();
        // The service is created before the broadcast, so anything it registers in onCreate is
        // ready to react to the screen turning off.
        Robolectric.buildService(LockScreenService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Receivers run on the main looper, so it is idled before the recorded starts are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenAppActivity.class.getName(), shown.getComponent().getClassName());
        // The extra marks this lock screen start as coming from the service and not from a user
        // opening the app.
        assertEquals("yes", shown.getStringExtra("isfromService"));
        // Showing the lock screen also sets ISLOCKED. The call test below begins from that same
        // state.
        assertTrue(EPreferences.Companion.getInstance(app).getPreferencesBoolean("ISLOCKED", false));
    }

    @Test
    public void screenOffWithTheLockOffShowsNothing() {
        // With the lock off, the same create-then-broadcast sequence must record no activity start
        // at all.
        defaults.edit().putString("activekey", "deactive").commit();
        Robolectric.buildService(LockScreenService.class).create();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void endOfAnIncomingCallShowsTheLockScreenAgain() {
        defaults.edit().putString("activekey", "active").commit();
        // ISLOCKED true sets up a device that was already locked when the call arrived.
        EPreferences.Companion.getInstance(app).setPreferencesBoolean("ISLOCKED", true);

        sendCallState(TelephonyManager.EXTRA_STATE_RINGING);
        // A ringing state alone brings up nothing; only the later move back to idle shows the lock
        // screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        sendCallState(TelephonyManager.EXTRA_STATE_IDLE);

        assertEquals(LockScreenAppActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bootStartsTheServiceWhenTheLockIsOn() {
        defaults.edit().putString("activekey", "active").commit();

        // The boot broadcast reaches the app's receivers. No service was created beforehand, so
        // any start recorded afterwards comes from them.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Sends a phone-state change carrying the given EXTRA_STATE, then idles the main looper so the
     * receiver has run before the caller checks.
     */
    private void sendCallState(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
