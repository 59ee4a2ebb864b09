/*
 * Gives typed access to the single text view of the spinner item layout, whose root is a
 * ConstraintLayout. inflate builds R.layout.layout_spinner_item and passes its root to bind, which
 * throws if tvSpinnerItem is absent; otherwise it wraps the root and that one view.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class LayoutSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  private LayoutSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: the id is used directly in the
    // lookup and again in the error message.
    TextView tvSpinnerItem = ViewBindings.findChildViewById(rootView, R.id.tvSpinnerItem);
    if (tvSpinnerItem == null) {
      // The message names the full resource, e.g. "Missing required view with ID:
      // com.veldarix.voicescreenlock:id/tvSpinnerItem".
      String missingId = rootView.getResources().getResourceName(R.id.tvSpinnerItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutSpinnerItemBinding((ConstraintLayout) rootView, tvSpinnerItem);
  }
}
