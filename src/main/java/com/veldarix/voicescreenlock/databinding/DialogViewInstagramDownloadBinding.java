/*
 * Wraps the dialog_view_instagram_download layout in an object whose RelativeLayout root and nine
 * children are exposed as final fields. The children are a DotsIndicator, two ImageViews, a
 * LinearLayout, three TextViews, a plain View and a HeightViewPager. The inflate overloads build
 * the tree from the resource and pass it to bind, or a caller hands bind a tree inflated
 * elsewhere. bind checks the nine ids in a fixed order and returns only when every child is
 * present. On the first miss it throws a NullPointerException that names the absent id, so a
 * returned binding never holds a null reference.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.insatgrammodel.support.HeightViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DialogViewInstagramDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final LinearLayout lltAllSelect;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so bind accepts any view class for this id, and callers get no subtype
   * methods without a cast.
   */
  @NonNull
  public final View vwAllSelect;

  /**
   * HeightViewPager comes from this app's own support package rather than from the framework.
   */
  @NonNull
  public final HeightViewPager vwviewPager;

  /**
   * Private, so construction happens only in bind after all nine lookups succeed; the arguments
   * follow field declaration order.
   */
  private DialogViewInstagramDownloadBinding(@NonNull RelativeLayout root,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView ivSelect,
      @NonNull ImageView ivUserProfile, @NonNull LinearLayout lltAllSelect,
      @NonNull TextView tvCaption, @NonNull TextView tvDownload, @NonNull TextView tvUserName,
      @NonNull View vwAllSelect, @NonNull HeightViewPager vwviewPager) {
    this.root = root;
    this.dotsIndicator = dotsIndicator;
    this.ivSelect = ivSelect;
    this.ivUserProfile = ivUserProfile;
    this.lltAllSelect = lltAllSelect;
    this.tvCaption = tvCaption;
    this.tvDownload = tvDownload;
    this.tvUserName = tvUserName;
    this.vwAllSelect = vwAllSelect;
    this.vwviewPager = vwviewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogViewInstagramDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewInstagramDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the inflated root,
    // not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_view_instagram_download, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers that pass true must also
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewInstagramDownloadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups follow the order of the fields, so when several children are missing, the exception
    // reports only the earliest one in this sequence.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivUserProfile;
      ImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.lltAllSelect;
      LinearLayout lltAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (lltAllSelect == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup matches whatever element carries the id,
      // whatever its class.
      id = R.id.vwAllSelect;
      View vwAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (vwAllSelect == null) {
        break missingId;
      }

      id = R.id.vwviewPager;
      HeightViewPager vwviewPager = ViewBindings.findChildViewById(rootView, id);
      if (vwviewPager == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout, or it throws a
      // ClassCastException.
      return new DialogViewInstagramDownloadBinding((RelativeLayout) rootView, dotsIndicator,
          ivSelect, ivUserProfile, lltAllSelect, tvCaption, tvDownload, tvUserName, vwAllSelect,
          vwviewPager);
    }
    // If the first eight lookups succeed and only vwviewPager is missing, id holds
    // R.id.vwviewPager after the ninth assignment, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
