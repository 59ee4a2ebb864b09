/*
 * Holds typed references to the views of the game_layout layout, a RelativeLayout root with nine
 * required children including a RecyclerView, a Toolbar, a ProgressBar and a retry button. The
 * one-argument inflate passes a null parent to the three-argument one. That overload inflates
 * detached, optionally adds the root to the parent, and hands it to bind. bind looks up each child
 * in a fixed order and either builds the binding or throws naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class GameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final ProgressBar pbarLoadSoundBlank;

  @NonNull
  public final RelativeLayout rlLoadingPager;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvOoops;

  @NonNull
  public final TextView tvPrgMsg;

  private GameLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout llRetry, @NonNull ProgressBar pbarLoadSoundBlank,
      @NonNull RelativeLayout rlLoadingPager, @NonNull RecyclerView rvGames,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoInternet, @NonNull TextView tvOoops,
      @NonNull TextView tvPrgMsg) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llRetry = llRetry;
    this.pbarLoadSoundBlank = pbarLoadSoundBlank;
    this.rlLoadingPager = rlLoadingPager;
    this.rvGames = rvGames;
    this.toolbar = toolbar;
    this.tvNoInternet = tvNoInternet;
    this.tvOoops = tvOoops;
    this.tvPrgMsg = tvPrgMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout root. When attachToParent is true the
    // root is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if rvGames is absent, the checks for btnRetry through rl_loading_pager pass and id
    // is then set to R.id.rvGames. The lookup returns null and the throw below reports that
    // resource; later views are never looked up.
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

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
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

      // The root's cast to RelativeLayout is unchecked; a root of another type throws
      // ClassCastException here, after all nine lookups succeeded.
      return new GameLayoutBinding((RelativeLayout) rootView, btnRetry, llRetry, pbarLoadSoundBlank,
          rlLoadingPager, rvGames, toolbar, tvNoInternet, tvOoops, tvPrgMsg);
    }
    // Only reached through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
