/*
 * Gives typed access to the shimmer_native_medium_large layout: inflate() builds it and bind()
 * wraps its ShimmerFrameLayout root, which serves both as getRoot() and as the
 * shimmerContainerNative field.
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

public final class ShimmerNativeMediumLargeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  private ShimmerNativeMediumLargeBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeMediumLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeMediumLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is added to it by hand
    // after an unattached inflate.
    View root = inflater.inflate(R.layout.shimmer_native_medium_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeMediumLargeBinding bind(@NonNull View rootView) {
    // The same object fills both fields because the view with the id is the root. There is nothing
    // to look up, so the cast is the only check.
    ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;
    return new ShimmerNativeMediumLargeBinding((ShimmerFrameLayout) rootView, shimmerContainerNative);
  }
}
