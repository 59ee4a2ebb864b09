/*
 * Binds the activity_fake_icon layout, gathering nine child views, one of them an included layout
 * wrapped in its own ShimmerNativeMediumLargeBinding. The inflate methods create the root and hand
 * it to bind. bind looks up each id in order and throws at the first one absent; otherwise it
 * passes everything to the private constructor. The nested binding is built from the included view
 * in the same pass, so the outer binding exposes it as a typed object rather than a plain View.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * This class is the binding class for the activity_fake_icon.xml layout file.
 * It implements the ViewBinding interface.
 */
public final class ActivityFakeIconBinding implements ViewBinding {
    /**
     * The layout's root, the same view bind received; getRoot returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout cardNote;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    /**
     * A binding object for the included view rather than the view itself; reach that view's
     * children through this field.
     */
    @NonNull
    public final ShimmerNativeMediumLargeBinding layouinclude;

    @NonNull
    public final FrameLayout layoutAdNative;

    @NonNull
    public final RecyclerView rvFakeIconList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvLabelNote;

    @NonNull
    public final TextView tvNote;

    /**
     * Called only from bind, once each argument has been found and the nested binding built.
     */
    private ActivityFakeIconBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardNote,
                                    @NonNull ImageView ivBack, @NonNull ImageView ivDone,
                                    @NonNull ShimmerNativeMediumLargeBinding layouinclude,
                                    @NonNull FrameLayout layoutAdNative, @NonNull RecyclerView rvFakeIconList,
                                    @NonNull Toolbar toolbar, @NonNull TextView tvLabelNote, @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.cardNote = cardNote;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.rvFakeIconList = rvFakeIconList;
        this.toolbar = toolbar;
        this.tvLabelNote = tvLabelNote;
        this.tvNote = tvNote;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFakeIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFakeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attach false here leaves attaching to the check below; parent, when given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_fake_icon, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null for this call
            // to work.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFakeIconBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.cardNote;
            LinearLayout cardNote = ViewBindings.findChildViewById(rootView, id);
            if (cardNote == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDone;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.layouinclude;
            // Found as a plain View because it is then handed to its own binding class instead of
            // being stored directly.
            View layouinclude = ViewBindings.findChildViewById(rootView, id);
            if (layouinclude == null) {
                break missingId;
            }
            // Built before the remaining lookups; if a later id such as tvNote is missing, this
            // nested binding is dropped along with the rest when the exception is thrown.
            ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

            id = R.id.layoutAdNative;
            FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNative == null) {
                break missingId;
            }

            id = R.id.rvFakeIconList;
            RecyclerView rvFakeIconList = ViewBindings.findChildViewById(rootView, id);
            if (rvFakeIconList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvLabelNote;
            TextView tvLabelNote = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelNote == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new ActivityFakeIconBinding((RelativeLayout) rootView, cardNote, ivBack, ivDone,
                    binding_layouinclude, layoutAdNative, rvFakeIconList, toolbar, tvLabelNote, tvNote);
        }
        // Example: with cardNote, ivBack and ivDone present but layouinclude absent, id equals
        // R.id.layouinclude and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
