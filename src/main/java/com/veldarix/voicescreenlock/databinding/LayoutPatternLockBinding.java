/*
 * Gives typed access to the views of the pattern-lock layout, including a Lock9View, a
 * LottieAnimationView, a toolbar and the clear and next controls. inflate builds
 * R.layout.layout_pattern_lock and passes its root to bind; bind can also be called on its own
 * with an inflated tree. bind looks up each child id in a fixed order and throws on the first that
 * is absent, so every public field of a constructed instance is non-null. The root RelativeLayout
 * is returned by getRoot() and also stored as rlMain.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.PatternLockView.Lock9View;
import com.veldarix.voicescreenlock.R;

public final class LayoutPatternLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appNameDisplay;

  @NonNull
  public final LottieAnimationView imgLogo;

  @NonNull
  public final ImageView ivBackPattern;

  @NonNull
  public final LinearLayout linClearPattern;

  @NonNull
  public final LinearLayout linNext;

  @NonNull
  public final LinearLayout linearPatternOption;

  /**
   * Typed as the project's Lock9View, so the view with id patternLockView must be that class or a
   * subclass of it; bind assigns it without an explicit cast.
   */
  @NonNull
  public final Lock9View patternLockView;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final Toolbar toolbarPattern;

  @NonNull
  public final TextView tvClearPattern;

  @NonNull
  public final TextView tvNextPattern;

  @NonNull
  public final TextView txtDisplay;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private LayoutPatternLockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appNameDisplay, @NonNull LottieAnimationView imgLogo,
      @NonNull ImageView ivBackPattern, @NonNull LinearLayout linClearPattern,
      @NonNull LinearLayout linNext, @NonNull LinearLayout linearPatternOption,
      @NonNull Lock9View patternLockView, @NonNull RelativeLayout relToolbar,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlMain,
      @NonNull Toolbar toolbarPattern, @NonNull TextView tvClearPattern,
      @NonNull TextView tvNextPattern, @NonNull TextView txtDisplay) {
    this.rootView = rootView;
    this.appNameDisplay = appNameDisplay;
    this.imgLogo = imgLogo;
    this.ivBackPattern = ivBackPattern;
    this.linClearPattern = linClearPattern;
    this.linNext = linNext;
    this.linearPatternOption = linearPatternOption;
    this.patternLockView = patternLockView;
    this.relToolbar = relToolbar;
    this.rlCenter = rlCenter;
    this.rlMain = rlMain;
    this.toolbarPattern = toolbarPattern;
    this.tvClearPattern = tvClearPattern;
    this.tvNextPattern = tvNextPattern;
    this.txtDisplay = txtDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, and bind
    // always starts from the root.
    View root = inflater.inflate(R.layout.layout_pattern_lock, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPatternLockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id into id, so after a break id holds the first missing view in
    // this order. For example, with linNext and txtDisplay both absent, the search stops at
    // linNext and the error names linNext.
    missingId: {
      id = R.id.appNameDisplay;
      TextView appNameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (appNameDisplay == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      LottieAnimationView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivBackPattern;
      ImageView ivBackPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPattern == null) {
        break missingId;
      }

      id = R.id.linClearPattern;
      LinearLayout linClearPattern = ViewBindings.findChildViewById(rootView, id);
      if (linClearPattern == null) {
        break missingId;
      }

      id = R.id.linNext;
      LinearLayout linNext = ViewBindings.findChildViewById(rootView, id);
      if (linNext == null) {
        break missingId;
      }

      id = R.id.linearPatternOption;
      LinearLayout linearPatternOption = ViewBindings.findChildViewById(rootView, id);
      if (linearPatternOption == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      Lock9View patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.relToolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbarPattern;
      Toolbar toolbarPattern = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPattern == null) {
        break missingId;
      }

      id = R.id.tvClearPattern;
      TextView tvClearPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPattern == null) {
        break missingId;
      }

      id = R.id.tvNextPattern;
      TextView tvNextPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPattern == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView fills both the private root and rlMain.
      return new LayoutPatternLockBinding((RelativeLayout) rootView, appNameDisplay, imgLogo,
          ivBackPattern, linClearPattern, linNext, linearPatternOption, patternLockView, relToolbar,
          rlCenter, rlMain, toolbarPattern, tvClearPattern, tvNextPattern, txtDisplay);
    }
    // The full resource name makes the message read "Missing required view with ID:
    // com.veldarix.voicescreenlock:id/patternLockView" when the pattern view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
