/*
 * Binds the preview_screenapp_activity layout to final public fields. Its RelativeLayout tree
 * holds a date label, a DigitalClock, image and Lottie animation views, a RippleBackground and
 * further containers. Both inflate overloads end in bind, which searches the tree for ten required
 * children in a fixed order and builds the binding from them plus the root. The root is exposed
 * twice, through getRoot and through mainLayout, and both point to the same object. Any missing
 * child stops binding with a NullPointerException that names its resource id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.ripplebackground.RippleBackground;

public final class PreviewScreenappActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final DigitalClock digitalClock1;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView ivPad;

  @NonNull
  public final LottieAnimationView ivPattern;

  @NonNull
  public final LinearLayout llPattern;

  /**
   * bind does not look this up by id; it assigns the root view itself here, so mainLayout and
   * getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LottieAnimationView recoderID;

  @NonNull
  public final RippleBackground rippleEffect;

  @NonNull
  public final TextView testingId;

  private PreviewScreenappActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull DigitalClock digitalClock1, @NonNull RelativeLayout innerLayout,
      @NonNull ImageView ivBg, @NonNull LottieAnimationView ivPad,
      @NonNull LottieAnimationView ivPattern, @NonNull LinearLayout llPattern,
      @NonNull RelativeLayout mainLayout, @NonNull LottieAnimationView recoderID,
      @NonNull RippleBackground rippleEffect, @NonNull TextView testingId) {
    this.rootView = rootView;
    this.date = date;
    this.digitalClock1 = digitalClock1;
    this.innerLayout = innerLayout;
    this.ivBg = ivBg;
    this.ivPad = ivPad;
    this.ivPattern = ivPattern;
    this.llPattern = llPattern;
    this.mainLayout = mainLayout;
    this.recoderID = recoderID;
    this.rippleEffect = rippleEffect;
    this.testingId = testingId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewScreenappActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewScreenappActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes the layout params. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_screenapp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewScreenappActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in field order. For example, with date, digitalClock1 and innerLayout present
    // but ivBg absent, the fourth check breaks out with id equal to R.id.ivBg. The remaining views
    // are then not searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.digitalClock1;
      DigitalClock digitalClock1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock1 == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPad;
      LottieAnimationView ivPad = ViewBindings.findChildViewById(rootView, id);
      if (ivPad == null) {
        break missingId;
      }

      id = R.id.ivPattern;
      LottieAnimationView ivPattern = ViewBindings.findChildViewById(rootView, id);
      if (ivPattern == null) {
        break missingId;
      }

      id = R.id.llPattern;
      LinearLayout llPattern = ViewBindings.findChildViewById(rootView, id);
      if (llPattern == null) {
        break missingId;
      }

      // The root is taken as mainLayout without a lookup, so id keeps R.id.llPattern across this
      // step. The step fails only with a ClassCastException, when the root is not a
      // RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.recoderID;
      LottieAnimationView recoderID = ViewBindings.findChildViewById(rootView, id);
      if (recoderID == null) {
        break missingId;
      }

      id = R.id.rippleEffect;
      RippleBackground rippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rippleEffect == null) {
        break missingId;
      }

      id = R.id.testingId;
      TextView testingId = ViewBindings.findChildViewById(rootView, id);
      if (testingId == null) {
        break missingId;
      }

      return new PreviewScreenappActivityBinding((RelativeLayout) rootView, date, digitalClock1,
          innerLayout, ivBg, ivPad, ivPattern, llPattern, mainLayout, recoderID, rippleEffect,
          testingId);
    }
    // This line is reached only through a break, so id is always the id of a view that was
    // searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
