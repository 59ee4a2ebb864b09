/*
 * Tests the screen-off lock and the SetBackupPinActivity pad it opens for a result. A voice
 * attempt goes out as a RecognizerIntent request for a result, and the test answers it through the
 * shadow activity. PIN digits are pressed on the overlay window the PIN screen adds, which is
 * found through the shadow window manager. An unlock shows as the screen finishing with ISLOCKED
 * cleared. There is no shared setUp: each test stores its own preferences, and the last test
 * checks that the app-open resume ad starts nothing over the lock screens when the app comes back.
 */
package com.veldarix.voicescreenlock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ads.qtonz.admob.AppOpenManager;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.LockScreenAppActivity;
import com.veldarix.voicescreenlock.activity.SetBackupPinActivity;
import com.veldarix.voicescreenlock.activity.SetVoiceLockActivity;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** The lock screen shown on screen-off: the applied background, and unlocking by voice, backup PIN or the current time. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenAppActivityTest {

    @Test
    public void voiceUnlockAcceptsOnlyTheStoredPhrase() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        app.getSharedPreferences("mic", 0).edit().putString("micKey", "open sesame").commit();
        // Starting from locked makes the unlock visible as ISLOCKED turning false.
        EPreferences.Companion.getInstance(app).setPreferencesBoolean("ISLOCKED", true);
        LockScreenAppActivity lock = Robolectric.buildActivity(LockScreenAppActivity.class,
                new Intent().putExtra("isfromService", "yes")).setup().get();
        ShadowActivity shadow = shadowOf(lock);

        // A wrong phrase keeps the screen open and shows the access denied text.
        speak(lock, shadow, "close sesame");
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.access_denied_text),
                ((TextView) lock.findViewById(R.id.testingId)).getText().toString());

        // The stored phrase finishes the screen and clears the locked flag.
        speak(lock, shadow, "open sesame");
        assertTrue(lock.isFinishing());
        assertFalse(EPreferences.Companion.getInstance(app).getPreferencesBoolean("ISLOCKED", true));
    }

    @Test
    public void appliedBackgroundIsDrawn() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // A wallpaper as the wallpaper screen stores it when applied: the path of a 120x200 image.
        String applied = new File("stubs/server/data/media/forest.jpg").getAbsolutePath();
        // The background is read from key_lock_bg as a file path.
        EPreferences.Companion.getInstance(app).setPreferencesStr("key_lock_bg", applied);
        LockScreenAppActivity lock = Robolectric.buildActivity(LockScreenAppActivity.class,
                new Intent().putExtra("isfromService", "yes")).setup().get();

        Drawable background = lock.findViewById(R.id.innerLayout).getBackground();
        assertTrue(background instanceof BitmapDrawable);
        // A width of 120 matches the file, so the bitmap was decoded from that path.
        assertEquals(120, ((BitmapDrawable) background).getBitmap().getWidth());
    }

    @Test
    public void pinUnlockAcceptsOnlyTheBackupCode() {
        Application app = RuntimeEnvironment.getApplication();
        SetBackupPinActivity pin = openPinPad(app, "1234");
        View keypad = keypadWindow(pin);

        // A wrong code keeps the PIN screen open and shows wrong_password on the overlay.
        type(keypad, "4321");
        assertFalse(pin.isFinishing());
        assertEquals(pin.getString(R.string.wrong_password),
                ((TextView) keypad.findViewById(R.id.txtDisplay)).getText().toString());

        // The backup code finishes the PIN screen and clears the locked flag.
        type(keypad, "1234");
        assertTrue(pin.isFinishing());
        assertFalse(EPreferences.Companion.getInstance(app).getPreferencesBoolean("ISLOCKED", true));
    }

    @Test
    public void fiveWrongPinsBlockTheKeypadFor30Seconds() {
        Application app = RuntimeEnvironment.getApplication();
        SetBackupPinActivity pin = openPinPad(app, "1234");
        View keypad = keypadWindow(pin);
        for (int block = 0; block < 2; block++) {  // after a block ends, five more wrong PINs block again
            for (int i = 0; i < 5; i++) {
                type(keypad, "4321");
            }
            // The right code typed during the block is refused.
            type(keypad, "1234");
            assertFalse(pin.isFinishing());
            // 31 s runs past the 30 second block, so typing is accepted again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        }
        // Once the second block has run out, the right code unlocks.
        type(keypad, "1234");
        assertTrue(pin.isFinishing());
    }

    @Test
    public void timeModeUnlocksWithTheCurrentTime() {
        Application app = RuntimeEnvironment.getApplication();
        SetBackupPinActivity pin = openPinPad(app, "9999");  // never a time of day
        // Switched only after the pad is open; the test expects the mode to be read when the typed
        // code is checked.
        EPreferences.Companion.getInstance(app).setPreferencesStr("preference", "currentTime");

        type(keypadWindow(pin), Utility.INSTANCE.getCurrentTime(DateFormat.is24HourFormat(app)));
        assertTrue(pin.isFinishing());
        assertFalse(EPreferences.Companion.getInstance(app).getPreferencesBoolean("ISLOCKED", true));
    }

    @Test
    public void noResumeAdOpensOverTheLockScreens() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        EPreferences.Companion.getInstance(app).setPreferencesStr("backup_code", "1234");
        // Turns on the app-open ad on resume, so any ad start over the locks would show up in the
        // queue.
        AppOpenManager.getInstance().enableAppResume();
        Robolectric.buildActivity(SetVoiceLockActivity.class).setup().pause().stop();  // the app goes to the background
        // Drops what SetVoiceLockActivity started, so later checks see only starts made over the
        // locks.
        shadowOf(app).clearNextStartedActivities();

        ActivityController<LockScreenAppActivity> lock = Robolectric.buildActivity(LockScreenAppActivity.class,
                new Intent().putExtra("isfromService", "yes")).setup();
        // Opening the lock screen must start nothing, no ad included.
        assertNull(shadowOf(app).getNextStartedActivity());
        lock.get().findViewById(R.id.ivPad).performClick();
        // The PIN pad is requested for a result from the lock screen.
        Intent request = shadowOf(lock.get()).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        ActivityController<SetBackupPinActivity> pin = Robolectric.buildActivity(SetBackupPinActivity.class, request);
        // Same order as a real handoff: the lock pauses, the PIN screen comes up, then the lock
        // stops.
        lock.pause();
        pin.setup();
        lock.stop();
        pin.pause().stop().restart().resume();  // away from the PIN pad and back
        // Coming back to the PIN pad must start nothing either.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The screen-off lock with the given backup PIN, and its PIN pad opened from the PIN key. */
    private static SetBackupPinActivity openPinPad(Application app, String backupCode) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Stores the backup code, the pin mode and the locked state before the lock is built,
        // since it reads them on start.
        EPreferences.Companion.getInstance(app).setPreferencesStr("backup_code", backupCode);
        EPreferences.Companion.getInstance(app).setPreferencesStr("preference", "pin");
        EPreferences.Companion.getInstance(app).setPreferencesBoolean("ISLOCKED", true);
        LockScreenAppActivity lock = Robolectric.buildActivity(LockScreenAppActivity.class).setup().get();
        lock.findViewById(R.id.ivPad).performClick();
        // The PIN pad is started for a result, and its intent is used to build the pad.
        Intent request = shadowOf(lock).getNextStartedActivityForResult().intent;
        SetBackupPinActivity pin = Robolectric.buildActivity(SetBackupPinActivity.class, request).setup().get();
        // The device lists the PIN screen as the top of the running task.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, SetBackupPinActivity.class);
        top.numActivities = 2;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        return pin;
    }

    /** The window on top of the PIN screen: the application overlay that it adds over everything. */
    private static View keypadWindow(SetBackupPinActivity pin) {
        // Scans every window the shadow window manager holds for one that belongs to this PIN
        // screen and has the overlay type; if none matches it returns null and the first key press
        // fails.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(pin.getWindowManager())).getViews()) {
            if (window.getContext() == pin && ((WindowManager.LayoutParams) window.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return window;
            }
        }
        return null;
    }

    /** Presses the keypad keys: digits 1-9 carry their own tag, 0 carries tag 11. */
    private static void type(View window, String digits) {
        ViewGroup keys = window.findViewById(R.id.keyContainer);
        for (char c : digits.toCharArray()) {
            // Maps each digit to its key's tag; the character '7' becomes tag 7.
            View key = keys.findViewWithTag(c == '0' ? 11 : c - '0');
            // A down event followed by an up event makes one full press of each key.
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    private static void speak(LockScreenAppActivity lock, ShadowActivity shadow, String phrase) {
        lock.findViewById(R.id.recoderID).performClick();
        // The microphone click must start a speech recognition request for a result.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        // Answers that request with RESULT_OK and the phrase as its only result.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(phrase))));
    }
}
