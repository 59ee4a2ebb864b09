/*
 * Binds the ad_fb_native_mideam_ad_unit layout, rooted at a LinearLayout, to typed references.
 * Those references include a com.facebook.ads MediaView and several nested LinearLayouts. inflate
 * builds the tree and passes the root to bind. bind requires nine children in a fixed order and
 * stores them in an immutable instance. If one is absent, bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.facebook.ads.MediaView;

public final class AdFbNativeMideamAdUnitBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the top LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout llAdChoiceContainer;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Typed as a MediaView, so the view under native_icon_view must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MediaView nativeIconView;

  /**
   * Private, so callers obtain instances only through inflate or bind, after all nine lookups have
   * returned non-null.
   */
  private AdFbNativeMideamAdUnitBinding(@NonNull LinearLayout rootView, @NonNull TextView adChoice,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout background,
      @NonNull LinearLayout llAdChoiceContainer, @NonNull Button nativeAdCallToAction,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle, @NonNull MediaView nativeIconView) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.adChoicesContainer = adChoicesContainer;
    this.background = background;
    this.llAdChoiceContainer = llAdChoiceContainer;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeIconView = nativeIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFbNativeMideamAdUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root for bind. A true attachToParent
   * then adds that root to parent, which must be non-null.
   */
  @NonNull
  public static AdFbNativeMideamAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_fb_native_mideam_ad_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found beneath rootView, and the root is cast to LinearLayout, so only the top
   * view of this layout is a valid argument.
   */
  @NonNull
  public static AdFbNativeMideamAdUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource ID is reported.
    int id;
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      // Both ad_choices_container and llAdChoiceContainer are required as separate LinearLayouts.
      // Missing either one makes bind throw.
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.llAdChoiceContainer;
      LinearLayout llAdChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdChoiceContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_icon_view;
      MediaView nativeIconView = ViewBindings.findChildViewById(rootView, id);
      if (nativeIconView == null) {
        break missingId;
      }

      // Runs only if none of the nine lookups broke out of the block.
      return new AdFbNativeMideamAdUnitBinding((LinearLayout) rootView, adChoice, adChoicesContainer,
          background, llAdChoiceContainer, nativeAdCallToAction, nativeAdSocialContext,
          nativeAdSponsoredLabel, nativeAdTitle, nativeIconView);
    }
    // Lookup order decides which ID is reported. For example, with background and native_ad_title
    // both absent, background is named because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
