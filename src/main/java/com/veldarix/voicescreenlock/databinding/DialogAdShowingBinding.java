/*
 * Wraps the dialog_ad_showing layout in an object whose final fields hold its ConstraintLayout
 * root, a LoadingView, a RelativeLayout and a TextView. Both inflate overloads end in bind, which
 * looks up each child by resource id in a fixed order. It either builds the object through the
 * private constructor or throws on the first id it cannot find, so a returned binding always has
 * every field set.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.github.loadingview.LoadingView;

public final class DialogAdShowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlAdLoadingDailog;

  @NonNull
  public final TextView tvPrgMsg;

  private DialogAdShowingBinding(@NonNull ConstraintLayout root, @NonNull LoadingView loadingView,
      @NonNull RelativeLayout rlAdLoadingDailog, @NonNull TextView tvPrgMsg) {
    this.root = root;
    this.loadingView = loadingView;
    this.rlAdLoadingDailog = rlAdLoadingDailog;
    this.tvPrgMsg = tvPrgMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAdShowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdShowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_ad_showing, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes null with
      // false and never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdShowingBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlAdLoadingDailog;
      RelativeLayout rlAdLoadingDailog = ViewBindings.findChildViewById(rootView, id);
      if (rlAdLoadingDailog == null) {
        break missingId;
      }

      id = R.id.tv_prg_msg;
      TextView tvPrgMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPrgMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogAdShowingBinding((ConstraintLayout) rootView, loadingView,
          rlAdLoadingDailog, tvPrgMsg);
    }
    // For example, if loadingView is found but rlAdLoadingDailog is not, id still holds
    // R.id.rlAdLoadingDailog, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
