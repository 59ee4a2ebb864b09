/*
 * Checks four screens under Robolectric: the lock type screen, the security type screen, the
 * permissions screen and the push-token service. Each check reads back the stored value or the
 * intent or broadcast the screen produces. The unlock type lives in EPreferences under
 * "preference" as "pin" or "currentTime". The lock's on/off state lives in the default preferences
 * under "activekey". Each test sets the keys it checks before building its screen.
 */
package com.veldarix.voicescreenlock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.widget.CompoundButton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.ChangeSecurityType;
import com.veldarix.voicescreenlock.activity.LockTypeActivity;
import com.veldarix.voicescreenlock.activity.PermissionActivity;
import com.veldarix.voicescreenlock.activity.RecoveryPasscodeActivity;
import com.veldarix.voicescreenlock.notification.app.Config;
import com.veldarix.voicescreenlock.notification.service.FirebaseNotificationInstanceIDService;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** Lock type and security type choices, the permissions screen's Done, and the push-token broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LockTypePermissionTokenTest {
    private Application app;
    /**
     * EPreferences is fetched through its companion getInstance and is not cleared between tests,
     * so tests set their own starting values.
     */
    private EPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = EPreferences.Companion.getInstance(app);
    }

    @Test
    public void timeUnlockRowSelectsCurrentTime() {
        // Starting from "pin" means a changed value can only come from the click.
        prefs.setPreferencesStr("preference", "pin");
        LockTypeActivity screen = Robolectric.buildActivity(LockTypeActivity.class).setup().get();

        screen.findViewById(R.id.rlTimeUnlock).performClick();

        assertEquals("currentTime", prefs.getPreferencesStr("preference", ""));
    }

    @Test
    public void securityTypeSwitchesBetweenPinAndCurrentTime() {
        prefs.setPreferencesStr("preference", "pin");
        ChangeSecurityType screen = Robolectric.buildActivity(ChangeSecurityType.class).setup().get();

        // Clicking the two rows in turn shows that the value is set in both directions, not just
        // toggled once.
        screen.findViewById(R.id.rlCurrentTime).performClick();
        assertEquals("currentTime", prefs.getPreferencesStr("preference", ""));
        screen.findViewById(R.id.rlPinLock).performClick();
        assertEquals("pin", prefs.getPreferencesStr("preference", ""));
    }

    @Test
    public void permissionsDoneTurnsTheLockOn() {
        // Lock off and no recovery answer yet, so after Done the test expects the lock on and the
        // recovery answer screen next.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("activekey", "deactive").commit();
        prefs.setPreferencesStr("SECURITY_QUESTION_ANSWER", "");
        // Overlay and phone-state access are granted before the screen is built, so it starts with
        // both already in place.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        screen.findViewById(R.id.tvDone).performClick();
        // Idling runs any work that Done posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("active", PreferenceManager.getDefaultSharedPreferences(app).getString("activekey", ""));
        assertEquals(RecoveryPasscodeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationAccessGrantedInSettingsTurnsTheSwitchOn() {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity screen = controller.get();
        screen.findViewById(R.id.rlNotification).performClick();
        // The row opens a dialog; its allow button sends the user to the system's notification
        // listener settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAllowAcess).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The settings screen lists the listener services bound with the system's permission; the user turns them on.
        List<String> granted = new ArrayList<>();
        // Lists this package's own services that implement the notification listener interface.
        for (ResolveInfo listener : app.getPackageManager().queryIntentServices(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0)) {
            // Only services declared with the bind permission are kept, matching the services the
            // settings screen offers.
            if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(listener.serviceInfo.permission)) {
                // Each enabled entry takes the form package/service class name.
                granted.add(app.getPackageName() + "/" + listener.serviceInfo.name);
            }
        }
        // The secure setting holds the enabled listeners as one string, joined with colons.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", String.join(":", granted));
        CompoundButton notificationSwitch = screen.findViewById(R.id.switchNotification);
        // The switch is still off before the resume, which proves that the resume is what picks up
        // the new setting.
        assertFalse(notificationSwitch.isChecked());
        // Pausing and then resuming mimics the user coming back from the settings screen.
        controller.pause().resume();

        assertTrue(notificationSwitch.isChecked());
    }

    @Test
    public void newPushTokenIsStoredAndBroadcast() {
        // A one-slot array lets the anonymous receiver hand the token back to the test method.
        String[] received = new String[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter(Config.BCR_REGISTRATION_COMPLETE));

        // The service is built but never created; onNewToken is called directly, as the messaging
        // library would call it.
        Robolectric.buildService(FirebaseNotificationInstanceIDService.class).get().onNewToken("token-1");
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled
        // before reading received[0].
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("token-1", received[0]);
        // The token is also saved under "regId" in the Config.FCM_SHARED_PREF file, opened in mode
        // 0 (private).
        assertEquals("token-1", app.getSharedPreferences(Config.FCM_SHARED_PREF, 0).getString("regId", null));
    }
}
