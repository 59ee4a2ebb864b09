/*
 * Gives typed access to the views of the activity_theme layout. inflate creates the tree and
 * passes its root to bind, which looks up sixteen children by id in a fixed order. The view with
 * id layouinclude is wrapped by ShimmerNativeMediumLargeBinding.bind, so its field holds a nested
 * binding. The first absent id ends the lookups and is reported by resource name in a
 * NullPointerException, so a returned instance always has every field set. One field, tvPrgMsg, is
 * bound from an id with a different spelling.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityThemeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout once all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding built from the layouinclude view, not the view itself.
   */
  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final LinearLayout lltSeTitle;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvPinStyle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvOoops;

  /**
   * The field name differs from its layout id tv_prg_msg; renaming that id in the layout breaks
   * the R.id.tv_prg_msg reference in bind.
   */
  @NonNull
  public final TextView tvPrgMsg;

  @NonNull
  public final TextView txtBackground;

  @NonNull
  public final TextView txtStyle;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView ivBack, @NonNull ShimmerNativeMediumLargeBinding layouinclude,
      @NonNull FrameLayout layoutAdNative, @NonNull LinearLayout llRetry,
      @NonNull LinearLayout lltSeTitle, @NonNull ProgressBar pbLoad,
      @NonNull RelativeLayout rlProgress, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvPinStyle, @NonNull Toolbar toolbar, @NonNull TextView tvNoInternet,
      @NonNull TextView tvOoops, @NonNull TextView tvPrgMsg, @NonNull TextView txtBackground,
      @NonNull TextView txtStyle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivBack = ivBack;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.llRetry = llRetry;
    this.lltSeTitle = lltSeTitle;
    this.pbLoad = pbLoad;
    this.rlProgress = rlProgress;
    this.rvImages = rvImages;
    this.rvPinStyle = rvPinStyle;
    this.toolbar = toolbar;
    this.tvNoInternet = tvNoInternet;
    this.tvOoops = tvOoops;
    this.tvPrgMsg = tvPrgMsg;
    this.txtBackground = txtBackground;
    this.txtStyle = txtStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating always uses false for attach; the parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failing id; the code after this block runs
    // only on failure.
    missingId: {
      // The order of these sixteen lookups decides which id is reported when several are absent;
      // with btnRetry and txtStyle both missing, btnRetry is named.
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      // Found as a plain View; its concrete type is checked only by
      // ShimmerNativeMediumLargeBinding.bind.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // Runs before the later lookups, so an exception from the nested bind appears before a
      // missing llRetry or any later view.
      ShimmerNativeMediumLargeBinding binding_layouinclude = ShimmerNativeMediumLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.lltSeTitle;
      LinearLayout lltSeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lltSeTitle == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvPinStyle;
      RecyclerView rvPinStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvPinStyle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvOoops;
      TextView tvOoops = ViewBindings.findChildViewById(rootView, id);
      if (tvOoops == null) {
        break missingId;
      }

      // If this view is absent, the message names tv_prg_msg, not tvPrgMsg, because id holds
      // R.id.tv_prg_msg.
      id = R.id.tv_prg_msg;
      TextView tvPrgMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPrgMsg == null) {
        break missingId;
      }

      id = R.id.txtBackground;
      TextView txtBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtBackground == null) {
        break missingId;
      }

      id = R.id.txtStyle;
      TextView txtStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtStyle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new ActivityThemeBinding((RelativeLayout) rootView, btnRetry, ivBack,
          binding_layouinclude, layoutAdNative, llRetry, lltSeTitle, pbLoad, rlProgress, rvImages,
          rvPinStyle, toolbar, tvNoInternet, tvOoops, tvPrgMsg, txtBackground, txtStyle);
    }
    // getResourceName gives package:type/entry form, so a missing pbLoad yields a message ending
    // in id/pbLoad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
