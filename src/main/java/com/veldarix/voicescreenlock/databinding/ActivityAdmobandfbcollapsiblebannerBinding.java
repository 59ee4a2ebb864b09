/*
 * Binds the collapsible-banner ad layout. inflate creates the view tree and bind looks up its
 * children, then wraps them in one object with typed fields. If a required child is absent, bind
 * throws a NullPointerException that names the missing id.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityAdmobandfbcollapsiblebannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Same object as the root view; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private ActivityAdmobandfbcollapsiblebannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout llAdContainer,
      @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.llAdContainer = llAdContainer;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdmobandfbcollapsiblebannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed while not attaching so the inflater can build layout params that suit it. The
   * view is added by hand afterwards when requested, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityAdmobandfbcollapsiblebannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admobandfbcollapsiblebanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdmobandfbcollapsiblebannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was searched for,
    // and the code after the block builds the error message from it. If ad_view_container is
    // absent, for example, the message names that resource.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      LinearLayout llAdContainer = (LinearLayout) rootView;

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      return new ActivityAdmobandfbcollapsiblebannerBinding((LinearLayout) rootView,
          adViewContainer, llAdContainer, shimmerContainerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
