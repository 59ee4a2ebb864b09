/*
 * Binds the activity_fb_preview layout, holding seven child views: four image views, a
 * LinearLayout, a TextView and a VideoView. Callers inflate through either inflate method or call
 * bind on an existing root. bind requires all seven ids beneath the root, checks them in a fixed
 * order and throws naming the first one missing. Each field is final and set once by the private
 * constructor.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * This class is the binding class for the activity_fb_preview.xml layout file.
 * It implements the ViewBinding interface.
 */
public final class ActivityFbPreviewBinding implements ViewBinding {
    /**
     * The layout's root, the same object bind received cast to RelativeLayout, returned by
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgSetStatus;

    @NonNull
    public final ImageView imgShareStatus;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout lltPanel;

    @NonNull
    public final TextView txtDelete;

    @NonNull
    public final VideoView videoview;

    /**
     * Only bind calls this, after every view has been found, so no argument here is null.
     */
    private ActivityFbPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
            @NonNull ImageView imgSetStatus, @NonNull ImageView imgShareStatus, @NonNull ImageView ivVideo,
            @NonNull LinearLayout lltPanel, @NonNull TextView txtDelete, @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgSetStatus = imgSetStatus;
        this.imgShareStatus = imgShareStatus;
        this.ivVideo = ivVideo;
        this.lltPanel = lltPanel;
        this.txtDelete = txtDelete;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFbPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFbPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; a true attachToParent relies on the addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_fb_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFbPreviewBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the error path can report it after a break.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, which decides which id the error
            // names when several are absent.
            id = R.id.imgDelete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgSetStatus;
            ImageView imgSetStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgSetStatus == null) {
                break missingId;
            }

            id = R.id.imgShareStatus;
            ImageView imgShareStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgShareStatus == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.lltPanel;
            LinearLayout lltPanel = ViewBindings.findChildViewById(rootView, id);
            if (lltPanel == null) {
                break missingId;
            }

            id = R.id.txtDelete;
            TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
                break missingId;
            }

            id = R.id.videoview;
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityFbPreviewBinding((RelativeLayout) rootView, imgDelete, imgSetStatus,
                    imgShareStatus, ivVideo, lltPanel, txtDelete, videoview);
        }
        // Example: if only txtDelete is absent, the six lookups before it succeed, id is left at
        // R.id.txtDelete, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
