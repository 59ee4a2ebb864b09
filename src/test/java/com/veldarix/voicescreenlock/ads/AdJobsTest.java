package com.veldarix.voicescreenlock.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.qtonz.R;
import com.ads.qtonz.admob.AdsConsentManager;
import com.ads.qtonz.admob.AppOpenManager;
import com.ads.qtonz.ads.QtonzAd;
import com.ads.qtonz.ads.wrapper.ApNativeAd;
import com.ads.qtonz.funtion.AdCallback;
import com.ads.qtonz.funtion.RewardCallback;
import com.google.android.gms.ads.LoadAdError;
import com.veldarix.voicescreenlock.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad library's jobs run to the no-fill end (the ad SDK here never fills) and hand control back to the
 * screen: the consent check, the splash interstitial (high-floor unit, then normal unit, or the timeout), a native request with its
 * fallback unit, a banner, a rewarded request, the splash app-open ad and the app-open-on-resume switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /** A screen that shows the library's banner slot. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_banner_control);
        }
    }

    /** Records what an AdCallback heard, in order. */
    private static class Recorder extends AdCallback {
        final List<String> events = new ArrayList<>();
        LoadAdError lastError;

        @Override public void onNextAction() { events.add("next"); }

        @Override public void onAdFailedToLoad(LoadAdError i) { events.add("failed"); lastError = i; }

        @Override public void onAdLoaded() { events.add("loaded"); }

        @Override public void onAdSplashReady() { events.add("ready"); }

        @Override public void onNativeAdLoaded(ApNativeAd nativeAd) { events.add("native"); }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void consentCheckCompletesOnceWithoutAForm() {
        Host activity = host();
        List<Boolean> results = new ArrayList<>();
        new AdsConsentManager(activity).requestUMP(results::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), results);
    }

    @Test
    public void splashInterstitialFallsBackToTheNormalUnitThenLetsTheSplashGoOnOnce() {
        Host activity = host();
        Recorder cb = new Recorder();
        QtonzAd.getInstance().loadSplashInterstitialAdsAlterntive(activity, "high-splash", "normal-splash",
                30000, false, 1000, cb);
        idleFor(1000);
        shadowOf(Looper.getMainLooper()).idle();

        // One way on: the failure (the screen's onAdFailedToLoad opens the next screen), not also onNextAction.
        assertEquals(List.of("failed"), cb.events);
        assertTrue(cb.lastError.getMessage().contains("normal-splash"));

        // The timeout was cancelled: nothing more arrives later.
        idleFor(40000);
        assertEquals(1, cb.events.size());
    }

    @Test
    public void splashInterstitialTimeoutStopsTheRequestAndGoesOn() {
        Host activity = host();
        Recorder cb = new Recorder();
        QtonzAd.getInstance().loadSplashInterstitialAdsAlterntive(activity, "high-splash", "normal-splash",
                500, false, 1000, cb);
        idleFor(5000);

        assertEquals(List.of("next"), cb.events);
    }

    @Test
    public void nativePriorityRequestEndsInOneFailureAfterTheNormalUnit() {
        Host activity = host();
        Recorder cb = new Recorder();
        QtonzAd.getInstance().loadNativePriorityAlternate(activity, "high-native", "normal-native",
                com.veldarix.voicescreenlock.R.layout.native_large_phase_15, cb);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), cb.events);
        assertTrue(cb.lastError.getMessage().contains("normal-native"));
    }

    @Test
    public void bannerWithoutFillHidesItsShimmerAndSlot() {
        Host activity = host();
        Recorder cb = new Recorder();
        QtonzAd.getInstance().loadBanner(activity, "banner", cb);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shimmer_container_banner).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), cb.events);
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_container_banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void rewardedPriorityRequestEndsTheRewardFlowAndClosesItsDialog() {
        Host activity = host();
        List<String> events = new ArrayList<>();
        QtonzAd.getInstance().initLoadAndShowRewardAdsPriorityAlternate(activity, "high-reward", "normal-reward",
                new RewardCallback() {
                    @Override public void onAdFailedToLoad() { events.add("failed"); }

                    @Override public void onRewardedAdClosed() { events.add("closed"); }
                });
        assertTrue(com.ads.qtonz.admob.Admob.getInstance().dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), events);
        assertFalse(com.ads.qtonz.admob.Admob.getInstance().dialog.isShowing());
    }

    @Test
    public void splashAppOpenReportsTheFailureOnceAndShowingNothingGoesOn() {
        Host activity = host();
        Recorder load = new Recorder();
        AppOpenManager.getInstance().loadOpenAppAdSplash(activity, "app-open", 1000, 20000, false, load);
        idleFor(30000);
        assertEquals(List.of("failed"), load.events);

        Recorder show = new Recorder();
        AppOpenManager.getInstance().showAppOpenSplash(activity, show);
        assertEquals(List.of("next"), show.events);
    }

    @Test
    public void resumeAdOpensTheSplashOnlyWhileEnabledAndNotRightAfterAnAdClick() {
        Application app = RuntimeEnvironment.getApplication();
        // MyApplication.onCreate has registered the manager with the app (QtonzAd.init).
        AppOpenManager manager = AppOpenManager.getInstance();
        manager.setSplashActivity(SplashActivity.class, "SplashActivity", 0);
        manager.setAppResumeAdId("resume-unit");
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();

        manager.enableAppResume();
        controller.pause().stop();
        shadowOf(app).clearNextStartedActivities();
        controller.restart().resume();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("resume", opened.getStringExtra("opened_from"));

        manager.disableAppResume();
        controller.pause().stop();
        shadowOf(app).clearNextStartedActivities();
        controller.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        manager.enableAppResume();
        manager.disableAdResumeByClickAction();
        controller.pause().stop();
        shadowOf(app).clearNextStartedActivities();
        controller.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        // The click only skips one return.
        controller.pause().stop();
        controller.restart().resume();
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
