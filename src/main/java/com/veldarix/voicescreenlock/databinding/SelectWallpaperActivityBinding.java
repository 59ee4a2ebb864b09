/*
 * Binds the select_wallpaper_activity layout to typed view fields. The inflate methods turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required child by
 * ID beneath that root and hands them all to the private constructor. The root must be a
 * RelativeLayout and every listed ID must be present, or bind throws instead of returning a partly
 * filled object. The included layout is wrapped in its own nested binding, so its inner views are
 * reached through layouinclude rather than through fields here.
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

public final class SelectWallpaperActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ShimmerNativeMediumLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ProgressBar pbarLoadSoundBlank;

  @NonNull
  public final RelativeLayout rlLoadingPager;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvOoops;

  @NonNull
  public final TextView tvPrgMsg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private SelectWallpaperActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView ivBack, @NonNull ImageView ivGallery,
      @NonNull ShimmerNativeMediumLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull LinearLayout llRetry, @NonNull ProgressBar pbarLoadSoundBlank,
      @NonNull RelativeLayout rlLoadingPager, @NonNull RecyclerView rvImages,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoInternet, @NonNull TextView tvOoops,
      @NonNull TextView tvPrgMsg) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivBack = ivBack;
    this.ivGallery = ivGallery;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.llRetry = llRetry;
    this.pbarLoadSoundBlank = pbarLoadSoundBlank;
    this.rlLoadingPager = rlLoadingPager;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
    this.tvNoInternet = tvNoInternet;
    this.tvOoops = tvOoops;
    this.tvPrgMsg = tvPrgMsg;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, returning the same object bind
   * received, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to produce layout
   * params for; use the three-argument form when the target parent is known.
   */
  @NonNull
  public static SelectWallpaperActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWallpaperActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params and the view is then added explicitly; a true attachToParent therefore requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.select_wallpaper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWallpaperActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block to report the missing ID.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was not found;
    // because the checks run in this order, when several views are absent the earliest one in this
    // sequence is the one reported.
    missingId: {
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

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then wrapped by its own binding class,
      // which is what the layouinclude field exposes.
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

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.pbar_load_sound_blank;
      ProgressBar pbarLoadSoundBlank = ViewBindings.findChildViewById(rootView, id);
      if (pbarLoadSoundBlank == null) {
        break missingId;
      }

      id = R.id.rl_loading_pager;
      RelativeLayout rlLoadingPager = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingPager == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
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

      id = R.id.tv_prg_msg;
      TextView tvPrgMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPrgMsg == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; any other root type fails here
      // with ClassCastException, even after all lookups succeed.
      return new SelectWallpaperActivityBinding((RelativeLayout) rootView, btnRetry, ivBack,
          ivGallery, binding_layouinclude, layoutAdNative, llRetry, pbarLoadSoundBlank,
          rlLoadingPager, rvImages, toolbar, tvNoInternet, tvOoops, tvPrgMsg);
    }
    // getResourceName yields the package-qualified name, such as package:id/tvOoops if that lookup
    // failed, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
