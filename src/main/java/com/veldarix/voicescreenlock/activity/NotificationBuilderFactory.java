/*
 * Wraps the Notification.Builder constructor that takes a channel id, which needs API 26 or later.
 */
package com.veldarix.voicescreenlock.activity;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
