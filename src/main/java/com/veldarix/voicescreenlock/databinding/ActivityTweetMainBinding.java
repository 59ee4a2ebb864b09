/*
 * Binds the views of the activity_tweet_main layout, six children under a RelativeLayout root, to
 * typed final fields. inflate builds the tree and calls bind. bind looks up each id in order and
 * throws NullPointerException naming the first id it cannot find, so a returned object always has
 * all six fields set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.veldarix.voicescreenlock.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTweetMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTwitterIcon;

  /**
   * Typed as plain View, so an element of any class with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TabLayout tabHome;

  /**
   * The appcompat Toolbar; a platform android.widget.Toolbar with this id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpHome;

  private ActivityTweetMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTwitterIcon, @NonNull View lineView, @NonNull TabLayout tabHome,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTwitterIcon = ivTwitterIcon;
    this.lineView = lineView;
    this.tabHome = tabHome;
    this.toolbar = toolbar;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTweetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTweetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tweet_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView; otherwise bind runs on a root
      // that is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTweetMainBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a view is missing, with its id still in "id".
    int id;
    // Checking in order from ivBack to vpHome decides which id the exception reports when more
    // than one is missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTwitterIcon;
      ImageView ivTwitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterIcon == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityTweetMainBinding((RelativeLayout) rootView, ivBack, ivTwitterIcon,
          lineView, tabHome, toolbar, vpHome);
    }
    // Converts the id of the failed lookup into its resource name for the message; an id unknown
    // to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
