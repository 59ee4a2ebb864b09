/*
 * Tests the lock shown at app start by building AppStartLockScreenActivity over stored secrets and
 * driving its inputs directly: recognizer results go through the shadow SpeechRecognizer, keypad
 * digits go in as touch events on tagged keys, and patterns go through PatternDrawing. setUp
 * stores backup PIN 1234, the pin mode and the phrase open sesame, and grants microphone access;
 * tests override these before launch where they need to. A success is read as a MainMenuActivity
 * start together with the lock finishing, and a refusal as no activity started. The block timers
 * live in Utility and are set back to zero after each test so that one test's block does not carry
 * into the next.
 */
package com.veldarix.voicescreenlock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.AppStartLockScreenActivity;
import com.veldarix.voicescreenlock.activity.MainMenuActivity;
import com.veldarix.voicescreenlock.lock.utils.Utility;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

/** The app-start lock: voice, PIN, pattern and current-time unlock, and the block after five misses. */
@RunWith(RobolectricTestRunner.class)
public class AppStartUnlockTest {
    private Application app;
    private EPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Any media source reports a 500 ms length with no preparation delay, so sounds the lock
        // plays can be prepared in the sandbox.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        prefs = EPreferences.Companion.getInstance(app);
        prefs.setPreferencesStr("backup_code", "1234");
        prefs.setPreferencesStr("preference", "pin");
        // The phrase is stored under micKey in the mic preferences; commit writes it before the
        // lock reads it.
        app.getSharedPreferences("mic", 0).edit().putString("micKey", "open sesame").commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** The block lives in the process-wide Utility object, which outlasts each test's application. */
    @After
    public void tearDown() {
        // Zero leaves neither input blocked for the next test.
        Utility.INSTANCE.setPinViewUnLockTimer(0);
        Utility.INSTANCE.setPatternViewUnlockTimer(0);
    }

    @Test
    public void voiceUnlockAcceptsOnlyTheStoredPhrase() {
        AppStartLockScreenActivity lock = launch();

        lock.findViewById(R.id.recoderID).performClick();
        // A wrong phrase starts nothing and shows the wrong-voice message.
        recognizer().triggerOnResults(results("close sesame"));
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals(lock.getString(R.string.wrong_voice_password_speak_again), text(lock, R.id.testingId));

        lock.findViewById(R.id.recoderID).performClick();
        // The stored phrase with different letter case still unlocks, so the comparison ignores
        // case.
        recognizer().triggerOnResults(results("Open Sesame"));
        assertOpensMainMenu(lock);
    }

    @Test
    public void emptyRecognitionResultIsRefused() {
        AppStartLockScreenActivity lock = launch();

        lock.findViewById(R.id.recoderID).performClick();
        // A recognition result with no phrases at all has to leave the lock open.
        recognizer().triggerOnResults(results());

        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void pinUnlockAcceptsOnlyTheBackupCode() {
        AppStartLockScreenActivity lock = launch();
        // The pad key switches the lock to its keypad before any digits are typed.
        lock.findViewById(R.id.ivPad).performClick();

        // A code one digit off from 1234 is refused and shows wrong_password.
        type(lock, "1235");
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals(lock.getString(R.string.wrong_password), text(lock, R.id.txtDisplayBackUpPin));

        type(lock, "1234");
        assertOpensMainMenu(lock);
    }

    @Test
    public void withoutABackupPinThePinKeyIsHidden() {
        // Clearing the preferences removes the backup code, and with no backup code the lock hides
        // the PIN key.
        prefs.clear();
        AppStartLockScreenActivity lock = launch();

        assertEquals(View.GONE, lock.findViewById(R.id.llPinLay).getVisibility());
    }

    @Test
    public void patternUnlockAcceptsOnlyTheStoredPattern() {
        prefs.setPreferencesBoolean("is_pattern_lock_enable_voice", true);
        // Turns the pattern option on and stores 1236 as the pattern to match.
        prefs.setPreferencesStr("key_pattern_backup_code_voice", "1236");
        AppStartLockScreenActivity lock = launch();
        lock.findViewById(R.id.ivPattern).performClick();
        View grid = lock.findViewById(R.id.patternLockView);

        // A pattern that differs from the stored one starts nothing.
        PatternDrawing.draw(grid, "1254");
        assertNull(shadowOf(lock).getNextStartedActivity());

        PatternDrawing.draw(grid, "1236");
        assertOpensMainMenu(lock);

        // a lock screen opened again while the pattern is blocked keeps it closed
        Utility.INSTANCE.setPatternViewUnlockTimer(System.currentTimeMillis() + 30000);
        // A fresh lock screen, opened while the pattern block from Utility is still in force.
        AppStartLockScreenActivity again = launch();
        again.findViewById(R.id.ivPattern).performClick();
        PatternDrawing.draw(again.findViewById(R.id.patternLockView), "1236");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void currentTimeUnlockAcceptsOnlyTheTimeOfDay() {
        // In currentTime mode the keypad expects the time of day instead of the backup code.
        prefs.setPreferencesStr("preference", "currentTime");
        AppStartLockScreenActivity lock = launch();
        lock.findViewById(R.id.ivPad).performClick();

        type(lock, "9999");
        assertNull(shadowOf(lock).getNextStartedActivity());

        TextClock clock = lock.findViewById(R.id.textClock);
        // The expected code follows the clock's own 12 or 24 hour mode, as given by
        // Utility.getCurrentTime.
        type(lock, Utility.INSTANCE.getCurrentTime(clock.is24HourModeEnabled()));
        assertOpensMainMenu(lock);
    }

    @Test
    public void fiveWrongPinsBlockTheKeypad() {
        AppStartLockScreenActivity lock = launch();
        lock.findViewById(R.id.ivPad).performClick();

        // Five wrong codes in a row set the keypad block.
        for (int i = 0; i < 5; i++) type(lock, "0000");
        // The block ends more than 25 s from now.
        assertTrue(Utility.INSTANCE.getPinViewUnLockTimer() > System.currentTimeMillis() + 25000);

        // Even the right code is refused while the block is in force.
        type(lock, "1234");
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(lock.isFinishing());
    }

    private AppStartLockScreenActivity launch() {
        // A fresh lock built over whatever the test has stored so far.
        return Robolectric.buildActivity(AppStartLockScreenActivity.class).setup().get();
    }

    private static ShadowSpeechRecognizer recognizer() {
        // The recognizer created by the latest microphone click; results are delivered to that
        // one.
        SpeechRecognizer latest = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        return Shadow.extract(latest);
    }

    private static Bundle results(String... phrases) {
        Bundle bundle = new Bundle();
        // With no phrases passed, the bundle holds an empty result list.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrases)));
        return bundle;
    }

    /** Presses the keypad keys: digits 1-9 carry their own tag, 0 carries tag 11. */
    private static void type(AppStartLockScreenActivity lock, String digits) {
        ViewGroup keys = lock.findViewById(R.id.keyContainer);
        for (char c : digits.toCharArray()) {
            View key = keys.findViewWithTag(c == '0' ? 11 : c - '0');
            // Each key gets a down event followed by an up event, which makes one full touch per
            // digit.
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    private static String text(AppStartLockScreenActivity lock, int id) {
        return ((TextView) lock.findViewById(id)).getText().toString();
    }

    private static void assertOpensMainMenu(AppStartLockScreenActivity lock) {
        // If nothing was started this is null, and the next line fails the test.
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
