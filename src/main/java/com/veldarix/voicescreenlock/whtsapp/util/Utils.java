package com.veldarix.voicescreenlock.whtsapp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.veldarix.voicescreenlock.R;

import java.util.ArrayList;

public class Utils {
    /** Whether the storage permission that the status screens read with is granted. */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shares several statuses in one ACTION_SEND_MULTIPLE. savedCopies: the URIs are the app's own saved
     * copies; otherwise they are status documents, which the receiving app is granted to read.
     */
    public static void shareMultiple(AppCompatActivity activity, ArrayList<Uri> uris, boolean savedCopies) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (!savedCopies) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
