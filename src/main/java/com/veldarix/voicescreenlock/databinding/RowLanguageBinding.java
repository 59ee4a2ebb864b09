/*
 * Binds the row_language layout: inflate creates the view tree and hands it to bind, which
 * resolves three named children and wraps them with the root in a holder of final fields. The
 * RelativeLayout root is exposed both through getRoot and as rlMainLanguage. Every field is
 * non-null once construction succeeds.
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

public final class RowLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLanguageFlag;

  /**
   * Declared as an ImageView, so the view with this id must be an ImageView or the lookup in bind
   * fails.
   */
  @NonNull
  public final ImageView rbLanguage;

  /**
   * The same object as rootView; bind fills it with the root instead of a child lookup.
   */
  @NonNull
  public final RelativeLayout rlMainLanguage;

  @NonNull
  public final TextView tvLanguageName;

  private RowLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLanguageFlag, @NonNull ImageView rbLanguage,
      @NonNull RelativeLayout rlMainLanguage, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.imgLanguageFlag = imgLanguageFlag;
    this.rbLanguage = rbLanguage;
    this.rlMainLanguage = rlMainLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.imgLanguageFlag;
      ImageView imgLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageFlag == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      ImageView rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      // The root itself is taken by cast because the child lookup skips the view it starts from.
      // This cast runs after the first two lookups, so a missing imgLanguageFlag or rbLanguage is
      // reported before a wrong root type.
      RelativeLayout rlMainLanguage = (RelativeLayout) rootView;

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new RowLanguageBinding((RelativeLayout) rootView, imgLanguageFlag, rbLanguage,
          rlMainLanguage, tvLanguageName);
    }
    // id still holds the last id tried, so the message names the first missing view in the order
    // imgLanguageFlag, rbLanguage, tvLanguageName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
