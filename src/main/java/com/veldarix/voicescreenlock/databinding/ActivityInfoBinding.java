/*
 * Gives typed access to the activity_info layout: inflate() builds the tree and bind() finds seven
 * child views by id, keeping them in final fields beside the RelativeLayout root. The lookups run
 * in field order and stop at the first view not found, which becomes a NullPointerException naming
 * its id, so a binding that is returned holds all seven.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.veldarix.voicescreenlock.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClick;

  @NonNull
  public final DotsIndicator dot;

  @NonNull
  public final RelativeLayout rlNativeAdsContainer;

  @NonNull
  public final TextView tvInfoOne;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final ViewPager viewPager;

  private ActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnClick, @NonNull DotsIndicator dot, @NonNull RelativeLayout rlNativeAdsContainer, @NonNull TextView tvInfoOne, @NonNull TextView tvPrivacy, @NonNull TextView tvTerms, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.dot = dot;
    this.rlNativeAdsContainer = rlNativeAdsContainer;
    this.tvInfoOne = tvInfoOne;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so a given parent only sizes its layout params. The
    // one-argument inflate passes null, so the root's own layout_ attributes are not turned into
    // params, and addView with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: every check breaks to it with id already set.
    // For example, a layout lacking both tvPrivacy and viewPager reports tvPrivacy, the earlier of
    // the two.
    missingId: {
      id = R.id.btnClick;
      // findChildViewById is generic, so its result is cast to the declared type here. A view of
      // another class under this id throws ClassCastException rather than reaching the missing-id
      // path.
      AppCompatButton btnClick = ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.dot;
      DotsIndicator dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainer;
      RelativeLayout rlNativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainer == null) {
        break missingId;
      }

      id = R.id.tvInfoOne;
      TextView tvInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOne == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any class but RelativeLayout throws
      // ClassCastException even when every child was found.
      return new ActivityInfoBinding((RelativeLayout) rootView, btnClick, dot, rlNativeAdsContainer, tvInfoOne, tvPrivacy, tvTerms, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
