/*
 * Lists the statuses of one kind from the WhatsApp status folder and copies a chosen status into
 * the saver folder. getStatuses picks its source by API level: a granted document tree on Android
 * 10+, two fixed folder paths before that. It hands each matching entry to addStatus, which fills
 * in the model and inserts it in newest-first order. transfer reads through open, writes with copy
 * and registers the copy with the media store. getSavedFolder and SAVED_RELATIVE_PATH name the
 * same folder, so the file-path availability check matches where copies are written.
 */
package com.veldarix.voicescreenlock.whtsapp.support;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import com.veldarix.voicescreenlock.utils.EPreferences;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The WhatsApp status saver's file work: lists the statuses of the WhatsApp status folder and copies one
 * into the saver folder, DCIM/Voice Lock Saver, the folder that the Saved tab and the player read.
 */
public class HelperWhtsappMethods {
    /** The saver folder, relative to the shared storage root (the media store's relative_path). */
    public static final String SAVED_RELATIVE_PATH = Environment.DIRECTORY_DCIM + "/Voice Lock Saver";

    /**
     * Both the older location on the storage root and the one under Android/media are scanned, and
     * only below Android 10. A status present in both is listed once for each.
     */
    private static final String[] STATUS_FOLDERS = {
            "WhatsApp/Media/.Statuses",
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
    };
    /**
     * Compared against the lowercased name, so gif counts as a video here. Any other extension, or
     * none, puts a file in the photo list.
     */
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "mkv", "mov", "gif", "3gp", "avi", "flv"};

    private final Context context;

    public HelperWhtsappMethods(Context context) {
        this.context = context;
    }

    /** The saver folder as a file path. */
    public static File getSavedFolder() {
        // Built from the same relative path that transfer gives the media store on Android 10+, so
        // the existence check in addStatus looks where saved copies land.
        return new File(Environment.getExternalStorageDirectory(), SAVED_RELATIVE_PATH);
    }

    /**
     * The statuses of one kind (videos or photos), newest first. On Android 10+ they are read from the
     * status folder that the user granted (its tree URI is in pref_key_whatsapp_storage_permission),
     * before that from the status folder's path.
     */
    public ArrayList<WAImageModel> getStatuses(boolean videos) {
        ArrayList<WAImageModel> statuses = new ArrayList<>();
        ArrayList<Long> times = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // An empty preference means no folder has been granted yet, and the list stays empty.
            String tree = EPreferences.Companion.getInstance(context).getPreferencesStr("pref_key_whatsapp_storage_permission", "");
            if (TextUtils.isEmpty(tree)) {
                return statuses;
            }
            DocumentFile folder = DocumentFile.fromTreeUri(context, Uri.parse(tree));
            if (folder == null) {
                return statuses;
            }
            for (DocumentFile document : folder.listFiles()) {
                String name = document.getName();
                // Skipped are entries without a name, hidden entries such as .nomedia, folders,
                // and files of the other kind.
                if (name == null || name.startsWith(".") || document.isDirectory() || isVideo(name) != videos) {
                    continue;
                }
                WAImageModel model = new WAImageModel(document.getUri().toString());
                model.setContentUri(document.getUri());
                model.setOriginalUri(document.getUri());
                addStatus(statuses, times, model, name, videos, document.lastModified());
            }
        } else {
            for (String folderPath : STATUS_FOLDERS) {
                File[] files = new File(Environment.getExternalStorageDirectory(), folderPath).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    String name = file.getName();
                    if (name.startsWith(".") || file.isDirectory() || isVideo(name) != videos) {
                        continue;
                    }
                    WAImageModel model = new WAImageModel(file.getAbsolutePath());
                    model.setContentUri(Uri.fromFile(file));
                    model.setOriginalUri(Uri.fromFile(file));
                    addStatus(statuses, times, model, name, videos, file.lastModified());
                }
            }
        }
        return statuses;
    }

    /**
     * Points sOfflinePath at the same name in the saver folder, in place of the constructor's copy
     * of sPath, and marks the model available when that file exists. It then inserts the model at
     * the same index as its time, keeping both lists newest first. Equal times keep their arrival
     * order: times [30, 20, 10] with time 20 stops at index 2, giving [30, 20, 20, 10].
     */
    private static void addStatus(ArrayList<WAImageModel> statuses, ArrayList<Long> times, WAImageModel model,
                                  String name, boolean video, long time) {
        model.setFileName(name);
        model.sOfflinePath = new File(getSavedFolder(), name).getAbsolutePath();
        model.setAvailOffline(new File(model.sOfflinePath).exists());
        model.setThumbVideo(video);
        int index = 0;
        while (index < times.size() && times.get(index) >= time) {
            index++;
        }
        times.add(index, time);
        statuses.add(index, model);
    }

    public static boolean isVideo(String name) {
        // Case-insensitive: CLIP.MP4 becomes clip.mp4 and matches .mp4, while a name with no dot
        // matches nothing and counts as a photo.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a status into the saver folder under fileName and registers it with the media store.
     * src is the status file; uri, where it is a content or file URI, is read instead. Returns the
     * saved copy's media store URI, or null when nothing was saved.
     */
    public Uri transfer(File src, boolean isVideo, Uri uri, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = src.getName();
        }
        ContentResolver resolver = context.getContentResolver();
        Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType(fileName, isVideo));
        // Opening, inserting and copying share this try. Any IOException or RuntimeException,
        // including those rethrown below after cleanup, ends in the outer catch, which logs it and
        // returns null.
        try (InputStream in = open(resolver, src, uri)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH is set only on Android 10+ and places the row in the saver folder;
                // the older branch gives the DATA column instead.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, SAVED_RELATIVE_PATH);
                Uri saved = resolver.insert(collection, values);
                if (saved == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(saved)) {
                    if (out == null) {
                        resolver.delete(saved, null, null);
                        return null;
                    }
                    copy(in, out);
                } catch (IOException | RuntimeException e) {
                    // Deletes the partly written entry before rethrowing, so a failed copy leaves
                    // nothing behind.
                    resolver.delete(saved, null, null);
                    throw e;
                }
                return saved;
            }
            File folder = getSavedFolder();
            if (!folder.exists() && !folder.mkdirs()) {
                return null;
            }
            File target = new File(folder, fileName);
            try (OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            } catch (IOException | RuntimeException e) {
                target.delete();
                throw e;
            }
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            values.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
            Uri saved = resolver.insert(collection, values);
            // A failed insert still returns the written file's file URI, so null from this branch
            // means nothing was written.
            return saved != null ? saved : Uri.fromFile(target);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads uri when it has a content or file scheme and the resolver opens it. In every other
     * case it reads src: a null uri, any other scheme, or a null stream from the resolver.
     */
    private static InputStream open(ContentResolver resolver, File src, Uri uri) throws IOException {
        if (uri != null && (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || ContentResolver.SCHEME_FILE.equals(uri.getScheme()))) {
            InputStream in = resolver.openInputStream(uri);
            if (in != null) {
                return in;
            }
        }
        return new FileInputStream(src);
    }

    private static String mimeType(String fileName, boolean isVideo) {
        // Spaces become underscores because the extension lookup accepts only URL-style
        // characters. The extension is lowercased to match the type table, so "a b.PNG" gives png
        // and image/png. An empty or unknown extension falls back by kind.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName.replace(' ', '_'));
        String type = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT)) : null;
        if (type == null) {
            type = isVideo ? "video/mp4" : "image/jpeg";
        }
        return type;
    }

    /**
     * Moves data through an 8 KB buffer until read returns -1. Neither stream is closed here; the
     * caller's try blocks close both.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
