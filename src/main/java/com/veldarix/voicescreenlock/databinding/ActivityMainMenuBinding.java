/*
 * Connects the views of the activity_main_menu layout to typed fields so callers can reach each
 * one without doing their own id lookups. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up every required child by id in a fixed order
 * and stops at the first one that is absent. It then either builds an instance through the private
 * constructor or throws a NullPointerException that names that id. The layouinclude field differs
 * from the others: it holds a ShimerLargeBinding built from the view with that id, not the view
 * itself.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.veldarix.voicescreenlock.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind calls the
 * constructor only after every lookup has returned a view; a returned instance therefore has no
 * null field.
 */
public final class ActivityMainMenuBinding implements ViewBinding {
  /**
   * This is the layout's root, kept private and exposed through getRoot. bind casts the view it is
   * given to RelativeLayout, so the layout's root element must be that class or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adChoise;

  /**
   * This field is declared as a plain View, so bind accepts a view of any class that carries this
   * id.
   */
  @NonNull
  public final View banerView;

  @NonNull
  public final ConstraintLayout clCustomize;

  @NonNull
  public final ConstraintLayout clFakeIcon;

  @NonNull
  public final ConstraintLayout clLockTheme;

  @NonNull
  public final ConstraintLayout clLockType;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final AppCompatImageView ivAstroIcon;

  @NonNull
  public final LottieAnimationView ivChangeSecurityType;

  @NonNull
  public final AppCompatImageView ivCricIcon;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivPremiuimSub;

  @NonNull
  public final LottieAnimationView ivPremium;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivQuizIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LottieAnimationView ivSocialDownload;

  @NonNull
  public final LottieAnimationView ivSocialDownloadNext;

  @NonNull
  public final TextView labelSecurityType;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind finds the view with id
   * layouinclude and passes it to ShimerLargeBinding.bind, then stores the result here, so callers
   * reach the included layout through this object.
   */
  @NonNull
  public final ShimerLargeBinding layouinclude;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final LinearLayout llGameZop;

  @NonNull
  public final RelativeLayout llLockStatus;

  @NonNull
  public final LinearLayout llSecurityType;

  @NonNull
  public final RelativeLayout llVoiceStatus;

  @NonNull
  public final LinearLayout llWarnRecovery;

  @NonNull
  public final CardView rlAstro;

  @NonNull
  public final RelativeLayout rlChangeSecurityType;

  @NonNull
  public final CardView rlCric;

  @NonNull
  public final CardView rlGame;

  @NonNull
  public final LinearLayout rlInfo;

  @NonNull
  public final CardView rlQuiz;

  @NonNull
  public final RelativeLayout rlSocialDownloader;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is typed as the platform android.widget.Switch, so the layout must put that class or a
   * subclass under this id for bind's assignment to succeed.
   */
  @NonNull
  public final Switch switchStatus;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCurrentState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPinLockType;

