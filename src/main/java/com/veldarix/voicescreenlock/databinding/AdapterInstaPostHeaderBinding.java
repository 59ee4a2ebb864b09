/*
 * Wraps the post-header layout, a LinearLayout that holds two LinearLayout containers and two
 * ImageViews for grid and list. inflate hands the inflated root to bind. bind looks up the four
 * ids in order and throws on the first absent one, so every field of a returned instance is
 * non-null.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AdapterInstaPostHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGrid;

    @NonNull
    public final ImageView ivList;

    /**
     * Container and image ids are looked up independently in the whole subtree, so bind does not
     * require lltGrid to be the parent of ivGrid.
     */
    @NonNull
    public final LinearLayout lltGrid;

    @NonNull
    public final LinearLayout lltList;

    private AdapterInstaPostHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGrid,
            @NonNull ImageView ivList, @NonNull LinearLayout lltGrid, @NonNull LinearLayout lltList) {
        this.rootView = rootView;
        this.ivGrid = ivGrid;
        this.ivList = ivList;
        this.lltGrid = lltGrid;
        this.lltList = lltList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInstaPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInstaPostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_insta_post_header, parent, false);
        // Attachment happens before bind runs, so if bind then throws, the parent already holds
        // the new view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInstaPostHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivGrid;
            ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid == null) {
                break missingId;
            }

            id = R.id.ivList;
            ImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.lltGrid;
            LinearLayout lltGrid = ViewBindings.findChildViewById(rootView, id);
            if (lltGrid == null) {
                break missingId;
            }

            id = R.id.lltList;
            LinearLayout lltList = ViewBindings.findChildViewById(rootView, id);
            if (lltList == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, the only root type this binding accepts.
            return new AdapterInstaPostHeaderBinding((LinearLayout) rootView, ivGrid, ivList, lltGrid, lltList);
        }
        // Turns the numeric id back into its resource name, so the message shows a layout id
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
