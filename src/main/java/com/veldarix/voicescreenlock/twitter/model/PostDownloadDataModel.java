/*
 * One downloaded post, stored as a Room row and passed between screens as a Parcelable. The column
 * fields carry the post text, author, media URLs and the media list as JSON. The parsed media list
 * is not a column, so a row loaded from Room holds only the JSON until the list is set. Parcelling
 * writes every field, the parsed list included, so a received copy needs no parsing again.
 */
package com.veldarix.voicescreenlock.twitter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A downloaded tweet: the Room entity of table postDownloadDataModel (columns as the checked-in
 * PostDownloadDB_Impl creates them). The media list is kept as JSON in mediaItemListJson and, once parsed,
 * in mediaItemDataModelList, which is parcelled along for the detail screens.
 */
@Entity(tableName = "postDownloadDataModel")
public class PostDownloadDataModel implements Parcelable {
    /**
     * Room assigns this on insert when it is 0, so a new post is inserted with it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int primaryKey;
    /**
     * The post's own id, kept apart from the local key; nothing here makes it unique.
     */
    private long id;
    private String createdAt;
    private String captionText;
    private String userProfileName;
    private String userProfilePicUrl;
    private String userScreenName;
    private String mainMediaUrl;
    private String downloadFileUniqueId;
    private String mediaUrlHttps;
    /**
     * The media list as Gson JSON; it holds MediaItemDataModel field names as keys.
     */
    private String mediaItemListJson;

    /**
     * Not stored: starts as an empty list and is filled only through the setter or from a parcel.
     */
    @Ignore
    private List<MediaItemDataModel> mediaItemDataModelList = new ArrayList<>();

    public PostDownloadDataModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a new field has to be added to both at
     * the same place.
     */
    protected PostDownloadDataModel(Parcel in) {
        primaryKey = in.readInt();
        id = in.readLong();
        createdAt = in.readString();
        captionText = in.readString();
        userProfileName = in.readString();
        userProfilePicUrl = in.readString();
        userScreenName = in.readString();
        mainMediaUrl = in.readString();
        downloadFileUniqueId = in.readString();
        mediaUrlHttps = in.readString();
        mediaItemListJson = in.readString();
        // The list is rebuilt with MediaItemDataModel's CREATOR, matching writeTypedList.
        mediaItemDataModelList = in.createTypedArrayList(MediaItemDataModel.CREATOR);
    }

    public static final Creator<PostDownloadDataModel> CREATOR = new Creator<PostDownloadDataModel>() {
        @Override
        public PostDownloadDataModel createFromParcel(Parcel in) {
            return new PostDownloadDataModel(in);
        }

        @Override
        public PostDownloadDataModel[] newArray(int size) {
            return new PostDownloadDataModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(primaryKey);
        dest.writeLong(id);
        dest.writeString(createdAt);
        dest.writeString(captionText);
        dest.writeString(userProfileName);
        dest.writeString(userProfilePicUrl);
        dest.writeString(userScreenName);
        dest.writeString(mainMediaUrl);
        dest.writeString(downloadFileUniqueId);
        dest.writeString(mediaUrlHttps);
        dest.writeString(mediaItemListJson);
        // Written last, after the JSON, so both the text and the parsed list survive the trip.
        dest.writeTypedList(mediaItemDataModelList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getUserProfileName() {
        return userProfileName;
    }

    public void setUserProfileName(String userProfileName) {
        this.userProfileName = userProfileName;
    }

    public String getUserProfilePicUrl() {
        return userProfilePicUrl;
    }

    public void setUserProfilePicUrl(String userProfilePicUrl) {
        this.userProfilePicUrl = userProfilePicUrl;
    }

    public String getUserScreenName() {
        return userScreenName;
    }

    public void setUserScreenName(String userScreenName) {
        this.userScreenName = userScreenName;
    }

    public String getMainMediaUrl() {
        return mainMediaUrl;
    }

    public void setMainMediaUrl(String mainMediaUrl) {
        this.mainMediaUrl = mainMediaUrl;
    }

    public String getDownloadFileUniqueId() {
        return downloadFileUniqueId;
    }

    public void setDownloadFileUniqueId(String downloadFileUniqueId) {
        this.downloadFileUniqueId = downloadFileUniqueId;
    }

    public String getMediaUrlHttps() {
        return mediaUrlHttps;
    }

    public void setMediaUrlHttps(String mediaUrlHttps) {
        this.mediaUrlHttps = mediaUrlHttps;
    }

    public String getMediaItemListJson() {
        return mediaItemListJson;
    }

    public void setMediaItemListJson(String mediaItemListJson) {
        this.mediaItemListJson = mediaItemListJson;
    }

    public List<MediaItemDataModel> getMediaItemDataModelList() {
        return mediaItemDataModelList;
    }

    /**
     * Replaces the list reference; mediaItemListJson is not updated with it.
     */
    public void setMediaItemDataModelList(List<MediaItemDataModel> mediaItemDataModelList) {
        this.mediaItemDataModelList = mediaItemDataModelList;
    }
}
