/*
 * Drives the screens that record the lock's secrets, then reads back what each one stored. The
 * spoken phrase goes to "micKey" in the "mic" preferences file. The backup PIN, the pattern, the
 * pattern flag and the recovery question and answer go to EPreferences. The helpers answer and
 * type fill in the recovery form and press the PIN keypad. The pattern tests use PatternDrawing to
 * touch the grid.
 */
package com.veldarix.voicescreenlock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.RecoveryPasscodeActivity;
import com.veldarix.voicescreenlock.activity.SetBackupPinActivity;
import com.veldarix.voicescreenlock.activity.SetVoiceLockActivity;
import com.veldarix.voicescreenlock.patternlock.PatternLockActivity;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Setting the voice password, the backup PIN and the recovery answer stores what the unlocks check. */
@RunWith(RobolectricTestRunner.class)
public class SetLockSecretsTest {
    private Application app;
    private EPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = EPreferences.Companion.getInstance(app);
    }

    @Test
    public void spokenVoicePasswordIsStoredAndReported() {
        ActivityController<SetVoiceLockActivity> controller = Robolectric.buildActivity(SetVoiceLockActivity.class).setup();
        SetVoiceLockActivity screen = controller.get();
        ShadowActivity shadow = shadowOf(screen);

        // The microphone image launches the speech recogniser for a result; its request is then
        // fetched so that a reply can be fed back.
        screen.findViewById(R.id.micImg).performClick();
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The recogniser's reply is a list under EXTRA_RESULTS; here a single phrase is the
        // recognised text.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("open sesame"))));
        // The check comes after pause, so a save made as late as onPause still counts.
        controller.pause();

        assertEquals("open sesame", app.getSharedPreferences("mic", 0).getString("micKey", ""));
        // The screen also reports RESULT_OK to whichever screen opened it.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void cancelledVoiceEntryKeepsTheSavedPassword() {
        app.getSharedPreferences("mic", 0).edit().putString("micKey", "open sesame").commit();
        ActivityController<SetVoiceLockActivity> controller = Robolectric.buildActivity(SetVoiceLockActivity.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());

        controller.get().findViewById(R.id.micImg).performClick();
        controller.pause().stop();  // the recogniser covers the screen
        // A cancelled reply has no data. The saved phrase must survive it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Running restart, resume and pause covers the whole return from the recogniser, including
        // any save on pause.
        controller.restart().resume().pause();

        assertEquals("open sesame", app.getSharedPreferences("mic", 0).getString("micKey", ""));
    }

    @Test
    public void backupPinIsStoredAfterItIsEnteredTwice() {
        // Starting from the literal string "null", which is also the default in the reads below,
        // so an unchanged key reads back as "null".
        prefs.setPreferencesStr("backup_code", "null");
        SetBackupPinActivity screen = Robolectric.buildActivity(SetBackupPinActivity.class).setup().get();
        Button done = screen.findViewById(R.id.btnDone);

        type(screen, "2580");
        done.performClick();
        // The second entry, 2581, does not match the first, 2580, so nothing is stored.
        type(screen, "2581");
        done.performClick();
        assertEquals("null", prefs.getPreferencesStr("backup_code", "null"));

        // A fresh pair of matching entries stores the PIN, sets the unlock type to "pin" and moves
        // on to another screen.
        type(screen, "2580");
        done.performClick();
        type(screen, "2580");
        done.performClick();
        assertEquals("2580", prefs.getPreferencesStr("backup_code", "null"));
        assertEquals("pin", prefs.getPreferencesStr("preference", ""));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void patternIsStoredAfterItIsDrawnTwice() {
        // The pattern and its flag are cleared so that only this test's drawing can set them.
        prefs.setPreferencesStr("key_pattern_backup_code_voice", "");
        prefs.setPreferencesBoolean("is_pattern_lock_enable_voice", false);
        PatternLockActivity screen = Robolectric.buildActivity(PatternLockActivity.class).setup().get();
        View grid = screen.findViewById(R.id.patternLockView);

        // The first drawing, 1236, is cleared before it is confirmed, so only 1478, drawn twice,
        // is kept.
        PatternDrawing.draw(grid, "1236");
        screen.findViewById(R.id.linClearPattern).performClick();
        PatternDrawing.draw(grid, "1478");
        PatternDrawing.draw(grid, "1478");

        // The pattern is stored as its node digits in drawing order.
        assertEquals("1478", prefs.getPreferencesStr("key_pattern_backup_code_voice", ""));
        assertTrue(prefs.getPreferencesBoolean("is_pattern_lock_enable_voice", false));
    }

    @Test
    public void nextChecksTheDrawnOldPatternWhenChangingIt() {
        prefs.setPreferencesStr("key_pattern_backup_code_voice", "1478");
        // The change flag starts the screen in the mode that asks for the current pattern before a
        // new one.
        PatternLockActivity screen = Robolectric.buildActivity(PatternLockActivity.class,
                new Intent().putExtra("is_change_pattern_lock", true)).setup().get();

        PatternDrawing.draw(screen.findViewById(R.id.patternLockView), "1478");
        screen.findViewById(R.id.linNext).performClick();

        // Drawing the stored pattern and pressing Next moves the prompt on to creating a new
        // pattern, with no error toast.
        assertEquals(screen.getString(R.string.create_new_pattern_pattern),
                ((TextView) screen.findViewById(R.id.txtDisplay)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoveryAnswerIsSavedAndChangingItAsksForTheOldOne() {
        // An empty answer means none is saved yet, so the first screen stores its answer straight
        // away.
        prefs.setPreferencesStr("SECURITY_QUESTION_ANSWER", "");
        RecoveryPasscodeActivity screen = Robolectric.buildActivity(RecoveryPasscodeActivity.class).setup().get();
        // Question index 2 is the spinner position saved under "SECURITY_QUESTION".
        answer(screen, 2, "Rex");
        assertEquals(2, prefs.getPreferencesInt("SECURITY_QUESTION", 0));
        assertEquals("Rex", prefs.getPreferencesStr("SECURITY_QUESTION_ANSWER", ""));

        // A second screen finds an answer already saved, so it first asks for the old one.
        RecoveryPasscodeActivity change = Robolectric.buildActivity(RecoveryPasscodeActivity.class).setup().get();
        Button save = change.findViewById(R.id.btnSaveAnswer);
        // "rex" differs from "Rex" only in case, yet the button still reads Confirm: the old
        // answer is matched case-sensitively.
        answer(change, 2, "rex");
        assertEquals(change.getString(R.string.confirm), save.getText().toString());
        answer(change, 2, "Rex");
        assertEquals(change.getString(R.string.save), save.getText().toString());
        // After the old answer passes, the next press stores question 1 and the new answer, then
        // closes the screen.
        answer(change, 1, "Tom");
        assertEquals("Tom", prefs.getPreferencesStr("SECURITY_QUESTION_ANSWER", ""));
        assertTrue(change.isFinishing());
    }

    /**
     * Picks the question, types the answer and presses save, in that order, which is what the
     * screen reads on the press.
     */
    private static void answer(RecoveryPasscodeActivity screen, int question, String text) {
        ((Spinner) screen.findViewById(R.id.spSecurityQuestion)).setSelection(question);
        ((EditText) screen.findViewById(R.id.edtAnswer)).setText(text);
        screen.findViewById(R.id.btnSaveAnswer).performClick();
    }

    /** Presses the keypad keys: digits 1-9 carry their own tag, 0 carries tag 11. */
    private static void type(SetBackupPinActivity screen, String digits) {
        ViewGroup keys = screen.findViewById(R.id.keyContainer);
        for (char c : digits.toCharArray()) {
            // The tag is a boxed Integer, matched by equals. For example, '7' gives 7 and '0'
            // gives 11.
            View key = keys.findViewWithTag(c == '0' ? 11 : c - '0');
            // Each key gets a raw down and up touch pair, which reaches a touch listener as well
            // as a click handler.
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }
}
