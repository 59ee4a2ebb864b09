/*
 * Static holders for the most recently set Activity, Fragment and a tag string, so code without a
 * direct reference can reach them. Values change only through the setters and are never cleared
 * here. There is no synchronization.
 */
package com.veldarix.voicescreenlock.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ActivityTracker {

    private static Fragment currentFragment;

    private static Activity currentActivity;

    /**
     * Starts as the four-letter text "null", not a null reference, so getCurrentString never
     * returns null before a setter passes one in.
     */
    private static String currentString = "null";

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Fragment getCurrentFragment() {
        return currentFragment;
    }

    public static String getCurrentString() {
        return currentString;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        ActivityTracker.currentActivity = currentActivity;
    }

    public static void setCurrentFragment(Fragment currentFragment) {
        ActivityTracker.currentFragment = currentFragment;
    }

    public static void setCurrentString(String currentString) {
        ActivityTracker.currentString = currentString;
    }
}
