/*
 * Binds the views of the activity_theme_preview layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated tree straight to bind.
 * bind finds every required id beneath the given root in a fixed order. Only when all forty views
 * are found does it hand them to the private constructor; the first absent id stops the search and
 * is reported by name in a NullPointerException. Every field is final, so the object keeps
 * pointing at the views it was built with even if the tree is later changed.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; the public fields
 * are the handles callers use for everything else.
 */
public final class ActivityThemePreviewBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the supplied view to RelativeLayout, so a root of any
   * other type fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id ad_view_container; like every public field it is non-null once construction
   * succeeds, because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  /**
   * The ten pin-style ImageViews are declared in name order, which puts btnPinStyle10 right after
   * btnPinStyle1; the constructor parameters and the call in bind follow the same order.
   */
  @NonNull
  public final ImageView btnPinStyle1;

  @NonNull
  public final ImageView btnPinStyle10;

  @NonNull
  public final ImageView btnPinStyle2;

  @NonNull
  public final ImageView btnPinStyle3;

  @NonNull
  public final ImageView btnPinStyle4;

  @NonNull
  public final ImageView btnPinStyle5;

  @NonNull
  public final ImageView btnPinStyle6;

  @NonNull
  public final ImageView btnPinStyle7;

  @NonNull
  public final ImageView btnPinStyle8;

  @NonNull
  public final ImageView btnPinStyle9;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout element with this id must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgLogo;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivStyleBack;

  @NonNull
  public final ImageView ivStyleClear;

  @NonNull
  public final LinearLayout linBack;

  @NonNull
  public final LinearLayout linBtnStyle;

  @NonNull
  public final LinearLayout linClear;

  @NonNull
  public final LinearLayout linPasswordHint;

  @NonNull
  public final LinearLayout llActionButton;

  @NonNull
  public final LinearLayout llAdContainer;

  /**
   * Typed as ShimmerFrameLayout from the Facebook shimmer library and found by the id
   * shimmer_container_banner.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final TextView tvEnterPassword;

  /**
   * As with the pin-style buttons, tvNumber10 sorts between tvNumber1 and tvNumber2 here and in
   * every list below.
   */
  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber10;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvNumber5;

  @NonNull
  public final TextView tvNumber6;

  @NonNull
  public final TextView tvNumber7;

  @NonNull
  public final TextView tvNumber8;

  @NonNull
  public final TextView tvNumber9;

  /**
   * All arguments are positional and many share a type, thirteen ImageViews and fifteen TextViews
   * among them. Swapping two of them in the call from bind still compiles but wires fields to the
   * wrong views, so keep this list and that call in the same order.
   */
  private ActivityThemePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button btnApply, @NonNull Button btnCancel,
      @NonNull ImageView btnPinStyle1, @NonNull ImageView btnPinStyle10,
      @NonNull ImageView btnPinStyle2, @NonNull ImageView btnPinStyle3,
      @NonNull ImageView btnPinStyle4, @NonNull ImageView btnPinStyle5,
      @NonNull ImageView btnPinStyle6, @NonNull ImageView btnPinStyle7,
      @NonNull ImageView btnPinStyle8, @NonNull ImageView btnPinStyle9,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView hint1, @NonNull TextView hint2,
      @NonNull TextView hint3, @NonNull TextView hint4, @NonNull LottieAnimationView imgLogo,
      @NonNull ImageView ivStyle, @NonNull ImageView ivStyleBack, @NonNull ImageView ivStyleClear,
      @NonNull LinearLayout linBack, @NonNull LinearLayout linBtnStyle,
      @NonNull LinearLayout linClear, @NonNull LinearLayout linPasswordHint,
      @NonNull LinearLayout llActionButton, @NonNull LinearLayout llAdContainer,
      @NonNull ShimmerFrameLayout shimmerContainerBanner, @NonNull TextView tvEnterPassword,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber10, @NonNull TextView tvNumber2,
      @NonNull TextView tvNumber3, @NonNull TextView tvNumber4, @NonNull TextView tvNumber5,
      @NonNull TextView tvNumber6, @NonNull TextView tvNumber7, @NonNull TextView tvNumber8,
      @NonNull TextView tvNumber9) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnPinStyle1 = btnPinStyle1;
    this.btnPinStyle10 = btnPinStyle10;
    this.btnPinStyle2 = btnPinStyle2;
    this.btnPinStyle3 = btnPinStyle3;
    this.btnPinStyle4 = btnPinStyle4;
    this.btnPinStyle5 = btnPinStyle5;
    this.btnPinStyle6 = btnPinStyle6;
    this.btnPinStyle7 = btnPinStyle7;
    this.btnPinStyle8 = btnPinStyle8;
    this.btnPinStyle9 = btnPinStyle9;
    this.constraintRoot = constraintRoot;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.imgLogo = imgLogo;
    this.ivStyle = ivStyle;
    this.ivStyleBack = ivStyleBack;
    this.ivStyleClear = ivStyleClear;
    this.linBack = linBack;
    this.linBtnStyle = linBtnStyle;
    this.linClear = linClear;
    this.linPasswordHint = linPasswordHint;
    this.llActionButton = llActionButton;
    this.llAdContainer = llAdContainer;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.tvEnterPassword = tvEnterPassword;
    this.tvNumber1 = tvNumber1;
    this.tvNumber10 = tvNumber10;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvNumber5 = tvNumber5;
    this.tvNumber6 = tvNumber6;
    this.tvNumber7 = tvNumber7;
    this.tvNumber8 = tvNumber8;
    this.tvNumber9 = tvNumber9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, the top of the whole tree, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so nothing is added anywhere and the caller must place
    // getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and that root is what bind needs; the parent, when given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_theme_preview, parent, false);
    // When attachToParent is true, parent.addView runs on the parent, so a null parent here throws
    // NullPointerException; a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThemePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a view is missing, with its id still in "id".
    int id;
    // The lookup order decides which id is named when several are missing; for example, if both
    // btnApply and tvNumber9 are absent, the exception names btnApply, because that check comes
    // first and exits the block.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, and returns null when none has the id. Its generic return type means a
      // view of another class fails with ClassCastException on assignment instead of reaching the
      // null check.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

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

      id = R.id.btnPinStyle1;
      ImageView btnPinStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle1 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle10;
      ImageView btnPinStyle10 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle10 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle2;
      ImageView btnPinStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle2 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle3;
      ImageView btnPinStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle3 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle4;
      ImageView btnPinStyle4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle4 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle5;
      ImageView btnPinStyle5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle5 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle6;
      ImageView btnPinStyle6 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle6 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle7;
      ImageView btnPinStyle7 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle7 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle8;
      ImageView btnPinStyle8 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle8 == null) {
        break missingId;
      }

      id = R.id.btnPinStyle9;
      ImageView btnPinStyle9 = ViewBindings.findChildViewById(rootView, id);
      if (btnPinStyle9 == null) {
        break missingId;
      }

      // Looked up like any other child, so this ConstraintLayout is a nested view distinct from
      // the RelativeLayout root.
      id = R.id.constraintRoot;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint_3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint_4;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      LottieAnimationView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ivStyleBack;
      ImageView ivStyleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBack == null) {
        break missingId;
      }

      id = R.id.ivStyleClear;
      ImageView ivStyleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleClear == null) {
        break missingId;
      }

      id = R.id.linBack;
      LinearLayout linBack = ViewBindings.findChildViewById(rootView, id);
      if (linBack == null) {
        break missingId;
      }

      id = R.id.linBtnStyle;
      LinearLayout linBtnStyle = ViewBindings.findChildViewById(rootView, id);
      if (linBtnStyle == null) {
        break missingId;
      }

      id = R.id.linClear;
      LinearLayout linClear = ViewBindings.findChildViewById(rootView, id);
      if (linClear == null) {
        break missingId;
      }

      id = R.id.linPasswordHint;
      LinearLayout linPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (linPasswordHint == null) {
        break missingId;
      }

      id = R.id.llActionButton;
      LinearLayout llActionButton = ViewBindings.findChildViewById(rootView, id);
      if (llActionButton == null) {
        break missingId;
      }

      id = R.id.llAdContainer;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_container_banner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      id = R.id.tvEnterPassword;
      TextView tvEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPassword == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber10;
      TextView tvNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber10 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvNumber3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tvNumber4;
      TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tvNumber5;
      TextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber5 == null) {
        break missingId;
      }

      id = R.id.tvNumber6;
      TextView tvNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber6 == null) {
        break missingId;
      }

      id = R.id.tvNumber7;
      TextView tvNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber7 == null) {
        break missingId;
      }

      id = R.id.tvNumber8;
      TextView tvNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber8 == null) {
        break missingId;
      }

      // Last lookup in the chain; a new required view added after it must also be added to the
      // constructor call and the parameter list in matching positions.
      id = R.id.tvNumber9;
      TextView tvNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber9 == null) {
        break missingId;
      }

      // Reached only when all forty lookups have succeeded; this is the point where a root that is
      // not a RelativeLayout throws ClassCastException.
      return new ActivityThemePreviewBinding((RelativeLayout) rootView, adViewContainer, btnApply,
          btnCancel, btnPinStyle1, btnPinStyle10, btnPinStyle2, btnPinStyle3, btnPinStyle4,
          btnPinStyle5, btnPinStyle6, btnPinStyle7, btnPinStyle8, btnPinStyle9, constraintRoot,
          hint1, hint2, hint3, hint4, imgLogo, ivStyle, ivStyleBack, ivStyleClear, linBack,
          linBtnStyle, linClear, linPasswordHint, llActionButton, llAdContainer,
          shimmerContainerBanner, tvEnterPassword, tvNumber1, tvNumber10, tvNumber2, tvNumber3,
          tvNumber4, tvNumber5, tvNumber6, tvNumber7, tvNumber8, tvNumber9);
    }
    // Turns the numeric id left by the failed attempt into its full resource name, so the message
    // names the missing view; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; any layout variant lacking
    // one of these ids fails at bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
