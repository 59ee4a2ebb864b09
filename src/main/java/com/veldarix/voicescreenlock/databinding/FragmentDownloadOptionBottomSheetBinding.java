/*
 * Binds the fragment_download_option_bottom_sheet layout, a LinearLayout root with five
 * LinearLayout rows named linCopy, linDelete, linRepost, linShare and linTwitterView. Each row is
 * a required child: bind looks them up in that order and either builds the binding or throws for
 * the first absent id. Because all five locals are typed LinearLayout, a row declared as another
 * view class fails in bind with ClassCastException rather than the missing-view error.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentDownloadOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linCopy;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final LinearLayout linRepost;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linTwitterView;

  private FragmentDownloadOptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linCopy, @NonNull LinearLayout linDelete,
      @NonNull LinearLayout linRepost, @NonNull LinearLayout linShare,
      @NonNull LinearLayout linTwitterView) {
    this.rootView = rootView;
    this.linCopy = linCopy;
    this.linDelete = linDelete;
    this.linRepost = linRepost;
    this.linShare = linShare;
    this.linTwitterView = linTwitterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are dropped and the view is not
   * attached; the caller has to add it somewhere itself.
   */
  @NonNull
  public static FragmentDownloadOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root's layout params depend on parent here; attaching happens afterwards through
    // addView and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_download_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadOptionBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    // Reordering these checks changes which id is reported when several rows are missing, but not
    // whether bind fails.
    missingId: {
      id = R.id.linCopy;
      LinearLayout linCopy = ViewBindings.findChildViewById(rootView, id);
      if (linCopy == null) {
        break missingId;
      }

      id = R.id.linDelete;
      LinearLayout linDelete = ViewBindings.findChildViewById(rootView, id);
      if (linDelete == null) {
        break missingId;
      }

      id = R.id.linRepost;
      LinearLayout linRepost = ViewBindings.findChildViewById(rootView, id);
      if (linRepost == null) {
        break missingId;
      }

      id = R.id.linShare;
      LinearLayout linShare = ViewBindings.findChildViewById(rootView, id);
      if (linShare == null) {
        break missingId;
      }

      id = R.id.linTwitterView;
      LinearLayout linTwitterView = ViewBindings.findChildViewById(rootView, id);
      if (linTwitterView == null) {
        break missingId;
      }

      // The root cast matches getRoot's LinearLayout return type.
      return new FragmentDownloadOptionBottomSheetBinding((LinearLayout) rootView, linCopy,
          linDelete, linRepost, linShare, linTwitterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
