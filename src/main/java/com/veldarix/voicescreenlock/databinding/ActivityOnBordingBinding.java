/*
 * Wraps the activity_on_bording layout in typed fields: a ConstraintLayout root containing a
 * previous-step button, a swipe area with an image, and a ViewPager2. Both inflate overloads end
 * in bind. bind looks up the children one by one and stops at the first missing one, throwing an
 * exception that names it. The root itself is reused as rlCreateAccount rather than found by id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldarix.voicescreenlock.R;

public final class ActivityOnBordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPreviousStep;

  /**
   * Same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rlCreateAccount;

  @NonNull
  public final RelativeLayout rltSwipe;

  @NonNull
  public final ImageView swipeAnimtion;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and supplies only views it has found.
   */
  private ActivityOnBordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPreviousStep, @NonNull ConstraintLayout rlCreateAccount,
      @NonNull RelativeLayout rltSwipe, @NonNull ImageView swipeAnimtion,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnPreviousStep = btnPreviousStep;
    this.rlCreateAccount = rlCreateAccount;
    this.rltSwipe = rltSwipe;
    this.swipeAnimtion = swipeAnimtion;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root itself; the parent, if any, only supplies
    // layout params until the optional attach below.
    View root = inflater.inflate(R.layout.activity_on_bording, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBordingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view moves on to the next lookup. A null breaks out of the block with id still
    // naming the view that failed, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.btn_previous_step;
      AppCompatButton btnPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousStep == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the field is the root itself. id keeps
      // btn_previous_step's value until the rltSwipe lookup replaces it.
      ConstraintLayout rlCreateAccount = (ConstraintLayout) rootView;

      id = R.id.rltSwipe;
      RelativeLayout rltSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rltSwipe == null) {
        break missingId;
      }

      id = R.id.swipeAnimtion;
      ImageView swipeAnimtion = ViewBindings.findChildViewById(rootView, id);
      if (swipeAnimtion == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // ViewBindings.findChildViewById casts to the declared type, so a view under this id that is
      // not a ViewPager2 fails with a ClassCastException, not the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other top-level type throws a ClassCastException
      // here.
      return new ActivityOnBordingBinding((ConstraintLayout) rootView, btnPreviousStep,
          rlCreateAccount, rltSwipe, swipeAnimtion, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
