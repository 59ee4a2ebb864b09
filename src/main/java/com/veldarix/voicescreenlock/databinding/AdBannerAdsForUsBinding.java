/*
 * Turns the ad_banner_ads_for_us layout into one object that holds typed references to its views.
 * inflate builds the view tree from that layout and passes the root to bind. bind looks up eleven
 * required children by ID and stores them, together with the root, in an immutable instance. The
 * root must be a LinearLayout. If any child is missing, bind throws a NullPointerException that
 * names the first absent ID, so a caller gets either a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class AdBannerAdsForUsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how callers attach or show the whole
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView bannerSingleImg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button cta;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private AdBannerAdsForUsBinding(@NonNull LinearLayout rootView, @NonNull TextView adChoice,
      @NonNull LinearLayout background, @NonNull ImageView bannerSingleImg,
      @NonNull LinearLayout content, @NonNull Button cta, @NonNull LinearLayout headline,
      @NonNull ImageView icon, @NonNull TextView primary, @NonNull RelativeLayout rlBottom,
      @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.background = background;
    this.bannerSingleImg = bannerSingleImg;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.primary = primary;
    this.rlBottom = rlBottom;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AdBannerAdsForUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than the
   * parent, which is what bind needs. Attaching is then done by hand, and attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static AdBannerAdsForUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_banner_ads_for_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched for beneath rootView, and the root itself is cast, so rootView must be
   * the top LinearLayout of ad_banner_ads_for_us.
   */
  @NonNull
  public static AdBannerAdsForUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource ID is reported.
    int id;
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bannerSingleImg;
      ImageView bannerSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerSingleImg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdBannerAdsForUsBinding((LinearLayout) rootView, adChoice, background,
          bannerSingleImg, content, cta, headline, icon, primary, rlBottom, rowTwo, secondary);
    }
    // id still holds the ID of the lookup that failed. For example, if cta and icon are both
    // absent, cta is searched first, so cta is the ID named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
