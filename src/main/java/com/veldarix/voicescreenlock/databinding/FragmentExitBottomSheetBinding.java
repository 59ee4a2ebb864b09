/*
 * Wraps the inflated exit bottom-sheet layout in an object whose fields point straight at its
 * views, so callers skip repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id in a fixed
 * order and builds the instance only when every one is found. The first missing view stops binding
 * with a NullPointerException that names its id, and the nested placeholder layout is wrapped in
 * its own binding type.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentExitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvRateUs;

  private FragmentExitBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShimmerNativeMediumLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull RatingBar rateBar,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvExit, @NonNull TextView tvHeading,
      @NonNull TextView tvRateUs) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.rateBar = rateBar;
    this.rootLayout = rootLayout;
    this.tvExit = tvExit;
    this.tvHeading = tvHeading;
    this.tvRateUs = tvRateUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the returned view is the
    // layout root rather than the parent, while a non-null parent still supplies layout params;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_exit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the one that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // The included layout's own bind runs on the found view before the later lookups, so it is
      // bound even if a later view then turns out to be missing.
      ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.rateBar;
      RatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the layout root to be a
      // LinearLayout, or a ClassCastException follows.
      return new FragmentExitBottomSheetBinding((LinearLayout) rootView, ivClose,
          binding_layouinclude, layoutAdNative, rateBar, rootLayout, tvExit, tvHeading,
          tvRateUs);
    }
    // getResourceName gives the full package:type/name form, so a missing tvExit yields a name
    // ending in id/tvExit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
