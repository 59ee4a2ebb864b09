/*
 * Shows a bottom sheet of actions for one saved download record that arrives through the fragment
 * arguments. newInstance packs the record into the bundle, and onCreateView inflates the layout,
 * unpacks the record into postModel and wires the five option rows to onClick. Each tap closes the
 * sheet and then passes the record to a Utility helper or to the delete listener. The host must
 * call setDeleteDownloadItemInterface before the delete row can be tapped, because onClick uses
 * the stored listener directly.
 */
package com.veldarix.voicescreenlock.twitter.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.FragmentDownloadOptionBottomSheetBinding;
import com.veldarix.voicescreenlock.twitter.interfaces.DeleteDownloadItemInterface;
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel;
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;
import com.veldarix.voicescreenlock.twitter.utils.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DownloadOptionBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    //Constants
    public static final String POST_DOWNLOAD_MODEL = "POST_DOWNLOAD_MODEL";



    //Widgets
    private FragmentDownloadOptionBottomSheetBinding binding;

    //Variables
    private Activity activity;
    /**
     * Filled by readArguments, and stays null if the fragment was built without arguments.
     */
    private PostDownloadDataModel postModel;
    /**
     * Receives the record when the delete row is tapped; it is only ever set from outside.
     */
    private DeleteDownloadItemInterface deleteListener;


    /**
     * All five rows share this fragment as their listener, so onClick tells them apart by
     * comparing the tapped view with each binding field.
     */
    private void setClickListeners() {
        binding.linCopy.setOnClickListener(this);
        binding.linTwitterView.setOnClickListener(this);
        binding.linRepost.setOnClickListener(this);
        binding.linShare.setOnClickListener(this);
        binding.linDelete.setOnClickListener(this);
    }

    /**
     * The record is read back from the bundle, not kept from construction time, so it is available
     * again when the framework recreates the fragment.
     */
    private void readArguments() {
        if (getArguments() != null) {
            postModel = (PostDownloadDataModel) getArguments().getParcelable(POST_DOWNLOAD_MODEL);
        }
    }

    /**
     * Data goes through setArguments because the framework recreates fragments with the
     * no-argument constructor.
     */
    public static DownloadOptionBottomSheetFragment newInstance(PostDownloadDataModel models) {
        DownloadOptionBottomSheetFragment fragment = new DownloadOptionBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(POST_DOWNLOAD_MODEL, models);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept as an Activity for the Utility calls, so a host that is not an
        // Activity throws ClassCastException here.
        activity = (Activity) context;
    }


    @Override
    public void onClick(View v) {
        // Every branch dismisses the sheet first and then runs its action.
        if (v == binding.linCopy) {
            dismiss();
            Utility.copyTextToClipBoard(activity, postModel.getCaptionText());
        } else if (v == binding.linTwitterView) {
            dismiss();
            // The status URL is built from the screen name followed by the numeric post id.
            String twitterPostUrl = "https://twitter.com/" + postModel.getUserScreenName() + "/status/" + postModel.getId();
            Utility.openUrlInTwitter(activity, twitterPostUrl);
        } else if (v == binding.linRepost) {
            dismiss();
            // Reposting sends only the first media item's URI with the caption, aimed at the
            // package named by the twit_pkg string resource.
            Utility.shareImageOrVideoToTweet(activity, ((MediaItemDataModel) postModel.getMediaItemDataModelList().get(0)).getVideoImageUri(), postModel.getCaptionText(), getResources().getString(R.string.twit_pkg));
        } else if (v == binding.linDelete) {
            dismiss();
            deleteListener.onDelete(postModel);
        } else if (v == binding.linShare) {
            dismiss();
            // A post with three media items goes to shareMultipleImages with the whole list. A
            // post with one item shares only that item's URI.
            if (postModel.getMediaItemDataModelList().size() > 1) {
                Utility.shareMultipleImages(activity, postModel.getMediaItemDataModelList(), postModel.getCaptionText());
            } else {
                Utility.shareImageOrVideo(activity, ((MediaItemDataModel) postModel.getMediaItemDataModelList().get(0)).getVideoImageUri(), postModel.getCaptionText());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDownloadOptionBottomSheetBinding.inflate(inflater, container, false);
        // The arguments are read before the listeners are attached, so postModel is set before any
        // tap can reach onClick.
        readArguments();
        setClickListeners();
        return binding.getRoot();
    }

    public void setDeleteDownloadItemInterface(DeleteDownloadItemInterface listener) {
        this.deleteListener = listener;
    }
}
