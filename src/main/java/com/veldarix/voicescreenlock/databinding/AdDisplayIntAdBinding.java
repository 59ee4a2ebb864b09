/*
 * Wraps the ad_display_int_ad layout, whose root is a FrameLayout. inflate builds the tree and
 * passes the root to bind, which needs no child lookups.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldarix.voicescreenlock.R;

public final class AdDisplayIntAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framMain;

  private AdDisplayIntAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout framMain) {
    this.rootView = rootView;
    this.framMain = framMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDisplayIntAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDisplayIntAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_display_int_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDisplayIntAdBinding bind(@NonNull View rootView) {
    // This guard is the only check in bind, because there are no lookups to report on. A null root
    // fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // framMain is the root itself, so both fields refer to the same FrameLayout. A root of any
    // other type throws ClassCastException.
    FrameLayout framMain = (FrameLayout) rootView;

    return new AdDisplayIntAdBinding((FrameLayout) rootView, framMain);
  }
}
