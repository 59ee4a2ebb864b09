/*
 * Binds the row_pin_style layout and exposes its progress view, four images and root as public
 * final fields. Both inflate methods end in bind, which looks up each child by id and fails at
 * once with a NullPointerException naming the missing id. The RelativeLayout root appears twice,
 * as the private rootView returned by getRoot and as the public rlThemes, so either reference
 * reaches the same view.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.utils.CircleProgressView;

public final class RowPinStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A project-defined CircleProgressView; the view with this id must be of that class or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView downloadProgress;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSelectore;

  @NonNull
  public final ImageView ivTeamImage;

  /**
   * The same instance as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlThemes;

  private RowPinStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView downloadProgress, @NonNull ImageView ivDownLoad,
      @NonNull ImageView ivPremium, @NonNull ImageView ivSelectore, @NonNull ImageView ivTeamImage,
      @NonNull RelativeLayout rlThemes) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.ivDownLoad = ivDownLoad;
    this.ivPremium = ivPremium;
    this.ivSelectore = ivSelectore;
    this.ivTeamImage = ivTeamImage;
    this.rlThemes = rlThemes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPinStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the row's layout parameters must be set by whoever
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPinStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_pin_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPinStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // All five child lookups run before the root cast, so a missing child is reported before a
    // wrong root type.
    missingId: {
      id = R.id.downloadProgress;
      CircleProgressView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.ivDownLoad;
      ImageView ivDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivSelectore;
      ImageView ivSelectore = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectore == null) {
        break missingId;
      }

      id = R.id.ivTeamImage;
      ImageView ivTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImage == null) {
        break missingId;
      }

      // Aliases the root, because a child lookup does not match the view it starts from; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlThemes = (RelativeLayout) rootView;

      return new RowPinStyleBinding((RelativeLayout) rootView, downloadProgress, ivDownLoad,
          ivPremium, ivSelectore, ivTeamImage, rlThemes);
    }
    // If only ivSelectore is absent, the first three lookups pass, id becomes R.id.ivSelectore,
    // and the break skips ivTeamImage, so the message names ivSelectore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
