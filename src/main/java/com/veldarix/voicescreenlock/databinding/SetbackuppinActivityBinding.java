/*
 * Binds the setbackuppin_activity layout to typed view fields. inflate builds the view tree and
 * bind resolves each required child by ID beneath its LinearLayout root, then passes them all to
 * the private constructor. Every field is final and non-null once construction finishes; a missing
 * ID or a root of another type makes bind throw rather than return. The root doubles as rlMain,
 * and the included layout is exposed as a nested binding, layouinclude. The fields include an
 * EditText, four hint TextViews, a Lottie animation view and a toolbar.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

public final class SetbackuppinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final LottieAnimationView imgLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconBg;

  @NonNull
  public final RelativeLayout keyContainer;

  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final LinearLayout linPasswordHint;

  @NonNull
  public final RelativeLayout relPasswordTextContainer;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlLogoIcon;

  /**
   * Same object as rootView, exposed under its own field name; bind fills it by casting the root
   * rather than by searching.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCreatepasswod;

  @NonNull
  public final TextView txtDisplay;

  @NonNull
  public final TextView txtPin;

  /**
   * Private so that instances come only from bind, which has null-checked every view before
   * passing it here; rootView and rlMain receive the same object.
   */
  private SetbackuppinActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull EditText editPwd, @NonNull TextView hint1, @NonNull TextView hint2,
      @NonNull TextView hint3, @NonNull TextView hint4, @NonNull LottieAnimationView imgLogo,
      @NonNull ImageView ivBack, @NonNull ImageView ivIconBg, @NonNull RelativeLayout keyContainer,
      @NonNull ShimmerNativeMediumLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull LinearLayout linPasswordHint, @NonNull RelativeLayout relPasswordTextContainer,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlLogoIcon,
      @NonNull LinearLayout rlMain, @NonNull Toolbar toolbar, @NonNull TextView txtCreatepasswod,
      @NonNull TextView txtDisplay, @NonNull TextView txtPin) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editPwd = editPwd;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.imgLogo = imgLogo;
    this.ivBack = ivBack;
    this.ivIconBg = ivIconBg;
    this.keyContainer = keyContainer;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.linPasswordHint = linPasswordHint;
    this.relPasswordTextContainer = relPasswordTextContainer;
    this.rlCenter = rlCenter;
    this.rlLogoIcon = rlLogoIcon;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.txtCreatepasswod = txtCreatepasswod;
    this.txtDisplay = txtDisplay;
    this.txtPin = txtPin;
  }

  /**
   * Overrides the View return type of ViewBinding with LinearLayout; the returned object is
   * identical to rlMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce layout params for;
   * pass a parent to the three-argument form when one is known.
   */
  @NonNull
  public static SetbackuppinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetbackuppinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent provide layout params without
    // attaching during inflation; if attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.setbackuppin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetbackuppinActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block to report the missing ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found, and the first absent view in this order is the one reported.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      // Layout IDs hint_1 to hint_4 map to fields hint1 to hint4, one lookup each, each with its
      // own null check.
      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint_3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint_4;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      // The lookup returns whatever view has this ID, typed as a Lottie animation view; a view of
      // another class would fail with ClassCastException at this assignment.
      id = R.id.imgLogo;
      LottieAnimationView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIconBg;
      ImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.keyContainer;
      RelativeLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyContainer == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then wrapped by its own binding class,
      // stored in the layouinclude field.
      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.linPasswordHint;
      LinearLayout linPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (linPasswordHint == null) {
        break missingId;
      }

      id = R.id.relPasswordTextContainer;
      RelativeLayout relPasswordTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (relPasswordTextContainer == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlLogoIcon;
      RelativeLayout rlLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoIcon == null) {
        break missingId;
      }

      // The root itself fills rlMain by cast instead of by lookup, so this step has no null check;
      // it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCreatepasswod;
      TextView txtCreatepasswod = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatepasswod == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      id = R.id.txtPin;
      TextView txtPin = ViewBindings.findChildViewById(rootView, id);
      if (txtPin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null; the
      // root appears twice, once as rootView and once as rlMain.
      return new SetbackuppinActivityBinding((LinearLayout) rootView, btnDone, editPwd, hint1, hint2,
          hint3, hint4, imgLogo, ivBack, ivIconBg, keyContainer, binding_layouinclude,
          layoutAdNative, linPasswordHint, relPasswordTextContainer, rlCenter, rlLogoIcon, rlMain,
          toolbar, txtCreatepasswod, txtDisplay, txtPin);
    }
    // getResourceName gives a package-qualified name, such as package:id/txtPin when that lookup
    // failed, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
