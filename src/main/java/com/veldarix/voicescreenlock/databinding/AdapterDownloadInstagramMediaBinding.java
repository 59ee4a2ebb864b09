/*
 * Wraps an inflated adapter_download_instagram_media layout and gives typed access to its
 * RelativeLayout root, two ImageViews and a LinearLayout. Both inflate overloads pass the root to
 * bind. bind checks the three views in order and either builds the object or throws a
 * NullPointerException naming the first view not found, so each public field is non-null once an
 * instance exists.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AdapterDownloadInstagramMediaBinding implements ViewBinding {
    /**
     * Reached only through getRoot. It is typed by the RelativeLayout cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivPreviewMedia;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final LinearLayout lltLoading;

    /**
     * Private, so an instance can only come out of bind with every view already checked.
     */
    private AdapterDownloadInstagramMediaBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull ImageView ivPreviewMedia,
                                                 @NonNull ImageView ivVideo,
                                                 @NonNull LinearLayout lltLoading) {
        this.rootView = rootView;
        this.ivPreviewMedia = ivPreviewMedia;
        this.ivVideo = ivVideo;
        this.lltLoading = lltLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDownloadInstagramMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached and without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDownloadInstagramMediaBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot is always false. The optional parent only shapes layout parameters, and
        // attaching happens below so bind sees the root itself.
        View root = inflater.inflate(R.layout.adapter_download_instagram_media, parent, false);
        // Requires a non-null parent when true, since a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDownloadInstagramMediaBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Breaking out of this block skips the constructor call, so control falls to the throw
        // with id still set to the failed lookup.
        missingId: {
            id = R.id.ivPreviewMedia;
            // The search covers views under rootView only, so the root's own id would not match.
            ImageView ivPreviewMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewMedia == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.lltLoading;
            LinearLayout lltLoading = ViewBindings.findChildViewById(rootView, id);
            if (lltLoading == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new AdapterDownloadInstagramMediaBinding((RelativeLayout) rootView, ivPreviewMedia,
                    ivVideo, lltLoading);
        }
        // Example: if lltLoading is the only view absent, the first two lookups succeed, id ends
        // as R.id.lltLoading, and the message ends in id/lltLoading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
