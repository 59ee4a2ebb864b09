/*
 * Binds the lock screen layout used at app start and exposes its clocks, date text, background
 * image, three Lottie animations, ripple background and pin and pattern containers as typed
 * fields. The backup-pin and pattern-lock areas are included layouts, so each is wrapped in its
 * own binding object. inflate builds the view tree and hands it to bind, which finds each child by
 * id in a fixed order and throws with the first id it cannot find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DigitalClock;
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

public final class ActivityAppStartLockScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutBackupPinBinding backUpPinViewLayout;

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

  @NonNull
  public final LinearLayout llPinLay;

  /**
   * Nested binding over the included pattern-lock layout, built by LayoutPatternLockBinding.bind
   * during bind.
   */
  @NonNull
  public final LayoutPatternLockBinding patternLockViewLayout;

  @NonNull
  public final LottieAnimationView recoderID;

  @NonNull
  public final RelativeLayout relMainLockScreen;

  @NonNull
  public final RippleBackground rippleEffect;

  @NonNull
  public final TextView testingId;

  @NonNull
  public final TextClock textClock;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field it receives is
   * non-null.
   */
  private ActivityAppStartLockScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBackupPinBinding backUpPinViewLayout, @NonNull TextView date,
      @NonNull DigitalClock digitalClock1, @NonNull RelativeLayout innerLayout,
      @NonNull ImageView ivBg, @NonNull LottieAnimationView ivPad,
      @NonNull LottieAnimationView ivPattern, @NonNull LinearLayout llPattern,
      @NonNull LinearLayout llPinLay, @NonNull LayoutPatternLockBinding patternLockViewLayout,
      @NonNull LottieAnimationView recoderID, @NonNull RelativeLayout relMainLockScreen,
      @NonNull RippleBackground rippleEffect, @NonNull TextView testingId,
      @NonNull TextClock textClock) {
    this.rootView = rootView;
    this.backUpPinViewLayout = backUpPinViewLayout;
    this.date = date;
    this.digitalClock1 = digitalClock1;
    this.innerLayout = innerLayout;
    this.ivBg = ivBg;
    this.ivPad = ivPad;
    this.ivPattern = ivPattern;
    this.llPattern = llPattern;
    this.llPinLay = llPinLay;
    this.patternLockViewLayout = patternLockViewLayout;
    this.recoderID = recoderID;
    this.relMainLockScreen = relMainLockScreen;
    this.rippleEffect = rippleEffect;
    this.testingId = testingId;
    this.textClock = textClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when the view is not attached; attachToParent true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityAppStartLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_start_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from backUpPinViewLayout to textClock and stop at the first miss. If every view
   * before digitalClock1 exists but digitalClock1 does not, id holds R.id.digitalClock1 when the
   * block is left, and the exception message gives that resource name.
   */
  @NonNull
  public static ActivityAppStartLockScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a miss it still names the view that was just
      // searched for.
      id = R.id.backUpPinViewLayout;
      View backUpPinViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (backUpPinViewLayout == null) {
        break missingId;
      }
      // The included root is wrapped as soon as it is found, before any later lookups run.
      LayoutBackupPinBinding backUpPinViewLayoutBinding = LayoutBackupPinBinding.bind(backUpPinViewLayout);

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

      id = R.id.llPinLay;
      LinearLayout llPinLay = ViewBindings.findChildViewById(rootView, id);
      if (llPinLay == null) {
        break missingId;
      }

      id = R.id.patternLockViewLayout;
      View patternLockViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (patternLockViewLayout == null) {
        break missingId;
      }
      // Wraps the included pattern-lock root in its own binding so its inner views are available
      // through patternLockViewLayout.
      LayoutPatternLockBinding patternLockViewLayoutBinding = LayoutPatternLockBinding.bind(patternLockViewLayout);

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

      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of any other type fails with a
      // ClassCastException rather than the missing-id error.
      return new ActivityAppStartLockScreenBinding((RelativeLayout) rootView,
          backUpPinViewLayoutBinding, date, digitalClock1, innerLayout, ivBg, ivPad, ivPattern,
          llPattern, llPinLay, patternLockViewLayoutBinding, recoderID, relMainLockScreen,
          rippleEffect, testingId, textClock);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
