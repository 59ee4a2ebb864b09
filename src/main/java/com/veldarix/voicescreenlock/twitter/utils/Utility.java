/*
 * Static helpers that pass text and media to other apps through Android intents, copy text to the
 * clipboard, check connectivity and show toasts. Each share method builds an ACTION_SEND or
 * ACTION_SEND_MULTIPLE intent. The message goes in EXTRA_TEXT and the parsed URIs in EXTRA_STREAM.
 * The intent is then pinned to a package, wrapped in a chooser, or left for the system to resolve.
 * The share methods catch their own failures and report them through showToast, which needs the
 * given context to be an Activity. No state is kept between calls.
 */
package com.veldarix.voicescreenlock.twitter.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Utility {
    /**
     * Must run on the UI thread; showToast is what gets it there.
     */
    private static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any failure is only logged, including a context that is not an Activity. showToast casts the
     * context, and that call sits inside this try.
     */
    public static void copyTextToClipBoard(Context mContext, String str) {
        try {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", str);
            clipboard.setPrimaryClip(clip);
            showToast(mContext, mContext.getResources().getString(R.string.caption_copied_success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no active network or it is not connected. A null
     * ConnectivityManager throws NullPointerException instead of returning false.
     */
    public static boolean networkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = Objects.requireNonNull(connectivityManager).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * First tries the intent pinned to one app package. If startActivity throws, for example
     * because that app is missing, it retries with the same URI and no package so any viewer can
     * take it. A failure on the retry propagates to the caller.
     */
    public static void openUrlInTwitter(Context context, String str) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
            intent.setPackage("com.twitter.android");
            context.startActivity(intent);
        } catch (Exception e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
            context.startActivity(intent);
        }
    }

    /**
     * Uses no package and no chooser, so the system decides which app receives the share. If
     * launching throws, the not-installed message is shown.
     */
    public static void shareImage(Context context, String mediaUri, String tweetMsg) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, tweetMsg);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(mediaUri));

            // Check if the media URL points to a video or an image
            if (mediaUri.contains(".mp4")) {
                intent.setType("video/*");
            } else {
                intent.setType("image/*");
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getResources().getString(R.string.twitter_not_install));
        }
    }


    /**
     * Same payload and type rule as shareImage, but wrapped in a "Share With" chooser so the user
     * always picks the target app.
     */
    public static void shareImageOrVideo(Context context, String str, String tweetMsg) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_TEXT, tweetMsg);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(str));

            if (str.contains(".mp4")) {
                intent.setType("video/*"); // Set type to video
            } else {
                intent.setType("image/*"); // Set type to image
            }

            context.startActivity(Intent.createChooser(intent, "Share With")); // Display a chooser dialog

        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getResources().getString(R.string.twitter_not_install));
        }
    }


    /**
     * Restricted to packageName. If that app is absent or cannot take the type, startActivity
     * throws and the catch shows the toast.
     */
    public static void shareImageOrVideoToTweet(Context context, String mediaUri, String tweetMsg, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_TEXT, tweetMsg);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(mediaUri));
            intent.setPackage(packageName);

            // Set the type based on whether it's an image or video
            if (mediaUri.contains(".mp4")) {
                intent.setType("video/*");
            } else {
                intent.setType("image/*");
            }

            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getResources().getString(R.string.twitter_not_install));
        }
    }




    /**
     * Posts to the UI thread, so it may be called from a background thread. The context must be an
     * Activity or the cast throws ClassCastException.
     */
    public static void showToast(Context context, String str) {
        ((Activity) context).runOnUiThread(() -> showShortToast(context, str));
    }

    public static void shareMultipleImages(Context context, List<MediaItemDataModel> data, String tweetMsg, String packageName) {
        try {
            ArrayList<Uri> selectedImages = new ArrayList<>();

            for (MediaItemDataModel dataModel : data) {
                selectedImages.add(Uri.parse(dataModel.getVideoImageUri()));
            }

            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_TEXT, tweetMsg);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedImages);
            intent.setPackage(packageName);
            intent.setType("image/*");

            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getResources().getString(R.string.twitter_not_install));
        }
    }

    /**
     * Same as the overload above, but goes through a "Share With" chooser instead of a fixed
     * package.
     */
    public static void shareMultipleImages(Context context, List<MediaItemDataModel> data, String tweetMsg) {
        try {
            ArrayList<Uri> selectedImages = new ArrayList<>();

            for (MediaItemDataModel dataModel : data) {
                selectedImages.add(Uri.parse(dataModel.getVideoImageUri()));
            }

            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_TEXT, tweetMsg);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedImages);
            intent.setType("image/*");
            context.startActivity(Intent.createChooser(intent, "Share With"));

        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, context.getResources().getString(R.string.twitter_not_install));
        }
    }
}
