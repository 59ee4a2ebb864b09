/*
 * Connects the views of the activity_more_apps layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id in order and either
 * returns an instance or throws a NullPointerException naming the first missing id. The root must
 * be a ConstraintLayout.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ProgressBar pbarLoadSoundBlank;

  @NonNull
  public final RelativeLayout rlLoadingPager;

  @NonNull
  public final RecyclerView rvMoreApps;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvOoops;

  @NonNull
  public final TextView tvPrgMsg;

  /**
   * bind calls this constructor only after all nine lookups have succeeded. The argument order
   * must match this parameter list position by position.
   */
  private ActivityMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout llRetry, @NonNull ProgressBar pbarLoadSoundBlank,
      @NonNull RelativeLayout rlLoadingPager, @NonNull RecyclerView rvMoreApps,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoInternet, @NonNull TextView tvOoops,
      @NonNull TextView tvPrgMsg) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llRetry = llRetry;
    this.pbarLoadSoundBlank = pbarLoadSoundBlank;
    this.rlLoadingPager = rlLoadingPager;
    this.rvMoreApps = rvMoreApps;
    this.toolbar = toolbar;
    this.tvNoInternet = tvNoInternet;
    this.tvOoops = tvOoops;
    this.tvPrgMsg = tvPrgMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false here so that the call returns the layout root, and attaching is
    // done separately below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the listed order, and the method fails on the first absent id even when
   * later ones are also missing.
   */
  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      // The layout id is written with underscores while the field is pbarLoadSoundBlank. This line
      // is what links the two, so renaming the id in the layout requires changing this reference.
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

      id = R.id.rvMoreApps;
      RecyclerView rvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreApps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is typed as the AndroidX Toolbar, so a platform android.widget.Toolbar carrying this
      // id would fail the assignment with a ClassCastException.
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

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown even though all children were found.
      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, btnRetry, llRetry,
          pbarLoadSoundBlank, rlLoadingPager, rvMoreApps, toolbar, tvNoInternet, tvOoops, tvPrgMsg);
    }
    // id holds the value set before the failed lookup. For example, if only tvOoops is absent, the
    // resource name ends in id/tvOoops.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
