/*
 * Binds the link-entry layout, whose root is a ScrollView, and exposes its search field, buttons,
 * download row and two lists as fields. inflate creates the tree from the layout resource and
 * hands the root to bind. bind finds seven required views in declared order and constructs the
 * instance only if each is present. A missing view stops binding at the first gap with a
 * NullPointerException that names it, while a root that is not a ScrollView fails the cast
 * instead.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentLinkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button fb;

  @NonNull
  public final LinearLayout fbNovideo;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final RelativeLayout rtDownload;

  @NonNull
  public final RecyclerView rvFbVideo;

  /**
   * Uses the same rv_helps id constant as the help-list binding's RecyclerView; the lookup is
   * scoped to this tree, so the two do not clash.
   */
  @NonNull
  public final RecyclerView rvHelps;

  private FragmentLinkBinding(@NonNull ScrollView rootView, @NonNull EditText etSearch,
      @NonNull Button fb, @NonNull LinearLayout fbNovideo, @NonNull ImageView imgDown,
      @NonNull RelativeLayout rtDownload, @NonNull RecyclerView rvFbVideo,
      @NonNull RecyclerView rvHelps) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fb = fb;
    this.fbNovideo = fbNovideo;
    this.imgDown = imgDown;
    this.rtDownload = rtDownload;
    this.rvFbVideo = rvFbVideo;
    this.rvHelps = rvHelps;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the one that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several views are missing only the earliest is
      // reported; if both fb and rvFbVideo are absent, the message names fb.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fb;
      Button fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.fb_novideo;
      LinearLayout fbNovideo = ViewBindings.findChildViewById(rootView, id);
      if (fbNovideo == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.rtDownload;
      RelativeLayout rtDownload = ViewBindings.findChildViewById(rootView, id);
      if (rtDownload == null) {
        break missingId;
      }

      id = R.id.rvFbVideo;
      RecyclerView rvFbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvFbVideo == null) {
        break missingId;
      }

      id = R.id.rv_helps;
      RecyclerView rvHelps = ViewBindings.findChildViewById(rootView, id);
      if (rvHelps == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null views.
      return new FragmentLinkBinding((ScrollView) rootView, etSearch, fb, fbNovideo, imgDown,
          rtDownload, rvFbVideo, rvHelps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
