/*
 * Binds the wallpaper preview layout: a RelativeLayout root holding apply and cancel buttons, a
 * date text, a clock, an inner layout and a background image. bind finds six child ids in order
 * and reuses the root itself as mainLayout, so it never searches for mainLayout.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityWallpaperPreviewBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final DigitalClock digitalClock1;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ImageView ivBg;

  /**
   * The same object as the root from getRoot, because bind fills it by casting rootView rather
   * than searching for it.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private ActivityWallpaperPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnCancel, @NonNull TextView date,
      @NonNull DigitalClock digitalClock1, @NonNull RelativeLayout innerLayout,
      @NonNull ImageView ivBg, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.date = date;
    this.digitalClock1 = digitalClock1;
    this.innerLayout = innerLayout;
    this.ivBg = ivBg;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand if asked. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six ids other than mainLayout are searched among the root's descendants in the order
   * listed, and the first one missing is reported.
   */
  @NonNull
  public static ActivityWallpaperPreviewBinding bind(@NonNull View rootView) {
    // id holds the last view looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.digitalClock1;
      DigitalClock digitalClock1 = ViewBindings.findChildViewById(rootView, id);
      if (digitalClock1 == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // There is no lookup here and id is not updated, because the root cannot be missing. So the
      // error path below can only name one of the six ids searched above. A root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new ActivityWallpaperPreviewBinding((RelativeLayout) rootView, btnApply, btnCancel,
          date, digitalClock1, innerLayout, ivBg, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
