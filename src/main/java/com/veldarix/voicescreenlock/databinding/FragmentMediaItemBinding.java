/*
 * Binds the media item layout and exposes as fields an image view, a video view, and the seek bar,
 * time labels and containers around the video. inflate creates the tree and hands its root to
 * bind, which finds each required child by id in order and only then constructs the binding. The
 * layout root is exposed twice: getRoot returns it through a private field, and a public field
 * named rootView holds the same object. A missing child stops binding with a NullPointerException
 * naming the first absent id.
 */
package com.veldarix.voicescreenlock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldarix.voicescreenlock.R;

public final class FragmentMediaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivPlayPauseVideo;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVideoTimeController;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar sbVideoTime;

  @NonNull
  public final TextView tvVideoCurrentTime;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView vvMediaVideo;

  private FragmentMediaItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivMediaImage, @NonNull ImageView ivPlayPauseVideo,
      @NonNull RelativeLayout rlVideo, @NonNull RelativeLayout rlVideoTimeController,
      @NonNull RelativeLayout rootView, @NonNull AppCompatSeekBar sbVideoTime,
      @NonNull TextView tvVideoCurrentTime, @NonNull TextView tvVideoTime,
      @NonNull VideoView vvMediaVideo) {
    this.rootView_ = rootView_;
    this.ivMediaImage = ivMediaImage;
    this.ivPlayPauseVideo = ivPlayPauseVideo;
    this.rlVideo = rlVideo;
    this.rlVideoTimeController = rlVideoTimeController;
    this.rootView = rootView;
    this.sbVideoTime = sbVideoTime;
    this.tvVideoCurrentTime = tvVideoCurrentTime;
    this.tvVideoTime = tvVideoTime;
    this.vvMediaVideo = vvMediaVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the exception can name the one that is missing.
    int id;
    missingId: {
      id = R.id.ivMediaImage;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseVideo;
      ImageView ivPlayPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseVideo == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rlVideoTimeController;
      RelativeLayout rlVideoTimeController = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoTimeController == null) {
        break missingId;
      }

      // The root is cast here, not looked up, so no id check guards it; a root that is not a
      // RelativeLayout throws ClassCastException only after the first four lookups have already
      // succeeded.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.sbVideoTime;
      AppCompatSeekBar sbVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoCurrentTime;
      TextView tvVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.vvMediaVideo;
      VideoView vvMediaVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvMediaVideo == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object as rootView1, so the
      // private and public root fields cannot differ.
      return new FragmentMediaItemBinding((RelativeLayout) rootView, ivMediaImage, ivPlayPauseVideo,
          rlVideo, rlVideoTimeController, rootView1, sbVideoTime, tvVideoCurrentTime, tvVideoTime,
          vvMediaVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
