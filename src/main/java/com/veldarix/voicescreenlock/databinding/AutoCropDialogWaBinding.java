/*
 * Wraps a dialog layout rooted in a RelativeLayout that shows a ProgressBar, two inner layouts and
 * three text views. bind looks up six children by id in field order and throws on the first absent
 * one. One field differs: rltAutoCropRoot is not searched for but set to the root itself, so it
 * and getRoot() return the same object.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AutoCropDialogWaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A ProgressBar here. The same R.id.indicator name is bound in another layout to a
     * DotsIndicator, so each binding's type holds only for its own layout.
     */
    @NonNull
    public final ProgressBar indicator;

    @NonNull
    public final LinearLayout lltAnimtion;

    @NonNull
    public final RelativeLayout lltDownload;

    /**
     * The same instance as rootView; changes made through either field affect one view.
     */
    @NonNull
    public final RelativeLayout rltAutoCropRoot;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtPgMsg;

    @NonNull
    public final TextView txtStayHereMsg;

    private AutoCropDialogWaBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar indicator,
            @NonNull LinearLayout lltAnimtion, @NonNull RelativeLayout lltDownload,
            @NonNull RelativeLayout rltAutoCropRoot, @NonNull TextView txtMsg, @NonNull TextView txtPgMsg,
            @NonNull TextView txtStayHereMsg) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.lltAnimtion = lltAnimtion;
        this.lltDownload = lltDownload;
        this.rltAutoCropRoot = rltAutoCropRoot;
        this.txtMsg = txtMsg;
        this.txtPgMsg = txtPgMsg;
        this.txtStayHereMsg = txtStayHereMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutoCropDialogWaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the dialog code must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoCropDialogWaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout root that bind casts,
        // not the parent.
        View root = inflater.inflate(R.layout.auto_crop_dialog_wa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCropDialogWaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indicator;
            ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.lltAnimtion;
            LinearLayout lltAnimtion = ViewBindings.findChildViewById(rootView, id);
            if (lltAnimtion == null) {
                break missingId;
            }

            id = R.id.lltDownload;
            RelativeLayout lltDownload = ViewBindings.findChildViewById(rootView, id);
            if (lltDownload == null) {
                break missingId;
            }

            // The root view itself carries the rltAutoCropRoot id.
            RelativeLayout rltAutoCropRoot = (RelativeLayout) rootView;

            // Lookups resume after rltAutoCropRoot, which needs no null check because it is the
            // root cast directly. findChildViewById searches only below the root and would not
            // find the root's own id.
            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txtPgMsg;
            TextView txtPgMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtPgMsg == null) {
                break missingId;
            }

            id = R.id.txtStayHereMsg;
            TextView txtStayHereMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtStayHereMsg == null) {
                break missingId;
            }

            // The first and fifth constructor arguments are the same root cast to RelativeLayout.
            return new AutoCropDialogWaBinding((RelativeLayout) rootView, indicator, lltAnimtion, lltDownload,
                    rltAutoCropRoot, txtMsg, txtPgMsg, txtStayHereMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first id that failed; ids later in the order were not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
