/*
 * Binds the fragment_download layout: an empty-state LinearLayout, a RecyclerView and an included
 * progress layout. bind looks each up in turn. The included layout is not kept as a bare View but
 * wrapped in its own ItemProgressViewBinding, so its inner views are reached through progressView.
 * A missing child of the root makes bind throw, naming that id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linNoDownload;

  /**
   * Nested binding rather than a View; the included layout's root is progressView.getRoot().
   */
  @NonNull
  public final ItemProgressViewBinding progressView;

  @NonNull
  public final RecyclerView rvDownloadPost;

  private FragmentDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linNoDownload, @NonNull ItemProgressViewBinding progressView,
      @NonNull RecyclerView rvDownloadPost) {
    this.rootView = rootView;
    this.linNoDownload = linNoDownload;
    this.progressView = progressView;
    this.rvDownloadPost = rvDownloadPost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.linNoDownload;
      LinearLayout linNoDownload = ViewBindings.findChildViewById(rootView, id);
      if (linNoDownload == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Looked up as a plain View first so its null check and error report work like those of the
      // other children before the nested bind.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Called only after the null check, so ItemProgressViewBinding.bind always gets a non-null
      // view; any exception it throws for the included layout escapes bind uncaught.
      ItemProgressViewBinding binding_progressView = ItemProgressViewBinding.bind(progressView);

      id = R.id.rvDownloadPost;
      RecyclerView rvDownloadPost = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadPost == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((RelativeLayout) rootView, linNoDownload,
          binding_progressView, rvDownloadPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
