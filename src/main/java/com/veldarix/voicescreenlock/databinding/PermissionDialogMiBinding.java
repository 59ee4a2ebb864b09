/*
 * Binds the permission_dialog_mi layout, whose root holds a btnDone and tvTitle text pair and four
 * image views: ivDisplayPop, ivShowLockScreen and their ivImageHand counterparts. inflate builds
 * the tree and forwards it to bind. bind resolves six ids in sequence and constructs an instance
 * only when every one is present, so all public fields are non-null for the object's lifetime. Any
 * absent id stops binding with a NullPointerException naming it.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class PermissionDialogMiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivDisplayPop;

  @NonNull
  public final ImageView ivImageHandDisplayPopup;

  @NonNull
  public final ImageView ivImageHandShowLockScreen;

  @NonNull
  public final ImageView ivShowLockScreen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order bind resolves them, and the four consecutive ImageView
   * parameters share a type, so a reordered call still compiles while wiring the wrong views.
   */
  private PermissionDialogMiBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDone,
      @NonNull ImageView ivDisplayPop, @NonNull ImageView ivImageHandDisplayPopup,
      @NonNull ImageView ivImageHandShowLockScreen, @NonNull ImageView ivShowLockScreen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivDisplayPop = ivDisplayPop;
    this.ivImageHandDisplayPopup = ivImageHandDisplayPopup;
    this.ivImageHandShowLockScreen = ivImageHandShowLockScreen;
    this.ivShowLockScreen = ivShowLockScreen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogMiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogMiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout parameters apply; the explicit
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.permission_dialog_mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogMiBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivDisplayPop;
      ImageView ivDisplayPop = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayPop == null) {
        break missingId;
      }

      id = R.id.ivImageHandDisplayPopup;
      ImageView ivImageHandDisplayPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivImageHandDisplayPopup == null) {
        break missingId;
      }

      // Lookups short-circuit: a missing ivDisplayPop is reported before these later ids are even
      // checked.
      id = R.id.ivImageHandShowLockScreen;
      ImageView ivImageHandShowLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivImageHandShowLockScreen == null) {
        break missingId;
      }

      id = R.id.ivShowLockScreen;
      ImageView ivShowLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLockScreen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PermissionDialogMiBinding((RelativeLayout) rootView, btnDone, ivDisplayPop,
          ivImageHandDisplayPopup, ivImageHandShowLockScreen, ivShowLockScreen, tvTitle);
    }
    // Worked case: with btnDone, ivDisplayPop and both ivImageHand views present but
    // ivShowLockScreen absent, id is R.id.ivShowLockScreen, the four views already found are
    // dropped, and the message names ivShowLockScreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