  @NonNull
  public final TextView tvSetRecoveryPassword;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameters follow the field order. To add a view, add a parameter here, an assignment
   * below, and an argument at the same position in bind's final constructor call.
   */
  private ActivityMainMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView adChoise,
      @NonNull View banerView, @NonNull ConstraintLayout clCustomize,
      @NonNull ConstraintLayout clFakeIcon, @NonNull ConstraintLayout clLockTheme,
      @NonNull ConstraintLayout clLockType, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull AppCompatImageView ivAstroIcon,
      @NonNull LottieAnimationView ivChangeSecurityType, @NonNull AppCompatImageView ivCricIcon,
      @NonNull ImageView ivLockStatus, @NonNull ImageView ivPremiuimSub,
      @NonNull LottieAnimationView ivPremium, @NonNull ImageView ivPrivacy,
      @NonNull AppCompatImageView ivQuizIcon, @NonNull ImageView ivSetting,
      @NonNull LottieAnimationView ivSocialDownload,
      @NonNull LottieAnimationView ivSocialDownloadNext, @NonNull TextView labelSecurityType,
      @NonNull ShimerLargeBinding layouinclude, @NonNull FrameLayout layoutAdNative,
      @NonNull LinearLayout llGameZop, @NonNull RelativeLayout llLockStatus,
      @NonNull LinearLayout llSecurityType, @NonNull RelativeLayout llVoiceStatus,
      @NonNull LinearLayout llWarnRecovery, @NonNull CardView rlAstro,
      @NonNull RelativeLayout rlChangeSecurityType, @NonNull CardView rlCric,
      @NonNull CardView rlGame, @NonNull LinearLayout rlInfo, @NonNull CardView rlQuiz,
      @NonNull RelativeLayout rlSocialDownloader, @NonNull ScrollView scrollView,
      @NonNull Switch switchStatus, @NonNull TextView textView5, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCurrentState, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvPinLockType, @NonNull TextView tvSetRecoveryPassword,
      @NonNull TextView tvStatus, @NonNull TextView txtTitle) {
    // The constructor only stores references and neither creates nor checks any view, because bind
    // has already done every lookup and null check before calling it.
    this.rootView = rootView;
    this.adChoise = adChoise;
    this.banerView = banerView;
    this.clCustomize = clCustomize;
    this.clFakeIcon = clFakeIcon;
    this.clLockTheme = clLockTheme;
    this.clLockType = clLockType;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivAstroIcon = ivAstroIcon;
    this.ivChangeSecurityType = ivChangeSecurityType;
    this.ivCricIcon = ivCricIcon;
    this.ivLockStatus = ivLockStatus;
    this.ivPremiuimSub = ivPremiuimSub;
    this.ivPremium = ivPremium;
    this.ivPrivacy = ivPrivacy;
    this.ivQuizIcon = ivQuizIcon;
    this.ivSetting = ivSetting;
    this.ivSocialDownload = ivSocialDownload;
    this.ivSocialDownloadNext = ivSocialDownloadNext;
    this.labelSecurityType = labelSecurityType;
    this.layouinclude = layouinclude;
    this.layoutAdNative = layoutAdNative;
    this.llGameZop = llGameZop;
    this.llLockStatus = llLockStatus;
    this.llSecurityType = llSecurityType;
    this.llVoiceStatus = llVoiceStatus;
    this.llWarnRecovery = llWarnRecovery;
    this.rlAstro = rlAstro;
    this.rlChangeSecurityType = rlChangeSecurityType;
    this.rlCric = rlCric;
    this.rlGame = rlGame;
    this.rlInfo = rlInfo;
    this.rlQuiz = rlQuiz;
    this.rlSocialDownloader = rlSocialDownloader;
    this.scrollView = scrollView;
    this.switchStatus = switchStatus;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tvCurrentState = tvCurrentState;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvPinLockType = tvPinLockType;
    this.tvSetRecoveryPassword = tvSetRecoveryPassword;
    this.tvStatus = tvStatus;
    this.txtTitle = txtTitle;
  }

  /**
   * This returns the narrower RelativeLayout type instead of View, which the ViewBinding interface
   * allows as a covariant return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the layout_* attributes on the root are not resolved
   * against any container. The returned view is not attached anywhere, so the caller must place it
   * itself.
   */
  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This overload always passes false to LayoutInflater.inflate, so the call returns the layout
   * root rather than the parent, while parent can still supply layout parameters. Attaching is
   * then done by hand. When attachToParent is true, parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If false were replaced by attachToParent here, inflate would return the parent instead of
    // the layout root when attaching, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required view is missing, the exception
      // leaves an already attached tree in parent.
      parent.addView(root);
    }
    // All required views are checked only at this point, so a layout that lacks one fails here,
    // after inflation has already happened.
    return bind(root);
  }

  /**
   * This method also works on a tree that was inflated elsewhere, but rootView must contain every
   * id below. The lookups run in the listed order, and the method fails on the first absent id
   * even when later ones are also absent.
   */
  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump to the single error path after it. On
    // success the method returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.adChoise;
      // findChildViewById searches the root's children and their descendants, and returns null
      // when the id is not found. The assignment casts the result, so a view that has this id but
      // is not a TextView causes a ClassCastException rather than a null.
      TextView adChoise = ViewBindings.findChildViewById(rootView, id);
      if (adChoise == null) {
        break missingId;
      }

      id = R.id.banerView;
      View banerView = ViewBindings.findChildViewById(rootView, id);
      if (banerView == null) {
        break missingId;
      }

      id = R.id.clCustomize;
      ConstraintLayout clCustomize = ViewBindings.findChildViewById(rootView, id);
      if (clCustomize == null) {
        break missingId;
      }

      id = R.id.clFakeIcon;
      ConstraintLayout clFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (clFakeIcon == null) {
        break missingId;
      }

      id = R.id.clLockTheme;
      ConstraintLayout clLockTheme = ViewBindings.findChildViewById(rootView, id);
      if (clLockTheme == null) {
        break missingId;
      }

      id = R.id.clLockType;
      ConstraintLayout clLockType = ViewBindings.findChildViewById(rootView, id);
      if (clLockType == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivAstroIcon;
      AppCompatImageView ivAstroIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroIcon == null) {
        break missingId;
      }

      id = R.id.ivChangeSecurityType;
      LottieAnimationView ivChangeSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSecurityType == null) {
        break missingId;
      }

      id = R.id.ivCricIcon;
      AppCompatImageView ivCricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCricIcon == null) {
        break missingId;
      }

      id = R.id.ivLockStatus;
      ImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.ivPremiuimSub;
      ImageView ivPremiuimSub = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiuimSub == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      LottieAnimationView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivQuizIcon;
      AppCompatImageView ivQuizIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizIcon == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSocialDownload;
      LottieAnimationView ivSocialDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialDownload == null) {
        break missingId;
      }

      id = R.id.ivSocialDownloadNext;
      LottieAnimationView ivSocialDownloadNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialDownloadNext == null) {
        break missingId;
      }

      id = R.id.labelSecurityType;
      TextView labelSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (labelSecurityType == null) {
        break missingId;
      }

      id = R.id.layouinclude;
      // This view is fetched as a plain View because it is never stored; only the binding built
      // from it in the next step is kept.
      View layouinclude = ViewBindings.findChildViewById(rootView, id);
      if (layouinclude == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so any exception it throws surfaces ahead of
      // a missing id further down the list, such as layoutAdNative.
      ShimerLargeBinding binding_layouinclude = ShimerLargeBinding.bind(layouinclude);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.llGameZop;
      LinearLayout llGameZop = ViewBindings.findChildViewById(rootView, id);
      if (llGameZop == null) {
        break missingId;
      }

      id = R.id.llLockStatus;
      RelativeLayout llLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLockStatus == null) {
        break missingId;
      }

      id = R.id.llSecurityType;
      LinearLayout llSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityType == null) {
        break missingId;
      }

      id = R.id.llVoiceStatus;
      RelativeLayout llVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceStatus == null) {
        break missingId;
      }

      id = R.id.llWarnRecovery;
      LinearLayout llWarnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (llWarnRecovery == null) {
        break missingId;
      }

      id = R.id.rlAstro;
      CardView rlAstro = ViewBindings.findChildViewById(rootView, id);
      if (rlAstro == null) {
        break missingId;
      }

      id = R.id.rlChangeSecurityType;
      RelativeLayout rlChangeSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeSecurityType == null) {
        break missingId;
      }

      id = R.id.rlCric;
      CardView rlCric = ViewBindings.findChildViewById(rootView, id);
      if (rlCric == null) {
        break missingId;
      }

      id = R.id.rlGame;
      CardView rlGame = ViewBindings.findChildViewById(rootView, id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      LinearLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rlQuiz;
      CardView rlQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rlQuiz == null) {
        break missingId;
      }

      id = R.id.rlSocialDownloader;
      RelativeLayout rlSocialDownloader = ViewBindings.findChildViewById(rootView, id);
      if (rlSocialDownloader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchStatus;
      Switch switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentState;
      TextView tvCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentState == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPinLockType;
      TextView tvPinLockType = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLockType == null) {
        break missingId;
      }

      id = R.id.tvSetRecoveryPassword;
      TextView tvSetRecoveryPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRecoveryPassword == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Execution reaches this line only when every lookup found a view. The cast still requires
      // the root to be a RelativeLayout; otherwise a ClassCastException is thrown even though all
      // the children were present.
      return new ActivityMainMenuBinding((RelativeLayout) rootView, adChoise, banerView, clCustomize,
          clFakeIcon, clLockTheme, clLockType, imageView3, imageView4, imageView5, imageView6,
          ivAstroIcon, ivChangeSecurityType, ivCricIcon, ivLockStatus, ivPremiuimSub, ivPremium,
          ivPrivacy, ivQuizIcon, ivSetting, ivSocialDownload, ivSocialDownloadNext,
          labelSecurityType, binding_layouinclude, layoutAdNative, llGameZop, llLockStatus,
          llSecurityType, llVoiceStatus, llWarnRecovery, rlAstro, rlChangeSecurityType, rlCric,
          rlGame, rlInfo, rlQuiz, rlSocialDownloader, scrollView, switchStatus, textView5, toolbar,
          tvCurrentState, tvDesc, tvInfo, tvPinLockType, tvSetRecoveryPassword, tvStatus, txtTitle);
    }
    // id still holds the value set just before the lookup that failed, and getResourceName turns
    // it into package:type/entry form. For example, if adChoise is found but banerView is not, id
    // is R.id.banerView and the name ends in id/banerView.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate can rely on getting a
    // non-null binding with every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
