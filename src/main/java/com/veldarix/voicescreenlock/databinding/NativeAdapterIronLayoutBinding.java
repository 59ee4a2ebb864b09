/*
 * Turns an inflated native ad layout into typed references for its app icon, media view, three
 * title text views, badge and call-to-action button. Callers either use inflate, which builds the
 * view tree and then hands it to bind, or call bind on a view they already have. bind looks up
 * each required child by ID and returns one holder whose getRoot gives back the root
 * NativeAdLayout.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView;
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout;

public final class NativeAdapterIronLayoutBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final LevelPlayMediaView adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final TextView adTitle1;

  @NonNull
  public final TextView adTitle2;

  @NonNull
  public final TextView badge;

  @NonNull
  public final Button btnCalltoaction;

  private NativeAdapterIronLayoutBinding(@NonNull NativeAdLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull LevelPlayMediaView adMedia,
      @NonNull TextView adTitle, @NonNull TextView adTitle1, @NonNull TextView adTitle2,
      @NonNull TextView badge, @NonNull Button btnCalltoaction) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adMedia = adMedia;
    this.adTitle = adTitle;
    this.adTitle1 = adTitle1;
    this.adTitle2 = adTitle2;
    this.badge = badge;
    this.btnCalltoaction = btnCalltoaction;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdapterIronLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdapterIronLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when requested, and then a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.native_adapter_iron_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdapterIronLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the first child that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.adMedia;
      LevelPlayMediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.adTitle1;
      TextView adTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (adTitle1 == null) {
        break missingId;
      }

      id = R.id.adTitle2;
      TextView adTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (adTitle2 == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btnCalltoaction;
      Button btnCalltoaction = ViewBindings.findChildViewById(rootView, id);
      if (btnCalltoaction == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new NativeAdapterIronLayoutBinding((NativeAdLayout) rootView, adAppIcon, adMedia,
          adTitle, adTitle1, adTitle2, badge, btnCalltoaction);
    }
    // A missing badge, for example, yields "Missing required view with ID:
    // com.veldarix.voicescreenlock:id/badge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
