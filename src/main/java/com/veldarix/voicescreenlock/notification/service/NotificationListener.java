package com.veldarix.voicescreenlock.notification.service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. Declaring it lists the app on the system's notification access screen,
 * where PermissionActivity sends the user; once granted, the app is among the enabled listener packages.
 */
public class NotificationListener extends NotificationListenerService {
}
