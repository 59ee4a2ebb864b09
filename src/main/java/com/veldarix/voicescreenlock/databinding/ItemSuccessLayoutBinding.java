/*
 * Binds the item_success_layout layout, a LinearLayout root with an OK button, an ImageView, a
 * RelativeLayout container and two TextViews for a title and subtitle. The inflate overloads
 * produce an unattached root, attach it when asked, and pass it to bind. bind resolves the five
 * children in declaration order and throws naming the first that is absent.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ItemSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final RelativeLayout rlNativeAdsContainer;

  @NonNull
  public final TextView tvSubTitleForDialog;

  @NonNull
  public final TextView tvTitleForDialog;

  private ItemSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivPremium, @NonNull RelativeLayout rlNativeAdsContainer,
      @NonNull TextView tvSubTitleForDialog, @NonNull TextView tvTitleForDialog) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivPremium = ivPremium;
    this.rlNativeAdsContainer = rlNativeAdsContainer;
    this.tvSubTitleForDialog = tvSubTitleForDialog;
    this.tvTitleForDialog = tvTitleForDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if rlNativeAdsContainer is absent, btnOk and ivPremium are found and id becomes
    // R.id.rlNativeAdsContainer. The lookup then returns null and control leaves the block for the
    // throw with that id.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainer;
      RelativeLayout rlNativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainer == null) {
        break missingId;
      }

      id = R.id.tvSubTitleForDialog;
      TextView tvSubTitleForDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleForDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleForDialog;
      TextView tvTitleForDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForDialog == null) {
        break missingId;
      }

      // All five children were found; the root is cast to LinearLayout unchecked, so another root
      // type throws ClassCastException.
      return new ItemSuccessLayoutBinding((LinearLayout) rootView, btnOk, ivPremium,
          rlNativeAdsContainer, tvSubTitleForDialog, tvTitleForDialog);
    }
    // Throwing here rather than returning null means callers of bind and inflate always get either
    // a complete binding or an exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
