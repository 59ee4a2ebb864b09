/*
 * Binds the whtsapp_video_list_item layout, a CardView root, to typed fields for its children.
 * Unlike the image item binding it has no download button, so there are ten required children
 * instead of eleven. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id, then either builds the instance through the private constructor or
 * throws, naming the first view it could not find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class WhtsappVideoListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CardView, so callers get the concrete root type without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final LinearLayout linerAction;

  @NonNull
  public final LinearLayout linerSelection;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final RelativeLayout relativ;

  @NonNull
  public final ShapeableImageView roundedImgSelector;

  @NonNull
  public final ShapeableImageView roundedImgThumb;

  private WhtsappVideoListItemBinding(@NonNull CardView rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPlay, @NonNull ImageView imgShare, @NonNull ImageView imgcheck,
      @NonNull LinearLayout linerAction, @NonNull LinearLayout linerSelection,
      @NonNull LinearLayout llPlay, @NonNull RelativeLayout relativ,
      @NonNull ShapeableImageView roundedImgSelector, @NonNull ShapeableImageView roundedImgThumb) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.imgcheck = imgcheck;
    this.linerAction = linerAction;
    this.linerSelection = linerSelection;
    this.llPlay = llPlay;
    this.relativ = relativ;
    this.roundedImgSelector = roundedImgSelector;
    this.roundedImgThumb = roundedImgThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout attributes are not turned into
   * LayoutParams; use the three-argument form when a parent is known.
   */
  @NonNull
  public static WhtsappVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added by hand afterwards. A true attachToParent
   * with a null parent therefore fails in addView with a NullPointerException.
   */
  @NonNull
  public static WhtsappVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whtsapp_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills ten locals in a fixed order and returns only when every lookup succeeded. rootView must
   * be a CardView, since the constructor call casts it.
   */
  @NonNull
  public static WhtsappVideoListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this block skips the return and falls through to the throw below.
    missingId: {
      // Updated before every lookup, so whichever check breaks leaves id naming that view.
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.liner_action;
      LinearLayout linerAction = ViewBindings.findChildViewById(rootView, id);
      if (linerAction == null) {
        break missingId;
      }

      id = R.id.liner_selection;
      LinearLayout linerSelection = ViewBindings.findChildViewById(rootView, id);
      if (linerSelection == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.relativ;
      RelativeLayout relativ = ViewBindings.findChildViewById(rootView, id);
      if (relativ == null) {
        break missingId;
      }

      id = R.id.roundedImgSelector;
      ShapeableImageView roundedImgSelector = ViewBindings.findChildViewById(rootView, id);
      if (roundedImgSelector == null) {
        break missingId;
      }

      id = R.id.roundedImgThumb;
      ShapeableImageView roundedImgThumb = ViewBindings.findChildViewById(rootView, id);
      if (roundedImgThumb == null) {
        break missingId;
      }

      // Reached only after all ten lookups found their views.
      return new WhtsappVideoListItemBinding((CardView) rootView, imgDelete, imgPlay, imgShare,
          imgcheck, linerAction, linerSelection, llPlay, relativ, roundedImgSelector,
          roundedImgThumb);
    }
    // getResourceName yields a name such as one ending in "id/llPlay", which reads far better in
    // the exception message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
