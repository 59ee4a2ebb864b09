/*
 * Lets the user pick a video quality for one post. newInstance stores the VideoInfo and the saved
 * record as arguments. onCreateView reads them, creates the Glide loader, the time formatter and
 * an empty list, and then bindData fills the header views. bindData also keeps only the video
 * variants, sorts them by falling bitrate and hands the list to the adapter. Tapping a row posts
 * the chosen Variant on the default EventBus and closes the sheet, so whatever subscribes to that
 * event handles the download, not this class.
 */
package com.veldarix.voicescreenlock.twitter.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veldarix.voicescreenlock.databinding.FragmentVideoDownloadOptionBottomSheetBinding;
import com.veldarix.voicescreenlock.twitter.adapter.VideoDownloadOptionAdapter;
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;
import com.veldarix.voicescreenlock.twitter.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.twitter.sdk.android.core.models.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDownloadOptionBottomSheetFragment extends BottomSheetDialogFragment {

    //Constants
    public static final String DOWNLOAD_FILE_INFO = "DOWNLOAD_FILE_INFO";

    //Widgets
    private FragmentVideoDownloadOptionBottomSheetBinding binding;

    //Variables
    private Activity activity;
    private VideoInfo videoInfo;
    private RequestManager requestManager;
    /**
     * Raw list of VideoInfo.Variant that the adapter shares by reference, so a tapped row's
     * position indexes straight into it.
     */
    private List variantList;
    private Utils timeFormatter;
    private PostDownloadDataModel postModel;

    //Read The Arguments
    private void readArguments() {
        if (getArguments() != null) {
            // VideoInfo is read as Serializable and the record as Parcelable, matching how
            // newInstance stored them.
            videoInfo = (VideoInfo) getArguments().getSerializable(DOWNLOAD_FILE_INFO);
            postModel = (PostDownloadDataModel) getArguments().getParcelable(DownloadOptionBottomSheetFragment.POST_DOWNLOAD_MODEL);
        }
    }

    //Init Helper Classes
    private void initHelpers() {
        // Glide is tied to the activity captured in onAttach, which the framework calls before
        // onCreateView.
        requestManager = Glide.with(activity);
        timeFormatter = new Utils();
        variantList = new ArrayList<VideoInfo.Variant>();
    }

    //This Method Is Used To Sort The Quality Of Video
    private static int compareByBitrate(VideoInfo.Variant a, VideoInfo.Variant b) {
        // The operands are swapped, comparing b to a, so higher bitrates sort first. For example,
        // bitrates 256000, 2176000 and 832000 end up as 2176000, 832000, 256000.
        return Long.valueOf(b.bitrate).compareTo(a.bitrate);
    }

    //On Video Quality Click
    private void onVariantSelected(int variantListPosition) {
        // Posts the Variant object itself, not its index, so subscribers receive the same instance
        // that is held in variantList.
        EventBus.getDefault().post(variantList.get(variantListPosition));
        dismiss();
    }

    //Bind The User Interface
    private void bindData() {
        requestManager.load(postModel.getUserProfilePicUrl()).into(binding.ivProfileThumb);
        requestManager.load(postModel.getMediaUrlHttps()).into(binding.ivThumb);
        // setClipToOutline needs API level 21, which is why onCreateView is marked RequiresApi for
        // Lollipop.
        binding.ivProfileThumb.setClipToOutline(true);

        // durationMillis is formatted by Utils.milliSecToTime, which decides the shown format.
        binding.tvVideoTime.setText(timeFormatter.milliSecToTime(videoInfo.durationMillis));
        binding.tvCaption.setText(postModel.getCaptionText());
        binding.tvUserName.setText(postModel.getUserProfileName());

        for (VideoInfo.Variant variant : videoInfo.variants) {
            // The check is a substring test, so a content type of video/mp4 passes and any type
            // without "video" in it is left out.
            if (variant.contentType.contains("video")) {
                variantList.add(variant);
            }
        }

        // Sorting happens after filtering and before the adapter is built, so the row positions
        // match the final order.
        Collections.sort(variantList, (a, b)
                -> compareByBitrate((VideoInfo.Variant) a, (VideoInfo.Variant) b));

        setupRecyclerView();
    }

    //Setup RecyclerView
    private void setupRecyclerView() {
        binding.rvDownloadResolution.setLayoutManager(new LinearLayoutManager(activity));
        VideoDownloadOptionAdapter videoDownloadOptionAdapter =
                new VideoDownloadOptionAdapter
                        (activity, variantList,
                                variantListPosition -> onVariantSelected(variantListPosition));
        binding.rvDownloadResolution.setAdapter(videoDownloadOptionAdapter);
    }

    public static VideoDownloadOptionBottomSheetFragment newInstance(VideoInfo videoInfo, PostDownloadDataModel models) {
        VideoDownloadOptionBottomSheetFragment fragment = new VideoDownloadOptionBottomSheetFragment();
        Bundle args = new Bundle();
        args.putSerializable(DOWNLOAD_FILE_INFO, videoInfo);
        args.putParcelable(DownloadOptionBottomSheetFragment.POST_DOWNLOAD_MODEL, models);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoDownloadOptionBottomSheetBinding.inflate(inflater, container, false);
        readArguments();
        initHelpers();
        // bindData has to run after both calls above, because it reads videoInfo, postModel,
        // requestManager, timeFormatter and variantList.
        bindData();
        return binding.getRoot();
    }
}
