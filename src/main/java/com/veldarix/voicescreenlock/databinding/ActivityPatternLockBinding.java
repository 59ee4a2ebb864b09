/*
 * Binds the activity_pattern_lock layout into typed fields. The layout is a RelativeLayout root
 * with a toolbar, a Lottie logo, a Lock9ViewNormal pattern grid, clear and next controls with
 * their labels, status texts, and an ad frame next to an included shimmer layout. Both inflate
 * overloads create the tree and hand the root to bind. bind resolves the children by id in field
 * order, wraps the include in its own ShimmerNativeMediumLargeBinding, and reuses the root for
 * relPatternLockViewRoot. Any absent id stops binding at that view with an exception naming its
 * resource, so a returned instance has every field set.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.veldarix.voicescreenlock.PatternLockView.Lock9ViewNormal;
import com.veldarix.voicescreenlock.R;

public final class ActivityPatternLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appNameDisplay;

  @NonNull
  public final LottieAnimationView imgLogo;

  @NonNull
  public final ImageView ivBack;

  /**
   * A binding for the included shimmer layout, not a View; its inner views are reached through
   * ShimmerNativeMediumLargeBinding's own fields.
   */
  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final LinearLayout linClearPattern;

  @NonNull
  public final LinearLayout linNext;

  @NonNull
  public final LinearLayout linearPatternOption;

  /**
   * Typed as the app's Lock9ViewNormal, so the layout must declare that class, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final Lock9ViewNormal patternLockView;

  /**
   * Same object as rootView; bind assigns the root here without any lookup.
   */
  @NonNull
  public final RelativeLayout relPatternLockViewRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearPattern;

  @NonNull
  public final TextView tvNextPattern;

  @NonNull
  public final TextView txtCreatePattern;

  @NonNull
  public final TextView txtDisplay;

  /**
   * Private so the only way to get an instance is through bind, which passes in views it has
   * already confirmed exist.
   */
  private ActivityPatternLockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appNameDisplay, @NonNull LottieAnimationView imgLogo,
      @NonNull ImageView ivBack, @NonNull ShimmerNativeMediumLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull LinearLayout linClearPattern,
      @NonNull LinearLayout linNext, @NonNull LinearLayout linearPatternOption,
      @NonNull Lock9ViewNormal patternLockView, @NonNull RelativeLayout relPatternLockViewRoot,
      @NonNull Toolbar toolbar, @NonNull TextView tvClearPattern, @NonNull TextView tvNextPattern,
      @NonNull TextView txtCreatePattern, @NonNull TextView txtDisplay) {
    this.rootView = rootView;
    this.appNameDisplay = appNameDisplay;
    this.imgLogo = imgLogo;
    this.ivBack = ivBack;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.linClearPattern = linClearPattern;
    this.linNext = linNext;
    this.linearPatternOption = linearPatternOption;
    this.patternLockView = patternLockView;
    this.relPatternLockViewRoot = relPatternLockViewRoot;
    this.toolbar = toolbar;
    this.tvClearPattern = tvClearPattern;
    this.tvNextPattern = tvNextPattern;
    this.txtCreatePattern = txtCreatePattern;
    this.txtDisplay = txtDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than the parent.
    // Attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_pattern_lock, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id into id. The first null breaks out of the block, and the
    // code after it reports whatever id holds. For example, if toolbar is the earliest missing
    // view, id equals R.id.toolbar when the exception is built.
    missingId: {
      id = R.id.appNameDisplay;
      TextView appNameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (appNameDisplay == null) {
        break missingId;
      }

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

      id = R.id.layouinclude;
      // This is the root of the included layout, found by the id on the include tag.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // ShimmerNativeMediumLargeBinding.bind takes the included root and yields a typed holder for
      // the views inside it.
      ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.linClearPattern;
      LinearLayout linClearPattern = ViewBindings.findChildViewById(rootView, id);
      if (linClearPattern == null) {
        break missingId;
      }

      id = R.id.linNext;
      LinearLayout linNext = ViewBindings.findChildViewById(rootView, id);
      if (linNext == null) {
        break missingId;
      }

      id = R.id.linearPatternOption;
      LinearLayout linearPatternOption = ViewBindings.findChildViewById(rootView, id);
      if (linearPatternOption == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      // findChildViewById casts to Lock9ViewNormal at this assignment, so a view of another type
      // under patternLockView throws a ClassCastException here.
      Lock9ViewNormal patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      // No id is set here, because the root needs no search. id keeps patternLockView's value
      // until the toolbar lookup.
      RelativeLayout relPatternLockViewRoot = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClearPattern;
      TextView tvClearPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPattern == null) {
        break missingId;
      }

      id = R.id.tvNextPattern;
      TextView tvNextPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPattern == null) {
        break missingId;
      }

      id = R.id.txtCreatePattern;
      TextView txtCreatePattern = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePattern == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a RelativeLayout; any other
      // type throws a ClassCastException.
      return new ActivityPatternLockBinding((RelativeLayout) rootView, appNameDisplay, imgLogo,
          ivBack, binding_layouinclude, layoutAdNative, linClearPattern, linNext,
          linearPatternOption, patternLockView, relPatternLockViewRoot, toolbar, tvClearPattern,
          tvNextPattern, txtCreatePattern, txtDisplay);
    }
    // getResourceName maps the numeric id to its package:type/name string, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
