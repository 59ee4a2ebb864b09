/*
 * Binds the activity_exit layout: bind finds two buttons among the root's children and also keeps
 * the root itself, while both inflate methods create that root and pass it to bind.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * This class is the binding class for the activity_exit.xml layout file.
 * It implements the ViewBinding interface.
 */
public final class ActivityExitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNo;

    @NonNull
    public final Button btnYes;

    /**
     * Not looked up by id; bind sets it to the root view, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout relativeRootLayout;

    private ActivityExitBinding(@NonNull RelativeLayout rootView,
                               @NonNull Button btnNo,
                               @NonNull Button btnYes,
                               @NonNull RelativeLayout relativeRootLayout) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.relativeRootLayout = relativeRootLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only on request, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the error path can name whichever button was missing.
        int id;
        missingId: {
            id = R.id.btnNo;
            Button btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            Button btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            // The root is taken by a cast rather than by findChildViewById, because that lookup
            // searches only beneath the root.
            RelativeLayout relativeRootLayout = (RelativeLayout) rootView;

            return new ActivityExitBinding((RelativeLayout) rootView, btnNo, btnYes,
                    relativeRootLayout);
        }
        // If btnNo is missing, the break happens before btnYes is checked, so the message names
        // btnNo alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
