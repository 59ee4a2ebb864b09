/*
 * Gives typed access to the splash_screen layout: inflate() builds it and bind() finds banerView
 * and the ProgressBar by id, storing them with the RelativeLayout root. The first of the two not
 * found ends bind() with a NullPointerException naming its id, so a returned binding has both set.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View banerView;

  @NonNull
  public final ProgressBar progressBar;

  private SplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull View banerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.banerView = banerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banerView;
      // banerView is typed as plain View, so a view of any class under this id passes. Only the
      // ProgressBar lookup can fail the cast.
      View banerView = ViewBindings.findChildViewById(rootView, id);
      if (banerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SplashScreenBinding((RelativeLayout) rootView, banerView, progressBar);
    }
    // id still holds the value set just before the failed lookup, so this names banerView or
    // progressBar, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
