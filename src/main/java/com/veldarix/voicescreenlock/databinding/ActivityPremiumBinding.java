/*
 * Wraps the layout R.layout.activity_premium in a holder with typed references to its two buttons
 * and a RelativeLayout container. inflate builds the tree and hands it to bind, which looks up
 * each required child and either returns the holder or throws for the first one it cannot find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final RelativeLayout rlNativeAdsContainer;

  /**
   * Private, so instances come only from bind after all three lookups succeeded.
   */
  private ActivityPremiumBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull RelativeLayout rlNativeAdsContainer) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.rlNativeAdsContainer = rlNativeAdsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams fit it. Attaching is done separately so that bind
    // receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // id holds the ID being looked up, so after a break it names the first missing view. For
    // example, a missing btnYes leaves id at R.id.btnYes, and rlNativeAdsContainer is never looked
    // up.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainer;
      RelativeLayout rlNativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPremiumBinding((LinearLayout) rootView, btnNo, btnYes,
          rlNativeAdsContainer);
    }
    // A missing child is reported as a NullPointerException carrying the resource name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
