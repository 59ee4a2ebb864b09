/*
 * Binds one row of the fb_row_video_data_list layout: a CardView root with eight required
 * children, among them this app's CircleImageView and a material ShapeableImageView. Callers get
 * the row through inflate or, for a view already inflated from this layout, through bind. bind
 * checks the children one at a time and either returns a binding holding all eight or throws
 * naming the first one that is absent.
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

public final class FbRowVideoDataListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView ivMultiple;

  /**
   * Typed as this app's CircleImageView, so the layout must declare that class or a subclass at
   * this id; a plain ImageView there fails the assignment in bind with ClassCastException.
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

  private FbRowVideoDataListBinding(@NonNull CardView rootView, @NonNull ImageView ivMoreOption,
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
  public static FbRowVideoDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whether or not the row was attached; when attachToParent is true, the same
   * root is both added to parent and wrapped.
   */
  @NonNull
  public static FbRowVideoDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_row_video_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbRowVideoDataListBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    // Same order as the constructor; each failing check leaves id at that view's id, so a layout
    // lacking only tvUserName passes the first seven lookups and reports R.id.tvUserName.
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

      // Reached only after all eight lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new FbRowVideoDataListBinding((CardView) rootView, ivMoreOption, ivMultiple,
          ivProfilePicUrl, ivThumb, ivVideo, linUserProfile, rlVideoThumb, tvUserName);
    }
    // The name is resolved with the resources of the view being bound, so the message reads
    // Missing required view with ID: followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
