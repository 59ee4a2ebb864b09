/*
 * Gives callers typed references to the views of the stratfragment_full_creen layout, so they do
 * not have to call findViewById themselves. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on a tree that is already inflated. bind
 * resolves nine children by id and wraps the included shimmer view in its own
 * FullScreenNativeBinding. If a view is missing, bind throws with the resource name of the first
 * id it could not find. Once built, the instance only holds these views and has no other state.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class StratfragmentFullCreenBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout, and the object getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataLyt;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ImageView imageOnboarding;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached through
   * its own fields.
   */
  @NonNull
  public final FullScreenNativeBinding includeShimmer;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final RelativeLayout rlNativeAdsContainerForCardTheme;

  @NonNull
  public final ImageView swipeAnimtion;

  @NonNull
  public final AppCompatTextView textOnboardingDescription;

  @NonNull
  public final AppCompatTextView textOnboardingDescription1;

  private StratfragmentFullCreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataLyt, @NonNull FrameLayout flAdNative,
      @NonNull ImageView imageOnboarding, @NonNull FullScreenNativeBinding includeShimmer,
      @NonNull ImageView ivAdClose, @NonNull RelativeLayout rlNativeAdsContainerForCardTheme,
      @NonNull ImageView swipeAnimtion,
      @NonNull AppCompatTextView textOnboardingDescription,
      @NonNull AppCompatTextView textOnboardingDescription1) {
    this.rootView = rootView;
    this.dataLyt = dataLyt;
    this.flAdNative = flAdNative;
    this.imageOnboarding = imageOnboarding;
    this.includeShimmer = includeShimmer;
    this.ivAdClose = ivAdClose;
    this.rlNativeAdsContainerForCardTheme = rlNativeAdsContainerForCardTheme;
    this.swipeAnimtion = swipeAnimtion;
    this.textOnboardingDescription = textOnboardingDescription;
    this.textOnboardingDescription1 = textOnboardingDescription1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
   * view stays detached.
   */
  @NonNull
  public static StratfragmentFullCreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StratfragmentFullCreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, and bind receives the view it expects. The parent still supplies LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.stratfragment_full_creen, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StratfragmentFullCreenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the error message below uses it.
    int id;
    // Any lookup that returns null leaves this labeled block at once and skips the constructor.
    // Lookups run in field order, so if both flAdNative and ivAdClose are absent, only flAdNative
    // is reported.
    missingId: {
      id = R.id.data_lyt;
      ConstraintLayout dataLyt = ViewBindings.findChildViewById(rootView, id);
      if (dataLyt == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.image_onboarding;
      ImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because it is the root of an included layout. It is then passed
      // to FullScreenNativeBinding.bind for typed access to its children.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      FullScreenNativeBinding binding_includeShimmer = FullScreenNativeBinding.bind(includeShimmer);

      id = R.id.ivAdClose;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainerForCardTheme;
      RelativeLayout rlNativeAdsContainerForCardTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainerForCardTheme == null) {
        break missingId;
      }

      id = R.id.swipeAnimtion;
      ImageView swipeAnimtion = ViewBindings.findChildViewById(rootView, id);
      if (swipeAnimtion == null) {
        break missingId;
      }

      id = R.id.text_onboarding_description;
      AppCompatTextView textOnboardingDescription = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.text_onboarding_description1;
      AppCompatTextView textOnboardingDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDescription1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from a different layout.
      return new StratfragmentFullCreenBinding((ConstraintLayout) rootView, dataLyt, flAdNative,
          imageOnboarding, binding_includeShimmer, ivAdClose, rlNativeAdsContainerForCardTheme, swipeAnimtion,
          textOnboardingDescription, textOnboardingDescription1);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
