package com.veldarix.voicescreenlock.activity;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.veldarix.voicescreenlock.lock.utils.ScreenLockManager;

public class MyApplication extends Application implements LifecycleObserver {

    private static MyApplication instance;
    public static Context appContext;
    public static FirstActivity firstActivity;
    public static SelectVoiceThemeActivity selectVoiceThemeActivity;
    public static boolean lockScreenShown = false;
    public static boolean wasBackgrounded = false;
    public static int activeCount = 0;

    // While set, going to the background does not mark the app as backgrounded
    public static boolean suppressBackgroundLock = false;
    public static boolean pendingUnlock = false;
    public static boolean unlockedRecently = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (!suppressBackgroundLock) {
            wasBackgrounded = true;
            unlockedRecently = false; // Reset after background
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        new ScreenLockManager(this);
        ProcessLifecycleOwner.get().getLifecycle().a(this);
    }
}
