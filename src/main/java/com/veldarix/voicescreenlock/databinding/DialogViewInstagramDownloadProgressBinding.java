/*
 * Wraps the dialog_view_instagram_download_progress layout in an object that exposes its
 * LinearLayout root, a ProgressBar and a TextView. Both inflate overloads end in bind, which
 * resolves the two children by id in order. It returns a complete binding or throws, naming the
 * first child that is absent.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class DialogViewInstagramDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView tvMessage;

  private DialogViewInstagramDownloadProgressBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar pgBar, @NonNull TextView tvMessage) {
    this.root = root;
    this.pgBar = pgBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogViewInstagramDownloadProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewInstagramDownloadProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching layout params; attaching is done
    // by the conditional below.
    View root = inflater.inflate(R.layout.dialog_view_instagram_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewInstagramDownloadProgressBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // If pgBar is missing, the block exits with id still set to R.id.pgBar, and tvMessage is
      // never searched.
      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout.
      return new DialogViewInstagramDownloadProgressBinding((LinearLayout) rootView, pgBar,
          tvMessage);
    }
    // The numeric id becomes its full resource name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
