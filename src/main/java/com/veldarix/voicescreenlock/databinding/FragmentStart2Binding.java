/*
 * Gives typed, non-null access to the views of the fragment_start_2 layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID in a
 * fixed order and throws a NullPointerException naming the first one that is absent; otherwise it
 * hands every reference to the private constructor. The fields are final and set once, so a
 * binding describes exactly one view tree, and a new tree needs a new inflate or bind call.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentStart2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivIntroAppLock;

  @NonNull
  public final AppCompatImageView ivIntroAppLockNewUi;

  @NonNull
  public final LinearLayout llTabOld;

  @NonNull
  public final LinearLayout llTabOldNew;

  @NonNull
  public final RelativeLayout rlTabs;

  @NonNull
  public final RelativeLayout rltAdView;

  @NonNull
  public final ImageView swipeAnimtion;

  @NonNull
  public final AppCompatTextView tvIntroAppLockTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * can hold null.
   */
  private FragmentStart2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivIntroAppLock,
      @NonNull AppCompatImageView ivIntroAppLockNewUi, @NonNull LinearLayout llTabOld,
      @NonNull LinearLayout llTabOldNew, @NonNull RelativeLayout rlTabs,
      @NonNull RelativeLayout rltAdView, @NonNull ImageView swipeAnimtion,
      @NonNull AppCompatTextView tvIntroAppLockTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.ivIntroAppLock = ivIntroAppLock;
    this.ivIntroAppLockNewUi = ivIntroAppLockNewUi;
    this.llTabOld = llTabOld;
    this.llTabOldNew = llTabOldNew;
    this.rlTabs = rlTabs;
    this.rltAdView = rltAdView;
    this.swipeAnimtion = swipeAnimtion;
    this.tvIntroAppLockTitle = tvIntroAppLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_start_2, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStart2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Lookups run in this order, and only the first absent view is named: with both rlTabs and
    // swipeAnimtion absent, id still holds R.id.rlTabs when the block is left, so the message
    // names rlTabs.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches each child of rootView and that child's descendants, and
      // returns null when rootView is not a ViewGroup, in which case btnNext is the ID reported. A
      // found view of another class fails the implicit cast with ClassCastException.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivIntroAppLock;
      AppCompatImageView ivIntroAppLock = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroAppLock == null) {
        break missingId;
      }

      id = R.id.ivIntroAppLockNewUi;
      AppCompatImageView ivIntroAppLockNewUi = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroAppLockNewUi == null) {
        break missingId;
      }

      id = R.id.llTabOld;
      LinearLayout llTabOld = ViewBindings.findChildViewById(rootView, id);
      if (llTabOld == null) {
        break missingId;
      }

      id = R.id.llTabOldNew;
      LinearLayout llTabOldNew = ViewBindings.findChildViewById(rootView, id);
      if (llTabOldNew == null) {
        break missingId;
      }

      id = R.id.rlTabs;
      RelativeLayout rlTabs = ViewBindings.findChildViewById(rootView, id);
      if (rlTabs == null) {
        break missingId;
      }

      id = R.id.rltAdView;
      RelativeLayout rltAdView = ViewBindings.findChildViewById(rootView, id);
      if (rltAdView == null) {
        break missingId;
      }

      id = R.id.swipeAnimtion;
      ImageView swipeAnimtion = ViewBindings.findChildViewById(rootView, id);
      if (swipeAnimtion == null) {
        break missingId;
      }

      id = R.id.tvIntroAppLockTitle;
      AppCompatTextView tvIntroAppLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroAppLockTitle == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new FragmentStart2Binding((ConstraintLayout) rootView, btnNext, constraintLayout,
          ivIntroAppLock, ivIntroAppLockNewUi, llTabOld, llTabOldNew, rlTabs, rltAdView,
          swipeAnimtion, tvIntroAppLockTitle);
    }
    // Each step sets id before searching, so here it names the failed lookup; getResourceName
    // gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
