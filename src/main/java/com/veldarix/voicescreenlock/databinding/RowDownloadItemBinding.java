/*
 * Holds direct references to the views of the row_download_item layout so callers reach them
 * without repeated lookups. Both inflate methods create the view tree and end in bind, and bind
 * can also be given a view that was inflated elsewhere. bind checks that every required child
 * exists before it builds the object, so every public field is non-null once an instance exists.
 * The root must be a CardView, and getRoot returns that same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.lock.utils.CircleImageView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowDownloadItemBinding implements ViewBinding {
  /**
   * The layout root, held as a CardView because bind casts the view it receives to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * A project-defined CircleImageView, so the view with this id in the layout must be of that
   * class.
   */
  @NonNull
  public final CircleImageView ivProfilePicUrl;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout linUserProfile;

  @NonNull
  public final RelativeLayout rlVideoThumb;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RowDownloadItemBinding(@NonNull CardView rootView, @NonNull ImageView ivMoreOption,
      @NonNull ImageView ivMultiple, @NonNull CircleImageView ivProfilePicUrl,
      @NonNull ShapeableImageView ivThumb, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout linUserProfile, @NonNull RelativeLayout rlVideoThumb,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMoreOption = ivMoreOption;
    this.ivMultiple = ivMultiple;
    this.ivProfilePicUrl = ivProfilePicUrl;
    this.ivThumb = ivThumb;
    this.ivVideo = ivVideo;
    this.linUserProfile = linUserProfile;
    this.rlVideoThumb = rlVideoThumb;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not turned into layout
    // parameters, so the caller must set them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attachToRoot is
    // always false so the returned view is the layout root rather than parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.row_download_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDownloadItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The checks run in field order and id always holds the last id tried, so the first missing
    // view is the one reported. For example, if ivMoreOption and ivMultiple are found but
    // ivProfilePicUrl is not, id is R.id.ivProfilePicUrl at the break and the later views are
    // never searched.
    missingId: {
      id = R.id.ivMoreOption;
      ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.ivProfilePicUrl;
      // The result type comes from the assignment, so a view with this id that is not a
      // CircleImageView fails here with a ClassCastException rather than at the null check.
      CircleImageView ivProfilePicUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicUrl == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.linUserProfile;
      RelativeLayout linUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (linUserProfile == null) {
        break missingId;
      }

      id = R.id.rlVideoThumb;
      RelativeLayout rlVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoThumb == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still throws ClassCastException if
      // the root is not a CardView.
      return new RowDownloadItemBinding((CardView) rootView, ivMoreOption, ivMultiple,
          ivProfilePicUrl, ivThumb, ivVideo, linUserProfile, rlVideoThumb, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
