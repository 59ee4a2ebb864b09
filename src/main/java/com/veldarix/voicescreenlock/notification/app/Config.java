/*
 * String constants shared by the notification code: a broadcast action name, another message key,
 * and the preferences file name.
 */
package com.veldarix.voicescreenlock.notification.app;

public class Config {
    public static final String FCM_PUSH_NOTIFICATION = "pushNotification";
    public static final String BCR_REGISTRATION_COMPLETE = "registrationComplete";
    public static final String FCM_SHARED_PREF = "ah_firebase";
}
