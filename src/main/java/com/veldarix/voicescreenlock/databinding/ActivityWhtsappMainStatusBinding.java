/*
 * Binds the status screen layout: a header, toolbar, tab strip, pager and loading views under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up nine
 * child views in order, throws naming the first one that is missing, and otherwise builds the
 * binding with all of them.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldarix.voicescreenlock.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityWhtsappMainStatusBinding implements ViewBinding {
  /**
   * The root passed to bind. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWhatsappIcon;

  @NonNull
  public final LinearLayout lltLoader;

  /**
   * The older androidx ViewPager, not ViewPager2. bind does not connect it to tbLayout or anything
   * else, so any pairing with the tabs is left to the caller.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RelativeLayout relToolbar;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and it passes only references it has
   * checked against null.
   */
  private ActivityWhtsappMainStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHeader, @NonNull ImageView ivBack,
      @NonNull ImageView ivWhatsappIcon, @NonNull LinearLayout lltLoader, @NonNull ViewPager pager,
      @NonNull ProgressBar pgBar, @NonNull RelativeLayout relToolbar, @NonNull TabLayout tbLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintHeader = constraintHeader;
    this.ivBack = ivBack;
    this.ivWhatsappIcon = ivWhatsappIcon;
    this.lltLoader = lltLoader;
    this.pager = pager;
    this.pgBar = pgBar;
    this.relToolbar = relToolbar;
    this.tbLayout = tbLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhtsappMainStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand if attachToParent is true. That case
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityWhtsappMainStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_whtsapp_main_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, with the nine ids among its descendants. For example, a
   * layout missing pgBar finds constraintHeader through pager, then breaks with id set to
   * R.id.pgBar.
   */
  @NonNull
  public static ActivityWhtsappMainStatusBinding bind(@NonNull View rootView) {
    // id holds the last view looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraintHeader;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWhatsappIcon;
      ImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappIcon == null) {
        break missingId;
      }

      id = R.id.lltLoader;
      LinearLayout lltLoader = ViewBindings.findChildViewById(rootView, id);
      if (lltLoader == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.relToolbar;
      RelativeLayout relToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relToolbar == null) {
        break missingId;
      }

      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      return new ActivityWhtsappMainStatusBinding((ConstraintLayout) rootView, constraintHeader,
          ivBack, ivWhatsappIcon, lltLoader, pager, pgBar, relToolbar, tbLayout, toolbar);
    }
    // Reached only through a break, so id holds the first required id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
