/*
 * Holds typed references to every view the first onboarding page's layout needs, including a
 * nested ShimerLargeBinding for an included layout, so callers never search the tree themselves.
 * inflate builds the view tree and always ends in bind. bind resolves each view by id in a fixed
 * order and either returns a fully populated instance or throws on the first missing one. Every
 * field is final and set once in the private constructor.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class OnboardingFrag1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView ivIntroAppLock;

  /**
   * Holds the included layout's binding, built in bind from the view found at R.id.layouinclude,
   * not that raw View.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final AppCompatTextView tvIntroAppLockTitle;

  private OnboardingFrag1Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull AppCompatImageView ivIntroAppLock, @NonNull ShimerLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull RelativeLayout rlNext,
      @NonNull AppCompatTextView tvIntroAppLockTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIntroAppLock = ivIntroAppLock;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.rlNext = rlNext;
    this.tvIntroAppLockTitle = tvIntroAppLockTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFrag1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFrag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params without
    // adding it. The addView below does the attaching, so a null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.onboarding_frag_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFrag1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so if btnNext and rlNext were both
      // absent the exception would name only btnNext.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivIntroAppLock;
      AppCompatImageView ivIntroAppLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroAppLock == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      // Found as a plain View because it is the root of an included layout.
      // ShimerLargeBinding.bind then wraps it, and that call happens before layoutAdNative and the
      // rest are looked up.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.rlNext;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.tvIntroAppLockTitle;
      AppCompatTextView tvIntroAppLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroAppLockTitle == null) {
        break missingId;
      }

      return new OnboardingFrag1Binding((RelativeLayout) rootView, btnNext, ivIntroAppLock,
          binding_layouinclude, layoutAdNative, rlNext, tvIntroAppLockTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/rlNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
