/*
 * Gives typed access to the recovery_dialog layout: three TextViews under a RelativeLayout root.
 * inflate creates the tree and passes it to bind. bind checks btnLater, btnOk and the view with id
 * tv_done_pass in that order. Only when all three exist does it call the private constructor, so a
 * constructed binding never holds a null view.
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

public final class RecoveryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvDonePass;

  private RecoveryDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLater,
      @NonNull TextView btnOk, @NonNull TextView tvDonePass) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnOk = btnOk;
    this.tvDonePass = tvDonePass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. addView attaches
    // it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recovery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // For example, when only tv_done_pass is absent, the first two checks pass and id ends as
    // R.id.tv_done_pass, so the exception names that id.
    missingId: {
      id = R.id.btnLater;
      TextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is named tvDonePass; the lookup goes by
      // R.id.tv_done_pass.
      id = R.id.tv_done_pass;
      TextView tvDonePass = ViewBindings.findChildViewById(rootView, id);
      if (tvDonePass == null) {
        break missingId;
      }

      return new RecoveryDialogBinding((RelativeLayout) rootView, btnLater, btnOk, tvDonePass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
