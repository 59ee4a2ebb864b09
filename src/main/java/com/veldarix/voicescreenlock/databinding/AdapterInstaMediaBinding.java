/*
 * Wraps the media-item layout, whose root is a RelativeLayout, and exposes its preview image,
 * second image and failure container as typed fields. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order. It either returns an instance with every field set or
 * throws, naming the first id it could not find.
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

public final class AdapterInstaMediaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPreviewMedia;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout lltMediaFailed;

    private AdapterInstaMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPreviewMedia,
            @NonNull ImageView ivVideo, @NonNull LinearLayout lltMediaFailed) {
        this.rootView = rootView;
        this.ivPreviewMedia = ivPreviewMedia;
        this.ivVideo = ivVideo;
        this.lltMediaFailed = lltMediaFailed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInstaMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInstaMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's own root, which bind
        // needs, rather than the parent. Passing the parent still lets the inflater build the
        // root's layout params.
        View root = inflater.inflate(R.layout.adapter_insta_media, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInstaMediaBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.ivPreviewMedia;
            ImageView ivPreviewMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewMedia == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.lltMediaFailed;
            LinearLayout lltMediaFailed = ViewBindings.findChildViewById(rootView, id);
            if (lltMediaFailed == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new AdapterInstaMediaBinding((RelativeLayout) rootView, ivPreviewMedia, ivVideo, lltMediaFailed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
