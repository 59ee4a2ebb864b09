/*
 * Helpers for unit conversion, clipboard reading, tweet-link parsing, media URL inspection and
 * size and duration formatting. The three converters are static and read density from the display
 * metrics. The rest are instance methods that parse strings or format numbers. Parsing failures
 * fall back to "" or -1 rather than throwing. The exception is getVideoSize, which does network
 * I/O and rethrows.
 */
package com.veldarix.voicescreenlock.twitter.utils;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;

import com.veldarix.voicescreenlock.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {
    /**
     * Adding 0.5 before the int cast rounds to nearest for positive values. For example, 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns the scaled value plus 0.5 as a float, with no truncation.
     */
    public static float dp2px(Resources resources, float f) {
        return f * resources.getDisplayMetrics().density + 0.5f;
    }

    /**
     * scaledDensity includes the user's font scale, so text sizes follow accessibility settings.
     */
    public static float sp2px(Resources resources, float f) {
        return f * resources.getDisplayMetrics().scaledDensity;
    }

    /**
     * Returns the text of the first clip item. Any failure gives "", including no clip at all or
     * an item whose getText is null.
     */
    public String getClipboardData(Context context) {
        String charSequence;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            charSequence = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            charSequence = "";
        }
        return charSequence;
    }

    public long getTweetId(Context context, String tweetUrl) {
        try {
            String[] segments = tweetUrl.split("/");
            return Long.parseLong(segments[5].split("\\?")[0]);
        } catch (Exception e) {
            Utility.showToast(context, context.getResources().getString(R.string.enter_valid_link));
            return -1L;
        }
    }

    public String getUniqueIdFromUrl(String url) {
        try {
            String[] parts = url.split("/");
            return parts[parts.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the segment just before the file name. For "/a/b/c.mp4" that is "b". A
     * single-segment URL throws inside the try and gives "".
     */
    public String getVideoResolution(String url) {
        try {
            String[] segments = url.split("/");
            return segments[segments.length - 2];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens a real network connection, and Android rejects network calls on the main thread by
     * default, so call this from a background thread. An IOException comes back wrapped in a
     * RuntimeException.
     */
    public String getVideoSize(String videoUri) {
        try {
            URL url;
            URLConnection conexion;
            url = new URL(videoUri);
            conexion = url.openConnection();

            try {
                conexion.connect();
                // might be -1: server did not report the length
                return String.valueOf(conexion.getContentLength());
            } finally {
                if (conexion instanceof HttpURLConnection) {
                    ((HttpURLConnection) conexion).disconnect();
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("DefaultLocale")
    public String humanReadableFileSize(long sizeInBytes) {
        double sizeInKb;
        sizeInKb = (double) sizeInBytes/1000;
        NumberFormat nf = new DecimalFormat("##.##");
        if(sizeInKb > 1000) {
            return String.format("%.2f", sizeInKb/1000, Locale.getDefault()).concat(" MB");
        }
        return  (nf.format((int)sizeInKb).concat(" KB"));
    }

    public boolean isVideo(String url) {
        if (url.contains(".mp4"))
            return true;
        return false;
    }

    @SuppressLint("DefaultLocale")
    public String milliSecToTime(long milliseconds) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }
}
