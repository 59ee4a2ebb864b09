/*
 * Binds the ad_fan_native_ad_big layout, whose root is a com.facebook.ads NativeAdLayout, to typed
 * fields. inflate builds the tree and passes the root to bind. bind resolves eleven children by ID
 * in a fixed order: TextViews, two MediaViews, an AppCompatButton and several layouts. It also
 * reuses the root as nativeAdLayout. If any child is absent, bind throws a NullPointerException
 * naming the first missing ID, so a returned binding always has every field set.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public final class AdFanNativeAdBigBinding implements ViewBinding {
  /**
   * Holds the same object as the public nativeAdLayout field.
   */
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final TextView adChoice;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final RelativeLayout ctBtnContainer;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final AppCompatButton nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  /**
   * Refers to the root rather than a child. Callers can reach it as a NativeAdLayout without going
   * through getRoot.
   */
  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final RelativeLayout rlMediaViewContiner;

  /**
   * Private, so only bind creates instances, after all eleven lookups have succeeded.
   */
  private AdFanNativeAdBigBinding(@NonNull NativeAdLayout rootView, @NonNull TextView adChoice,
      @NonNull LinearLayout adChoicesContainer, @NonNull RelativeLayout ctBtnContainer,
      @NonNull TextView nativeAdBody, @NonNull AppCompatButton nativeAdCallToAction,
      @NonNull MediaView nativeAdIcon, @NonNull NativeAdLayout nativeAdLayout,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle,
      @NonNull RelativeLayout rlMediaViewContiner) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.adChoicesContainer = adChoicesContainer;
    this.ctBtnContainer = ctBtnContainer;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.rlMediaViewContiner = rlMediaViewContiner;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFanNativeAdBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the NativeAdLayout root instead of the
   * parent. Manual attaching needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AdFanNativeAdBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_fan_native_ad_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the NativeAdLayout at the top of ad_fan_native_ad_big, because bind casts it
   * twice and searches for every other field beneath it.
   */
  @NonNull
  public static AdFanNativeAdBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource ID is reported.
    int id;
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ctBtnContainer;
      RelativeLayout ctBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctBtnContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      AppCompatButton nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      // No lookup is made here: the root is cast directly, so this step cannot break out and id is
      // left unchanged. A root of another type throws ClassCastException here, before
      // native_ad_media is searched.
      NativeAdLayout nativeAdLayout = (NativeAdLayout) rootView;

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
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

      id = R.id.rlMediaViewContiner;
      RelativeLayout rlMediaViewContiner = ViewBindings.findChildViewById(rootView, id);
      if (rlMediaViewContiner == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through nativeAdLayout, as a field, so the two
      // fields are the same object.
      return new AdFanNativeAdBigBinding((NativeAdLayout) rootView, adChoice, adChoicesContainer,
          ctBtnContainer, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdLayout,
          nativeAdMedia, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle,
          rlMediaViewContiner);
    }
    // The ID reported is the first failure in lookup order. For example, with native_ad_icon and
    // native_ad_title both absent, native_ad_icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
