/*
 * Wraps an inflated adapter_insta_grid_post layout, whose root is a CardView, and gives typed
 * access to eight views found by id below it. Both inflate overloads hand the root to bind. bind
 * checks all eight in a fixed order and either builds the object through the private constructor
 * or throws a NullPointerException naming the first one not found. Unlike the
 * RelativeLayout-rooted bindings, this class is typed by its CardView root in the field, getRoot
 * and the final cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AdapterInstaGridPostBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is a CardView because bind casts the root to
     * that type.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPreviewMedia;
    @NonNull
    public final ImageView ivUserProfile;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final LinearLayout liner;
    @NonNull
    public final LinearLayout lltMediaFailed;
    @NonNull
    public final RelativeLayout relativ;
    @NonNull
    public final TextView tvUserName;

    /**
     * Only bind calls this, so all eight views are non-null on arrival.
     */
    private AdapterInstaGridPostBinding(@NonNull CardView rootView, @NonNull ImageView ivMore,
                                        @NonNull ImageView ivPreviewMedia,
                                        @NonNull ImageView ivUserProfile,
                                        @NonNull ImageView ivVideo, @NonNull LinearLayout liner,
                                        @NonNull LinearLayout lltMediaFailed,
                                        @NonNull RelativeLayout relativ,
                                        @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivPreviewMedia = ivPreviewMedia;
        this.ivUserProfile = ivUserProfile;
        this.ivVideo = ivVideo;
        this.liner = liner;
        this.lltMediaFailed = lltMediaFailed;
        this.relativ = relativ;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInstaGridPostBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached root with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInstaGridPostBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attaching is never done by the inflater here. The parent only provides layout
        // parameters, and bind receives the root itself.
        View root = inflater.inflate(R.layout.adapter_insta_grid_post, parent, false);
        // The parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInstaGridPostBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // id is assigned before each lookup, so the throw after a break reports exactly the view
        // that failed. Nothing after it is searched.
        missingId: {
            id = R.id.ivMore;
            // findChildViewById looks below rootView only, so the CardView's own id is never
            // matched.
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivPreviewMedia;
            ImageView ivPreviewMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewMedia == null) {
                break missingId;
            }

            id = R.id.ivUserProfile;
            ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivUserProfile == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.liner;
            LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
            if (liner == null) {
                break missingId;
            }

            id = R.id.lltMediaFailed;
            LinearLayout lltMediaFailed = ViewBindings.findChildViewById(rootView, id);
            if (lltMediaFailed == null) {
                break missingId;
            }

            id = R.id.relativ;
            // relativ is looked up like any other child. It is a separate RelativeLayout inside
            // the card, not the root.
            RelativeLayout relativ = ViewBindings.findChildViewById(rootView, id);
            if (relativ == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a CardView, even when all
            // eight views were found.
            return new AdapterInstaGridPostBinding((CardView) rootView, ivMore, ivPreviewMedia,
                    ivUserProfile, ivVideo, liner, lltMediaFailed, relativ, tvUserName);
        }
        // Example: if only tvUserName is absent, seven lookups succeed, id ends as
        // R.id.tvUserName, and the message ends in id/tvUserName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
