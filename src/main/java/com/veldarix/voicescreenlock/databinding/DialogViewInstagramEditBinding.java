/*
 * Wraps the dialog_view_instagram_edit layout in an object that exposes its LinearLayout root, one
 * EditText and three TextViews as final fields. inflate builds the tree and optionally attaches it
 * before passing it to bind. bind looks up the four children in order and either constructs the
 * binding or throws for the first id it cannot find.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class DialogViewInstagramEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only editable child; the binding keeps the reference but never reads or stores its text.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogViewInstagramEditBinding(@NonNull LinearLayout root, @NonNull EditText etValue,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.root = root;
    this.etValue = etValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogViewInstagramEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewInstagramEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params,
    // while bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_view_instagram_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewInstagramEditBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The first failed lookup jumps past the return to the throw below, carrying that lookup's id.
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new DialogViewInstagramEditBinding((LinearLayout) rootView, etValue, tvCancel,
          tvConfirm, tvMessage);
    }
    // For example, if etValue and tvCancel resolve but tvConfirm does not, id is R.id.tvConfirm
    // here and tvMessage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
