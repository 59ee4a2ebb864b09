/*
 * Binds the views of the activity_rate_us_bottom_sheet layout to typed final fields, so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so bind is
 * the only way to get an instance, and each field is set once and is non-null once bind returns.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

public final class ActivityRateUsBottomSheetBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; the same object is also
   * published as conMain.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnRateUsOnPlayStore;

  /**
   * Not found by an id lookup: bind takes it from the root view itself, so conMain and root are
   * one object.
   */
  @NonNull
  public final ConstraintLayout conMain;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView ivHappiness;

  @NonNull
  public final ImageView ivStarFive;

  @NonNull
  public final ImageView ivStarFour;

  @NonNull
  public final ImageView ivStarOne;

  @NonNull
  public final ImageView ivStarThree;

  @NonNull
  public final ImageView ivStarTwo;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvAppriciateReview;

  @NonNull
  public final TextView tvRateUsTheBest;

  @NonNull
  public final TextView tvThank;

  private ActivityRateUsBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnRateUsOnPlayStore, @NonNull ConstraintLayout conMain,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView ivHappiness, @NonNull ImageView ivStarFive,
      @NonNull ImageView ivStarFour, @NonNull ImageView ivStarOne,
      @NonNull ImageView ivStarThree, @NonNull ImageView ivStarTwo, @NonNull LinearLayout llStars,
      @NonNull TextView tvAppriciateReview, @NonNull TextView tvRateUsTheBest,
      @NonNull TextView tvThank) {
    this.root = root;
    this.btnRateUsOnPlayStore = btnRateUsOnPlayStore;
    this.conMain = conMain;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivHappiness = ivHappiness;
    this.ivStarFive = ivStarFive;
    this.ivStarFour = ivStarFour;
    this.ivStarOne = ivStarOne;
    this.ivStarThree = ivStarThree;
    this.ivStarTwo = ivStarTwo;
    this.llStars = llStars;
    this.tvAppriciateReview = tvAppriciateReview;
    this.tvRateUsTheBest = tvRateUsTheBest;
    this.tvThank = tvThank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateUsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_rate_us_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is resolved with ViewBindings.findChildViewById, which searches below rootView.
   * rootView must be a ConstraintLayout, because it is cast both for conMain and for the root
   * field; any other root type ends in a ClassCastException.
   */
  @NonNull
  public static ActivityRateUsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btnRateUsOnPlayStore;
      AppCompatButton btnRateUsOnPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUsOnPlayStore == null) {
        break missingId;
      }

      // There is no id to check at this step, so nothing can leave the block here, and the cast
      // alone decides the outcome.
      ConstraintLayout conMain = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHappiness;
      LottieAnimationView ivHappiness = ViewBindings.findChildViewById(rootView, id);
      if (ivHappiness == null) {
        break missingId;
      }

      id = R.id.ivStarFive;
      ImageView ivStarFive = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFive == null) {
        break missingId;
      }

      id = R.id.ivStarFour;
      ImageView ivStarFour = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFour == null) {
        break missingId;
      }

      id = R.id.ivStarOne;
      ImageView ivStarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStarOne == null) {
        break missingId;
      }

      id = R.id.ivStarThree;
      ImageView ivStarThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStarThree == null) {
        break missingId;
      }

      id = R.id.ivStarTwo;
      ImageView ivStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStarTwo == null) {
        break missingId;
      }

      id = R.id.llStars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tvAppriciateReview;
      TextView tvAppriciateReview = ViewBindings.findChildViewById(rootView, id);
      if (tvAppriciateReview == null) {
        break missingId;
      }

      id = R.id.tvRateUsTheBest;
      TextView tvRateUsTheBest = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUsTheBest == null) {
        break missingId;
      }

      id = R.id.tvThank;
      TextView tvThank = ViewBindings.findChildViewById(rootView, id);
      if (tvThank == null) {
        break missingId;
      }

      // Reached only after all thirteen id lookups have found a view, so no field of the new
      // binding is null.
      return new ActivityRateUsBottomSheetBinding((ConstraintLayout) rootView,
          btnRateUsOnPlayStore, conMain, ivArrow, ivClose, ivHappiness, ivStarFive, ivStarFour,
          ivStarOne, ivStarThree, ivStarTwo, llStars, tvAppriciateReview, tvRateUsTheBest, tvThank);
    }
    // Example: if ivClose is absent, id still holds R.id.ivClose, and the views found before it
    // are dropped. getResourceName turns that id into its package:type/entry form for the message.
    // Only this first gap is reported, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
