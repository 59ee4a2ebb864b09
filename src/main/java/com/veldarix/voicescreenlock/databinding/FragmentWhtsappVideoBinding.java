/*
 * Gives typed, non-null access to the views of the fragment_whtsapp_video layout, whose
 * LinearLayout root is held both as rootView and as fragmentWaVideo. inflate builds the tree and
 * calls bind. bind takes the root directly, looks up five children by ID in a fixed order and
 * throws a NullPointerException naming the first absent one.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentWhtsappVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout fragmentWaVideo;

  @NonNull
  public final LinearLayout lltNoVideo;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvHelps;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SwipeRefreshLayout waSwipeRefreshLayout;

  private FragmentWhtsappVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentWaVideo, @NonNull LinearLayout lltNoVideo,
      @NonNull ProgressBar pgBar, @NonNull RecyclerView rvHelps, @NonNull RecyclerView rvView,
      @NonNull SwipeRefreshLayout waSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentWaVideo = fragmentWaVideo;
    this.lltNoVideo = lltNoVideo;
    this.pgBar = pgBar;
    this.rvHelps = rvHelps;
    this.rvView = rvView;
    this.waSwipeRefreshLayout = waSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhtsappVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhtsappVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_whtsapp_video, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhtsappVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Order decides the message: with pgBar and rvView both absent, id is R.id.pgBar when the
    // block is left, so pgBar is reported.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // instead of any missing-view error. It needs no null check because it is the root itself.
      LinearLayout fragmentWaVideo = (LinearLayout) rootView;

      id = R.id.lltNoVideo;
      LinearLayout lltNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (lltNoVideo == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // The resource is named rv_helps while the field is rvHelps, so a missing view is reported
      // under the rv_helps name.
      id = R.id.rv_helps;
      RecyclerView rvHelps = ViewBindings.findChildViewById(rootView, id);
      if (rvHelps == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.waSwipeRefreshLayout;
      SwipeRefreshLayout waSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (waSwipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentWhtsappVideoBinding((LinearLayout) rootView, fragmentWaVideo, lltNoVideo,
          pgBar, rvHelps, rvView, waSwipeRefreshLayout);
    }
    // getResourceName gives the failed ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
