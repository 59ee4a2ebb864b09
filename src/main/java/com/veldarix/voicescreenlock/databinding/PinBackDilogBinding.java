/*
 * Binds the pin_back_dilog layout as final fields: its close icon, a RatingBar, the root_layout
 * container and three text views, tvExplore, tvHeading and tvRateUs. Either inflate overload
 * builds the tree and delegates to bind. bind looks the six ids up in declaration order and
 * constructs an instance only when each is present, so every field is non-null. The first absent
 * id aborts with a NullPointerException naming it.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class PinBackDilogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * rateBar is a RatingBar rather than a TextView, so a layout that puts another widget type under
   * this id throws ClassCastException from the generic lookup instead of a missing-id error.
   */
  @NonNull
  public final RatingBar rateBar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvRateUs;

  private PinBackDilogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RatingBar rateBar, @NonNull LinearLayout rootLayout, @NonNull TextView tvExplore,
      @NonNull TextView tvHeading, @NonNull TextView tvRateUs) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rateBar = rateBar;
    this.rootLayout = rootLayout;
    this.tvExplore = tvExplore;
    this.tvHeading = tvHeading;
    this.tvRateUs = tvRateUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinBackDilogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinBackDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below; a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.pin_back_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinBackDilogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Order matters only for error reporting: the first missing id in this sequence is the one
      // named.
      id = R.id.rateBar;
      RatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      return new PinBackDilogBinding((RelativeLayout) rootView, ivClose, rateBar, rootLayout,
          tvExplore, tvHeading, tvRateUs);
    }
    // Worked case: if ivClose and rateBar resolve but root_layout is absent, id is
    // R.id.root_layout and the message ends with package:id/root_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
