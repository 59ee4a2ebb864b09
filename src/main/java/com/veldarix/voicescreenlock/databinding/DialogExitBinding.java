/*
 * Wraps the dialog_exit layout in an object that exposes its ConstraintLayout root and six
 * children: two AppCompatButtons, a nested ConstraintLayout, two LinearLayouts and a
 * RelativeLayout. Either inflate overload builds the view tree and hands it to bind, or a caller
 * passes an already inflated tree to bind directly. bind resolves the children one by one and
 * throws on the first one that is absent, so callers never see a partly filled binding. The fields
 * are final and public, and every use of this binding shares the same view references.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout clmain;

  @NonNull
  public final LinearLayout lltControl;

  @NonNull
  public final LinearLayout lltExits;

  @NonNull
  public final RelativeLayout rlNativeAdsContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * keeps the non-null annotations true.
   */
  private DialogExitBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnYes, @NonNull ConstraintLayout clmain,
      @NonNull LinearLayout lltControl, @NonNull LinearLayout lltExits,
      @NonNull RelativeLayout rlNativeAdsContainer) {
    this.root = root;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clmain = clmain;
    this.lltControl = lltControl;
    this.lltExits = lltExits;
    this.rlNativeAdsContainer = rlNativeAdsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent even though attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in field order, and the first miss ends the block, so the order decides which id
    // is reported when several are absent.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.clmain;
      // clmain is a second ConstraintLayout found by id below the root and is distinct from root
      // itself.
      ConstraintLayout clmain = ViewBindings.findChildViewById(rootView, id);
      if (clmain == null) {
        break missingId;
      }

      id = R.id.lltControl;
      LinearLayout lltControl = ViewBindings.findChildViewById(rootView, id);
      if (lltControl == null) {
        break missingId;
      }

      id = R.id.lltExits;
      LinearLayout lltExits = ViewBindings.findChildViewById(rootView, id);
      if (lltExits == null) {
        break missingId;
      }

      id = R.id.rlNativeAdsContainer;
      RelativeLayout rlNativeAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNativeAdsContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost element to be a ConstraintLayout.
      return new DialogExitBinding((ConstraintLayout) rootView, btnNo, btnYes, clmain, lltControl,
          lltExits, rlNativeAdsContainer);
    }
    // If btnNo and btnYes resolve but clmain does not, id is R.id.clmain here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
