/*
 * Wraps the dialog_view_download_fb layout in an object that holds its LinearLayout root, a
 * DonutProgress and a TextView. Either inflate overload builds the tree and passes it to bind,
 * which resolves both children by id. bind returns a fully populated binding or throws, naming the
 * first child it could not find.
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
import com.veldarix.voicescreenlock.utils.DonutProgress;

public final class DialogViewDownloadFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final TextView txtPleasewait;

  private DialogViewDownloadFbBinding(@NonNull LinearLayout root,
      @NonNull DonutProgress donutProgress, @NonNull TextView txtPleasewait) {
    this.root = root;
    this.donutProgress = donutProgress;
    this.txtPleasewait = txtPleasewait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogViewDownloadFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewDownloadFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, and attaching waits for the
    // flag check that follows.
    View root = inflater.inflate(R.layout.dialog_view_download_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewDownloadFbBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // If donut_progress is absent, the block exits at once with id still set to
      // R.id.donut_progress, so txt_pleasewait is never looked up.
      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.txt_pleasewait;
      TextView txtPleasewait = ViewBindings.findChildViewById(rootView, id);
      if (txtPleasewait == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout.
      return new DialogViewDownloadFbBinding((LinearLayout) rootView, donutProgress, txtPleasewait);
    }
    // getResourceName turns the numeric id into its full resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
