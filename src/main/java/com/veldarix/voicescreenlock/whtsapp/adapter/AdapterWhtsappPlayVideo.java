/*
 * Shows each WAImageModel as a full page, playing it in a VideoView when its path has a video
 * extension and otherwise showing it as an image through Glide. The adapter remembers, in
 * currentHolder, the holder whose video was last started. When another video finishes preparing,
 * or when an image page is bound, that earlier video is paused. A play/pause overlay button is
 * shown or hidden by touches and is hidden again by Handler callbacks posted with a 5000 ms delay.
 * Each position has its own view type, so a holder is only reused for the position it was made
 * for.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdapterWhtsappPlayVideo extends RecyclerView.Adapter<AdapterWhtsappPlayVideo.MyViewHolder> {
    private ArrayList<WAImageModel> videos;
    Context context;
    MediaController mediaController;
    /**
     * Set in onPrepared after a video starts, and set back to null whenever an image item is
     * bound.
     */
    private MyViewHolder currentHolder;

    public AdapterWhtsappPlayVideo(Context context, ArrayList<WAImageModel> list) {
        this.context = context;
        this.videos = list;
    }

    /**
     * Static accessors that let the anonymous listeners in onBindViewHolder read and replace
     * currentHolder.
     */
    static MyViewHolder getCurrentHolder(AdapterWhtsappPlayVideo adapter) {
        return adapter.currentHolder;
    }

    static void setCurrentHolder(AdapterWhtsappPlayVideo adapter, MyViewHolder holder) {
        adapter.currentHolder = holder;
    }

    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * The item id is the position itself, so ids follow positions, not the items at those
     * positions.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Returning the position as the view type gives each position its own recycling pool.
     */
    public int getItemViewType(int i) {
        return i;
    }


    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        Log.e("WhatIsIt", "" + videos.get(i).getContentUri());

        final WAImageModel videoItem = videos.get(i);
        // The lowercased path is tested for six endings without a dot, so "Clip.MP4" matches, and
        // so does any path whose last three letters spell one of the extensions.
        if (videoItem.getsPath().toLowerCase().endsWith("mp4") ||
                videoItem.getsPath().toLowerCase().endsWith("mkv") ||
                videoItem.getsPath().toLowerCase().endsWith("mov") ||
                videoItem.getsPath().toLowerCase().endsWith("3gp") ||
                videoItem.getsPath().toLowerCase().endsWith("avi") ||
                videoItem.getsPath().toLowerCase().endsWith("flv")) {
            Log.e("WhatIsIt", "" + videoItem.getContentUri());
            holder.videoContainer.setVisibility(View.VISIBLE);
            holder.imageContainer.setVisibility(View.GONE);
            mediaController = new MediaController(context, false);
            mediaController.setAnchorView(holder.videoView);
            Uri uri = videoItem.getContentUri();
            // No MediaController is attached to the VideoView, so the overlay button is the only
            // playback control.
            holder.videoView.setMediaController(null);
            holder.videoView.setVideoURI(uri);
            holder.videoView.requestFocus();

            holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Pauses the video that was started last before this one starts.
                    if (getCurrentHolder(AdapterWhtsappPlayVideo.this) != null)
                        getCurrentHolder(AdapterWhtsappPlayVideo.this).videoView.pause();
                    Log.e("WhatIsIt", "onPrepared");
                    float videoRatio = (float) mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight();
                    int containerWidth = holder.videoContainer.getMeasuredWidth();
                    int containerHeight = holder.videoContainer.getMeasuredHeight();
                    float containerRatio = (float) containerWidth / (float) containerHeight;

                    ViewGroup.LayoutParams params = holder.videoView.getLayoutParams();

                    // Fit the video inside the container while keeping its aspect ratio
                    if (videoRatio > containerRatio) {
                        // The video is wider than the container, so the width is filled. For
                        // example, a 1920x1080 video (ratio 1.78) in a 1080x1920 container (ratio
                        // 0.5625) gets width 1080 and height 1080/1.78, which is about 607.
                        params.width = containerWidth;
                        params.height = (int) ((float) containerWidth / videoRatio);
                    } else {
                        // The video is taller than the container, so the height is filled. For
                        // example, a 720x1280 video (ratio 0.5625) in a 1080x1000 container (ratio
                        // 1.08) gets width 1000*0.5625=562 and height 1000.
                        params.width = (int) ((float) containerHeight * videoRatio);
                        params.height = containerHeight;
                    }

                    holder.videoView.setLayoutParams(params);
                    holder.videoView.start();
                    // Recorded only after start, so the next prepared video or the next image bind
                    // pauses this one.
                    setCurrentHolder(AdapterWhtsappPlayVideo.this, holder);
                    holder.playPauseButton.setImageResource(R.drawable.pause);
                }
            });

            holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (holder.videoView != null) {
                        holder.playPauseButton.setVisibility(View.VISIBLE);
                        holder.playPauseButton.setImageResource(R.drawable.play);
                    }
                }
            });

            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A touch toggles the overlay. Returning false leaves the event unconsumed for
                    // the VideoView.
                    if (holder.playPauseButton.getVisibility() == View.GONE) {
                        holder.playPauseButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.playPauseButton.setVisibility(View.GONE);
                    }
                    // Every touch posts a new hide without cancelling earlier ones, so a hide
                    // queued by a previous touch can fire sooner than 5 s after the latest touch.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            holder.playPauseButton.setVisibility(View.GONE);
                        }
                    }, 5000);
                    return false;
                }
            });

            holder.playPauseButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // isPlaying decides the action. The icon is then set to the opposite action,
                    // so it shows what the next press will do.
                    if (holder.videoView.isPlaying()) {
                        Log.e("WhatIsIt", "Image");
                        holder.videoView.pause();
                        holder.playPauseButton.setImageResource(R.drawable.play);
                    } else {
                        Log.e("WhatIsIt", "start");
                        holder.videoView.start();
                        holder.playPauseButton.setImageResource(R.drawable.pause);
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            holder.playPauseButton.setVisibility(View.GONE);
                        }
                    }, 5000);
                }
            });

            // Hides the overlay 5 s after the page is bound, even if it is never touched.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    holder.playPauseButton.setVisibility(View.GONE);
                }
            }, 5000);

        } else {
            Log.e("WhatIsIt", "Image");

            // An image page stops both the remembered video and this holder's own VideoView. It
            // then clears currentHolder, so the next onPrepared has nothing to pause.
            if (currentHolder != null) {
                currentHolder.videoView.pause();
            }
            if (holder.videoView != null) {
                Log.e("WhatIsIt", "not null");
                holder.videoView.pause();
            }
            currentHolder = null;
            holder.videoContainer.setVisibility(View.GONE);
            holder.imageContainer.setVisibility(View.VISIBLE);
            // The still image is loaded from the content URI rather than the file path.
            Glide.with(context).load(videoItem.getContentUri()).into(holder.photoView);
        }

    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder((ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.play_video_viewpager_item, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        ImageView playPauseButton, photoView;
        RelativeLayout videoContainer, imageContainer;

        public MyViewHolder(@NonNull View view) {
            super(view);
            videoView = view.findViewById(R.id.videoPlayer);
            playPauseButton = view.findViewById(R.id.imgPlayPause);
            photoView = view.findViewById(R.id.imgPhoto);
            videoContainer = view.findViewById(R.id.rltVideoView);
            imageContainer = view.findViewById(R.id.rltImgView);
        }

    }

}
