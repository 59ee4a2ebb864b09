/*
 * Binds the row_more_option layout, a LinearLayout root holding five LinearLayout children, into a
 * holder with one public field per child. inflate creates the tree and passes it to bind, and bind
 * can also be given an existing view. Every child is required, so bind either returns a fully
 * populated object or throws naming the first absent id.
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

public final class RowMoreOptionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the passed view to LinearLayout to fill it.
   */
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

  /**
   * Private; only bind calls it, after all five lookups have returned non-null views.
   */
  private RowMoreOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linCopy,
      @NonNull LinearLayout linDelete, @NonNull LinearLayout linRepost,
      @NonNull LinearLayout linShare, @NonNull LinearLayout linTwitterView) {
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

  @NonNull
  public static RowMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so layout attributes on the root that
    // depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the row itself; attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMoreOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The lookup order is linCopy, linDelete, linRepost, linShare, linTwitterView. For example, if
    // linCopy exists and linDelete does not, the block exits with id equal to R.id.linDelete and
    // the later children are never searched.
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

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // even when all five children were found.
      return new RowMoreOptionBinding((LinearLayout) rootView, linCopy, linDelete, linRepost,
          linShare, linTwitterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
