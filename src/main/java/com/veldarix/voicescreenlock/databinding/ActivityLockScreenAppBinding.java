/*
 * Gives typed access to every view of the activity_lock_screen_app layout, which includes four
 * nested layouts that are exposed as their own binding objects. inflate creates the view tree and
 * hands its root to bind; bind can also be used alone on an existing root. bind resolves
 * twenty-one ids under the root one by one. It either returns an instance with every field set or
 * throws with the name of the first id that was absent. mainLayout is not looked up: it is the
 * root itself, cast to RelativeLayout, and it is the same object getRoot returns.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DigitalClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.ripplebackground.RippleBackground;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityLockScreenAppBinding implements ViewBinding {
  /**
   * The root view passed to bind; it is identical to mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainerSplash;

  /**
   * A nested binding built from the view that carries the alertDialog include id.
   * backUpPinViewLayout, forgotPasswordLayout and patternLockViewLayout are built the same way.
   */
  @NonNull
  public final LockAlertDialogBinding alertDialog;

  @NonNull
  public final LayoutBackupPinBinding backUpPinViewLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final DigitalClock digitalClock1;

  @NonNull
  public final LayoutForgotPasswordBinding forgotPasswordLayout;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView ivPad;

  @NonNull
  public final LottieAnimationView ivPattern;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llLockType;

  /**
   * Set from the root cast, not from a child lookup, so it always refers to the same view as
   * getRoot.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LayoutPatternLockBinding patternLockViewLayout;

  @NonNull
  public final LottieAnimationView recoderID;

  @NonNull
  public final RelativeLayout relMainLockScreen;

  @NonNull
  public final RelativeLayout relPad;

  @NonNull
  public final RelativeLayout relPattern;

  @NonNull
  public final RippleBackground rippleEffect;

  @NonNull
  public final ShimmerFrameLayout shimerSplash;

  @NonNull
  public final TextView testingId;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private, so instances come only from bind or inflate. Arguments are matched purely by
   * position, and this list has long runs of one type: innerLayout, mainLayout, relMainLockScreen,
   * relPad and relPattern are all RelativeLayout, and ivPad, ivPattern and recoderID are all
   * LottieAnimationView. Swapping two arguments of the same type in the call in bind compiles
   * without error but wires the fields to the wrong views.
   */
  private ActivityLockScreenAppBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainerSplash, @NonNull LockAlertDialogBinding alertDialog,
      @NonNull LayoutBackupPinBinding backUpPinViewLayout, @NonNull TextView date,
      @NonNull DigitalClock digitalClock1, @NonNull LayoutForgotPasswordBinding forgotPasswordLayout,
      @NonNull RelativeLayout innerLayout, @NonNull ImageView ivBg,
      @NonNull LottieAnimationView ivPad, @NonNull LottieAnimationView ivPattern,
      @NonNull LinearLayout llAdView, @NonNull LinearLayout llLockType,
      @NonNull RelativeLayout mainLayout, @NonNull LayoutPatternLockBinding patternLockViewLayout,
      @NonNull LottieAnimationView recoderID, @NonNull RelativeLayout relMainLockScreen,
      @NonNull RelativeLayout relPad, @NonNull RelativeLayout relPattern,
      @NonNull RippleBackground rippleEffect, @NonNull ShimmerFrameLayout shimerSplash,
      @NonNull TextView testingId, @NonNull TextClock textClock, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.adViewContainerSplash = adViewContainerSplash;
    this.alertDialog = alertDialog;
    this.backUpPinViewLayout = backUpPinViewLayout;
    this.date = date;
    this.digitalClock1 = digitalClock1;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.innerLayout = innerLayout;
    this.ivBg = ivBg;
    this.ivPad = ivPad;
    this.ivPattern = ivPattern;
    this.llAdView = llAdView;
    this.llLockType = llLockType;
    this.mainLayout = mainLayout;
    this.patternLockViewLayout = patternLockViewLayout;
    this.recoderID = recoderID;
    this.relMainLockScreen = relMainLockScreen;
    this.relPad = relPad;
    this.relPattern = relPattern;
    this.rippleEffect = rippleEffect;
    this.shimerSplash = shimerSplash;
    this.testingId = testingId;
    this.textClock = textClock;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so that it only borrows parent for layout params;
    // attaching happens in the addView step. Asking to attach with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_lock_screen_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw after the layout has been added to parent, leaving the added view in
    // place.
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id holds the id that failed.
      // Lookups run in this order: if both ad_view_container_splash and tvForgotPassword are
      // missing, only the first is reported.
      id = R.id.ad_view_container_splash;
      // findChildViewById searches below the root, never the root itself, and returns null when
      // the id is absent.
      FrameLayout adViewContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerSplash == null) {
        break missingId;
      }

      id = R.id.alertDialog;
      // The include's root is found here only as a plain View. Its own children are resolved by
      // LockAlertDialogBinding.bind on the next step, and the result of that call is what the
      // field stores.
      View alertDialog = ViewBindings.findChildViewById(rootView, id);
      if (alertDialog == null) {
        break missingId;
      }
      LockAlertDialogBinding binding_alertDialog = LockAlertDialogBinding.bind(alertDialog);

      id = R.id.backUpPinViewLayout;
      View backUpPinViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (backUpPinViewLayout == null) {
        break missingId;
      }
      // Same pattern as alertDialog: the include view must exist before its binding is made, so
      // the null check comes first.
      LayoutBackupPinBinding binding_backUpPinViewLayout = LayoutBackupPinBinding.bind(backUpPinViewLayout);

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.digitalClock1;
      // DigitalClock and TextClock are separate required views; both must be present even if a
      // screen shows only one.
      DigitalClock digitalClock1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock1 == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLayout;
      View forgotPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLayout == null) {
        break missingId;
      }
      LayoutForgotPasswordBinding binding_forgotPasswordLayout = LayoutForgotPasswordBinding.bind(forgotPasswordLayout);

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

      id = R.id.ll_ad_view;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llLockType;
      LinearLayout llLockType = ViewBindings.findChildViewById(rootView, id);
      if (llLockType == null) {
        break missingId;
      }

      // Cast instead of lookup, since the child search cannot return the root. A root that is not
      // a RelativeLayout fails here with ClassCastException. id is left unchanged here, so a later
      // failure still reports the correct id.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.patternLockViewLayout;
      View patternLockViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (patternLockViewLayout == null) {
        break missingId;
      }
      // The fourth and last nested binding; a failure inside it comes from that class's bind, not
      // from the check above.
      LayoutPatternLockBinding binding_patternLockViewLayout = LayoutPatternLockBinding.bind(patternLockViewLayout);

      id = R.id.recoderID;
      LottieAnimationView recoderID = ViewBindings.findChildViewById(rootView, id);
      if (recoderID == null) {
        break missingId;
      }

      id = R.id.relMainLockScreen;
      RelativeLayout relMainLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (relMainLockScreen == null) {
        break missingId;
      }

      id = R.id.relPad;
      RelativeLayout relPad = ViewBindings.findChildViewById(rootView, id);
      if (relPad == null) {
        break missingId;
      }

      id = R.id.relPattern;
      RelativeLayout relPattern = ViewBindings.findChildViewById(rootView, id);
      if (relPattern == null) {
        break missingId;
      }

      id = R.id.rippleEffect;
      RippleBackground rippleEffect = ViewBindings.findChildViewById(rootView, id);
      if (rippleEffect == null) {
        break missingId;
      }

      id = R.id.shimerSplash;
      ShimmerFrameLayout shimerSplash = ViewBindings.findChildViewById(rootView, id);
      if (shimerSplash == null) {
        break missingId;
      }

      id = R.id.testingId;
      TextView testingId = ViewBindings.findChildViewById(rootView, id);
      if (testingId == null) {
        break missingId;
      }

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which backs the NonNull annotations on
      // all the fields.
      return new ActivityLockScreenAppBinding((RelativeLayout) rootView, adViewContainerSplash,
          binding_alertDialog, binding_backUpPinViewLayout, date, digitalClock1,
          binding_forgotPasswordLayout, innerLayout, ivBg, ivPad, ivPattern, llAdView, llLockType,
          mainLayout, binding_patternLockViewLayout, recoderID, relMainLockScreen, relPad,
          relPattern, rippleEffect, shimerSplash, testingId, textClock, tvForgotPassword);
    }
    // Only a break reaches this point. getResourceName gives the package:type/entry name for the
    // failing id; for example, a missing ll_ad_view is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
