/*
 * Binds the fragment_apply_gallery_theme_bottom_sheet layout, a RelativeLayout holding a title, a
 * message and two buttons. inflate creates the views, and bind resolves btnNo, btnYes, tv_message
 * and tv_title in that order, returning a binding only when all four exist. Callers set text and
 * listeners through the public fields; this class sets neither.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentApplyGalleryThemeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentApplyGalleryThemeBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyGalleryThemeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyGalleryThemeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root gets parent's layout params without being added
    // twice; the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.fragment_apply_gallery_theme_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyGalleryThemeBottomSheetBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    // Field names are camel case, but the lookups use the layout's ids as written, so tvMessage is
    // found at R.id.tv_message and tvTitle at R.id.tv_title.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentApplyGalleryThemeBottomSheetBinding((RelativeLayout) rootView, btnNo,
          btnYes, tvMessage, tvTitle);
    }
    // If btnYes exists but tv_message does not, id holds R.id.tv_message here and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
