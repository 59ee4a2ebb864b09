/*
 * Wraps an inflated activity_whtsapp_video_player layout and gives typed, non-null access to its
 * RelativeLayout root and to seven views found by id below it. Both inflate overloads end in bind.
 * bind looks up every view in a fixed order, then either builds the object through the private
 * constructor or throws, so no instance ever holds a null field. A caller inflates once, hands
 * getRoot to its host and then uses the public fields.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityWhtsappVideoPlayerBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot. Its RelativeLayout type is fixed by
     * the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgSetStatus;
    @NonNull
    public final ImageView imgShareStatus;
    @NonNull
    public final LinearLayout lltPanel;
    @NonNull
    public final RecyclerView recyclerViewVideo;
    @NonNull
    public final TextView txtDelete;

    /**
     * Private, and bind is its only caller, so each argument has already passed a null check
     * before it arrives here.
     */
    private ActivityWhtsappVideoPlayerBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView imgBack,
                                              @NonNull ImageView imgDelete,
                                              @NonNull ImageView imgSetStatus,
                                              @NonNull ImageView imgShareStatus,
                                              @NonNull LinearLayout lltPanel,
                                              @NonNull RecyclerView recyclerViewVideo,
                                              @NonNull TextView txtDelete) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgDelete = imgDelete;
        this.imgSetStatus = imgSetStatus;
        this.imgShareStatus = imgShareStatus;
        this.lltPanel = lltPanel;
        this.recyclerViewVideo = recyclerViewVideo;
        this.txtDelete = txtDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWhtsappVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWhtsappVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout parameters for the root.
        // Attaching is always false here and is done by hand below, so bind works on the root view
        // itself in both cases.
        View root = inflater.inflate(R.layout.activity_whtsapp_video_player, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWhtsappVideoPlayerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each step stores the id in id before its lookup. After a break, id names the view that
        // was not found, and no later view is searched.
        missingId: {
            id = R.id.imgBack;
            // findChildViewById searches the views below rootView, not rootView itself.
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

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

            id = R.id.lltPanel;
            LinearLayout lltPanel = ViewBindings.findChildViewById(rootView, id);
            if (lltPanel == null) {
                break missingId;
            }

            id = R.id.recyclerViewVideo;
            RecyclerView recyclerViewVideo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVideo == null) {
                break missingId;
            }

            id = R.id.txtDelete;
            TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
            if (txtDelete == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // even when all seven views were found.
            return new ActivityWhtsappVideoPlayerBinding((RelativeLayout) rootView, imgBack,
                    imgDelete, imgSetStatus, imgShareStatus, lltPanel, recyclerViewVideo,
                    txtDelete);
        }
        // Example: if imgDelete is absent, id still holds R.id.imgDelete, so the message names
        // that entry and ends in id/imgDelete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
