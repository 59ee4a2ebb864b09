package com.veldarix.voicescreenlock.model;

/**
 * One voice-lock theme of the older home and theme screens, as listed by the theme list
 * ("thumbnail_img", "Img_name", "Img_full_url"), with where its file goes on the device and its
 * download state.
 */
public class ThemeItem {
    private String thumbnail;
    private String fileUrl;
    private String fileName;
    private String filePath;
    private boolean downloaded;
    private boolean downloading;
    private int progress;

    public ThemeItem(String thumbnail, String fileName, String fileUrl, String filePath) {
        this.thumbnail = thumbnail;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    /** The name the download callbacks report the theme by (its file name). */
    public String getAnimFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
