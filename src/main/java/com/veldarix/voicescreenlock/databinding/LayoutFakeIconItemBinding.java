/*
 * Gives typed access to the four child views of the fake-icon item layout, whose root is a
 * CardView. inflate builds R.layout.layout_fake_icon_item and hands the root to bind, which looks
 * up ivIcon, ivIsChecked, rltSelectore and tvLabel in that order. bind throws on the first one it
 * cannot find, so a constructed instance never holds a null field.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class LayoutFakeIconItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIsChecked;

  @NonNull
  public final RelativeLayout rltSelectore;

  @NonNull
  public final TextView tvLabel;

  private LayoutFakeIconItemBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIsChecked, @NonNull RelativeLayout rltSelectore,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIsChecked = ivIsChecked;
    this.rltSelectore = rltSelectore;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card's root gets no layout params until a caller adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFakeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself; attaching is done
    // separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fake_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeIconItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id in the order
    // ivIcon, ivIsChecked, rltSelectore, tvLabel.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIsChecked;
      ImageView ivIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIsChecked == null) {
        break missingId;
      }

      id = R.id.rltSelectore;
      RelativeLayout rltSelectore = ViewBindings.findChildViewById(rootView, id);
      if (rltSelectore == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a CardView throws ClassCastException
      // here.
      return new LayoutFakeIconItemBinding((CardView) rootView, ivIcon, ivIsChecked, rltSelectore,
          tvLabel);
    }
    // Builds the message from the full resource name, e.g. "Missing required view with ID:
    // com.veldarix.voicescreenlock:id/tvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
