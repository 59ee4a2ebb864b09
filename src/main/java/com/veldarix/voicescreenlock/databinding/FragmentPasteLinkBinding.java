/*
 * Keeps direct references to the views of the fragment_paste_link layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind finds six required
 * children in a fixed order and stops with a NullPointerException at the first one missing. When
 * all six are present, it returns a holder with those views in final fields and the root available
 * through getRoot.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * All view fields are public and final, set only once by the private constructor through bind.
 */
public final class FragmentPasteLinkBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnPasteLink;

    @NonNull
    public final AppCompatEditText edtPasteLink;

    @NonNull
    public final ImageView imgDown;

    @NonNull
    public final RelativeLayout rlDownload;

    @NonNull
    public final RelativeLayout rtDownload;

    @NonNull
    public final RecyclerView rvHelp;

    /**
     * Private, so a holder can only be obtained from bind after every child was found.
     */
    private FragmentPasteLinkBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnPasteLink, @NonNull AppCompatEditText edtPasteLink,
            @NonNull ImageView imgDown, @NonNull RelativeLayout rlDownload,
            @NonNull RelativeLayout rtDownload, @NonNull RecyclerView rvHelp) {
        this.rootView = rootView;
        this.btnPasteLink = btnPasteLink;
        this.edtPasteLink = edtPasteLink;
        this.imgDown = imgDown;
        this.rlDownload = rlDownload;
        this.rtDownload = rtDownload;
        this.rvHelp = rvHelp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentPasteLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params during inflation; when attachToParent is true it must also
     * be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentPasteLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root rather than parent, which bind needs for
        // its lookups.
        View root = inflater.inflate(R.layout.fragment_paste_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasteLinkBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the child that was missing.
        int id;
        // Every failed lookup breaks here to skip the return. With btnPasteLink and edtPasteLink
        // present but imgDown absent, id holds R.id.imgDown at the break, and rlDownload,
        // rtDownload and rvHelp are never searched.
        missingId: {
            id = R.id.btnPasteLink;
            AppCompatButton btnPasteLink = ViewBindings.findChildViewById(rootView, id);
            if (btnPasteLink == null) {
                break missingId;
            }

            id = R.id.edtPasteLink;
            AppCompatEditText edtPasteLink = ViewBindings.findChildViewById(rootView, id);
            if (edtPasteLink == null) {
                break missingId;
            }

            id = R.id.imgDown;
            ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.rlDownload;
            RelativeLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
            if (rlDownload == null) {
                break missingId;
            }

            id = R.id.rtDownload;
            RelativeLayout rtDownload = ViewBindings.findChildViewById(rootView, id);
            if (rtDownload == null) {
                break missingId;
            }

            id = R.id.rvHelp;
            RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
            if (rvHelp == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null views.
            return new FragmentPasteLinkBinding((RelativeLayout) rootView, btnPasteLink,
                edtPasteLink, imgDown, rlDownload, rtDownload, rvHelp);
        }
        // Turns the failing id into a package:id/entry string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
