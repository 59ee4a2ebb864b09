/*
 * Gives typed access to the views of the activity_start layout, including a nested binding for one
 * included view. inflate creates the tree and hands its root to bind. bind looks up each child by
 * id in order, throws on the first one it cannot find, and only then builds the instance. The view
 * with id includeLarge is found like the others and then passed to ShimerLargeBinding.bind, so its
 * field holds that binding rather than a plain View.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of ShimerLargeBinding.bind on the view with id includeLarge, not the view
   * itself.
   */
  @NonNull
  public final ShimerLargeBinding includeLarge;

  @NonNull
  public final FrameLayout layoutAdNativeLarge;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartdis;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimerLargeBinding includeLarge, @NonNull FrameLayout layoutAdNativeLarge,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvStart, @NonNull TextView tvStartdis) {
    this.rootView = rootView;
    this.includeLarge = includeLarge;
    this.layoutAdNativeLarge = layoutAdNativeLarge;
    this.linearLayout4 = linearLayout4;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvStart = tvStart;
    this.tvStartdis = tvStartdis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includeLarge;
      // Looked up as a plain View because its concrete type matters only to
      // ShimerLargeBinding.bind.
      View includeLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeLarge == null) {
        break missingId;
      }
      // This runs before the later lookups, so anything ShimerLargeBinding.bind throws surfaces
      // ahead of a missing layoutAdNativeLarge or any view after it.
      ShimerLargeBinding binding_includeLarge = ShimerLargeBinding.bind(includeLarge);

      id = R.id.layoutAdNativeLarge;
      FrameLayout layoutAdNativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNativeLarge == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStartdis;
      TextView tvStartdis = ViewBindings.findChildViewById(rootView, id);
      if (tvStartdis == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityStartBinding((ConstraintLayout) rootView, binding_includeLarge,
          layoutAdNativeLarge, linearLayout4, tvPrivacyPolicy, tvStart, tvStartdis);
    }
    // id still holds the first failed lookup, so a missing tvStart gives a message ending in
    // id/tvStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
