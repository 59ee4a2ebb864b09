/*
 * Holds the inflated help-list layout and its one RecyclerView, so callers reach the list without
 * a lookup. inflate builds the tree and passes its root to bind, which requires the list to exist
 * and otherwise throws a NullPointerException naming its id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentHelpWhtsappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHelps;

  private FragmentHelpWhtsappBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHelps) {
    this.rootView = rootView;
    this.rvHelps = rvHelps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpWhtsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpWhtsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root view itself is returned; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_whtsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpWhtsappBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the one that is missing.
    int id;
    missingId: {
      id = R.id.rv_helps;
      RecyclerView rvHelps = ViewBindings.findChildViewById(rootView, id);
      if (rvHelps == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentHelpWhtsappBinding((LinearLayout) rootView, rvHelps);
    }
    // Turns the numeric id into its resource name, one ending in id/rv_helps, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
