/*
 * Plays one local video file in a VideoView. Once the view exists it binds the widgets and calls
 * playVideo, which turns videoPath into a URI, points the VideoView at it and registers a prepared
 * listener. Playback starts only when that listener fires. A MediaController is built and anchored
 * but not attached to the VideoView, and the listener reaches into its child layouts to hide one
 * control and restyle its bar.
 */
package com.veldarix.voicescreenlock.whtsapp.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veldarix.voicescreenlock.R;

import java.io.File;

public class FragmentWhtsappPlayVideo extends Fragment {


    /**
     * Set in onAttach, which the lifecycle runs before onViewCreated, so it is ready when
     * playVideo builds the MediaController.
     */
    private Context context;
    String videoPath;
    ImageView playPauseButton;
    MediaController mediaController;
    File videoFile;
    Uri videoUri;

    private VideoView videoView;

    public FragmentWhtsappPlayVideo() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.play_video_viewpager_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playPauseButton = view.findViewById(R.id.imgPlayPause);
        videoView = view.findViewById(R.id.videoPlayer);

        playVideo();

    }

    private void playVideo() {
        try {
            videoFile = new File(videoPath);
            // The false argument builds a controller without fast-forward and rewind buttons.
            mediaController = new MediaController(context, false);
            mediaController.setAnchorView(videoView);
            videoUri = Uri.parse(videoFile.getAbsolutePath());
            videoView.setMediaController((MediaController) null);
            videoView.setVideoURI(videoUri);
            videoView.requestFocus();
            setupPreparedListener();
            // Handler() binds to the calling thread's looper, here the main thread, so the image
            // is hidden on the UI thread 5000 ms later whether or not playback has begun.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playPauseButton.setVisibility(View.GONE);
                }
            }, 5000);
        } catch (Exception e) {
            // Any failure, such as a null videoPath making new File throw, is only logged and
            // leaves the VideoView without a source.
            e.printStackTrace();
        }
    }

    private void setupPreparedListener() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Assumes the controller's first child is a LinearLayout whose first child is also
                // a LinearLayout with at least three children; otherwise the cast or a null child
                // throws inside this callback.
                LinearLayout linearLayout = (LinearLayout) mediaController.getChildAt(0);
                ((LinearLayout) linearLayout.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                linearLayout.setMinimumHeight(200);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                // Starting here guarantees the player is prepared.
                videoView.start();
                playPauseButton.setImageResource(R.drawable.pause);
            }
        });
    }
}
