/*
 * Shows one media item of a downloaded post, chosen by the index passed in the arguments. An image
 * is loaded with Glide, and a video plays in a VideoView with its own seek bar, play/pause button
 * and controls that hide after five seconds. onCreate reads the arguments, and onCreateView then
 * binds the views, listeners and media before creating the progress handler. The prepared callback
 * later captures the MediaPlayer and starts an 800 ms loop that moves the seek bar. pausedPosition
 * is shared by pause, seeking and completion, and decides where playback resumes.
 */
package com.veldarix.voicescreenlock.twitter.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.FragmentMediaItemBinding;
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel;
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;
import com.veldarix.voicescreenlock.twitter.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class MediaItemFragment extends Fragment {
    private FragmentMediaItemBinding mBinding;

    private PostDownloadDataModel postDownloadDataModel;
    private Utils utils;

    private int mainItemPosition;
    private Activity mActivity;

    private RequestManager mRequestManager;
    private Handler progressHandler;
    private Runnable progressRunnable;

    private MediaPlayer mediaPlayer;
    /**
     * Milliseconds into the video where the next resume seeks; 0 means play from the start.
     */
    private int pausedPosition = 0;

    /**
     * Runs for 5000 ms with 1000 ms ticks, and only onFinish does anything: it toggles the
     * controls, which normally hides them because any manual toggle cancels the timer first.
     */
    private final CountDownTimer autoHideControlsTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            toggleVideoControls();
        }
    };
    private void initializeMedia() {
        bindMedia();
    }

    private void postProgressUpdate() {
        long updateInterval = 800L;

        // Update the seekbar and current time display every 800 milliseconds
        progressHandler.postDelayed(progressRunnable, updateInterval);
    }

    /**
     * Called from the prepared callback. The seek bar's maximum is set to the duration in
     * milliseconds, so progress maps one-to-one to playback time; a 65000 ms clip gets a maximum
     * of 65000.
     */
    private void configureVideoPlayback(MediaPlayer player) {
        autoHideControlsTimer.start();

        this.mediaPlayer = player;
        int duration = mediaPlayer.getDuration();
        mBinding.tvVideoTime.setText(utils.milliSecToTime(duration));

        // Relies on progressHandler existing, because it is created in onCreateView after the
        // media is bound.
        postProgressUpdate();
        mBinding.sbVideoTime.setMax(duration);

        mBinding.ivPlayPauseVideo.setImageResource(R.drawable.pause);
    }

    private void afterVideoPlaybackCompleted(MediaPlayer completedMediaPlayer) {
        // Resetting to 0 makes the next play tap restart from the beginning instead of seeking to
        // the end.
        pausedPosition = 0;
        cancelHideTimer();
        autoHideControlsTimer.start();

        mBinding.rlVideoTimeController.setVisibility(View.VISIBLE);
        mBinding.ivPlayPauseVideo.setVisibility(View.VISIBLE);
        mBinding.ivPlayPauseVideo.setImageResource(R.drawable.play);
    }

    /**
     * The model must be Parcelable to go into the Bundle; the position selects the item shown.
     */
    public static MediaItemFragment newInstance(PostDownloadDataModel postDownloadDataModel, int currentItemPosition) {
        MediaItemFragment fragment = new MediaItemFragment();
        Bundle args = new Bundle();

        args.putParcelable("POST_DOWNLOAD_MODEL", postDownloadDataModel);
        args.putInt("POSITION", currentItemPosition);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read before onCreateView, so bindMedia can use them.
        readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragmentMediaItemBinding.inflate(inflater, container, false);

        initGlide();
        setupListeners();
        initializeMedia();
        initHandler();

        return mBinding.getRoot();
    }

    private void readArguments() {
        // Without arguments the model stays null, and bindMedia then shows nothing.
        if (getArguments() != null) {
            this.postDownloadDataModel = getArguments().getParcelable("POST_DOWNLOAD_MODEL");
            this.mainItemPosition = getArguments().getInt("POSITION");
        }
    }

    private void onSeekStarted() {
        // Pause progress updates while user is manually seeking
        removeProgressCallbacks();
    }

    private void onSeekStopped() {
        // Resume seekbar progress updates after seeking ends
        postProgressUpdate();
    }

    private void setupListeners() {
        mBinding.rootView.setOnClickListener(this::onRootClick);
        mBinding.ivPlayPauseVideo.setOnClickListener(this::onPlayPauseClick);
        mBinding.sbVideoTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Only user drags seek. The programmatic setProgress calls from updateProgress
                // also reach this method, but with fromUser false. Saving the position makes a
                // later resume continue from the dragged point.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                    pausedPosition = position;
                    mBinding.tvVideoCurrentTime.setText(utils.milliSecToTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onSeekStarted();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekStopped();
            }
        });
    }

    private void initGlide() {
        mRequestManager = Glide.with(this.mActivity);
        utils = new Utils();
    }

    private void initHandler() {
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // updateProgress runs on the UI thread.
        progressHandler = new Handler();
        progressRunnable = this::updateProgress;
    }

    private void cancelHideTimer() {
        autoHideControlsTimer.cancel();
    }

    @Override
    public void onDestroy() {
        // Stops the progress loop, so no update runs against a destroyed fragment.
        progressHandler.removeCallbacks(progressRunnable);

        super.onDestroy();
    }

    private void onRootClick(View view) {
        toggleVideoControls();
    }

    private void onPlayPauseClick(View view) {
        togglePlayback();
    }

    /**
     * Each run reschedules itself 800 ms later, forming the loop. If any call throws, the catch
     * skips the repost and the loop stops until postProgressUpdate runs again.
     */
    private void updateProgress() {
        try {
            mBinding.tvVideoCurrentTime.setText(utils.milliSecToTime(mediaPlayer.getCurrentPosition()));
            mBinding.sbVideoTime.setProgress(mediaPlayer.getCurrentPosition());
            progressHandler.postDelayed(progressRunnable, 800);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVideoPrepared(MediaPlayer player) {
        configureVideoPlayback(player);
    }

    private void onVideoCompleted(MediaPlayer player) {
        afterVideoPlaybackCompleted(player);
    }

    private void togglePlayback() {
        // Before the prepared callback, mediaPlayer is null and taps do nothing.
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                // Pausing at, say, 12000 ms stores 12000, and the resume branch seeks back to it
                // after start.
                pausedPosition = this.mediaPlayer.getCurrentPosition();
                mBinding.ivPlayPauseVideo.setImageResource(R.drawable.play);
                this.mediaPlayer.pause();
            } else {
                mBinding.ivPlayPauseVideo.setImageResource(R.drawable.pause);
                this.mediaPlayer.start();
                this.mediaPlayer.seekTo(pausedPosition);
            }
        }
    }

    private void toggleVideoControls() {
        // Cancelled first so a running countdown cannot toggle again right after a manual toggle.
        // Hiding leaves the timer stopped, and showing restarts the full five seconds.
        cancelHideTimer();
        if (mBinding.rlVideoTimeController.getVisibility() == View.VISIBLE) {
            mBinding.rlVideoTimeController.setVisibility(View.GONE);
            mBinding.ivPlayPauseVideo.setVisibility(View.GONE);
        } else {
            autoHideControlsTimer.start();
            mBinding.rlVideoTimeController.setVisibility(View.VISIBLE);
            mBinding.ivPlayPauseVideo.setVisibility(View.VISIBLE);
        }
    }

    private void playVideo() {
        // mainItemPosition must be a valid index into the post's media list, or get throws.
        Uri mediaUri = Uri.parse(this.postDownloadDataModel.getMediaItemDataModelList()
                .get(mainItemPosition).getVideoImageUri());

        mBinding.vvMediaVideo.setVideoURI(mediaUri);
        mBinding.vvMediaVideo.requestFocus();
        mBinding.vvMediaVideo.start();

        mBinding.vvMediaVideo.setOnPreparedListener(this::onVideoPrepared);
        mBinding.vvMediaVideo.setOnCompletionListener(this::onVideoCompleted);
    }

    private void removeProgressCallbacks() {
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    private void bindMedia() {
        if (postDownloadDataModel == null) {
            return;
        }

        // The type is compared without regard to case, and any value other than "video" is treated
        // as an image.
        if (this.postDownloadDataModel.getMediaItemDataModelList().get(mainItemPosition).getMediaType().equalsIgnoreCase("video")) {
            mBinding.rlVideo.setVisibility(View.VISIBLE);
            mBinding.ivMediaImage.setVisibility(View.GONE);
            playVideo();
        } else {
            mBinding.rlVideo.setVisibility(View.GONE);
            mBinding.ivMediaImage.setVisibility(View.VISIBLE);
            mRequestManager.load(Uri.parse(this.postDownloadDataModel.getMediaItemDataModelList()
                    .get(mainItemPosition)
                    .getVideoImageUri()))
                    .into(mBinding.ivMediaImage);
        }
    }
}
