/*
 * Gives typed, non-null access to the views of the fragment_whtsapp_image layout, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind, which resolves each required child by ID
 * in a fixed order and throws a NullPointerException naming the first absent one. The root is
 * stored twice: as the private rootView behind getRoot and as the public fragmentWaImage. Both
 * fields always refer to the same object.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentWhtsappImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOpenWhatsApp;

  /**
   * Same object as rootView, because bind takes it from the root rather than through a lookup.
   */
  @NonNull
  public final RelativeLayout fragmentWaImage;

  @NonNull
  public final LinearLayout lltLoader;

  @NonNull
  public final LinearLayout lltNoVideo;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView txtWhoops;

  @NonNull
  public final SwipeRefreshLayout waSwipeRefreshLayout;

  /**
   * Called only from bind, after every lookup returned a view.
   */
  private FragmentWhtsappImageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOpenWhatsApp, @NonNull RelativeLayout fragmentWaImage,
      @NonNull LinearLayout lltLoader, @NonNull LinearLayout lltNoVideo,
      @NonNull ProgressBar pgBar, @NonNull RecyclerView rvView, @NonNull TextView txtWhoops,
      @NonNull SwipeRefreshLayout waSwipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonOpenWhatsApp = buttonOpenWhatsApp;
    this.fragmentWaImage = fragmentWaImage;
    this.lltLoader = lltLoader;
    this.lltNoVideo = lltNoVideo;
    this.pgBar = pgBar;
    this.rvView = rvView;
    this.txtWhoops = txtWhoops;
    this.waSwipeRefreshLayout = waSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhtsappImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhtsappImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent; the
    // parent only resolves layout params.
    View root = inflater.inflate(R.layout.fragment_whtsapp_image, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhtsappImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Lookups run in this order: with pgBar and txtWhoops both absent, id is R.id.pgBar when the
    // block is left, so pgBar is named.
    missingId: {
      id = R.id.buttonOpenWhatsApp;
      // Returns null when rootView is not a ViewGroup, which makes buttonOpenWhatsApp the reported
      // ID.
      Button buttonOpenWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenWhatsApp == null) {
        break missingId;
      }

      // Taken directly from the root, with no lookup and no null check. findChildViewById only
      // searches below the root, so it would never return the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout fragmentWaImage = (RelativeLayout) rootView;

      id = R.id.lltLoader;
      LinearLayout lltLoader = ViewBindings.findChildViewById(rootView, id);
      if (lltLoader == null) {
        break missingId;
      }

      id = R.id.lltNoVideo;
      LinearLayout lltNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (lltNoVideo == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.txtWhoops;
      TextView txtWhoops = ViewBindings.findChildViewById(rootView, id);
      if (txtWhoops == null) {
        break missingId;
      }

      id = R.id.waSwipeRefreshLayout;
      SwipeRefreshLayout waSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (waSwipeRefreshLayout == null) {
        break missingId;
      }

      // The same cast is repeated for rootView, so both root fields end up holding the one root
      // object.
      return new FragmentWhtsappImageBinding((RelativeLayout) rootView, buttonOpenWhatsApp,
          fragmentWaImage, lltLoader, lltNoVideo, pgBar, rvView, txtWhoops, waSwipeRefreshLayout);
    }
    // id names the failed lookup; it is never the root's ID, since the root is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
