/*
 * Gives typed access to the views of the premium subscription screen layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind looks up fifteen
 * required child views in order, throws as soon as one is missing, and calls the private
 * constructor only when all are found. Every public field is final, so the references stay fixed
 * for the life of the instance.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldarix.voicescreenlock.R;

public final class ActivityVoiceLockPremiumBinding implements ViewBinding {
  /**
   * The root passed to bind. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final RadioButton rbMonthSub;

  @NonNull
  public final RadioButton rbThreeMonthSub;

  @NonNull
  public final RadioButton rbYearSub;

  /**
   * Declared as a LinearLayout, while the matching rlThreeMonthSub and rlYearSub rows are
   * RelativeLayouts. Code that handles all three rows together must treat them through a common
   * supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout rlMonthSub;

  @NonNull
  public final RelativeLayout rlThreeMonthSub;

  @NonNull
  public final RelativeLayout rlYearSub;

  /**
   * The view with this id must be an androidx appcompat Toolbar, not the framework
   * android.widget.Toolbar, or the typed assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvMonthSub;

  @NonNull
  public final TextView tvMonthSubInfo;

  @NonNull
  public final TextView tvThreeMonthSub;

  @NonNull
  public final TextView tvYearSub;

  /**
   * A ViewPager2, which is a separate class from the older ViewPager. bind only finds it, so
   * setting its adapter is left to the caller.
   */
  @NonNull
  public final ViewPager2 viewpagerPremium;

  /**
   * Private, so bind is the only way to build an instance. bind null-checks every argument first,
   * so no field of an instance is null.
   */
  private ActivityVoiceLockPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivTest, @NonNull RadioButton rbMonthSub,
      @NonNull RadioButton rbThreeMonthSub, @NonNull RadioButton rbYearSub,
      @NonNull LinearLayout rlMonthSub, @NonNull RelativeLayout rlThreeMonthSub,
      @NonNull RelativeLayout rlYearSub, @NonNull Toolbar toolbar, @NonNull TextView tvContinue,
      @NonNull TextView tvMonthSub, @NonNull TextView tvMonthSubInfo,
      @NonNull TextView tvThreeMonthSub, @NonNull TextView tvYearSub,
      @NonNull ViewPager2 viewpagerPremium) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTest = ivTest;
    this.rbMonthSub = rbMonthSub;
    this.rbThreeMonthSub = rbThreeMonthSub;
    this.rbYearSub = rbYearSub;
    this.rlMonthSub = rlMonthSub;
    this.rlThreeMonthSub = rlThreeMonthSub;
    this.rlYearSub = rlYearSub;
    this.toolbar = toolbar;
    this.tvContinue = tvContinue;
    this.tvMonthSub = tvMonthSub;
    this.tvMonthSubInfo = tvMonthSubInfo;
    this.tvThreeMonthSub = tvThreeMonthSub;
    this.tvYearSub = tvYearSub;
    this.viewpagerPremium = viewpagerPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceLockPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind always gets the layout
   * root and never the parent. attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityVoiceLockPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_lock_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so after a break, id names exactly the view that was
   * missing. ViewBindings.findChildViewById searches the root's descendants, and the root must be
   * a RelativeLayout or the cast at the end throws.
   */
  @NonNull
  public static ActivityVoiceLockPremiumBinding bind(@NonNull View rootView) {
    // id holds the last view looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.rbMonthSub;
      RadioButton rbMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthSub == null) {
        break missingId;
      }

      id = R.id.rbThreeMonthSub;
      RadioButton rbThreeMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeMonthSub == null) {
        break missingId;
      }

      id = R.id.rbYearSub;
      RadioButton rbYearSub = ViewBindings.findChildViewById(rootView, id);
      if (rbYearSub == null) {
        break missingId;
      }

      id = R.id.rlMonthSub;
      LinearLayout rlMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthSub == null) {
        break missingId;
      }

      id = R.id.rlThreeMonthSub;
      RelativeLayout rlThreeMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeMonthSub == null) {
        break missingId;
      }

      id = R.id.rlYearSub;
      RelativeLayout rlYearSub = ViewBindings.findChildViewById(rootView, id);
      if (rlYearSub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvMonthSub;
      TextView tvMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSub == null) {
        break missingId;
      }

      id = R.id.tvMonthSubInfo;
      TextView tvMonthSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSubInfo == null) {
        break missingId;
      }

      id = R.id.tvThreeMonthSub;
      TextView tvThreeMonthSub = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonthSub == null) {
        break missingId;
      }

      id = R.id.tvYearSub;
      TextView tvYearSub = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSub == null) {
        break missingId;
      }

      id = R.id.viewpagerPremium;
      ViewPager2 viewpagerPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPremium == null) {
        break missingId;
      }

      return new ActivityVoiceLockPremiumBinding((RelativeLayout) rootView, ivBack, ivTest,
          rbMonthSub, rbThreeMonthSub, rbYearSub, rlMonthSub, rlThreeMonthSub, rlYearSub, toolbar,
          tvContinue, tvMonthSub, tvMonthSubInfo, tvThreeMonthSub, tvYearSub, viewpagerPremium);
    }
    // Only a break reaches here. For example, a layout without tvContinue finds everything up to
    // toolbar, then breaks, and the message names tvContinue's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
