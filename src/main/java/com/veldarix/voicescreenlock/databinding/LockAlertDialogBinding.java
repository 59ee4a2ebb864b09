/*
 * Gives typed access to the lock_alert_dialog layout, which exposes no child view: inflate()
 * builds it and bind() only wraps the LinearLayout root that getRoot() returns.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldarix.voicescreenlock.R;

public final class LockAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LockAlertDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockAlertDialogBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. The only failure is a ClassCastException when
    // the root is not a LinearLayout.
    return new LockAlertDialogBinding((LinearLayout) rootView);
  }
}
