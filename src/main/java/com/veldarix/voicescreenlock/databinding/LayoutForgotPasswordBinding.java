/*
 * Gives typed access to the views of the forgot-password layout: two buttons, an answer EditText,
 * a security-question Spinner, a toolbar and several text views. inflate builds
 * R.layout.layout_forgot_password and passes its root to bind, which may also be called on its own
 * with a tree that is already inflated. bind looks up each child id in a fixed order and throws on
 * the first one it cannot find, so every field of a constructed instance is non-null. The root
 * RelativeLayout is reachable both as getRoot() and as rlMain.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class LayoutForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackForogtPass;

  @NonNull
  public final Button btnOpenLock;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBackPin;

  @NonNull
  public final RelativeLayout relToolbarForgotPass;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() are the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Spinner spSecurityQuestion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSecurityQuestion;

  @NonNull
  public final TextView tvSelectRecoveryPasscode;

  @NonNull
  public final TextView tvWrongBackupPassword;

  /**
   * Private; the only caller is bind, after all twelve lookups have passed.
   */
  private LayoutForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackForogtPass, @NonNull Button btnOpenLock, @NonNull EditText edtAnswer,
      @NonNull FrameLayout frame, @NonNull ImageView ivBackPin,
      @NonNull RelativeLayout relToolbarForgotPass, @NonNull RelativeLayout rlMain,
      @NonNull Spinner spSecurityQuestion, @NonNull Toolbar toolbar,
      @NonNull TextView tvSecurityQuestion, @NonNull TextView tvSelectRecoveryPasscode,
      @NonNull TextView tvWrongBackupPassword) {
    this.rootView = rootView;
    this.btnBackForogtPass = btnBackForogtPass;
    this.btnOpenLock = btnOpenLock;
    this.edtAnswer = edtAnswer;
    this.frame = frame;
    this.ivBackPin = ivBackPin;
    this.relToolbarForgotPass = relToolbarForgotPass;
    this.rlMain = rlMain;
    this.spSecurityQuestion = spSecurityQuestion;
    this.toolbar = toolbar;
    this.tvSecurityQuestion = tvSecurityQuestion;
    this.tvSelectRecoveryPasscode = tvSelectRecoveryPasscode;
    this.tvWrongBackupPassword = tvWrongBackupPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, and so
    // that bind always receives the root.
    View root = inflater.inflate(R.layout.layout_forgot_password, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. For
    // example, if both edtAnswer and toolbar are missing, the search stops at edtAnswer and the
    // error names edtAnswer.
    missingId: {
      id = R.id.btnBackForogtPass;
      Button btnBackForogtPass = ViewBindings.findChildViewById(rootView, id);
      if (btnBackForogtPass == null) {
        break missingId;
      }

      id = R.id.btnOpenLock;
      Button btnOpenLock = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLock == null) {
        break missingId;
      }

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

      id = R.id.ivBackPin;
      ImageView ivBackPin = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPin == null) {
        break missingId;
      }

      id = R.id.relToolbarForgotPass;
      RelativeLayout relToolbarForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (relToolbarForgotPass == null) {
        break missingId;
      }

      // Cast instead of looked up; a root of another type throws ClassCastException here rather
      // than the missing-view message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.spSecurityQuestion;
      Spinner spSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (spSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSecurityQuestion;
      TextView tvSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.tvSelectRecoveryPasscode;
      TextView tvSelectRecoveryPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRecoveryPasscode == null) {
        break missingId;
      }

      id = R.id.tvWrongBackupPassword;
      TextView tvWrongBackupPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongBackupPassword == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed as both the private root and
      // rlMain.
      return new LayoutForgotPasswordBinding((RelativeLayout) rootView, btnBackForogtPass,
          btnOpenLock, edtAnswer, frame, ivBackPin, relToolbarForgotPass, rlMain,
          spSecurityQuestion, toolbar, tvSecurityQuestion, tvSelectRecoveryPasscode,
          tvWrongBackupPassword);
    }
    // getResourceName gives package:type/entry, so the message reads "Missing required view with
    // ID: com.veldarix.voicescreenlock:id/spSecurityQuestion" when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
