/*
 * Wraps the layout R.layout.activity_pro in a holder whose fields give typed access to its views:
 * three plan rows, each with a selector image and price and subscription texts, plus continue,
 * close, cancel and policy views. inflate builds the tree from the layout and passes the root to
 * bind. bind looks up each required child in a fixed order and throws for the first missing ID.
 * The root itself is exposed twice, as getRoot() and as the field main, both pointing to the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityProBinding implements ViewBinding {
  /**
   * The layout's top element must be a ConstraintLayout, because bind casts the root to this type
   * both here and for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView, not Button, so callers get only TextView methods on it without a cast.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ConstraintLayout clLifetime;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ConstraintLayout clYearly;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ConstraintLayout llAlexa;

  @NonNull
  public final RelativeLayout llContinue;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llchart;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup, so
   * it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout plans;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAlexaTitle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Each plan's selector field is an ImageView, whatever its tv prefix suggests, matching the type
   * bind looks up for it.
   */
  @NonNull
  public final ImageView tvLifeTimeSelector;

  @NonNull
  public final TextView tvLifetimePrice;

  @NonNull
  public final TextView tvLifetimeSubscription;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final ImageView tvMonthlySelector;

  @NonNull
  public final TextView tvMonthlySubscription;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final ImageView tvYearlySelector;

  @NonNull
  public final TextView tvYearlySubscription;

  /**
   * Private, so instances exist only after bind has found every required view. The main argument
   * is always the same view as rootView.
   */
  private ActivityProBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnContinue, @NonNull ConstraintLayout clLifetime,
      @NonNull ConstraintLayout clMonthly, @NonNull ConstraintLayout clYearly,
      @NonNull ImageView ivBgImage, @NonNull ConstraintLayout llAlexa,
      @NonNull RelativeLayout llContinue, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llchart, @NonNull ConstraintLayout main, @NonNull LinearLayout plans,
      @NonNull TextView textView2, @NonNull TextView tvAlexaTitle, @NonNull TextView tvCancel,
      @NonNull ImageView tvLifeTimeSelector, @NonNull TextView tvLifetimePrice,
      @NonNull TextView tvLifetimeSubscription, @NonNull TextView tvMonthlyPrice,
      @NonNull ImageView tvMonthlySelector, @NonNull TextView tvMonthlySubscription,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfService,
      @NonNull TextView tvYearlyPrice, @NonNull ImageView tvYearlySelector,
      @NonNull TextView tvYearlySubscription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.clLifetime = clLifetime;
    this.clMonthly = clMonthly;
    this.clYearly = clYearly;
    this.ivBgImage = ivBgImage;
    this.llAlexa = llAlexa;
    this.llContinue = llContinue;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llchart = llchart;
    this.main = main;
    this.plans = plans;
    this.textView2 = textView2;
    this.tvAlexaTitle = tvAlexaTitle;
    this.tvCancel = tvCancel;
    this.tvLifeTimeSelector = tvLifeTimeSelector;
    this.tvLifetimePrice = tvLifetimePrice;
    this.tvLifetimeSubscription = tvLifetimeSubscription;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvMonthlySelector = tvMonthlySelector;
    this.tvMonthlySubscription = tvMonthlySubscription;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
    this.tvYearlyPrice = tvYearlyPrice;
    this.tvYearlySelector = tvYearlySelector;
    this.tvYearlySubscription = tvYearlySubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied until a
    // caller adds the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching by hand
    // keeps the returned view the layout's own root, which bind needs; inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // id is updated before every lookup, so after a break it holds the first ID that was not
    // found. Example: if all views up to llchart are present but plans is absent, the message
    // names the plans resource and the lookups after it never run.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clLifetime;
      ConstraintLayout clLifetime = ViewBindings.findChildViewById(rootView, id);
      if (clLifetime == null) {
        break missingId;
      }

      id = R.id.clMonthly;
      ConstraintLayout clMonthly = ViewBindings.findChildViewById(rootView, id);
      if (clMonthly == null) {
        break missingId;
      }

      id = R.id.clYearly;
      ConstraintLayout clYearly = ViewBindings.findChildViewById(rootView, id);
      if (clYearly == null) {
        break missingId;
      }

      id = R.id.ivBgImage;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.llAlexa;
      ConstraintLayout llAlexa = ViewBindings.findChildViewById(rootView, id);
      if (llAlexa == null) {
        break missingId;
      }

      id = R.id.llContinue;
      RelativeLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llchart;
      LinearLayout llchart = ViewBindings.findChildViewById(rootView, id);
      if (llchart == null) {
        break missingId;
      }

      // The cast happens here, in the middle of the checks, so a root of the wrong type throws a
      // ClassCastException once the first ten lookups succeed, before any missing later view would
      // be reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.plans;
      LinearLayout plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAlexaTitle;
      TextView tvAlexaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlexaTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLifeTimeSelector;
      ImageView tvLifeTimeSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTimeSelector == null) {
        break missingId;
      }

      id = R.id.tvLifetimePrice;
      TextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimePrice == null) {
        break missingId;
      }

      id = R.id.tvLifetimeSubscription;
      TextView tvLifetimeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeSubscription == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvMonthlySelector;
      ImageView tvMonthlySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySelector == null) {
        break missingId;
      }

      id = R.id.tvMonthlySubscription;
      TextView tvMonthlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlySubscription == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlySelector;
      ImageView tvYearlySelector = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySelector == null) {
        break missingId;
      }

      id = R.id.tvYearlySubscription;
      TextView tvYearlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlySubscription == null) {
        break missingId;
      }

      // Both the first argument and main are the same root view. All other locals are non-null
      // here because each was checked before this point.
      return new ActivityProBinding((ConstraintLayout) rootView, btnClose, btnContinue, clLifetime,
          clMonthly, clYearly, ivBgImage, llAlexa, llContinue, llPrivacyPolicy, llchart, main,
          plans, textView2, tvAlexaTitle, tvCancel, tvLifeTimeSelector, tvLifetimePrice,
          tvLifetimeSubscription, tvMonthlyPrice, tvMonthlySelector, tvMonthlySubscription,
          tvPrivacyPolicy, tvTermsOfService, tvYearlyPrice, tvYearlySelector, tvYearlySubscription);
    }
    // The numeric ID is turned into its resource name for the message. The failure is raised as a
    // NullPointerException, so code that tolerates a mismatched layout must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
