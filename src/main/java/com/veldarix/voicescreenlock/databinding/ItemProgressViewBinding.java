/*
 * Binds the item_progress_view layout, whose root LinearLayout is also the only exposed view. bind
 * looks up no children, so it cannot fail for a missing id; it only rejects a null root and casts
 * it.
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

public final class ItemProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linProgressRoot;

  private ItemProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linProgressRoot) {
    this.rootView = rootView;
    this.linProgressRoot = linProgressRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and the binding would hold null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linProgressRoot and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout linProgressRoot = (LinearLayout) rootView;

    return new ItemProgressViewBinding((LinearLayout) rootView, linProgressRoot);
  }
}
