/*
 * Binds the fb_native_banner_ad_container layout, a RelativeLayout root holding one
 * NativeAdLayout, and exposes that inner container as a typed field. inflate hands the inflated
 * root to bind, which throws a NullPointerException naming the id when the container is absent.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.facebook.ads.NativeAdLayout;

public final class FbNativeBannerAdContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  private FbNativeBannerAdContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull NativeAdLayout nativeBannerAdContainer) {
    this.rootView = rootView;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbNativeBannerAdContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbNativeBannerAdContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; if attachToParent is true, parent must be non-null because
    // the root is then added to it explicitly.
    View root = inflater.inflate(R.layout.fb_native_banner_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbNativeBannerAdContainerBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the check and throw sit inline.
    int id = R.id.native_banner_ad_container;
    NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
    if (nativeBannerAdContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a RelativeLayout, the type getRoot returns.
    return new FbNativeBannerAdContainerBinding((RelativeLayout) rootView, nativeBannerAdContainer);
  }
}
