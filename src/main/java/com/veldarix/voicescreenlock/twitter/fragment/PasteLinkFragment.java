/*
 * Screen that takes a pasted post link, fetches the post through the Twitter API client, turns its
 * photos and videos into a download list, downloads them and records the result in the local
 * download database. A click validates the link, then fetchTweet fetches the post, or a post
 * already fetched for the same link is reused, and startTweetFetch builds postData on a worker
 * thread. Control then returns to the main thread to pick a path: a single video first goes
 * through a quality sheet, whose choice comes back as an EventBus event. Downloaded files are
 * moved by type and saved with their URIs.
 */
package com.veldarix.voicescreenlock.twitter.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.FragmentPasteLinkBinding;
import com.veldarix.voicescreenlock.twitter.activity.TweetMainActivity;
import com.veldarix.voicescreenlock.twitter.adapter.AdapterTwitterHelps;
import com.veldarix.voicescreenlock.twitter.bottomsheet.VideoDownloadOptionBottomSheetFragment;
import com.veldarix.voicescreenlock.twitter.db.PostDownloadDBClient;
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel;
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;
import com.veldarix.voicescreenlock.twitter.network.Downloader;
import com.veldarix.voicescreenlock.twitter.utils.Constant;
import com.veldarix.voicescreenlock.twitter.utils.LocalFileUtils;
import com.veldarix.voicescreenlock.twitter.utils.Utility;
import com.veldarix.voicescreenlock.twitter.utils.Utils;
import com.veldarix.voicescreenlock.twitter.view.DownloadProgressDialogView;
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.VideoInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasteLinkFragment extends Fragment {
    /**
     * Host set from the deprecated onAttach overload; used as the Context for the help list's
     * layout manager.
     */
    Context context;
    /**
     * Host set in onAttach(Context), which runs before onCreateView, so everything built in
     * initComponents can use it.
     */
    private Activity activity;
    private ProgressDialog progressDialog;
    private Utils utils;
    private LocalFileUtils localFileUtils;
    private Downloader downloader;
    private DownloadProgressDialogView progressDialogView;
    private FragmentPasteLinkBinding binding;
    /**
     * Post being downloaded, rebuilt by populateTweetData for each fetch and set to null when the
     * post has no media.
     */
    private PostDownloadDataModel postData;
    /**
     * Quality chosen in the bottom sheet, set only by onDownloadItemEvent; saveDownloadedMedia
     * reads its URL as the unique id of a lone video.
     */
    private VideoInfo.Variant selectedVariant;
    private PostDownloadDBClient dbClient;
    /**
     * Text of the link last sent to fetchTweet, compared ignoring case to skip a second network
     * call for the same link.
     */
    private String lastLink = "";
    /**
     * Id parsed from the last link; -1 until a link has been parsed, and startTweetFetch skips its
     * database check while it is -1.
     */
    private long tweetId = -1;
    private Tweet tweet;
    /**
     * Set by moveAndSaveFile when moving a file throws, and read right after it by the
     * single-media completion callback.
     */
    private boolean lastSaveFailed;

    public static PasteLinkFragment newInstance() {
        // Arguments are an empty Bundle; nothing is read from them.
        PasteLinkFragment fragment = new PasteLinkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasteLinkBinding.inflate(inflater, container, false);
        // Must follow the inflate, as loadHelpData in initComponents writes into binding.rvHelp.
        initComponents();
        setupClickListeners();
        return binding.getRoot();
    }

    private void setupClickListeners() {

        binding.btnPasteLink.setOnClickListener(v -> {
            pasteFromClipboard(v);
        });
        binding.rtDownload.setOnClickListener(v -> {
            onDownloadClicked(v);
        });
    }

    private void initComponents() {
        loadHelpData();
        // onCreateView can run again for the same instance, so registering is guarded; EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dialog is only shown and dismissed here; its message tells the user the link is
        // being checked.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getResources().getString(R.string.checking_url));
        utils = new Utils();
        localFileUtils = new LocalFileUtils();
        downloader = new Downloader();
        progressDialogView = new DownloadProgressDialogView(activity);
        progressDialogView.createDownloadProgressDialogView();
        dbClient = PostDownloadDBClient.getInstance(activity);
    }

    private void pasteFromClipboard(View view) {
        String pasteLink = new Utils().getClipboardData(activity);
        binding.edtPasteLink.setText(pasteLink);
    }

    private void onDownloadClicked(View view) {
        // Order of checks: an empty link gives a prompt, a link without "twitter.com/" is rejected
        // and cleared, and only then is the post fetched.
        if (binding.edtPasteLink.getText() != null && binding.edtPasteLink.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, getResources().getString(R.string.please_enter_link), Toast.LENGTH_SHORT).show();
        } else if (!binding.edtPasteLink.getText().toString().contains("twitter.com/")) {
            Toast.makeText(activity, getResources().getString(R.string.enter_valid_link), Toast.LENGTH_SHORT).show();
            binding.edtPasteLink.setText("");
        } else {
            // The same link again reuses the tweet that was already fetched
            if (tweet != null && lastLink.equalsIgnoreCase(binding.edtPasteLink.getText().toString())) {
                // Skips the network: startTweetFetch rechecks the database by the stored tweetId
                // and rebuilds postData from the stored tweet.
                startTweetFetch();
            } else {
                lastLink = binding.edtPasteLink.getText().toString();
                fetchTweet(binding.edtPasteLink.getText().toString());
            }
        }
    }

    /**
     * Runs on the worker thread: postData is built here, off the main thread, then the download
     * choice is posted back to the main looper, where the dialogs and fragment manager can be
     * used.
     */
    private void loadTweetAndDownload(Handler handler) {
        populateTweetData(tweet);
        handler.post(this::startDownloadByType);
    }

    private void buildMediaList(Tweet tweet) {
        List<MediaItemDataModel> mediaItemList = new ArrayList<>();
        // Counter goes into each photo name to keep names from one loop apart even when the clock
        // has not moved, e.g. at time 5000 the first two photos get TW_15000.jpg and TW_25000.jpg.
        int imageCount = 1;

        for (MediaEntity mediaEntity : tweet.extendedEntities.media) {
            // Overwritten on each pass, so the post keeps the last entity's media URL.
            postData.setMediaUrlHttps(mediaEntity.mediaUrlHttps);
            if (mediaEntity.type.equalsIgnoreCase("photo")) {
                String fileName = "TW_" + imageCount + System.currentTimeMillis() + ".jpg";
                imageCount++;
                // The save path is the app folder plus the name; downloads are started with the
                // URL and name only.
                String filePath = localFileUtils.appCreationPath() + fileName;
                MediaItemDataModel mediaItem = new MediaItemDataModel();
                mediaItem.setMediaType("photo");
                mediaItem.setSavePath(filePath);
                mediaItem.setDownloadFileName(fileName);
                mediaItem.setDownloadFileUrlHttp(mediaEntity.mediaUrlHttps);
                // A photo's unique id is its own media URL, as a video's is its chosen variant
                // URL.
                mediaItem.setVideoUniqueId(mediaEntity.mediaUrlHttps);
                mediaItemList.add(mediaItem);
            } else {
                String fileName = "TW_" + System.currentTimeMillis() + ".mp4";
                String filePath = localFileUtils.appCreationPath() + fileName;
                MediaItemDataModel mediaItem = new MediaItemDataModel();
                mediaItem.setMediaType("video");
                mediaItem.setSavePath(filePath);
                mediaItem.setDownloadFileName(fileName);
                // A lone video is given the variant chosen in the quality sheet; among several items, the first video variant
                for (VideoInfo.Variant variant : mediaEntity.videoInfo.variants) {
                    // Variants are walked in the order the API returned them; the first whose
                    // content type mentions video wins, and if none does the item is kept without
                    // a URL.
                    if (variant.contentType.contains("video")) {
                        mediaItem.setDownloadFileUrlHttp(variant.url);
                        mediaItem.setVideoUniqueId(variant.url);
                        break;
                    }
                }
                mediaItemList.add(mediaItem);
            }
        }
        postData.setMediaItemDataModelList(mediaItemList);
    }

    private void fetchTweet(String url) {
        // Cleared first so a failed fetch cannot leave an older post to be reused for a different
        // link.
        tweet = null;
        tweetId = utils.getTweetId(activity, url);
        // A post already in the download database is stored under its id as a string; finding it
        // stops the fetch with a toast.
        PostDownloadDataModel model = dbClient.getPostDownloadDB().postDownloadDAO().getSpecificItemFromDb(String.valueOf(tweetId));
        if (model != null) {
            Utility.showToast(activity, getResources().getString(R.string.already_download));
        } else {
            progressDialog.show();
            TwitterCore.getInstance().getApiClient().getStatusesService().show(
                    tweetId, null, null, null).enqueue(new Callback() {
                @Override
                public void failure(TwitterException e) {
                    progressDialog.dismiss();
                    Log.d("TAG", "Response Fail -> " + e.getLocalizedMessage());
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void success(Result result) {
                    try {
                        // The callback is untyped, so the payload is cast; a cast or later failure
                        // dismisses the progress dialog instead of leaving it open.
                        tweet = (Tweet) result.data;
                        startTweetFetch();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Runs on the main thread after postData is built; a null postData means the post had no media
     * and the toast was already shown.
     */
    private void startDownloadByType() {
        progressDialog.dismiss();
        if (postData != null) {
            // One item chooses by type, a lone video opening the quality sheet and a lone photo
            // downloading at once; two or more go to the batch download.
            if (postData.getMediaItemDataModelList().size() == 1) {
                boolean isVideo = postData.getMediaItemDataModelList().get(0).getMediaType()
                        .equalsIgnoreCase("video");
                if (isVideo) {
                    showVideoOptions();
                } else {
                    downloadSingleMedia();
                }
            } else {
                downloadMultipleMedia();
            }
        }
    }

    private void populateTweetData(Tweet tweet) {
        // Media must be in extendedEntities and non-empty; otherwise postData is cleared, which
        // makes startDownloadByType do nothing.
        if (tweet.extendedEntities != null && tweet.extendedEntities.media.size() > 0) {
            postData = new PostDownloadDataModel();
            postData.setId(tweet.id);
            postData.setCreatedAt(tweet.createdAt);
            postData.setCaptionText(tweet.text);
            postData.setUserProfileName(tweet.user.name);
            postData.setUserProfilePicUrl(tweet.user.profileImageUrlHttps);
            postData.setUserScreenName(tweet.user.screenName);
            postData.setMainMediaUrl("");
            buildMediaList(tweet);
        } else {
            postData = null;
            progressDialog.dismiss();
            // This runs on the worker thread, so the toast is sent to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, getResources().getString(R.string.no_photo_video_found), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void startTweetFetch() {
        PostDownloadDataModel model = null;
        // The database check is repeated here because the reuse path in onDownloadClicked reaches
        // this method without going through fetchTweet.
        if (tweetId != -1) {
            model = dbClient.getPostDownloadDB().postDownloadDAO().getSpecificItemFromDb(String.valueOf(tweetId));
        }
        if (model != null) {
            Toast.makeText(activity, getResources().getString(R.string.already_download), Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show();
            // Each call builds its own single-thread executor for one task.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> loadTweetAndDownload(handler));
        }
    }

    private void showVideoOptions() {
        // Passes the first media entity's video info, which is the lone video since this path
        // needs exactly one item, plus postData for the sheet.
        VideoDownloadOptionBottomSheetFragment bottomSheetFragment =
                VideoDownloadOptionBottomSheetFragment.newInstance(tweet.extendedEntities.media.get(0).videoInfo, postData);
        bottomSheetFragment.show(getChildFragmentManager(), "VideoDownloadOptionBottomSheetFragment");
    }

    private void downloadSingleMedia() {
        progressDialogView.showDialog();
        MediaItemDataModel item = postData.getMediaItemDataModelList().get(0);
        // Uses item 0, which for a lone video holds the variant URL set by onDownloadItemEvent and
        // for a lone photo its media URL.
        downloader.downloadSingleImageOrVideo(activity, item.getDownloadFileUrlHttp(), item.getDownloadFileName(), new Downloader.onDownloadEventInterface() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onDownloadComplete(String path, String fileName, int position) {
                // Saves with isDownloadComplete true so the post is written to the database, then
                // checks the flag that call just set before leaving.
                moveAndSaveFile(path, position, true);
                progressDialogView.dismissDialog();
                if (!lastSaveFailed) {
                    ((TweetMainActivity) getActivity()).moveToDownload();
                }
            }

            @Override
            public void onDownloadError(com.downloader.Error error) {
                progressDialogView.dismissDialog();
            }

            @Override
            public void onDownloadProgress(int i) {
                progressDialogView.showDownloadProgress(i);
            }

            @Override
            public void onSingleDownloadItemComplete(String filePath, String fileName, int position) {
            }
        });
    }

    private void downloadMultipleMedia() {
        progressDialogView.showDialog();
        // startDownload is called on the Downloader before the list is handed to
        // downloadMultipleImages.
        downloader.startDownload();
        downloader.downloadMultipleImages(activity, postData.getMediaItemDataModelList(), new Downloader.onDownloadEventInterface() {
            @Override
            public void onStartDownload() {
            }

            @Override
            public void onDownloadComplete(String path, String fileName, int position) {
                // Final callback: saved with true, which writes the post with its JSON media list
                // to the database.
                moveAndSaveFile(path, position, true);
                progressDialogView.dismissDialog();
            }

            @Override
            public void onDownloadError(com.downloader.Error error) {
                progressDialogView.dismissDialog();
            }

            @Override
            public void onDownloadProgress(int i) {
                progressDialogView.showDownloadProgress(i);
            }

            @Override
            public void onSingleDownloadItemComplete(String path, String fileName, int position) {
                // Per-item callback: records the item's URI and JSON with false, so the database
                // write waits for the final callback.
                moveAndSaveFile(path, position, false);
            }
        });
    }

    private void moveAndSaveFile(String path, int position, boolean isDownloadComplete) {
        // Reset on each call, so the flag always describes only the latest move.
        lastSaveFailed = false;
        try {
            // Type is taken from the path through utils.isVideo, and the file is moved to the
            // image or video location before its URI is looked up by name.
            if (utils.isVideo(path)) {
                localFileUtils.moveVideo(new File(path), activity);
            } else {
                localFileUtils.moveImage(new File(path), activity);
            }
            // Not reached when the move throws, so a failed move leaves no URI and no database
            // row.
            saveDownloadedMedia(path, position, isDownloadComplete);
        } catch (IOException ex) {
            lastSaveFailed = true;
            ex.printStackTrace();
        }
    }

    private void saveDownloadedMedia(String path, int position, boolean isDownloadComplete) {
        // A path holding the image extension takes the photo branch; any other path is treated as
        // a video.
        if (path.contains(Constant.IMAGE_FILE_EXTENSION)) {
            String uriPath = localFileUtils.getImageUriFromName(activity, new File(path).getName());
            // Photos and multi-item posts use the post id as unique id, the same key fetchTweet
            // and startTweetFetch search for.
            postData.setDownloadFileUniqueId(String.valueOf(tweetId));
            postData.getMediaItemDataModelList().get(position).setVideoImageUri(uriPath);
            List<MediaItemDataModel> modelList = postData.getMediaItemDataModelList();
            // The whole list, with each URI found so far, is serialized again on each call, so the
            // last call's JSON holds every item saved.
            String modelJson = new Gson().toJson(modelList);
            postData.setMediaItemListJson(modelJson);
            if (isDownloadComplete) {
                dbClient.getPostDownloadDB().postDownloadDAO().addPostIntoDB(postData);
            }
        } else {
            String uriPath = localFileUtils.getVideoUriFromName(activity, new File(path).getName());
            // Only a lone video goes through the quality choice; a post of several items is kept by its id
            postData.setDownloadFileUniqueId(postData.getMediaItemDataModelList().size() == 1 ? selectedVariant.url : String.valueOf(tweetId));
            postData.getMediaItemDataModelList().get(position).setVideoImageUri(uriPath);
            List<MediaItemDataModel> modelList = postData.getMediaItemDataModelList();
            String modelJson = new Gson().toJson(modelList);
            postData.setMediaItemListJson(modelJson);
            if (isDownloadComplete) {
                dbClient.getPostDownloadDB().postDownloadDAO().addPostIntoDB(postData);
            }
        }
        // Clearing the field on each save means the next click needs a new link.
        binding.edtPasteLink.setText("");
    }

    @Override
    public void onDestroy() {
        // Paired with the guarded register in initComponents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadItemEvent(VideoInfo.Variant response) {
        selectedVariant = response;
        postData.getMediaItemDataModelList().get(0).setDownloadFileUrlHttp(response.url);
        postData.getMediaItemDataModelList().get(0).setVideoUniqueId(response.url);
        downloadSingleMedia();
    }

    public void loadHelpData() {
        ArrayList<ModelHelp> modelHelp = new ArrayList<>();
        // The help list always has exactly two fixed rows: details text, image and title for each
        // help step.
        binding.rvHelp.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.rvHelp.setLayoutManager(mLayoutManager);
        modelHelp.add(new ModelHelp(getString(R.string.twitter_help_details1), R.drawable.twitter_1, getString(R.string.twitter_help1)));
        modelHelp.add(new ModelHelp(getString(R.string.twitter_help_details2), R.drawable.twitter_2, getString(R.string.twitter_help2)));
        AdapterTwitterHelps adapter = new AdapterTwitterHelps(modelHelp);
        binding.rvHelp.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is hosted by an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }
}
