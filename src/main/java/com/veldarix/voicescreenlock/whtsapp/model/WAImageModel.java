package com.veldarix.voicescreenlock.whtsapp.model;

import android.net.Uri;

/**
 * One WhatsApp status or saved copy. sPath is where it is read from (a file path, or on Android 10+ the
 * status folder's document URI as text); sOfflinePath is where its saved copy lies (the saver folder): the
 * path itself for a saved item, set apart by the status list for a status.
 */
public class WAImageModel {
    public String sPath;
    public String sOfflinePath;
    private Uri contentUri;
    private Uri originalUri;
    private String fileName;
    private boolean availOffline;
    private boolean thumbVideo;

    public WAImageModel(String path) {
        sPath = path;
        sOfflinePath = path;
    }

    public String getsPath() {
        return sPath;
    }

    public String getsOfflinePath() {
        return sOfflinePath;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public void setContentUri(Uri contentUri) {
        this.contentUri = contentUri;
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(Uri originalUri) {
        this.originalUri = originalUri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isAvailOffline() {
        return availOffline;
    }

    public void setAvailOffline(boolean availOffline) {
        this.availOffline = availOffline;
    }

    public boolean isThumbVideo() {
        return thumbVideo;
    }

    public void setThumbVideo(boolean thumbVideo) {
        this.thumbVideo = thumbVideo;
    }
}
