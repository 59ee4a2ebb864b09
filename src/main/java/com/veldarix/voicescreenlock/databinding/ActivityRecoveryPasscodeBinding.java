/*
 * Binds the views of the activity_recovery_passcode layout to typed final fields, one of which is
 * a nested binding for an included layout. The inflate overloads create the view tree and pass it
 * to bind. bind resolves every required child by id in a fixed order and throws on the first one
 * it cannot find. Because the constructor is private, a caller only ever holds a fully resolved
 * binding.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityRecoveryPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnSaveAnswer;

  /**
   * Same object as root: bind takes it from the root view instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clRecoveryQuestion;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a binding object for an included layout rather than a plain view; that layout's children
   * are reached through it.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final Spinner spSecurityQuestion;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRecoveryPassword;

  @NonNull
  public final TextView tvSelectRecoveryPasscode;

  @NonNull
  public final TextView txtTitle;

  private ActivityRecoveryPasscodeBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnSaveAnswer, @NonNull ConstraintLayout clRecoveryQuestion,
      @NonNull EditText edtAnswer, @NonNull FrameLayout frame, @NonNull ImageView ivBack,
      @NonNull ShimerLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull Spinner spSecurityQuestion, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvRecoveryPassword, @NonNull TextView tvSelectRecoveryPasscode,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.btnSaveAnswer = btnSaveAnswer;
    this.clRecoveryQuestion = clRecoveryQuestion;
    this.edtAnswer = edtAnswer;
    this.frame = frame;
    this.ivBack = ivBack;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.spSecurityQuestion = spSecurityQuestion;
    this.toolbar = toolbar;
    this.tvRecoveryPassword = tvRecoveryPassword;
    this.tvSelectRecoveryPasscode = tvSelectRecoveryPasscode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecoveryPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens on the next lines
    // and dereferences parent, so a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recovery_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, as it is cast both for clRecoveryQuestion and for the
   * root field.
   */
  @NonNull
  public static ActivityRecoveryPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btnSaveAnswer;
      Button btnSaveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAnswer == null) {
        break missingId;
      }

      ConstraintLayout clRecoveryQuestion = (ConstraintLayout) rootView;

      id = R.id.edtAnswer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      // Looked up as a plain View because the include's root type is not fixed here. It is checked
      // for null first, so ShimerLargeBinding.bind is never handed a missing view.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what gets stored. It is created before the
      // remaining lookups, so it is simply discarded if a later view turns out to be missing.
      ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.spSecurityQuestion;
      Spinner spSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (spSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRecoveryPassword;
      TextView tvRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryPassword == null) {
        break missingId;
      }

      id = R.id.tvSelectRecoveryPasscode;
      TextView tvSelectRecoveryPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRecoveryPasscode == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eleven id lookups have succeeded, including the one for the
      // included layout.
      return new ActivityRecoveryPasscodeBinding((ConstraintLayout) rootView, btnSaveAnswer,
          clRecoveryQuestion, edtAnswer, frame, ivBack, binding_layouinclude, layoutAdNative,
          spSecurityQuestion, toolbar, tvRecoveryPassword, tvSelectRecoveryPasscode, txtTitle);
    }
    // Example: if spSecurityQuestion is absent, id still holds R.id.spSecurityQuestion when the
    // block is left. The message then carries that id's full resource name, and any later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
