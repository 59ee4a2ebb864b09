/*
 * Binds the ad_fb_native_banner_ad_container layout, rooted at a RelativeLayout, to typed views.
 * One of those views is a com.facebook.ads NativeAdLayout found among the root's descendants.
 * inflate creates the tree and passes the root to bind, which requires six children by ID. If one
 * is absent, bind throws a NullPointerException naming the first missing one.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.facebook.ads.NativeAdLayout;

public final class AdFbNativeBannerAdContainerBinding implements ViewBinding {
  /**
   * A plain RelativeLayout. The NativeAdLayout in this binding is a separate child,
   * nativeBannerAdContainer, not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button cta;

  @NonNull
  public final ImageView icon;

  /**
   * Found by lookup beneath the root, unlike layouts whose root is itself the NativeAdLayout.
   */
  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final TextView primary;

  private AdFbNativeBannerAdContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adChoice, @NonNull TextView body, @NonNull Button cta,
      @NonNull ImageView icon, @NonNull NativeAdLayout nativeBannerAdContainer,
      @NonNull TextView primary) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.primary = primary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFbNativeBannerAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent without attaching lets the inflater return the RelativeLayout root for
   * bind. attachToParent true then adds it by hand and needs a non-null parent.
   */
  @NonNull
  public static AdFbNativeBannerAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_fb_native_banner_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFbNativeBannerAdContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource ID is reported.
    int id;
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If the ID resolves to a view that is not a NativeAdLayout, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.native_banner_ad_container;
      NativeAdLayout nativeBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // RelativeLayout.
      return new AdFbNativeBannerAdContainerBinding((RelativeLayout) rootView, adChoice, body, cta,
          icon, nativeBannerAdContainer, primary);
    }
    // For example, if body is absent, id holds R.id.body and that resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
