/*
 * Gives typed access to the four views of the second onboarding page layout: a next button inside
 * a RelativeLayout, an image and a title. Both inflate overloads create the view tree and finish
 * in bind. bind looks each view up by id and either returns a complete instance or throws, naming
 * the first id it could not find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class OnboardingFrag2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView ivIntroAppLock;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final AppCompatTextView tvIntroAppLockTitle;

  private OnboardingFrag2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull AppCompatImageView ivIntroAppLock, @NonNull RelativeLayout rlNext,
      @NonNull AppCompatTextView tvIntroAppLockTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIntroAppLock = ivIntroAppLock;
    this.rlNext = rlNext;
    this.tvIntroAppLockTitle = tvIntroAppLockTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFrag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFrag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so parent only supplies layout params.
    // attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.onboarding_frag_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFrag2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    missingId: {
      // Checked in declaration order; the first absent id stops the search, so later views are
      // never looked up in that case.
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

      // Every lookup succeeded to get here, so all constructor arguments are non-null. The cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      return new OnboardingFrag2Binding((RelativeLayout) rootView, btnNext, ivIntroAppLock, rlNext,
          tvIntroAppLockTitle);
    }
    // Turns the int id back into its package:type/entry name for the message, for example ending
    // in id/tvIntroAppLockTitle when that title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
