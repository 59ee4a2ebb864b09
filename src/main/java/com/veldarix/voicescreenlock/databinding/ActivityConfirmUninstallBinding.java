/*
 * Binds the activity_confirm_uninstall layout, rooted in a ConstraintLayout, to typed fields for
 * its buttons, containers, toolbar area and one included layout. Inflation hands the root to bind,
 * which checks each required child by id in sequence and wraps the include in its own binding. The
 * field main is not looked up: it is the root itself, so it and rootView always refer to one
 * object. Any missing child ends bind with a NullPointerException that names the id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * Only bind constructs this type, so every field refers to a view confirmed present.
 */
public final class ActivityConfirmUninstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitFeedback;

  @NonNull
  public final Button btnUninstallApp;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Binding of the included layout, exposing its children through this object instead of a raw
   * view.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainContainer;

  private ActivityConfirmUninstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitFeedback, @NonNull Button btnUninstallApp,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView ivBack,
      @NonNull ShimerLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull RelativeLayout layoutToolbar, @NonNull ConstraintLayout main,
      @NonNull LinearLayout mainContainer) {
    this.rootView = rootView;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.btnUninstallApp = btnUninstallApp;
    this.buttonContainer = buttonContainer;
    this.ivBack = ivBack;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's own ConstraintLayout, whatever
    // parent is given.
    View root = inflater.inflate(R.layout.activity_confirm_uninstall, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmUninstallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so that a break carries the missing view's id. For example,
    // a layout lacking buttonContainer passes the two button checks and breaks at the third with
    // id equal to R.id.buttonContainer.
    missingId: {
      id = R.id.btnSubmitFeedback;
      Button btnSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.btnUninstallApp;
      Button btnUninstallApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstallApp == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The include's root, found by its own id, is wrapped by the nested binding's bind before
      // the next lookup.
      ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // No lookup and no id change happen here, so this step can never break. A root that is not a
      // ConstraintLayout throws a ClassCastException at this cast, before mainContainer is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; main and the cast root are the same reference.
      return new ActivityConfirmUninstallBinding((ConstraintLayout) rootView, btnSubmitFeedback,
          btnUninstallApp, buttonContainer, ivBack, binding_layouinclude, layoutAdNative,
          layoutToolbar, main, mainContainer);
    }
    // Runs only after a break; the id is rendered as "package:id/name" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
