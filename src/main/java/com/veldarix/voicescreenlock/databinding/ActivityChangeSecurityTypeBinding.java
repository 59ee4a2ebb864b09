/*
 * Binds the views of the activity_change_security_type layout, which has a RelativeLayout root, to
 * final fields. Inflation always leads into bind, which checks ten required children in
 * declaration order and builds the object only when every one is found. Two of the children are
 * Lottie animation views, and banerView is kept as a plain View. A missing child ends bind with a
 * NullPointerException naming its resource id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

/**
 * Fields are assigned once in the private constructor, and only bind creates instances, so no
 * field is ever null.
 */
public final class ActivityChangeSecurityTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View banerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivCurrentTime;

  @NonNull
  public final ImageView ivCurrentTimeRadio;

  @NonNull
  public final LottieAnimationView ivPinLock;

  @NonNull
  public final ImageView ivPinRadio;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final RelativeLayout rlCurrentTime;

  @NonNull
  public final RelativeLayout rlPinLock;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after all ten lookups succeed; the arguments follow field declaration
   * order.
   */
  private ActivityChangeSecurityTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull View banerView, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView ivCurrentTime, @NonNull ImageView ivCurrentTimeRadio,
      @NonNull LottieAnimationView ivPinLock, @NonNull ImageView ivPinRadio,
      @NonNull ImageView ivTest, @NonNull RelativeLayout rlCurrentTime,
      @NonNull RelativeLayout rlPinLock, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.banerView = banerView;
    this.ivBack = ivBack;
    this.ivCurrentTime = ivCurrentTime;
    this.ivCurrentTimeRadio = ivCurrentTimeRadio;
    this.ivPinLock = ivPinLock;
    this.ivPinRadio = ivPinRadio;
    this.ivTest = ivTest;
    this.rlCurrentTime = rlCurrentTime;
    this.rlPinLock = rlPinLock;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSecurityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSecurityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; this line always returns the layout's own root,
    // and the next lines attach it by hand when asked.
    View root = inflater.inflate(R.layout.activity_change_security_type, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSecurityTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order written, and only the first missing id is reported. For example, if
    // only toolbar is absent, nine lookups succeed and the break leaves id equal to R.id.toolbar.
    missingId: {
      id = R.id.banerView;
      View banerView = ViewBindings.findChildViewById(rootView, id);
      if (banerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCurrentTime;
      LottieAnimationView ivCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTime == null) {
        break missingId;
      }

      id = R.id.ivCurrentTimeRadio;
      ImageView ivCurrentTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTimeRadio == null) {
        break missingId;
      }

      id = R.id.ivPinLock;
      LottieAnimationView ivPinLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLock == null) {
        break missingId;
      }

      id = R.id.ivPinRadio;
      ImageView ivPinRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPinRadio == null) {
        break missingId;
      }

      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.rlCurrentTime;
      RelativeLayout rlCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentTime == null) {
        break missingId;
      }

      id = R.id.rlPinLock;
      RelativeLayout rlPinLock = ViewBindings.findChildViewById(rootView, id);
      if (rlPinLock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; a different root type raises a ClassCastException
      // even though every child was found.
      return new ActivityChangeSecurityTypeBinding((RelativeLayout) rootView, banerView, ivBack,
          ivCurrentTime, ivCurrentTimeRadio, ivPinLock, ivPinRadio, ivTest, rlCurrentTime,
          rlPinLock, toolbar);
    }
    // Converts the failing id to its "package:id/name" form for the exception message, for example
    // "<package>:id/rlPinLock" when rlPinLock is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
