/*
 * Binds the permission_necessary_dialog layout, turning its tvCancel, tvNecessaryPermissionMsg and
 * tvOk text views into final fields. Callers either inflate, which creates the tree and delegates
 * to bind, or call bind on an existing tree. Both paths end in the same lookup sequence, which
 * builds an instance only when all three children exist and otherwise throws naming the first
 * missing id.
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

public final class PermissionNecessaryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNecessaryPermissionMsg;

  @NonNull
  public final TextView tvOk;

  private PermissionNecessaryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvNecessaryPermissionMsg,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNecessaryPermissionMsg = tvNecessaryPermissionMsg;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionNecessaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionNecessaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_necessary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionNecessaryDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      // Each lookup first stores its id so that a later break leaves the failing id behind for the
      // error message.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNecessaryPermissionMsg;
      TextView tvNecessaryPermissionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessaryPermissionMsg == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new PermissionNecessaryDialogBinding((RelativeLayout) rootView, tvCancel,
          tvNecessaryPermissionMsg, tvOk);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. package:id/tvOk
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
