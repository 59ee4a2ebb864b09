/*
 * Wraps the post-card layout, rooted in a CardView, and holds ten typed child references: action
 * icons, a profile image, caption and user-name text, a DotsIndicator and a HeightViewPager.
 * inflate either creates the tree detached or adds it to a given parent, then hands the root to
 * bind, which resolves all ten ids one after another. The constructor is private, so bind is the
 * only way an instance is created, and it returns one only when every lookup succeeded.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.insatgrammodel.support.HeightViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class AdapterInstaPostBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as CardView instead of
     * the plain View that ViewBinding declares.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgCopy;

    @NonNull
    public final ImageView imgSetWallpaper;

    /**
     * Typed as the library's DotsIndicator, so the element with this id in the layout must be that
     * class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final DotsIndicator indicator;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivRepostInsta;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUserProfile;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final HeightViewPager vwViewPager;

    private AdapterInstaPostBinding(@NonNull CardView rootView, @NonNull ImageView imgCopy,
            @NonNull ImageView imgSetWallpaper, @NonNull DotsIndicator indicator, @NonNull ImageView ivDelete,
            @NonNull ImageView ivRepostInsta, @NonNull ImageView ivShare, @NonNull ImageView ivUserProfile,
            @NonNull TextView tvCaption, @NonNull TextView tvUserName, @NonNull HeightViewPager vwViewPager) {
        this.rootView = rootView;
        this.imgCopy = imgCopy;
        this.imgSetWallpaper = imgSetWallpaper;
        this.indicator = indicator;
        this.ivDelete = ivDelete;
        this.ivRepostInsta = ivRepostInsta;
        this.ivShare = ivShare;
        this.ivUserProfile = ivUserProfile;
        this.tvCaption = tvCaption;
        this.tvUserName = tvUserName;
        this.vwViewPager = vwViewPager;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInstaPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the tree detached; the root then carries no layout
        // params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInstaPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false returns the card itself and still gives it
        // layout params based on the parent. addView below attaches it only on request.
        View root = inflater.inflate(R.layout.adapter_insta_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInstaPostBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block stands in for ten nested ifs: each failed lookup breaks out to the
        // shared error path below and skips the remaining lookups.
        missingId: {
            id = R.id.imgCopy;
            ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
            if (imgCopy == null) {
                break missingId;
            }

            id = R.id.imgSetWallpaper;
            ImageView imgSetWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (imgSetWallpaper == null) {
                break missingId;
            }

            id = R.id.indicator;
            DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivRepostInsta;
            ImageView ivRepostInsta = ViewBindings.findChildViewById(rootView, id);
            if (ivRepostInsta == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivUserProfile;
            ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivUserProfile == null) {
                break missingId;
            }

            id = R.id.tvCaption;
            TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvCaption == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.vwViewPager;
            // The lookup's return type is taken from the target variable. A view with this id but
            // another class passes the null check and instead fails at this assignment with
            // ClassCastException.
            HeightViewPager vwViewPager = ViewBindings.findChildViewById(rootView, id);
            if (vwViewPager == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null, so every public field is set.
            return new AdapterInstaPostBinding((CardView) rootView, imgCopy, imgSetWallpaper, indicator, ivDelete,
                    ivRepostInsta, ivShare, ivUserProfile, tvCaption, tvUserName, vwViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported; other absent views go unreported
        // until that one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
