/*
 * Gives typed access to the views of the backup PIN layout, so callers need no id lookups of their
 * own. An instance comes from inflate, which builds R.layout.layout_backup_pin and passes its root
 * to bind, or from bind called on a tree that is already inflated. bind checks each required child
 * id in a fixed order and throws on the first one it cannot find, so every public field of a
 * constructed instance is non-null. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

public final class LayoutBackupPinBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind stores the same object in
   * rlBackupPin.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final LottieAnimationView imgLogo;

  @NonNull
  public final ImageView ivBackPin;

  @NonNull
  public final RelativeLayout keyContainer;

  @NonNull
  public final LinearLayout linPasswordHint;

  @NonNull
  public final RelativeLayout relPasswordTextContainer;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * one object.
   */
  @NonNull
  public final RelativeLayout rlBackupPin;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDisplayBackUpPin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutBackupPinBinding(@NonNull RelativeLayout rootView, @NonNull EditText editPwd,
      @NonNull TextView hint1, @NonNull TextView hint2, @NonNull TextView hint3,
      @NonNull TextView hint4, @NonNull LottieAnimationView imgLogo, @NonNull ImageView ivBackPin,
      @NonNull RelativeLayout keyContainer, @NonNull LinearLayout linPasswordHint,
      @NonNull RelativeLayout relPasswordTextContainer, @NonNull RelativeLayout rlBackupPin,
      @NonNull RelativeLayout rlCenter, @NonNull Toolbar toolbar,
      @NonNull TextView txtDisplayBackUpPin) {
    this.rootView = rootView;
    this.editPwd = editPwd;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.imgLogo = imgLogo;
    this.ivBackPin = ivBackPin;
    this.keyContainer = keyContainer;
    this.linPasswordHint = linPasswordHint;
    this.relPasswordTextContainer = relPasswordTextContainer;
    this.rlBackupPin = rlBackupPin;
    this.rlCenter = rlCenter;
    this.toolbar = toolbar;
    this.txtDisplayBackUpPin = txtDisplayBackUpPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackupPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until a caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackupPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and inflate returns
    // the layout's own root rather than the parent; attaching, when asked for, is done by the
    // separate addView call below.
    View root = inflater.inflate(R.layout.layout_backup_pin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackupPinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first view
    // that is missing. For example, if hint_1 and hint_3 are both absent, the loop stops at hint_1
    // and the error names hint_1 only.
    missingId: {
      id = R.id.editPwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint_3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint_4;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      LottieAnimationView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivBackPin;
      ImageView ivBackPin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPin == null) {
        break missingId;
      }

      id = R.id.keyContainer;
      RelativeLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyContainer == null) {
        break missingId;
      }

      id = R.id.linPasswordHint;
      LinearLayout linPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (linPasswordHint == null) {
        break missingId;
      }

      id = R.id.relPasswordTextContainer;
      RelativeLayout relPasswordTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (relPasswordTextContainer == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      RelativeLayout rlBackupPin = (RelativeLayout) rootView;

      id = R.id.rlCenter;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDisplayBackUpPin;
      TextView txtDisplayBackUpPin = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayBackUpPin == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, once as rootView
      // and once as rlBackupPin.
      return new LayoutBackupPinBinding((RelativeLayout) rootView, editPwd, hint1, hint2, hint3,
          hint4, imgLogo, ivBackPin, keyContainer, linPasswordHint, relPasswordTextContainer,
          rlBackupPin, rlCenter, toolbar, txtDisplayBackUpPin);
    }
    // getResourceName returns the full package:type/entry form, so the message reads "Missing
    // required view with ID: com.veldarix.voicescreenlock:id/editPwd" when editPwd is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
