/*
 * Builds and posts local notifications for incoming push messages, optionally with a picture
 * downloaded from a URL. showNotificationMessage is the entry point: it wraps the caller's Intent
 * in a PendingIntent, fetches the image when a plausible web URL is given, and hands off to
 * createNotification for a big-picture notification or to createNotificationWithoutImg for a plain
 * one. Each posting method uses its own channel, created on first use on Android 8.0 and later.
 * Both post under the same id, so a new notification replaces the previous one. Static helpers
 * clear notifications, parse timestamps and check whether the app is in the foreground.
 */
package com.veldarix.voicescreenlock.notification.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.activity.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FCMNotificationUtils {
    /**
     * Used for system services, resources and PendingIntents, and kept as passed to the
     * constructor.
     */
    private Context context;
    /**
     * The default notification sound, looked up once per instance and set on every notification
     * this instance builds.
     */
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    public FCMNotificationUtils(Context mContext) {
        this.context = mContext;
    }

    public static void clearNotifications(Context context) {
        // cancelAll removes every notification this app has posted, not only those built here.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the device's default time zone and returns epoch
     * milliseconds. A string that fails to parse yields 0, which a caller cannot tell apart from
     * the epoch itself.
     */
    public static long getTimeMilliSec(String timeStamp) {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            Log.d("", "Error : " + e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Starts from true and turns false only when a process at foreground importance lists this
     * app's package. For example, a visible activity of the app makes it false, while a process at
     * visible or service importance leaves it true.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * Posts an expandable notification that shows the downloaded bitmap under the title and
     * summary. The icon resource is decoded for the large icon, while the small icon is always
     * R.drawable.icon.
     */
    public void createNotification(Bitmap bitmapFromURL, NotificationCompat.Builder builder, int icon, String title, String message, PendingIntent resultPendingIntent) {
        NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
        bigStyle.setBigContentTitle(title);
        // Html.fromHtml strips markup for the expanded summary, while the collapsed content text
        // set below shows message unchanged.
        bigStyle.setSummaryText(Html.fromHtml(message).toString());
        bigStyle.bigPicture(bitmapFromURL);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "my_package_channel_1";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // A channel's importance and vibration are fixed once it exists, so it is created only
            // when missing and reused on later calls.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "my_package_channel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("my_package_first_channel");
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(notificationChannel);

            }

            // On Android 8.0 and later, sound, vibration and importance come from the channel this
            // builder is bound to.
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // When no PendingIntent is supplied, a tap opens SplashActivity through a
            // request-code-0, immutable PendingIntent.
            PendingIntent pendingIntent = resultPendingIntent != null ? resultPendingIntent : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(title).setContentText(message).setSmallIcon(R.drawable.icon).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(pendingIntent).setStyle(bigStyle).setTicker(null).setWhen(Calendar.getInstance().getTimeInMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setSound(defaultSoundUri).setVibrate(new long[]{0});
        } else {
            // Below Android 8.0 the channel id has no effect, so importance comes from setPriority
            // at the end of this chain.
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingIntent = resultPendingIntent != null ? resultPendingIntent : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(title).setContentText(message).setSmallIcon(R.drawable.icon).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setStyle(bigStyle).setContentIntent(pendingIntent).setTicker(null).setWhen(Calendar.getInstance().getTimeInMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setSound(defaultSoundUri).setVibrate(new long[]{0}).setPriority(Notification.PRIORITY_HIGH);
        }
        // The fixed id 1002 is shared with createNotificationWithoutImg, so each post replaces
        // whatever this class showed before.
        notificationManager.notify(1002, builder.build());

    }

    /**
     * Same flow as createNotification without the big-picture style. It uses a separate channel,
     * so the user can set that channel apart from the picture one.
     */
    public void createNotificationWithoutImg(NotificationCompat.Builder builder, int icon, String title, String message, PendingIntent resultPendingIntent) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "my_package_channel_new_1";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {

                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "my_package_channel_new", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("my_package_first_channel_new");
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(notificationChannel);

            }

            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingIntent = resultPendingIntent != null ? resultPendingIntent : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(title).setContentText(message).setSmallIcon(R.drawable.icon).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(pendingIntent).setTicker(null).setWhen(Calendar.getInstance().getTimeInMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setSound(defaultSoundUri).setVibrate(new long[]{0});
        } else {
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent pendingIntent = resultPendingIntent != null ? resultPendingIntent : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(title).setContentText(message).setSmallIcon(R.drawable.icon).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(pendingIntent).setTicker(null).setWhen(Calendar.getInstance().getTimeInMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setSound(defaultSoundUri).setVibrate(new long[]{0}).setPriority(Notification.PRIORITY_HIGH);
        }
        // Same id 1002 as the picture notification, so the two kinds replace each other.
        notificationManager.notify(1002, builder.build());

    }





    /**
     * Downloads and decodes the image on the calling thread, which blocks until the transfer ends.
     * It returns null on an IOException or when the bytes do not decode. The nested finally blocks
     * close the stream and disconnect on every path.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        Log.d("", "NNN  getBitmapFromURL() called");
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                Bitmap myBitmap;
                try {
                    myBitmap = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
                Log.d("", "NNN  OK Bmp Created...");
                // decodeStream returns null rather than throwing when the data is not an image it
                // can decode.
                if (myBitmap == null) {
                    Log.d("", "NNN  myBitmap == null");
                } else {
                    Log.d("", "NNN  myBitmap != null");
                }
                return myBitmap;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("", "NNN  Err Gen Bitmap:" + e.getMessage());
            return null;
        }
    }

    /**
     * Without an image URL the notification is always the text-only kind.
     */
    public void showNotificationMessage(String title, String message, Intent intent) {
        showNotificationMessage(title, message, intent, null);
    }

    public void showNotificationMessage(String title, String message, Intent intent, String imageUrl) {
        // An empty or null message posts nothing, even if a title or image is given.
        if (TextUtils.isEmpty(message)) return;
        int smallIcon = R.drawable.icon;
        // setFlags replaces any flags already on the caller's intent rather than adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and no FLAG_UPDATE_CURRENT, an intent that matches an existing
        // PendingIntent and differs only in extras gets the existing one, with its earlier extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        if (!TextUtils.isEmpty(imageUrl)) {

            // The picture is used only if the URL passes these checks and the download yields a
            // bitmap. For example, "abc" fails the length test and falls through to the plain
            // notification.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap = getBitmapFromURL(imageUrl);
                if (bitmap != null) {
                    createNotification(bitmap, builder, smallIcon, title, message, pendingIntent);
                } else {
                    createNotificationWithoutImg(builder, smallIcon, title, message, pendingIntent);
                }
            } else {
                createNotificationWithoutImg(builder, smallIcon, title, message, pendingIntent);
            }
        } else {
            createNotificationWithoutImg(builder, smallIcon, title, message, pendingIntent);
        }
    }
}
