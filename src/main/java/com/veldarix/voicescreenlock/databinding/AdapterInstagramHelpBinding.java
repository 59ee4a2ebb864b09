/*
 * Wraps the help-item layout, a RelativeLayout holding a CardView, an icon and two text views, and
 * hands them out as final fields. bind resolves card, ivHelp, tvHelp and txthelpdetails in that
 * order. It builds the object only after all four are found; otherwise it throws with the name of
 * the first missing id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AdapterInstagramHelpBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout. getRoot returns this same object, so callers
     * attach or detach the whole item through it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The CardView is searched for under the root like the other children, so it must be a
     * descendant of the root, not the root itself.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView txthelpdetails;

    private AdapterInstagramHelpBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
            @NonNull ImageView ivHelp, @NonNull TextView tvHelp, @NonNull TextView txthelpdetails) {
        this.rootView = rootView;
        this.card = card;
        this.ivHelp = ivHelp;
        this.tvHelp = tvHelp;
        this.txthelpdetails = txthelpdetails;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInstagramHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; placing the returned root in a container is
        // left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInstagramHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_instagram_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInstagramHelpBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so the error path below always knows which
        // lookup broke out.
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.txthelpdetails;
            TextView txthelpdetails = ViewBindings.findChildViewById(rootView, id);
            if (txthelpdetails == null) {
                break missingId;
            }

            // All four children were found; the only remaining way to fail is a root that is not a
            // RelativeLayout.
            return new AdapterInstagramHelpBinding((RelativeLayout) rootView, card, ivHelp, tvHelp, txthelpdetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout that lacks one of these ids surfaces as a
        // null failure at bind time rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
