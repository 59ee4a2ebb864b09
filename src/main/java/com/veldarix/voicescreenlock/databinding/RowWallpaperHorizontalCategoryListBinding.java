/*
 * Binds the row_wallpaper_horizontal_category_list layout, whose CardView root also serves as the
 * public cardView field. inflate creates the tree and hands it to bind, which casts the root and
 * then finds a progress view and four images by id. The object is built only when every lookup
 * succeeds; otherwise bind throws naming the missing id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.utils.CircleProgressView;

public final class RowWallpaperHorizontalCategoryListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same instance as rootView, filled in bind by a cast rather than a lookup.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A project-defined CircleProgressView; the view with this id must be that class or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView downloadProgress;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivHorizontalFrame;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSelectore;

  private RowWallpaperHorizontalCategoryListBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull CircleProgressView downloadProgress,
      @NonNull ImageView ivDownLoad, @NonNull ImageView ivHorizontalFrame,
      @NonNull ImageView ivPremium, @NonNull ImageView ivSelectore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadProgress = downloadProgress;
    this.ivDownLoad = ivDownLoad;
    this.ivHorizontalFrame = ivHorizontalFrame;
    this.ivPremium = ivPremium;
    this.ivSelectore = ivSelectore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWallpaperHorizontalCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so any layout parameters the row needs must be set by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWallpaperHorizontalCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root, not parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_wallpaper_horizontal_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWallpaperHorizontalCategoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before missing children are checked. The root is used directly because
      // the child lookup skips the view it starts from.
      CardView cardView = (CardView) rootView;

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

      id = R.id.ivHorizontalFrame;
      ImageView ivHorizontalFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalFrame == null) {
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

      // The root reaches the object twice, once as the private rootView and again through
      // cardView.
      return new RowWallpaperHorizontalCategoryListBinding((CardView) rootView, cardView,
          downloadProgress, ivDownLoad, ivHorizontalFrame, ivPremium, ivSelectore);
    }
    // For example, if downloadProgress and ivDownLoad exist but ivHorizontalFrame does not, id is
    // R.id.ivHorizontalFrame here, and ivPremium and ivSelectore were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
