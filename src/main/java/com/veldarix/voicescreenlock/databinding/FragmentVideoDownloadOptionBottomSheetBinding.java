/*
 * Gives typed, non-null access to the views of the fragment_video_download_option_bottom_sheet
 * layout: two image views, three text views, a divider and a RecyclerView. inflate builds the tree
 * and passes its root to bind. bind looks up the seven children by ID in a fixed order and throws
 * a NullPointerException naming the first absent one; otherwise it stores them with the root in
 * final fields through the private constructor.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentVideoDownloadOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivProfileThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RecyclerView rvDownloadResolution;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Reached only from bind after every lookup succeeded, so no field is null.
   */
  private FragmentVideoDownloadOptionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ImageView ivProfileThumb, @NonNull ImageView ivThumb,
      @NonNull RecyclerView rvDownloadResolution, @NonNull TextView tvCaption,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivProfileThumb = ivProfileThumb;
    this.ivThumb = ivThumb;
    this.rvDownloadResolution = rvDownloadResolution;
    this.tvCaption = tvCaption;
    this.tvUserName = tvUserName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDownloadOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDownloadOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_video_download_option_bottom_sheet, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDownloadOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // The first absent view in this order is the one reported: with ivThumb and tvCaption both
    // absent, id is R.id.ivThumb when the block is left.
    missingId: {
      id = R.id.dividerLine;
      // A rootView that is not a ViewGroup makes every lookup return null, so dividerLine is then
      // the ID reported.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivProfileThumb;
      ImageView ivProfileThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileThumb == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rvDownloadResolution;
      // A found view of another class fails the implicit cast to RecyclerView with
      // ClassCastException, not the missing-view error.
      RecyclerView rvDownloadResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadResolution == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentVideoDownloadOptionBottomSheetBinding((ConstraintLayout) rootView,
          dividerLine, ivProfileThumb, ivThumb, rvDownloadResolution, tvCaption, tvUserName,
          tvVideoTime);
    }
    // getResourceName gives the failed ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
