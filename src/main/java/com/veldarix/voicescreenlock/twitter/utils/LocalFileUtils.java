/*
 * Copies a downloaded photo or video into the shared media collection, and later finds its entry
 * again by display name. On Android 10 and later, the row is inserted first with a relative path
 * and a pending flag. The bytes are then streamed through the resolver and the flag is cleared.
 * Older versions copy into the public folder themselves and insert a row pointing at the copy. The
 * source file is deleted only after the copy returns, so a failed insert, stream or folder
 * creation throws IOException and leaves the source in place.
 */
package com.veldarix.voicescreenlock.twitter.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where tweet media are downloaded (appCreationPath), and their move into the shared media store
 * (Pictures/ and Movies/ under FOLDER_NAME), whose content URIs the Download tab shows and shares. Those URIs
 * carry the file's name (a "name" parameter, which the media store ignores), as Utility tells a video by ".mp4".
 */
public class LocalFileUtils {
    /**
     * One name serves both the Downloads folder and the subfolders under Pictures and Movies, so
     * moved files keep the same folder name.
     */
    private static final String FOLDER_NAME = "Voice Lock Twitter";

    /** The download folder, with a trailing separator; made when missing. */
    public String appCreationPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FOLDER_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public void moveImage(File file, Activity activity) throws IOException {
        moveToMediaStore(file, activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/jpeg");
    }

    public void moveVideo(File file, Activity activity) throws IOException {
        moveToMediaStore(file, activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/mp4");
    }

    public String getImageUriFromName(Activity activity, String fileName) {
        return findUriByName(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName);
    }

    public String getVideoUriFromName(Activity activity, String fileName) {
        return findUriByName(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fileName);
    }

    private void moveToMediaStore(File file, Activity activity, Uri collection, String directory, String mimeType) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory + File.separator + FOLDER_NAME);
            // A pending row is hidden from other apps until the update below sets the flag back to
            // 0.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                throw new IOException("The media store did not take " + file.getName());
            }
            // Both streams close when this block ends, before the pending flag is cleared.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("No stream for " + uri);
                }
                copy(in, out);
            }
            // Cleared so that the update changes only the pending flag and does not rewrite the
            // name, type or path.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(directory), FOLDER_NAME);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, file.getName());
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
            // Here the bytes were written directly, so the row is tied to the file by its absolute
            // path rather than written through the resolver.
            values.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
            resolver.insert(collection, values);
        }
        // Reached only when the copy returned normally.
        file.delete();
    }

    private String findUriByName(Activity activity, Uri collection, String fileName) {
        try (Cursor cursor = activity.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{fileName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0)).buildUpon()
                        .appendQueryParameter("name", fileName).build().toString();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // An empty string means no row matched, the cursor was null, or the query threw.
        return "";
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
