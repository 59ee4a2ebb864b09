/*
 * Holds typed references to the views of the activity_language layout so callers need no id
 * lookups of their own. inflate builds the layout and passes its root to bind; bind can also be
 * called directly on a view that is already inflated. bind looks up each required id under the
 * root in a fixed order. It either returns an instance with every field filled or throws, naming
 * the first id it could not find. The two included layouts are exposed as nested binding objects
 * rather than raw views, and main is the root itself.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as main and is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bannerView;

  @NonNull
  public final TextView btnNext;

  /**
   * Holds the nested binding made from the view that carries the include id, not that view itself;
   * includeMedium works the same way.
   */
  @NonNull
  public final ShimerLargeBinding includeLarge;

  @NonNull
  public final ShimmerLayoutMediumBinding includeMedium;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutAdNativeLarge;

  @NonNull
  public final FrameLayout layoutAdNativeSmall;

  @NonNull
  public final LinearLayout lltAd;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so outside code gets instances only through bind or inflate. Arguments are matched by
   * position: main and rootView share a type, as do btnNext and tvTitle, so swapping either pair
   * in the call in bind would still compile.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull View bannerView,
      @NonNull TextView btnNext, @NonNull ShimerLargeBinding includeLarge,
      @NonNull ShimmerLayoutMediumBinding includeMedium, @NonNull ImageView ivBack,
      @NonNull FrameLayout layoutAdNativeLarge, @NonNull FrameLayout layoutAdNativeSmall,
      @NonNull LinearLayout lltAd, @NonNull RelativeLayout main, @NonNull RecyclerView rvLanguage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnNext = btnNext;
    this.includeLarge = includeLarge;
    this.includeMedium = includeMedium;
    this.ivBack = ivBack;
    this.layoutAdNativeLarge = layoutAdNativeLarge;
    this.layoutAdNativeSmall = layoutAdNativeSmall;
    this.lltAd = lltAd;
    this.main = main;
    this.rvLanguage = rvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and addView
    // below does the attaching. With attachToParent true and a null parent, that addView call
    // throws.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Because the lookups run in this order, a layout missing both bannerView and tvTitle
      // reports bannerView.
      id = R.id.bannerView;
      // findChildViewById searches the root's child views, not the root itself, and yields null
      // when nothing matches.
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.includeLarge;
      View includeLarge = ViewBindings.findChildViewById(rootView, id);
      if (includeLarge == null) {
        break missingId;
      }
      // The lookup above only proves the included view exists; its inner views are resolved by
      // ShimerLargeBinding.bind.
      ShimerLargeBinding binding_includeLarge = ShimerLargeBinding.bind(includeLarge);

      id = R.id.includeMedium;
      View includeMedium = ViewBindings.findChildViewById(rootView, id);
      if (includeMedium == null) {
        break missingId;
      }
      ShimmerLayoutMediumBinding binding_includeMedium = ShimmerLayoutMediumBinding.bind(includeMedium);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAdNativeLarge;
      FrameLayout layoutAdNativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNativeLarge == null) {
        break missingId;
      }

      id = R.id.layoutAdNativeSmall;
      FrameLayout layoutAdNativeSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNativeSmall == null) {
        break missingId;
      }

      id = R.id.lltAd;
      LinearLayout lltAd = ViewBindings.findChildViewById(rootView, id);
      if (lltAd == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child search never matches the root; a
      // root that is not a RelativeLayout fails here with ClassCastException. This step leaves id
      // unchanged.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((RelativeLayout) rootView, bannerView, btnNext,
          binding_includeLarge, binding_includeMedium, ivBack, layoutAdNativeLarge,
          layoutAdNativeSmall, lltAd, main, rvLanguage, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so a missing btnNext yields a message ending in its btnNext resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
