/*
 * Binds the native_ad_view_small_card_new layout to typed fields for its ten required child views,
 * among them the NativeAdView and the text, icon and button views shown inside it. Either inflate
 * overload builds the tree and then calls bind. bind looks up each child by ID in a fixed order
 * and builds an instance only when all ten are found. Otherwise it throws as soon as the first
 * lookup fails. Instances are only ever created by bind, through the private constructor.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewSmallCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final CardView background;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageView icon;

  /**
   * Container from the Google Mobile Ads library for this card's native ad; the other fields are
   * views placed within the same layout.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rltadViewInside;

  @NonNull
  public final RelativeLayout rlttextDilyfeed;

  /**
   * Private, so every instance comes from bind with all ten views already confirmed non-null.
   */
  private NativeAdViewSmallCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adChoice, @NonNull CardView background, @NonNull TextView body,
      @NonNull CardView cardAd, @NonNull AppCompatButton cta, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RelativeLayout rltadViewInside, @NonNull RelativeLayout rlttextDilyfeed) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.background = background;
    this.body = body;
    this.cardAd = cardAd;
    this.cta = cta;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rltadViewInside = rltadViewInside;
    this.rlttextDilyfeed = rlttextDilyfeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdViewSmallCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdViewSmallCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view; the parent, if given, only
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.native_ad_view_small_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdViewSmallCardNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so a break leaves id naming exactly the view that
    // was not found. Because the order is fixed, a layout missing both body and cta reports body.
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.background;
      CardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cardAd;
      CardView cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rltadViewInside;
      RelativeLayout rltadViewInside = ViewBindings.findChildViewById(rootView, id);
      if (rltadViewInside == null) {
        break missingId;
      }

      id = R.id.rlttextDilyfeed;
      RelativeLayout rlttextDilyfeed = ViewBindings.findChildViewById(rootView, id);
      if (rlttextDilyfeed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException after every child was found.
      return new NativeAdViewSmallCardNewBinding((LinearLayout) rootView, adChoice, background,
          body, cardAd, cta, icon, nativeAdView, primary, rltadViewInside, rlttextDilyfeed);
    }
    // Resolves the numeric ID to its resource name so the NullPointerException message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
