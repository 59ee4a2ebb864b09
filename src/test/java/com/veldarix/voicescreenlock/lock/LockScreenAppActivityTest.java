package com.veldarix.voicescreenlock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.LockScreenAppActivity;
import com.veldarix.voicescreenlock.utils.EPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

/** The lock screen shown on screen-off opens only for the stored voice password. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenAppActivityTest {

    @Test
    public void voiceUnlockAcceptsOnlyTheStoredPhrase() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mic", 0).edit().putString("micKey", "open sesame").commit();
        EPreferences.Companion.getInstance(app).setPreferencesBoolean("ISLOCKED", true);
        LockScreenAppActivity lock = Robolectric.buildActivity(LockScreenAppActivity.class,
                new Intent().putExtra("isfromService", "yes")).setup().get();
        ShadowActivity shadow = shadowOf(lock);

        speak(lock, shadow, "close sesame");
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.access_denied_text),
                ((TextView) lock.findViewById(R.id.testingId)).getText().toString());

        speak(lock, shadow, "open sesame");
        assertTrue(lock.isFinishing());
        assertFalse(EPreferences.Companion.getInstance(app).getPreferencesBoolean("ISLOCKED", true));
    }

    private static void speak(LockScreenAppActivity lock, ShadowActivity shadow, String phrase) {
        lock.findViewById(R.id.recoderID).performClick();
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(phrase))));
    }
}
