/*
 * Binds the fourth onboarding page layout: a next button in a RelativeLayout, an image, a title, a
 * FrameLayout at layoutAdNative and an included layout wrapped as ShimerLargeBinding. Callers get
 * the binding from inflate, which builds the tree and calls bind, or from bind directly on an
 * existing root. bind fills all six fields in one fixed order and throws on the first id it cannot
 * find. Fields are final, so a binding never changes after creation.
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

public final class OnboardingFrag4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView ivIntroAppLock;

  /**
   * Nested binding created in bind from the included layout's root view, rather than that View
   * itself.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final AppCompatTextView tvIntroAppLockTitle;

  private OnboardingFrag4Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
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
  public static OnboardingFrag4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFrag4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater. Attachment, when
    // asked for, happens in the addView call, which throws if parent is null.
    View root = inflater.inflate(R.layout.onboarding_frag_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFrag4Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    missingId: {
      // Order matters for the error message. With ivIntroAppLock and tvIntroAppLockTitle both
      // absent, id still holds ivIntroAppLock's id when the block exits, so only that name is
      // reported.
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
      // Typed as View since only the included layout's root is needed. ShimerLargeBinding.bind
      // wraps it before the later lookups run, so anything that call throws propagates out of this
      // method uncaught.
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

      // The included layout is passed as its binding object, not its View, matching the
      // layouinclude field type.
      return new OnboardingFrag4Binding((RelativeLayout) rootView, btnNext, ivIntroAppLock,
          binding_layouinclude, layoutAdNative, rlNext, tvIntroAppLockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
