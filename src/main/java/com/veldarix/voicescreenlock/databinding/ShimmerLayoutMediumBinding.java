/*
 * Gives typed access to the shimmer_layout_medium layout, whose root is a ShimmerFrameLayout:
 * inflate() builds it and bind() wraps that root, exposing it both through getRoot() and as
 * shimmerContainerNative.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.veldarix.voicescreenlock.R;

public final class ShimmerLayoutMediumBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  private ShimmerLayoutMediumBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. A given parent is used for layout params and
    // receives the root only if attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_layout_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutMediumBinding bind(@NonNull View rootView) {
    // shimmerContainerNative is the root itself, not a child, so both fields point at one object
    // and no id lookup runs. A root of another class throws ClassCastException here.
    ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;
    return new ShimmerLayoutMediumBinding((ShimmerFrameLayout) rootView, shimmerContainerNative);
  }
}
