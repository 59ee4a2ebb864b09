/*
 * Gives typed access to the premium_image_item layout, whose ConstraintLayout root holds one
 * required ImageView. inflate builds the tree and passes it to bind. bind looks up ivPremiumImg
 * and builds the binding, or throws an exception that names the id when the view is absent.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class PremiumImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremiumImg;

  private PremiumImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremiumImg) {
    this.rootView = rootView;
    this.ivPremiumImg = ivPremiumImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params. Attaching then happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumImageItemBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, because the failure branch can
    // report this id directly.
    int id = R.id.ivPremiumImg;
    ImageView ivPremiumImg = ViewBindings.findChildViewById(rootView, id);
    if (ivPremiumImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PremiumImageItemBinding((ConstraintLayout) rootView, ivPremiumImg);
  }
}
