/*
 * Gives typed access to the views of the activity_change_pattern_lock layout, whose root must be a
 * RelativeLayout. Either inflate overload builds the view tree and passes its root to bind, which
 * looks up each required child by id in a fixed order and wraps the included layout in its own
 * binding. Only after all twelve lookups succeed does bind call the private constructor, so every
 * field of a finished object is set. The first missing view stops the lookup and raises a
 * NullPointerException that names that view's resource id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

/**
 * Instances come only from bind, so each public field refers to a view already found under the
 * root.
 */
public final class ActivityChangePatternLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changePatternLockBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivChangePattern;

  /**
   * Holds a binding object rather than a plain view, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout relChangePattern;

  @NonNull
  public final RelativeLayout relPatternLock;

  @NonNull
  public final RelativeLayout relPatternLockStatus;

  @NonNull
  public final Switch tbPatternStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangePattern;

  @NonNull
  public final TextView tvPatternLockStatus;

  /**
   * Private, and bind calls it only after every lookup has returned non-null, so none of these
   * arguments arrives here as null.
   */
  private ActivityChangePatternLockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changePatternLockBanner, @NonNull ImageView ivBack,
      @NonNull TextView ivChangePattern, @NonNull ShimmerNativeMediumLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull RelativeLayout relChangePattern,
      @NonNull RelativeLayout relPatternLock, @NonNull RelativeLayout relPatternLockStatus,
      @NonNull Switch tbPatternStatus, @NonNull Toolbar toolbar,
      @NonNull TextView tvChangePattern, @NonNull TextView tvPatternLockStatus) {
    this.rootView = rootView;
    this.changePatternLockBanner = changePatternLockBanner;
    this.ivBack = ivBack;
    this.ivChangePattern = ivChangePattern;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.relChangePattern = relChangePattern;
    this.relPatternLock = relPatternLock;
    this.relPatternLockStatus = relPatternLockStatus;
    this.tbPatternStatus = tbPatternStatus;
    this.toolbar = toolbar;
    this.tvChangePattern = tvChangePattern;
    this.tvPatternLockStatus = tvPatternLockStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received and cast; no new view is created.
    return rootView;
  }

  @NonNull
  public static ActivityChangePatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_change_pattern_lock, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing, the exception
    // comes after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePatternLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before the lookup, so after a break id still holds the id that was not
    // found. For example, if changePatternLockBanner and ivBack are present but ivChangePattern is
    // not, the third check breaks with id equal to R.id.ivChangePattern, and the views after it
    // are never searched.
    missingId: {
      id = R.id.changePatternLockBanner;
      ImageView changePatternLockBanner = ViewBindings.findChildViewById(rootView, id);
      if (changePatternLockBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChangePattern;
      TextView ivChangePattern = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePattern == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The include is found as a plain View by its own id, then handed to the nested binding's
      // bind before the remaining lookups run.
      ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.relChangePattern;
      RelativeLayout relChangePattern = ViewBindings.findChildViewById(rootView, id);
      if (relChangePattern == null) {
        break missingId;
      }

      id = R.id.relPatternLock;
      RelativeLayout relPatternLock = ViewBindings.findChildViewById(rootView, id);
      if (relPatternLock == null) {
        break missingId;
      }

      id = R.id.relPatternLockStatus;
      RelativeLayout relPatternLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (relPatternLockStatus == null) {
        break missingId;
      }

      id = R.id.tbPatternStatus;
      Switch tbPatternStatus = ViewBindings.findChildViewById(rootView, id);
      if (tbPatternStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChangePattern;
      TextView tvChangePattern = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePattern == null) {
        break missingId;
      }

      id = R.id.tvPatternLockStatus;
      TextView tvPatternLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternLockStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout; any other root type throws a ClassCastException here.
      return new ActivityChangePatternLockBinding((RelativeLayout) rootView,
          changePatternLockBanner, ivBack, ivChangePattern, binding_layouinclude, layoutAdNative,
          relChangePattern, relPatternLock, relPatternLockStatus, tbPatternStatus, toolbar,
          tvChangePattern, tvPatternLockStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into a "package:id/name"
    // string, so a missing ivChangePattern produces the message "Missing required view with ID:
    // <package>:id/ivChangePattern".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
