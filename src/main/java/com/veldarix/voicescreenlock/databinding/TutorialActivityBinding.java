/*
 * Gives typed access to the views of the tutorial_activity layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind finds eight required children by id
 * and uses the root itself as mainLayout. It throws a NullPointerException naming the first id it
 * cannot find, so callers either get a fully populated binding or none at all.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autostartPermisssionMsg;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final ImageView ivImageHand;

  /**
   * Same object as rootView and getRoot(). bind assigns it without an id lookup, so it can never
   * cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SwitchCompat scSwitchTut;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as a plain View. bind only checks that the view exists, not what subclass it is.
   */
  @NonNull
  public final View vViewMain;

  private TutorialActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autostartPermisssionMsg, @NonNull Button btnGotIt,
      @NonNull ImageView ivImageHand, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout rlMain, @NonNull SwitchCompat scSwitchTut, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull View vViewMain) {
    this.rootView = rootView;
    this.autostartPermisssionMsg = autostartPermisssionMsg;
    this.btnGotIt = btnGotIt;
    this.ivImageHand = ivImageHand;
    this.mainLayout = mainLayout;
    this.rlMain = rlMain;
    this.scSwitchTut = scSwitchTut;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.vViewMain = vViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which is what bind needs.
    // Attaching is handled separately below.
    View root = inflater.inflate(R.layout.tutorial_activity, parent, false);
    // Precondition: a true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view. For example, if rlMain and
    // tvName are both missing, the message names only rlMain.
    missingId: {
      id = R.id.autostartPermisssionMsg;
      TextView autostartPermisssionMsg = ViewBindings.findChildViewById(rootView, id);
      if (autostartPermisssionMsg == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivImageHand;
      ImageView ivImageHand = ViewBindings.findChildViewById(rootView, id);
      if (ivImageHand == null) {
        break missingId;
      }

      // No lookup is done here; the cast root is reused, and the cast throws ClassCastException if
      // the root is not a RelativeLayout. id keeps its previous value, but no break can happen
      // before it is set again.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.scSwitchTut;
      SwitchCompat scSwitchTut = ViewBindings.findChildViewById(rootView, id);
      if (scSwitchTut == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vViewMain;
      View vViewMain = ViewBindings.findChildViewById(rootView, id);
      if (vViewMain == null) {
        break missingId;
      }

      return new TutorialActivityBinding((RelativeLayout) rootView, autostartPermisssionMsg,
          btnGotIt, ivImageHand, mainLayout, rlMain, scSwitchTut, tvMsg, tvName, vViewMain);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
