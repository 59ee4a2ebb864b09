/*
 * Binds the first onboarding layout, whose children include a native ad's icon, body, headline,
 * call-to-action button, ad-choices label and media view, the containers around them, a shimmer
 * placeholder and a continue control. inflate creates the tree from the layout resource and passes
 * its root to bind. bind looks up fifteen required children in a fixed order and builds the
 * binding only when all are present. The first absent id stops binding with a NullPointerException
 * that names it, so a layout edit that drops or renames any of these ids breaks binding at
 * runtime.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class FragmentOnBoarding1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adChoise;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ConstraintLayout imgViewLarge;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlNativeAdsContainerForCardTheme;

  @NonNull
  public final RelativeLayout rltAdView;

  @NonNull
  public final RelativeLayout rltadView;

  @NonNull
  public final RelativeLayout rltadViewInside;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private FragmentOnBoarding1Binding(@NonNull LinearLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adChoise,
      @NonNull TextView adHeadline, @NonNull MediaView adMedia, @NonNull TextView btnContinue,
      @NonNull RelativeLayout cardView, @NonNull ConstraintLayout imgViewLarge,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlNativeAdsContainerForCardTheme,
      @NonNull RelativeLayout rltAdView, @NonNull RelativeLayout rltadView,
      @NonNull RelativeLayout rltadViewInside, @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adChoise = adChoise;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.btnContinue = btnContinue;
    this.cardView = cardView;
    this.imgViewLarge = imgViewLarge;
    this.rlContent = rlContent;
    this.rlNativeAdsContainerForCardTheme = rlNativeAdsContainerForCardTheme;
    this.rltAdView = rltAdView;
    this.rltadView = rltadView;
    this.rltadViewInside = rltadViewInside;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself is returned and passed to bind; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_on_boarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the one that is missing.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      // findChildViewById returns a generically typed view, so if the view under an id has a
      // different class, the ClassCastException comes at this assignment in bind rather than
      // inside the lookup.
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adChoise;
      // The adChoise id is camel-case while its neighbours use underscores; the lookup uses this
      // exact constant, so the layout id must match it as spelled.
      TextView adChoise = ViewBindings.findChildViewById(rootView, id);
      if (adChoise == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgViewLarge;
      ConstraintLayout imgViewLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgViewLarge == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainerForCardTheme;
      RelativeLayout rlNativeAdsContainerForCardTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainerForCardTheme == null) {
        break missingId;
      }

      id = R.id.rltAdView;
      RelativeLayout rltAdView = ViewBindings.findChildViewById(rootView, id);
      if (rltAdView == null) {
        break missingId;
      }

      id = R.id.rltadView;
      RelativeLayout rltadView = ViewBindings.findChildViewById(rootView, id);
      if (rltadView == null) {
        break missingId;
      }

      id = R.id.rltadViewInside;
      RelativeLayout rltadViewInside = ViewBindings.findChildViewById(rootView, id);
      if (rltadViewInside == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root is cast to LinearLayout, so
      // another root type throws ClassCastException here.
      return new FragmentOnBoarding1Binding((LinearLayout) rootView, adAppIcon, adBody,
          adCallToAction, adChoise, adHeadline, adMedia, btnContinue, cardView, imgViewLarge,
          rlContent, rlNativeAdsContainerForCardTheme, rltAdView, rltadView, rltadViewInside,
          shimmerContainerBanner);
    }
    // getResourceName yields a full name, one ending in id/btnContinue when that view is the first
    // missing one, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
