/*
 * Binds the row_video_download_option layout, whose root is a RelativeLayout, to six required
 * children: a divider, three text views, an image and an inner RelativeLayout. inflate builds the
 * tree and delegates to bind, and bind may also be called directly on a view inflated elsewhere.
 * The object is created only after every lookup returns non-null, so callers can use each field
 * without null checks.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class RowVideoDownloadOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class for this id.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Holds a TextView; bind requires the view with this id to be one.
   */
  @NonNull
  public final TextView isHDVideo;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Found by a child lookup, so it is a view inside the root and distinct from rootView, unlike
   * the rows where the root itself fills a field.
   */
  @NonNull
  public final RelativeLayout rlDownloadOption;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvVideoDownloadSize;

  private RowVideoDownloadOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLine, @NonNull TextView isHDVideo, @NonNull ImageView ivDownload,
      @NonNull RelativeLayout rlDownloadOption, @NonNull TextView tvResolution,
      @NonNull TextView tvVideoDownloadSize) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.isHDVideo = isHDVideo;
    this.ivDownload = ivDownload;
    this.rlDownloadOption = rlDownloadOption;
    this.tvResolution = tvResolution;
    this.tvVideoDownloadSize = tvVideoDownloadSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVideoDownloadOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVideoDownloadOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root even when a parent is given;
    // attaching is left to addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_video_download_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVideoDownloadOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The order is dividerLine, isHDVideo, ivDownload, rlDownloadOption, tvResolution,
    // tvVideoDownloadSize; the first absent id stops the search and later children are never
    // looked up.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.isHDVideo;
      // The result type comes from the assignment, so a view with this id that is not a TextView
      // throws ClassCastException here.
      TextView isHDVideo = ViewBindings.findChildViewById(rootView, id);
      if (isHDVideo == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.rlDownloadOption;
      RelativeLayout rlDownloadOption = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadOption == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvVideoDownloadSize;
      TextView tvVideoDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDownloadSize == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new RowVideoDownloadOptionBinding((RelativeLayout) rootView, dividerLine, isHDVideo,
          ivDownload, rlDownloadOption, tvResolution, tvVideoDownloadSize);
    }
    // For example, if tvResolution is missing, id is R.id.tvResolution here and getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
