/*
 * Binds one tab item from fb_tab_category_items, whose LinearLayout root is also exposed as
 * llMain, alongside an indictor layout and a theme-name text view. bind looks up the two children
 * and throws naming whichever is absent first.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FbTabCategoryItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indictor;

  /**
   * Same object as getRoot(); both come from the root view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvThemeName;

  private FbTabCategoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indictor, @NonNull LinearLayout llMain, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.indictor = indictor;
    this.llMain = llMain;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbTabCategoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbTabCategoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.fb_tab_category_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbTabCategoryItemsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.indictor;
      LinearLayout indictor = ViewBindings.findChildViewById(rootView, id);
      if (indictor == null) {
        break missingId;
      }

      // The root itself is llMain, taken by cast rather than looked up, because findChildViewById
      // searches only below rootView and would not match the root's own id.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      return new FbTabCategoryItemsBinding((LinearLayout) rootView, indictor, llMain, tvThemeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
