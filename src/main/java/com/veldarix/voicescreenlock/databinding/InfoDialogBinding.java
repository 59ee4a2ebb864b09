/*
 * Binds the info_dialog layout, a RelativeLayout root, to a button, four LinearLayouts whose ids
 * start with iv_, and four TextViews whose ids start with txt_. Callers reach it through inflate,
 * which inflates unattached, optionally adds the root to a given parent, and then calls bind. bind
 * may also be called directly on a view inflated elsewhere. Each of the nine children is required:
 * bind checks them in the order the fields are declared and throws on the first id it cannot find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final LinearLayout ivName;

  @NonNull
  public final LinearLayout ivPath;

  @NonNull
  public final LinearLayout ivResolution;

  @NonNull
  public final LinearLayout ivSize;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  private InfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialog,
      @NonNull LinearLayout ivName, @NonNull LinearLayout ivPath,
      @NonNull LinearLayout ivResolution, @NonNull LinearLayout ivSize, @NonNull TextView txtName,
      @NonNull TextView txtPath, @NonNull TextView txtResolution, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.ivName = ivName;
    this.ivPath = ivPath;
    this.ivResolution = ivResolution;
    this.ivSize = ivSize;
    this.txtName = txtName;
    this.txtPath = txtPath;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the dialog's root view; attaching is done by addView below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in sequence; a null from any of them jumps past the return with id still
    // set to that view's id.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.iv_name;
      // The generic lookup's result is cast to the declared type on assignment, so a view with a
      // matching id but another class throws ClassCastException rather than breaking out.
      LinearLayout ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_path;
      LinearLayout ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.iv_resolution;
      LinearLayout ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.iv_size;
      LinearLayout ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_path;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txt_resolution;
      TextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root is cast to RelativeLayout without a
      // check.
      return new InfoDialogBinding((RelativeLayout) rootView, btnDialog, ivName, ivPath,
          ivResolution, ivSize, txtName, txtPath, txtResolution, txtSize);
    }
    // Example: a layout lacking txt_size passes eight checks and leaves with id equal to
    // R.id.txt_size, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
