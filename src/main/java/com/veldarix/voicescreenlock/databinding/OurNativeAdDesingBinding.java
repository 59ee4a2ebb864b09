/*
 * Binds the our_native_ad_desing layout, a LinearLayout root with eleven required descendants:
 * text views, an image, a button, a CircleImageview from com.dorletia.view and the layouts that
 * group them. inflate creates the view tree, optionally adds it to a parent, and hands it to bind.
 * bind resolves each ID in sequence with ViewBindings.findChildViewById. It returns a binding
 * holding all the views, or throws naming the first ID it could not find. Once built, the fields
 * hold those view objects for as long as the binding lives; nothing here reassigns them.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;
import com.dorletia.view.CircleImageview;

public final class OurNativeAdDesingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adChoice;

  /**
   * Here background is a LinearLayout, while the same ID is a CardView in the small card layout.
   * Each binding types it by its own layout.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageView bannerSingleImg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button cta;

  @NonNull
  public final LinearLayout headline;

  /**
   * Typed as the SDK's CircleImageview, so the layout must declare this exact class under the icon
   * ID or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageview icon;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  /**
   * Only bind calls this, after checking each argument, so callers get a binding whose fields are
   * all present.
   */
  private OurNativeAdDesingBinding(@NonNull LinearLayout rootView, @NonNull TextView adChoice,
      @NonNull LinearLayout background, @NonNull ImageView bannerSingleImg,
      @NonNull LinearLayout content, @NonNull Button cta, @NonNull LinearLayout headline,
      @NonNull CircleImageview icon, @NonNull TextView primary, @NonNull RelativeLayout rlBottom,
      @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.background = background;
    this.bannerSingleImg = bannerSingleImg;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.primary = primary;
    this.rlBottom = rlBottom;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurNativeAdDesingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and gives no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurNativeAdDesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it. The
    // explicit addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.our_native_ad_desing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurNativeAdDesingBinding bind(@NonNull View rootView) {
    int id;
    // Java labeled block: any break jumps past the return to the exception code, so success and
    // failure share one exit check without nested ifs.
    missingId: {
      id = R.id.adChoice;
      TextView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bannerSingleImg;
      ImageView bannerSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerSingleImg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageview icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The XML ID is row_two while the field is rowTwo; lookups must use the R.id name.
      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout, matching the type getRoot returns.
      return new OurNativeAdDesingBinding((LinearLayout) rootView, adChoice, background,
          bannerSingleImg, content, cta, headline, icon, primary, rlBottom, rowTwo, secondary);
    }
    // getResourceName turns the integer id into its full resource name so the thrown message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
