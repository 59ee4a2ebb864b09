/*
 * Binds the activity_customization layout, rooted in a RelativeLayout, to final fields covering
 * seven Lottie animation views, plain image views, row containers, a switch, the toolbar and one
 * included layout. Either inflate overload ends in bind. bind checks the seventeen required
 * children one by one in declaration order and wraps the include in its own binding. Only when all
 * of them are present does bind call the private constructor. A missing child stops the search and
 * raises a NullPointerException carrying that child's resource name, so a finished object never
 * holds a null field.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

/**
 * Instances come only from bind, so each field below points at a view already found under the
 * root.
 */
public final class ActivityCustomizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of seven LottieAnimationView fields; all of them share that type, so the compiler cannot
   * tell one from another.
   */
  @NonNull
  public final LottieAnimationView iPrivewNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivDateTime;

  @NonNull
  public final LottieAnimationView ivFakeIcon;

  @NonNull
  public final LottieAnimationView ivFakeIconNext;

  @NonNull
  public final LottieAnimationView ivPreview;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LottieAnimationView ivWallpaper;

  @NonNull
  public final LottieAnimationView ivWallpaperNext;

  /**
   * Binding for the included layout, so its children are reached through this field rather than
   * looked up again.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout rlFakeIcon;

  @NonNull
  public final RelativeLayout rlHideDateTime;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlWallpaper;

  /**
   * The only Switch in this layout; it is found by id like the other children.
   */
  @NonNull
  public final Switch switchDateTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and several share a type, such as the seven LottieAnimationViews and
   * the four RelativeLayout rows. Swapping two of them in the call from bind still compiles but
   * binds the wrong view to a field.
   */
  private ActivityCustomizationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView iPrivewNext, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView ivDateTime, @NonNull LottieAnimationView ivFakeIcon,
      @NonNull LottieAnimationView ivFakeIconNext, @NonNull LottieAnimationView ivPreview,
      @NonNull ImageView ivTest, @NonNull LottieAnimationView ivWallpaper,
      @NonNull LottieAnimationView ivWallpaperNext, @NonNull ShimerLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull RelativeLayout rlFakeIcon,
      @NonNull RelativeLayout rlHideDateTime, @NonNull RelativeLayout rlPreview,
      @NonNull RelativeLayout rlWallpaper, @NonNull Switch switchDateTime,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iPrivewNext = iPrivewNext;
    this.ivBack = ivBack;
    this.ivDateTime = ivDateTime;
    this.ivFakeIcon = ivFakeIcon;
    this.ivFakeIconNext = ivFakeIconNext;
    this.ivPreview = ivPreview;
    this.ivTest = ivTest;
    this.ivWallpaper = ivWallpaper;
    this.ivWallpaperNext = ivWallpaperNext;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.rlFakeIcon = rlFakeIcon;
    this.rlHideDateTime = rlHideDateTime;
    this.rlPreview = rlPreview;
    this.rlWallpaper = rlWallpaper;
    this.switchDateTime = switchDateTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here, so the call yields the layout's own root. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_customization, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The sequence of assignments decides which id is reported when several are absent. For
    // example, if both ivTest and toolbar are missing, the seventh check breaks with id equal to
    // R.id.ivTest, and toolbar is never searched.
    missingId: {
      id = R.id.iPrivewNext;
      LottieAnimationView iPrivewNext = ViewBindings.findChildViewById(rootView, id);
      if (iPrivewNext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDateTime;
      LottieAnimationView ivDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTime == null) {
        break missingId;
      }

      id = R.id.ivFakeIcon;
      LottieAnimationView ivFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeIcon == null) {
        break missingId;
      }

      id = R.id.ivFakeIconNext;
      LottieAnimationView ivFakeIconNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeIconNext == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      LottieAnimationView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      LottieAnimationView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaperNext;
      LottieAnimationView ivWallpaperNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperNext == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The include's root view, found by the id layouinclude, is wrapped by the nested binding's
      // bind before layoutAdNative is looked up.
      ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.rlFakeIcon;
      RelativeLayout rlFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlFakeIcon == null) {
        break missingId;
      }

      id = R.id.rlHideDateTime;
      RelativeLayout rlHideDateTime = ViewBindings.findChildViewById(rootView, id);
      if (rlHideDateTime == null) {
        break missingId;
      }

      id = R.id.rlPreview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.rlWallpaper;
      RelativeLayout rlWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rlWallpaper == null) {
        break missingId;
      }

      id = R.id.switchDateTime;
      Switch switchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (switchDateTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires a RelativeLayout root
      // and otherwise throws a ClassCastException.
      return new ActivityCustomizationBinding((RelativeLayout) rootView, iPrivewNext, ivBack,
          ivDateTime, ivFakeIcon, ivFakeIconNext, ivPreview, ivTest, ivWallpaper, ivWallpaperNext,
          binding_layouinclude, layoutAdNative, rlFakeIcon, rlHideDateTime, rlPreview, rlWallpaper,
          switchDateTime, toolbar);
    }
    // Reached only by a break. getResourceName renders the id as "package:id/name", giving a
    // message such as "Missing required view with ID: <package>:id/switchDateTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
