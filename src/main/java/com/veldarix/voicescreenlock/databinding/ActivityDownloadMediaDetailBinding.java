/*
 * Holds direct references to every view that bind requires in the activity_download_media_detail
 * layout, so callers use fields instead of repeated lookups. A caller either inflates the layout
 * through an inflate method, which ends in bind, or passes an already inflated root straight to
 * bind. bind checks nine child ids in a fixed order. It either builds the binding from all of them
 * or throws on the first one absent. The constructor is private, so every instance comes from bind
 * with all fields filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldarix.voicescreenlock.R;

/**
 * This class is the binding class for the activity_download_media_detail.xml layout file.
 * It implements the ViewBinding interface.
 */
public final class ActivityDownloadMediaDetailBinding implements ViewBinding {
    /**
     * The layout's top view, the same object bind received, cast to RelativeLayout; getRoot hands
     * it out.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivRepost;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivViewInTwt;

    @NonNull
    public final LinearLayout linMediaItemCount;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TextView tvTotalAndCurrentMedia;

    @NonNull
    public final ViewPager2 vpDownloadMedia;

    /**
     * Private so that instances are made only by bind, after every lookup has succeeded; it stores
     * the references without checking them again.
     */
    private ActivityDownloadMediaDetailBinding(@NonNull RelativeLayout rootView,
                                               @NonNull ImageView ivBack,
                                               @NonNull ImageView ivCopy,
                                               @NonNull ImageView ivRepost,
                                               @NonNull ImageView ivShare,
                                               @NonNull ImageView ivViewInTwt,
                                               @NonNull LinearLayout linMediaItemCount,
                                               @NonNull RelativeLayout rlToolbar,
                                               @NonNull TextView tvTotalAndCurrentMedia,
                                               @NonNull ViewPager2 vpDownloadMedia) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.ivRepost = ivRepost;
        this.ivShare = ivShare;
        this.ivViewInTwt = ivViewInTwt;
        this.linMediaItemCount = linMediaItemCount;
        this.rlToolbar = rlToolbar;
        this.tvTotalAndCurrentMedia = tvTotalAndCurrentMedia;
        this.vpDownloadMedia = vpDownloadMedia;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the stored root typed as RelativeLayout rather than View, so callers get the
        // concrete type without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityDownloadMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without layout params from a container and stays
        // detached; the caller must attach it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadMediaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so a given parent only
        // supplies layout params and the explicit addView below does the attaching. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_download_media_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view passed on is the layout's own root, not the parent, which is why bind can cast
        // it to RelativeLayout.
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadMediaDetailBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so when a lookup fails and control breaks out of the
        // labeled block it still holds the id that was not found.
        int id;
        // Every failed lookup jumps out of this block to the single error path below; reaching the
        // return at its end means all nine views were found.
        missingId: {
            id = R.id.ivBack;
            // Searches beneath rootView rather than rootView itself, and yields null instead of
            // throwing when no view has the id.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.ivRepost;
            ImageView ivRepost = ViewBindings.findChildViewById(rootView, id);
            if (ivRepost == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivViewInTwt;
            ImageView ivViewInTwt = ViewBindings.findChildViewById(rootView, id);
            if (ivViewInTwt == null) {
                break missingId;
            }

            id = R.id.linMediaItemCount;
            LinearLayout linMediaItemCount = ViewBindings.findChildViewById(rootView, id);
            if (linMediaItemCount == null) {
                break missingId;
            }

            id = R.id.rlToolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.tvTotalAndCurrentMedia;
            TextView tvTotalAndCurrentMedia = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAndCurrentMedia == null) {
                break missingId;
            }

            id = R.id.vpDownloadMedia;
            ViewPager2 vpDownloadMedia = ViewBindings.findChildViewById(rootView, id);
            if (vpDownloadMedia == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityDownloadMediaDetailBinding((RelativeLayout) rootView, ivBack, ivCopy,
                    ivRepost, ivShare, ivViewInTwt, linMediaItemCount, rlToolbar, tvTotalAndCurrentMedia,
                    vpDownloadMedia);
        }
        // Example: if ivBack and ivCopy are found but ivRepost is not, id still equals
        // R.id.ivRepost, and getResourceName turns it into a name of the form package:id/ivRepost
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is named, even if later views are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
