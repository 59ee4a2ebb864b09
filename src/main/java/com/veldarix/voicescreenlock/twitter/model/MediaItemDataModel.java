/*
 * One media file of a downloaded post: the source URL, file name and save path the Downloader
 * reads, plus type and video fields. It travels between screens as a Parcelable and is stored as
 * part of a JSON list.
 */
package com.veldarix.voicescreenlock.twitter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo or video of a downloaded tweet. A list of these is stored as Gson JSON in
 * PostDownloadDataModel.mediaItemListJson, so the field names are the JSON keys.
 */
public class MediaItemDataModel implements Parcelable {
    private String mediaType;
    /**
     * Full target path; Downloader writes into its parent folder under downloadFileName, so the
     * two must agree.
     */
    private String savePath;
    private String downloadFileName;
    /**
     * Downloader fetches from this URL.
     */
    private String downloadFileUrlHttp;
    private String videoUniqueId;
    private String videoImageUri;

    public MediaItemDataModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other mixes fields up.
     */
    protected MediaItemDataModel(Parcel in) {
        mediaType = in.readString();
        savePath = in.readString();
        downloadFileName = in.readString();
        downloadFileUrlHttp = in.readString();
        videoUniqueId = in.readString();
        videoImageUri = in.readString();
    }

    public static final Creator<MediaItemDataModel> CREATOR = new Creator<MediaItemDataModel>() {
        @Override
        public MediaItemDataModel createFromParcel(Parcel in) {
            return new MediaItemDataModel(in);
        }

        @Override
        public MediaItemDataModel[] newArray(int size) {
            return new MediaItemDataModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaType);
        dest.writeString(savePath);
        dest.writeString(downloadFileName);
        dest.writeString(downloadFileUrlHttp);
        dest.writeString(videoUniqueId);
        dest.writeString(videoImageUri);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getDownloadFileName() {
        return downloadFileName;
    }

    public void setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
    }

    public String getDownloadFileUrlHttp() {
        return downloadFileUrlHttp;
    }

    public void setDownloadFileUrlHttp(String downloadFileUrlHttp) {
        this.downloadFileUrlHttp = downloadFileUrlHttp;
    }

    public String getVideoUniqueId() {
        return videoUniqueId;
    }

    public void setVideoUniqueId(String videoUniqueId) {
        this.videoUniqueId = videoUniqueId;
    }

    public String getVideoImageUri() {
        return videoImageUri;
    }

    public void setVideoImageUri(String videoImageUri) {
        this.videoImageUri = videoImageUri;
    }
}
