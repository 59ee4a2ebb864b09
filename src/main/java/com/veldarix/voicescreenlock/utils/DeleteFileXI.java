package com.veldarix.voicescreenlock.utils;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.io.File;
import java.util.Collections;

/**
 * Deletes a saved media file by its uri. Where the system must ask the user first (Android 10+ media
 * the app may not delete by itself), the system's request is started through the caller's launcher,
 * whose result tells the caller whether the file went.
 */
public class DeleteFileXI {
    private static DeleteFileXI instance;
    private Context context;

    public static DeleteFileXI getInstance() {
        if (instance == null) {
            instance = new DeleteFileXI();
        }
        return instance;
    }

    public DeleteFileXI with(Context context) {
        this.context = context;
        return this;
    }

    public void delete(ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri) {
        deleteWhatsapp(launcher, uri);
    }

    /** True when the file was deleted at once; false when nothing was deleted or the user is being asked. */
    public boolean deleteWhatsapp(ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri) {
        if (uri == null) {
            return false;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).delete();
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            return resolver.delete(uri, null, null) > 0;
        } catch (SecurityException e) {
            IntentSender sender = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(resolver, Collections.singletonList(uri));
                sender = pendingIntent.getIntentSender();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                sender = ((RecoverableSecurityException) e).getUserAction()
                        .getActionIntent().getIntentSender();
            }
            if (sender == null) {
                throw e;
            }
            launcher.launch(new IntentSenderRequest.Builder(sender).build());
            return false;
        }
    }
}
