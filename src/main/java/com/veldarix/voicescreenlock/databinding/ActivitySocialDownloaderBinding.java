/*
 * Gives typed access to the views of the activity_social_downloader layout, so callers read fields
 * instead of repeating id lookups. inflate builds the view tree and passes its root to bind;
 * callers that already hold an inflated root can call bind directly. bind looks up the thirteen
 * required children by id in a fixed order and throws as soon as one is absent, so every instance
 * it returns has all of its fields non-null. Instances hold no other state, and every field is
 * final, so a binding reflects the views found at bind time.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

public final class ActivitySocialDownloaderBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout; a root of any other type fails with
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LottieAnimationView ivTwitter;

  @NonNull
  public final LottieAnimationView ivTwitterNext;

  @NonNull
  public final LottieAnimationView ivWhatsapp;

  @NonNull
  public final LottieAnimationView ivWhatsappNext;

  @NonNull
  public final LottieAnimationView ivfacebook;

  @NonNull
  public final LottieAnimationView ivfacebookNext;

  @NonNull
  public final RelativeLayout rlFacebook;

  @NonNull
  public final RelativeLayout rlInsta;

  @NonNull
  public final RelativeLayout rlTwitter;

  @NonNull
  public final RelativeLayout rlWhatsapp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, after each argument has passed
   * its null check.
   */
  private ActivitySocialDownloaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTest, @NonNull LottieAnimationView ivTwitter,
      @NonNull LottieAnimationView ivTwitterNext, @NonNull LottieAnimationView ivWhatsapp,
      @NonNull LottieAnimationView ivWhatsappNext, @NonNull LottieAnimationView ivfacebook,
      @NonNull LottieAnimationView ivfacebookNext, @NonNull RelativeLayout rlFacebook,
      @NonNull RelativeLayout rlInsta, @NonNull RelativeLayout rlTwitter,
      @NonNull RelativeLayout rlWhatsapp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTest = ivTest;
    this.ivTwitter = ivTwitter;
    this.ivTwitterNext = ivTwitterNext;
    this.ivWhatsapp = ivWhatsapp;
    this.ivWhatsappNext = ivWhatsappNext;
    this.ivfacebook = ivfacebook;
    this.ivfacebookNext = ivfacebookNext;
    this.rlFacebook = rlFacebook;
    this.rlInsta = rlInsta;
    this.rlTwitter = rlTwitter;
    this.rlWhatsapp = rlWhatsapp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialDownloaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialDownloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // always waits for addView below, with false given here.
    View root = inflater.inflate(R.layout.activity_social_downloader, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialDownloaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block while id still holds the failing id; only a full pass
    // reaches the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest;
      // with ivTest and toolbar both absent, it reports ivTest.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      LottieAnimationView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivTwitterNext;
      LottieAnimationView ivTwitterNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterNext == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      LottieAnimationView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivWhatsappNext;
      LottieAnimationView ivWhatsappNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappNext == null) {
        break missingId;
      }

      id = R.id.ivfacebook;
      LottieAnimationView ivfacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivfacebook == null) {
        break missingId;
      }

      id = R.id.ivfacebookNext;
      LottieAnimationView ivfacebookNext = ViewBindings.findChildViewById(rootView, id);
      if (ivfacebookNext == null) {
        break missingId;
      }

      id = R.id.rlFacebook;
      RelativeLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rlInsta;
      RelativeLayout rlInsta = ViewBindings.findChildViewById(rootView, id);
      if (rlInsta == null) {
        break missingId;
      }

      id = R.id.rlTwitter;
      RelativeLayout rlTwitter = ViewBindings.findChildViewById(rootView, id);
      if (rlTwitter == null) {
        break missingId;
      }

      id = R.id.rlWhatsapp;
      RelativeLayout rlWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (rlWhatsapp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, because it is the layout's top view rather than
      // one of its children.
      return new ActivitySocialDownloaderBinding((RelativeLayout) rootView, ivBack, ivTest,
          ivTwitter, ivTwitterNext, ivWhatsapp, ivWhatsappNext, ivfacebook, ivfacebookNext,
          rlFacebook, rlInsta, rlTwitter, rlWhatsapp, toolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing ivBack gives
    // a message ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
