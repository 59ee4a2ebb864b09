/*
 * Returns a new DecoratedCustomViewStyle, which places custom notification content inside the
 * standard system decoration.
 */
package com.veldarix.voicescreenlock.activity;

import android.app.Notification;

public abstract class NotificationStyleFactory {

    public static Notification.DecoratedCustomViewStyle createDecoratedStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
