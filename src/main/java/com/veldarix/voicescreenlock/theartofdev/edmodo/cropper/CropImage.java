/*
 * Entry to the crop screen: CropImage.activity(uri) builds the request, start(activity) opens
 * CropImageActivity for request code 203, and getActivityResult(data) reads back the cropped image's
 * uri (or the error, result code 204) in onActivityResult.
 */
package com.veldarix.voicescreenlock.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    /**
     * start() opens the crop screen with this request code, so onActivityResult must match 203;
     * 204 is the result code CropImageActivity sets when the result carries an error, beside
     * RESULT_OK and RESULT_CANCELED.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /**
     * Extra keys: the source uri and the options go to CropImageActivity, and the result comes
     * back under CROP_IMAGE_EXTRA_RESULT.
     */
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    /**
     * No instances: entry is only through the static methods.
     */
    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result that CropImageActivity put in {@code data}, or null. */
    public static ActivityResult getActivityResult(Intent data) {
        // Gives null for a null intent, as when the user backs out and the activity returns no
        // data.
        return data != null ? (ActivityResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    /**
     * Each builder starts from default CropImageOptions; setters change them and return the
     * builder, so calls chain before getIntent or start.
     */
    public static final class ActivityBuilder {
        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /**
         * The options travel as a Parcelable and are rebuilt on the other side by
         * CropImageOptions' parcel constructor.
         */
        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
            return intent;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** The crop result carried back in the result intent. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public ActivityResult(Uri originalUri, Uri uri, Exception error, Rect cropRect) {
            super(originalUri, uri, error, cropRect);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: original uri, cropped
         * uri, error, crop rect; a change to one side must be made to the other.
         */
        private ActivityResult(Parcel in) {
            super(in.readParcelable(Uri.class.getClassLoader()), in.readParcelable(Uri.class.getClassLoader()),
                    (Exception) in.readSerializable(), in.readParcelable(Rect.class.getClassLoader()));
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getOriginalUri(), flags);
            dest.writeParcelable(getUri(), flags);
            dest.writeSerializable(getError());
            dest.writeParcelable(getCropRect(), flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getParcelableExtra uses this CREATOR to rebuild the result in the calling activity.
         */
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
