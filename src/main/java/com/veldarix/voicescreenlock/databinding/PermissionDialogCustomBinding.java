/*
 * Binds the permission_dialog_custom layout: its btnDone, tvMessage and tvTitle children, all
 * three TextViews, become final fields on an instance built only by bind. inflate produces the
 * tree and delegates to bind. bind checks the children in declaration order and throws a
 * NullPointerException carrying the resource name of the first absent one.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class PermissionDialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private PermissionDialogCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDone, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.permission_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogCustomBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root must also be a RelativeLayout
      // for this cast to succeed.
      return new PermissionDialogCustomBinding((RelativeLayout) rootView, btnDone, tvMessage,
          tvTitle);
    }
    // For example, if btnDone is found but tvMessage is not, id equals R.id.tvMessage and the
    // message ends with its package:id/tvMessage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
