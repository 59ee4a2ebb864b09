/*
 * Gives typed access to the stratfragment_4 layout: inflate() builds it and bind() finds four
 * child views by id plus the included includeShimmer view, which it wraps in its own
 * FullScreenNativeBinding. Lookups run in field order. The first view not found ends bind() with a
 * NullPointerException naming its id, and a returned binding holds all five fields with the
 * RelativeLayout root.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class Stratfragment4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataLyt;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final FullScreenNativeBinding includeShimmer;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final RelativeLayout rlNativeAdsContainerForCardTheme;

  private Stratfragment4Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dataLyt, @NonNull FrameLayout flAdNative, @NonNull FullScreenNativeBinding includeShimmer, @NonNull ImageView ivAdClose, @NonNull RelativeLayout rlNativeAdsContainerForCardTheme) {
    this.rootView = rootView;
    this.dataLyt = dataLyt;
    this.flAdNative = flAdNative;
    this.includeShimmer = includeShimmer;
    this.ivAdClose = ivAdClose;
    this.rlNativeAdsContainerForCardTheme = rlNativeAdsContainerForCardTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Stratfragment4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Stratfragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. addView with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stratfragment_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Stratfragment4Binding bind(@NonNull View rootView) {
    int id;
    // Every check sets id first and breaks to the end of this block. With, say, flAdNative and
    // ivAdClose both absent, the message names flAdNative.
    missingId: {
      id = R.id.dataLyt;
      RelativeLayout dataLyt = ViewBindings.findChildViewById(rootView, id);
      if (dataLyt == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // The included layout is found as a plain View because its field holds a binding, not a
      // view.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested binding is built before ivAdClose is checked. Any exception it throws leaves
      // this method directly rather than through the missing-id message below.
      FullScreenNativeBinding binding_includeShimmer = FullScreenNativeBinding.bind(includeShimmer);

      id = R.id.ivAdClose;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainerForCardTheme;
      RelativeLayout rlNativeAdsContainerForCardTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainerForCardTheme == null) {
        break missingId;
      }

      return new Stratfragment4Binding((RelativeLayout) rootView, dataLyt, flAdNative, binding_includeShimmer, ivAdClose, rlNativeAdsContainerForCardTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
