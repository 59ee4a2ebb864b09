/*
 * Lists saved post downloads in a two-column grid and lets the user delete them. On every resume,
 * the rows are read from the Room database on a worker thread, and each row's media-item JSON is
 * parsed into a list. A main-looper handler then hides the progress view and renders the list in
 * reverse of the DAO's order. The shared downloadList is filled on the worker thread and read on
 * the main thread only after the post. Deletion starts in a bottom sheet, which calls back through
 * DeleteDownloadItemInterface, and is confirmed in a dialog or completed by onDeleteSuccess.
 */
package com.veldarix.voicescreenlock.twitter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.FragmentDownloadBinding;
import com.veldarix.voicescreenlock.twitter.adapter.DownloadVideoAdapter;
import com.veldarix.voicescreenlock.twitter.bottomsheet.DownloadOptionBottomSheetFragment;
import com.veldarix.voicescreenlock.twitter.db.PostDownloadDBClient;
import com.veldarix.voicescreenlock.twitter.interfaces.DeleteDownloadItemInterface;
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel;
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;
import com.veldarix.voicescreenlock.twitter.utils.LocalFileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DownloadFragment extends Fragment implements DeleteDownloadItemInterface {
    private FragmentDownloadBinding mBinding;
    private List<PostDownloadDataModel> downloadList;
    private Activity mActivity;
    private LocalFileUtils fileUtils;
    private PostDownloadDBClient dbClient;
    private DownloadVideoAdapter downloadAdapter;
    /**
     * Holds the item passed to onDelete, so that a later onDeleteSuccess knows which row to
     * remove.
     */
    private PostDownloadDataModel downloadDataModel;
    private Gson gson;

    /**
     * Runs from onCreateView, so mActivity must already have been set by onAttach.
     */
    private void initializeDependencies() {
        fileUtils = new LocalFileUtils();
        dbClient = PostDownloadDBClient.getInstance(mActivity);
        downloadList = new ArrayList<>();
        gson = new Gson();
    }

    private void loadDownloadsAsync() {
        // Each call creates its own single-thread executor; the handler bound to the main looper
        // carries the result back to the UI thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> loadInBackground(handler));
    }

    private void loadInBackground(Handler handler) {
        // The load finishes on the worker thread before finishLoading is posted, so rendering sees
        // the filled list.
        loadFromDatabase();

        handler.post(this::finishLoading);
    }

    private void showProgressOnUiThread() {
        // View changes must happen on the UI thread, and this method is reached from the worker
        // thread.
        mActivity.runOnUiThread(this::showProgress);
    }

    private void loadFromDatabase() {
        // Cleared before refilling, so repeated resumes do not append duplicates.
        downloadList.clear();
        mActivity.runOnUiThread(this::showProgressOnUiThread);

        // Blocking query; it runs on the executor thread, not the main thread.
        List<PostDownloadDataModel> dbResults = this.dbClient.getPostDownloadDB().postDownloadDAO().getAllPostDownloadList();

        for (PostDownloadDataModel downloadModel : dbResults) {
            addDownloadModel(downloadModel);
        }
    }

    /**
     * Gson turns the stored JSON into a typed list through the TypeToken. A null JSON value yields
     * a null list on the model.
     */
    private void addDownloadModel(PostDownloadDataModel downloadModel) {
        // Parse JSON and assign to model
        List<MediaItemDataModel> mediaItemDataModels = gson.fromJson(
                downloadModel.getMediaItemListJson(),
                new TypeToken<List<MediaItemDataModel>>() {}.getType()
        );

        downloadModel.setMediaItemDataModelList(mediaItemDataModels);
        this.downloadList.add(downloadModel);
    }

    private void finishLoading() {
        hideProgress();
        updateList();
    }

    private void updateList() {
        // Reverses in place once per load; for example, rows returned as [A, B, C] are shown as
        // [C, B, A].
        Collections.reverse(downloadList);
        // With at least one row, the empty placeholder is hidden and a fresh adapter is attached.
        // With none, only the placeholder is shown and no adapter is set.
        if (downloadList.size() > 0) {
            mBinding.linNoDownload.setVisibility(View.GONE);
            mBinding.rvDownloadPost.setItemAnimator(new DefaultItemAnimator());
            mBinding.rvDownloadPost.setHasFixedSize(true);
            mBinding.rvDownloadPost.setLayoutManager(new GridLayoutManager(mActivity, 2));
            // Item clicks from the adapter route to onItemClick.
            downloadAdapter = new DownloadVideoAdapter(mActivity, downloadList, this::onItemClick);
            mBinding.rvDownloadPost.setAdapter(downloadAdapter);
        } else {
            mBinding.linNoDownload.setVisibility(View.VISIBLE);
        }
    }

    public static DownloadFragment newInstance() {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragmentDownloadBinding.inflate(inflater, container, false);
        initializeDependencies();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up downloads added or removed while the fragment was
        // away.
        loadDownloadsAsync();
    }

    /**
     * The position is not used; only the clicked model goes to the options sheet.
     */
    private void onItemClick(int position, PostDownloadDataModel downloadDataModel) {
        showOptionsSheet(downloadDataModel);
    }

    private void showOptionsSheet(PostDownloadDataModel downloadDataModel) {
        DownloadOptionBottomSheetFragment bottomSheetFragment = DownloadOptionBottomSheetFragment.newInstance(downloadDataModel);
        // The sheet calls back into this fragment through onDelete and onDeleteSuccess.
        bottomSheetFragment.setDeleteDownloadItemInterface(this);
        bottomSheetFragment.show(getChildFragmentManager(), "DownloadOptionBottomSheetFragment");
    }

    @Override
    public void onDelete(PostDownloadDataModel downloadDataModel) {
        try {
            // Kept for onDeleteSuccess, which takes no argument.
            this.downloadDataModel = downloadDataModel;
            showDeleteConformDialog(downloadDataModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress() {
        if (mBinding.progressView.linProgressRoot.getVisibility() != View.VISIBLE) {
            mBinding.progressView.linProgressRoot.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (mBinding.progressView.linProgressRoot.getVisibility() == View.VISIBLE) {
            mBinding.progressView.linProgressRoot.setVisibility(View.GONE);
        }
    }

    public void showDeleteConformDialog(PostDownloadDataModel downloadDataModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
        builder.setMessage(getResources().getString(R.string.delete_conform_dialog));
        // Not cancelable, so the dialog closes only through Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> onDeleteConfirmed(downloadDataModel, dialog, which));
        builder.setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> onDeleteCancelled(dialog, which));
        builder.show();
    }

    private void onDeleteConfirmed(PostDownloadDataModel downloadDataModel, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // The row is deleted and the list is re-queried on the main thread. The adapter's
        // removeDownloadItem takes no argument, so which entry it drops is decided inside the
        // adapter.
        this.dbClient.getPostDownloadDB().postDownloadDAO().deletePostFromDB(downloadDataModel);
        this.downloadAdapter.removeDownloadItem();

        // The empty placeholder follows the database row count, not the adapter's list.
        if (this.dbClient.getPostDownloadDB().postDownloadDAO().getAllPostDownloadList().size() > 0) {
            mBinding.linNoDownload.setVisibility(View.GONE);
        } else {
            mBinding.linNoDownload.setVisibility(View.VISIBLE);
        }
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onDeleteSuccess() {
        // Acts only once a non-empty list has been shown, because the adapter is created only in
        // that case. It uses the model stored by onDelete.
        if (this.downloadAdapter != null) {
            this.dbClient.getPostDownloadDB().postDownloadDAO().deletePostFromDB(this.downloadDataModel);
            this.downloadAdapter.removeDownloadItem();
            if (this.dbClient.getPostDownloadDB().postDownloadDAO().getAllPostDownloadList().size() > 0) {
                mBinding.linNoDownload.setVisibility(View.GONE);
            } else {
                mBinding.linNoDownload.setVisibility(View.VISIBLE);
            }
        }
    }
}
