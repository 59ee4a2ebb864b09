/*
 * Wraps an inflated adapter_insta layout and gives typed access to its RelativeLayout root, two
 * ImageViews, a LinearLayout and a VideoView. Both inflate overloads funnel into bind. bind looks
 * the four views up in order and either builds the object through the private constructor or
 * throws, naming the first view it did not find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AdapterInstaBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. Its type depends on the cast in bind succeeding.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivPreviewMedia;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final LinearLayout lltMediaFailed;
    @NonNull
    public final VideoView vvPreviewMedia;

    /**
     * bind is the only caller, so every argument has been null-checked already.
     */
    private AdapterInstaBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView ivPreviewMedia,
                                @NonNull ImageView ivVideo,
                                @NonNull LinearLayout lltMediaFailed,
                                @NonNull VideoView vvPreviewMedia) {
        this.rootView = rootView;
        this.ivPreviewMedia = ivPreviewMedia;
        this.ivVideo = ivVideo;
        this.lltMediaFailed = lltMediaFailed;
        this.vvPreviewMedia = vvPreviewMedia;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterInstaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterInstaBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false keeps the inflater from attaching. This way bind always gets the root view
        // itself, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.adapter_insta, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterInstaBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Every lookup records its id first. A break therefore leaves id pointing at the view that
        // failed, and the views after it are not searched.
        missingId: {
            id = R.id.ivPreviewMedia;
            ImageView ivPreviewMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewMedia == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.lltMediaFailed;
            LinearLayout lltMediaFailed = ViewBindings.findChildViewById(rootView, id);
            if (lltMediaFailed == null) {
                break missingId;
            }

            id = R.id.vvPreviewMedia;
            // The VideoView is checked last. If it is absent, the three views before it were found
            // and are discarded with the throw.
            VideoView vvPreviewMedia = ViewBindings.findChildViewById(rootView, id);
            if (vvPreviewMedia == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new AdapterInstaBinding((RelativeLayout) rootView, ivPreviewMedia, ivVideo,
                    lltMediaFailed, vvPreviewMedia);
        }
        // Example: if vvPreviewMedia is absent, id holds R.id.vvPreviewMedia and the message ends
        // in id/vvPreviewMedia.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
