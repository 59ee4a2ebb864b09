/*
 * Wraps the permission screen's layout in an object that holds typed references to its views, so
 * callers reach them as fields instead of looking each one up by ID. The two inflate methods build
 * the view tree from R.layout.activity_permission and pass its root to bind. bind looks up every
 * required child in a fixed order and either builds the holder or throws for the first ID it
 * cannot find. Once built, every field is final and set, and nothing in the class changes
 * afterwards.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's top element must be a LinearLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivgift;

  @NonNull
  public final TextView labelSecurityType;

  /**
   * Unlike the other fields this holds a nested binding rather than a View: bind wraps the found
   * child with ShimmerNativeMediumLargeBinding.bind, so the views inside that sub-layout are
   * reached through this object.
   */
  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RelativeLayout rlAutoStart;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlOverly;

  @NonNull
  public final RelativeLayout rlPhoneCall;

  @NonNull
  public final Switch switchAutoStart;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchOverly;

  @NonNull
  public final Switch switchPhoneCall;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final Button tvDone;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOverly;

  @NonNull
  public final TextView tvPhoneCall;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned a non-null view.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelp, @NonNull ImageView ivgift, @NonNull TextView labelSecurityType,
      @NonNull ShimmerNativeMediumLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull RelativeLayout rlAutoStart, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlOverly, @NonNull RelativeLayout rlPhoneCall,
      @NonNull Switch switchAutoStart, @NonNull Switch switchNotification,
      @NonNull Switch switchOverly, @NonNull Switch switchPhoneCall,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAutoStart, @NonNull Button tvDone,
      @NonNull TextView tvHelp, @NonNull TextView tvNotification, @NonNull TextView tvOverly,
      @NonNull TextView tvPhoneCall) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivgift = ivgift;
    this.labelSecurityType = labelSecurityType;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.rlAutoStart = rlAutoStart;
    this.rlNotification = rlNotification;
    this.rlOverly = rlOverly;
    this.rlPhoneCall = rlPhoneCall;
    this.switchAutoStart = switchAutoStart;
    this.switchNotification = switchNotification;
    this.switchOverly = switchOverly;
    this.switchPhoneCall = switchPhoneCall;
    this.toolbar = toolbar;
    this.tvAutoStart = tvAutoStart;
    this.tvDone = tvDone;
    this.tvHelp = tvHelp;
    this.tvNotification = tvNotification;
    this.tvOverly = tvOverly;
    this.tvPhoneCall = tvPhoneCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams suited
    // to that parent type without attaching. With true, inflate would return the parent rather
    // than the layout's own root, and bind would then be searching the wrong tree.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is then reported.
    int id;
    // id is assigned before each lookup so that after a break it still holds the failing ID.
    // Example: if ivBack and ivHelp are found but ivgift is not, id equals R.id.ivgift and the
    // message names that resource. Lookups after the first missing one never run.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivgift;
      ImageView ivgift = ViewBindings.findChildViewById(rootView, id);
      if (ivgift == null) {
        break missingId;
      }

      id = R.id.labelSecurityType;
      TextView labelSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (labelSecurityType == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups continue; any exception thrown
      // by the nested bind leaves this method directly and is not turned into the missing-ID
      // message below.
      ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.rlAutoStart;
      RelativeLayout rlAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoStart == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlOverly;
      RelativeLayout rlOverly = ViewBindings.findChildViewById(rootView, id);
      if (rlOverly == null) {
        break missingId;
      }

      id = R.id.rlPhoneCall;
      RelativeLayout rlPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneCall == null) {
        break missingId;
      }

      id = R.id.switchAutoStart;
      Switch switchAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoStart == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switchOverly;
      Switch switchOverly = ViewBindings.findChildViewById(rootView, id);
      if (switchOverly == null) {
        break missingId;
      }

      id = R.id.switchPhoneCall;
      Switch switchPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneCall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAutoStart;
      TextView tvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tvDone;
      Button tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvOverly;
      TextView tvOverly = ViewBindings.findChildViewById(rootView, id);
      if (tvOverly == null) {
        break missingId;
      }

      id = R.id.tvPhoneCall;
      TextView tvPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      // Every local is non-null here because each lookup is guarded by its break; only the cast of
      // the root can still fail.
      return new ActivityPermissionBinding((LinearLayout) rootView, ivBack, ivHelp, ivgift,
          labelSecurityType, binding_layouinclude, layoutAdNative, rlAutoStart, rlNotification,
          rlOverly, rlPhoneCall, switchAutoStart, switchNotification, switchOverly, switchPhoneCall,
          toolbar, tvAutoStart, tvDone, tvHelp, tvNotification, tvOverly, tvPhoneCall);
    }
    // getResourceName turns the numeric ID into its resource name of the form package:type/name,
    // so the error is readable. A missing view is reported as a NullPointerException, which is
    // what callers catching this failure must expect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
