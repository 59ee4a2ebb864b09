package com.veldarix.voicescreenlock.twitter.utils;

/** Held by SocialDownloaderActivity, which asks for storage itself through lock.utils.PermissionModelUtil. */
public class PermissionUtils {
}
