/*
 * Binds the activity_lock_type layout to typed fields so callers can reach its views without their
 * own id lookups. inflate builds the layout and passes the root to bind, or bind can be called on
 * a root that already exists. bind resolves nine ids in a fixed order and returns an instance only
 * when all of them are found; otherwise it throws, naming the first id that is missing. One
 * included layout, layouinclude, is held as a nested ShimerLargeBinding.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

public final class ActivityLockTypeBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivVoiceLock;

  /**
   * Holds a nested binding made from the included view, not the included view itself.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final CardView rlPatternLock;

  @NonNull
  public final LinearLayout rlPinLock;

  @NonNull
  public final CardView rlTimeUnlock;

  @NonNull
  public final LinearLayout rlVoiceLock;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind or inflate. Arguments bind by position:
   * rlPatternLock and rlTimeUnlock are both CardView, and rlPinLock and rlVoiceLock are both
   * LinearLayout, so swapping them in the call in bind would compile but mix up the fields.
   */
  private ActivityLockTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView ivVoiceLock, @NonNull ShimerLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull CardView rlPatternLock,
      @NonNull LinearLayout rlPinLock, @NonNull CardView rlTimeUnlock,
      @NonNull LinearLayout rlVoiceLock, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVoiceLock = ivVoiceLock;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.rlPatternLock = rlPatternLock;
    this.rlPinLock = rlPinLock;
    this.rlTimeUnlock = rlTimeUnlock;
    this.rlVoiceLock = rlVoiceLock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is used only for layout params, and
    // addView below does the attaching. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is written before each lookup, so after a break it holds the id that failed. With the
      // order used here, a layout missing both ivBack and toolbar reports ivBack.
      id = R.id.ivBack;
      // findChildViewById looks only below the root and returns null on a miss.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVoiceLock;
      LottieAnimationView ivVoiceLock = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceLock == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // Runs only after the include view is known to exist; the views inside it are resolved by
      // ShimerLargeBinding.bind.
      ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.rlPatternLock;
      CardView rlPatternLock = ViewBindings.findChildViewById(rootView, id);
      if (rlPatternLock == null) {
        break missingId;
      }

      id = R.id.rlPinLock;
      LinearLayout rlPinLock = ViewBindings.findChildViewById(rootView, id);
      if (rlPinLock == null) {
        break missingId;
      }

      id = R.id.rlTimeUnlock;
      CardView rlTimeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeUnlock == null) {
        break missingId;
      }

      id = R.id.rlVoiceLock;
      LinearLayout rlVoiceLock = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException, after all nine lookups have passed.
      return new ActivityLockTypeBinding((RelativeLayout) rootView, ivBack, ivVoiceLock,
          binding_layouinclude, layoutAdNative, rlPatternLock, rlPinLock, rlTimeUnlock,
          rlVoiceLock, toolbar);
    }
    // Reached only by a break. getResourceName turns the failing int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
