/*
 * Binds the third onboarding page layout, exposing its next button, the RelativeLayout wrapping
 * it, an image and a title as final fields. inflate creates the tree from
 * R.layout.onboarding_frag_3 and hands the root to bind. bind resolves the four ids in order and
 * returns a populated instance, or throws on the first id missing from the tree.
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

public final class OnboardingFrag3Binding implements ViewBinding {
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

  private OnboardingFrag3Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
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
  public static OnboardingFrag3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFrag3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_frag_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFrag3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    missingId: {
      // A null from any lookup breaks out of the labeled block to the throw below instead of
      // returning.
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

      // Reached only when all four views were found; the RelativeLayout cast requires the layout's
      // outermost view to be one.
      return new OnboardingFrag3Binding((RelativeLayout) rootView, btnNext, ivIntroAppLock, rlNext,
          tvIntroAppLockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate always get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
