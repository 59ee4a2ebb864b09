package com.veldarix.voicescreenlock.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.dorletia.AdSDKPref;
import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.PatternLockView.Lock9View;
import com.veldarix.voicescreenlock.model.ThemeItem;
import com.veldarix.voicescreenlock.utils.ConnectivityReceiver;
import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.utils.PreferenceHelper;
import com.veldarix.voicescreenlock.utils.ThemeCacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The application object and the shared helpers the screens rest on, run through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EPreferences.Companion.setPref(null);
    }

    private static List<ApNativeAd> record(MutableLiveData<ApNativeAd> liveData) {
        List<ApNativeAd> seen = new ArrayList<>();
        liveData.observeForever(seen::add);
        return seen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void applicationIsTheAppsOwnAndPreloadsEndInNullOnNoFill() {
        MyApplication myApp = MyApplication.getInstance();
        assertTrue(app instanceof MyApplication);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ApNativeAd> backup = record(myApp.nativeBackupNative);
        List<ApNativeAd> languageOne = record(myApp.nativeAdsLanguage);
        List<ApNativeAd> languageTwo = record(myApp.nativeAdsLanguage2);

        myApp.loadNativeBackup(activity);
        // The first language ad goes on to the second one whatever its outcome.
        myApp.preloadLanguageOne(activity, true);
        idle();

        List<ApNativeAd> noAd = new ArrayList<>();
        noAd.add(null);
        assertEquals(noAd, backup);
        assertEquals(noAd, languageOne);
        assertEquals(noAd, languageTwo);
    }

    @Test
    public void subscriptionIsReadFromThePurchaseStore() {
        AdSDKPref.getInstance(app).setString("voice_lock_sub_active", "1");
        assertTrue(MyApplication.isSubscription());
        AdSDKPref.getInstance(app).setString("voice_lock_sub_active", "0");
        assertFalse(MyApplication.isSubscription());
    }

    @Test
    public void olderScreensShareThePreferenceStoreOfTheApp() {
        PreferenceHelper.getInstance(app).putString("preference", "pin");
        PreferenceHelper.getInstance(app).putBoolean("is_vibrate_enable", true);
        EPreferences live = EPreferences.Companion.getInstance(app);
        assertEquals("pin", live.getPreferencesStr("preference", ""));
        assertTrue(live.getPreferencesBoolean("is_vibrate_enable", false));

        live.setPreferencesStr("backup_code", "4321");
        assertEquals("4321", PreferenceHelper.getInstance(app).getString("backup_code", "null"));
    }

    @Test
    public void chosenLanguageIsAppliedToTheScreen() {
        EPreferences.Companion.getInstance(app).setPreferencesStr("LANGUAGE_CODE", "fr");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.getInstance().setLanguage(activity);
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void connectivityReceiverTellsWhetherTheDeviceIsOnline() {
        List<Boolean> heard = new ArrayList<>();
        ConnectivityReceiver receiver = new ConnectivityReceiver(heard::add);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(app, change);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, change);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        receiver.onReceive(app, change);

        assertEquals(List.of(false, true, false), heard);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void patternPadReportsTheDrawnNodesAndJoinsAPassedOverNode() {
        Lock9View pad = new Lock9View(app);
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        List<int[]> connected = new ArrayList<>();
        List<int[]> finished = new ArrayList<>();
        pad.setGestureCallback(new Lock9View.GestureCallback() {
            @Override
            public void onNodeConnected(int[] numbers) {
                connected.add(numbers);
            }

            @Override
            public void onGestureFinished(int[] numbers) {
                finished.add(numbers);
            }
        });

        // Nodes sit at the centres of a 3x3 grid of 100px cells: 1 at (50,50), 3 at (250,50), 6 at (250,150).
        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 250, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 250, 150);
        touch(pad, MotionEvent.ACTION_UP, 250, 150);
        assertEquals(1, finished.size());
        assertArrayEquals(new int[]{1, 2, 3, 6}, finished.get(0));
        assertEquals(4, connected.size());

        // Locked out (too many wrong tries): a drawing is not taken.
        pad.setInputEnabled(false);
        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_MOVE, 50, 250);
        touch(pad, MotionEvent.ACTION_UP, 50, 250);
        assertEquals(1, finished.size());
    }

    @Test
    public void themeListCacheIsReadBackAsThemesWithTheirFiles() {
        assertNull(ThemeCacheHelper.readCache(app, "all_theme"));
        String json = "[{\"thumbnail_img\":\"t.png\",\"Img_name\":\"Sky\",\"Img_full_url\":\"http://x/sky.json\"}]";
        ThemeCacheHelper.saveCache(app, json, "all_theme");

        List<ThemeItem> themes = ThemeCacheHelper.parseThemes(ThemeCacheHelper.readThemeJson(app, "all_theme"), app);
        assertEquals(1, themes.size());
        assertEquals("Sky", themes.get(0).getFileName());
        assertEquals(new File(ThemeCacheHelper.getStorageDirectory(app), "Sky").getAbsolutePath(),
                themes.get(0).getFilePath());
    }
}
