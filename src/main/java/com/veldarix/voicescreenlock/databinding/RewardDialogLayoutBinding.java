/*
 * Binds the reward_dialog_layout view tree, a LinearLayout root with TextViews, ImageViews and
 * RelativeLayout containers, to typed public fields. inflate creates the tree and hands it to
 * bind. bind looks up nine required children in the same order as the fields are declared and
 * passes them, with the root, to the private constructor. The binding keeps no other state, and
 * its final fields keep pointing to the views found at bind time. A missing child makes bind throw
 * a NullPointerException naming that child's resource id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class RewardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnSub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final RelativeLayout rlNativeAdsContainer;

  @NonNull
  public final RelativeLayout rlPurchase;

  @NonNull
  public final RelativeLayout rlWatch;

  @NonNull
  public final TextView tvSubTitleForDialog;

  @NonNull
  public final TextView tvTitleForDialog;

  private RewardDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnSub, @NonNull ImageView ivClose, @NonNull ImageView ivPremium,
      @NonNull RelativeLayout rlNativeAdsContainer, @NonNull RelativeLayout rlPurchase,
      @NonNull RelativeLayout rlWatch, @NonNull TextView tvSubTitleForDialog,
      @NonNull TextView tvTitleForDialog) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSub = btnSub;
    this.ivClose = ivClose;
    this.ivPremium = ivPremium;
    this.rlNativeAdsContainer = rlNativeAdsContainer;
    this.rlPurchase = rlPurchase;
    this.rlWatch = rlWatch;
    this.tvSubTitleForDialog = tvSubTitleForDialog;
    this.tvTitleForDialog = tvTitleForDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; parent only shapes the root's layout params. The addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.reward_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // With nine checks in sequence, a layout missing both rlWatch and tvTitleForDialog reports
    // only rlWatch, because the seventh check breaks out first. Once rlWatch is present, the next
    // bind reports tvTitleForDialog.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.rlPurchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }

      id = R.id.rlWatch;
      RelativeLayout rlWatch = ViewBindings.findChildViewById(rootView, id);
      if (rlWatch == null) {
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

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // all nine lookups have succeeded.
      return new RewardDialogLayoutBinding((LinearLayout) rootView, btnOk, btnSub, ivClose,
          ivPremium, rlNativeAdsContainer, rlPurchase, rlWatch, tvSubTitleForDialog,
          tvTitleForDialog);
    }
    // getResourceName resolves the int id to its resource name for the message. This line is
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
