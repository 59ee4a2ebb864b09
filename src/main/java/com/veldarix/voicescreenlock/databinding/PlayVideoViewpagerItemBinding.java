/*
 * Binds the views of the play_video_viewpager_item layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds the five required children by id and passes them to the private constructor.
 * A caller that already has the tree calls bind directly. The resulting object holds only these
 * view references, and they never change after construction.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class PlayVideoViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final RelativeLayout rltImgView;

  @NonNull
  public final RelativeLayout rltVideoView;

  @NonNull
  public final VideoView videoPlayer;

  private PlayVideoViewpagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgPlayPause, @NonNull RelativeLayout rltImgView,
      @NonNull RelativeLayout rltVideoView, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgPlayPause = imgPlayPause;
    this.rltImgView = rltImgView;
    this.rltVideoView = rltVideoView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayVideoViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideoViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so parent here only supplies layout params. The
    // addView below does any attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.play_video_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideoViewpagerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // For example, if imgPhoto is found but imgPlayPause is not, id still holds R.id.imgPlayPause
    // at the break. The message names that id, and the last three views are never searched.
    missingId: {
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.rltImgView;
      RelativeLayout rltImgView = ViewBindings.findChildViewById(rootView, id);
      if (rltImgView == null) {
        break missingId;
      }

      id = R.id.rltVideoView;
      RelativeLayout rltVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rltVideoView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException instead of the missing-view exception.
      return new PlayVideoViewpagerItemBinding((RelativeLayout) rootView, imgPhoto, imgPlayPause,
          rltImgView, rltVideoView, videoPlayer);
    }
    // getResourceName turns the numeric id into its resource name for the message. This line runs
    // only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
