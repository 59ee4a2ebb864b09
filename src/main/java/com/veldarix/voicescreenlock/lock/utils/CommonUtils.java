package com.veldarix.voicescreenlock.lock.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import receiver.LockScreenService;
import com.veldarix.voicescreenlock.utils.FileUtils;

/** Small helpers of the older home screen; each goes to the app's own helper for the same job. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Gives the TextView with this id the app's font. */
    public static void styleTextView(Activity activity, int textViewId) {
        TextView textView = activity.findViewById(textViewId);
        if (textView != null) {
            FileUtils.Companion.setTypeFace(textView, activity);
        }
    }

    public static boolean isServiceRunning(Context context, Class<LockScreenService> serviceClass) {
        return Utility.INSTANCE.isMyServiceRunningLock(context, serviceClass);
    }
}
