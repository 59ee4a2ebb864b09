/*
 * Wraps the crop screen layout, a LinearLayout holding a CropImageView, a plain View, a
 * FrameLayout and an included layout. bind resolves the four ids in order. For the included layout
 * it wraps the found view in a nested ShimmerLayoutMediumBinding, so callers reach the included
 * children through includeMedium. Any absent id ends in an exception that names it.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.theartofdev.edmodo.cropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View banerView;

    /**
     * Holds a nested binding, not a view; the included view found under the id includeMedium is
     * reached through it.
     */
    @NonNull
    public final ShimmerLayoutMediumBinding includeMedium;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final FrameLayout layoutAdNativeSmall;

    /**
     * The parameter order (banerView, cropImageView, includeMedium, layoutAdNativeSmall) follows
     * the lookup order in bind, not the order in which the fields are declared.
     */
    private CropImageActivityBinding(@NonNull LinearLayout rootView, @NonNull View banerView,
            @NonNull CropImageView cropImageView, @NonNull ShimmerLayoutMediumBinding includeMedium,
            @NonNull FrameLayout layoutAdNativeSmall) {
        this.rootView = rootView;
        this.banerView = banerView;
        this.cropImageView = cropImageView;
        this.includeMedium = includeMedium;
        this.layoutAdNativeSmall = layoutAdNativeSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropImageActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banerView;
            View banerView = ViewBindings.findChildViewById(rootView, id);
            if (banerView == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.includeMedium;
            // The included view is found as a plain View and only null-checked here; its own
            // children are resolved by ShimmerLayoutMediumBinding.bind on the next line.
            View includeMedium = ViewBindings.findChildViewById(rootView, id);
            if (includeMedium == null) {
                break missingId;
            }
            ShimmerLayoutMediumBinding binding_includeMedium = ShimmerLayoutMediumBinding.bind(includeMedium);

            id = R.id.layoutAdNativeSmall;
            FrameLayout layoutAdNativeSmall = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNativeSmall == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw included view, in third position.
            return new CropImageActivityBinding((LinearLayout) rootView, banerView, cropImageView, binding_includeMedium,
                    layoutAdNativeSmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
