/*
 * Lists media saved in a DCIM subfolder in a three-column grid with multi-select, above a static
 * help list. loadSavedStatuses queries MediaStore for files whose path contains that folder,
 * newest first, and refills the static waImageModelArrayList, and populateRecyclerView then wraps
 * that list in a new AdapterWhtsappSaved. onListItemSelect and onAllListItemSelected change the
 * selection and start or end a shared static ActionMode whose callback receives the adapter, the
 * list and this fragment. refresh finishes any open action mode and reloads. It runs when launched
 * screens return and when the tab becomes visible, which also finishes the sibling fragments'
 * action modes.
 */
package com.veldarix.voicescreenlock.whtsapp.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldarix.voicescreenlock.MyApplication;
import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappStatusMainActivity;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappHelps;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappSaved;
import com.veldarix.voicescreenlock.whtsapp.adapter.GenericAppAdapter;
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.veldarix.voicescreenlock.whtsapp.recycler.WaToolbarActionModeCallback;
import com.veldarix.voicescreenlock.whtsapp.support.InstanceWhatsappHandler;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FragmentWhtsappSaved extends Fragment {
    /**
     * Public and static so sibling fragments can finish and clear it when they become visible.
     */
    public static ActionMode mActionMode;
    /**
     * One static list reused across loads; loadSavedStatuses clears and refills this same object
     * rather than replacing it.
     */
    public static ArrayList<WAImageModel> waImageModelArrayList = new ArrayList();
    /**
     * Static, so it outlives a single instance; setUserVisibleHint checks it for null before
     * calling refresh, which dereferences it.
     */
    public static AdapterWhtsappSaved adapterWhtsappSaved;
    public boolean isAllSelected = false;
    private Context context;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    private LinearLayout noVideoLayout;
    /**
     * Holds this, set in setupRecyclerViews and wrapped in InstanceWhatsappHandler for the
     * action-mode callback, so selection methods must not run before the view is created.
     */
    private FragmentWhtsappSaved fragment;
    RecyclerView helpRecyclerView;
    ArrayList helpList;
    AdapterWhtsappHelps helpAdapter;

    public FragmentWhtsappSaved() {
        // Required empty public constructor
    }


    private void setupRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                }
        );
    }


    /**
     * Must run before setupRecyclerViews, which uses every view bound here.
     */
    private void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.waSwipeRefreshLayout);
        recyclerView = view.findViewById(R.id.rvView);
        progressBar = view.findViewById(R.id.pgBar);
        noVideoLayout = view.findViewById(R.id.lltNoVideo);
        helpRecyclerView = view.findViewById(R.id.rv_helps);
    }

    private void setupRecyclerViews() {
        setHasOptionsMenu(true);
        fragment = this;
        helpList = new ArrayList();
        helpRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        helpRecyclerView.setLayoutManager(linearLayoutManager);
        helpList.add(new ModelHelp(getString(R.string.whtsapp_help_details1), R.drawable.whtsapp_img_info_one, getString(R.string.whtsapp_help1)));
        helpList.add(new ModelHelp(getString(R.string.whtsapp_help_details2), R.drawable.whtsapp_img_info_two, getString(R.string.whtsapp_help2)));
        helpList.add(new ModelHelp(getString(R.string.whtsapp_help_details4), R.drawable.whtsapp_img_info_four, getString(R.string.whtsapp_help4)));
        helpAdapter = new AdapterWhtsappHelps(helpList);
        helpRecyclerView.setAdapter(helpAdapter);


        recyclerView.setHasFixedSize(true);
        // Saved media appear three per row, so for example seven items fill three rows, the last
        // holding one item.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A failure in populateRecyclerView skips the swipe settings below and is only logged.
        try {
            populateRecyclerView();
            // Disables the pull gesture, so the refresh listener from setupRefreshListener fires
            // only if the layout is enabled again.
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setColorSchemeResources(
                    R.color.main_text_color,
                    R.color.main_text_color,
                    R.color.main_text_color
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter is a LIKE pattern with % on both sides of the folder, so any path containing it
     * matches, including paths in deeper subfolders.
     */
    public void loadSavedStatuses() {
        waImageModelArrayList.clear();
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String directory = null;
        String local = null;
        // From Q on, the folder is matched against relative_path, a path relative to the volume
        // root such as DCIM/ followed by the folder; older versions match the absolute DATA path
        // built from the external storage root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            local = "relative_path like ? ";
            directory = Environment.DIRECTORY_DCIM + "/Voice Lock Saver";
        } else {
            local = MediaStore.Files.FileColumns.DATA + " like ? ";
            directory = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + "/Voice Lock Saver";
        }

        String MEDIA_TYPE = MediaStore.Files.FileColumns.MEDIA_TYPE;
        String MIME_TYPE = MediaStore.Files.FileColumns.MIME_TYPE;
        String DATE_ADDED = MediaStore.Files.FileColumns.DATE_ADDED;
        String _ID = MediaStore.Files.FileColumns._ID;
        String DATA = MediaStore.Files.FileColumns.DATA; //file path
        String TITLE = MediaStore.Files.FileColumns.TITLE;
        String DISPLAY_NAME = MediaStore.Files.FileColumns.DISPLAY_NAME;

        String[] projection = new String[]{_ID, DATA, DATE_ADDED, MEDIA_TYPE, MIME_TYPE, TITLE, DISPLAY_NAME};
        String selection = local;
        String[] selectionArgs = new String[]{"%" + directory + "%"};
        // Newest first, ordered by the time the media store added each file.
        String sortOrder = DATE_ADDED + " DESC";

        // try-with-resources closes the cursor when the block exits; a null cursor makes getCount
        // throw, and the outer catch only logs it, leaving the list empty and the empty-state view
        // untouched.
        try (Cursor cursor = context.getContentResolver().query(
                contentUri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        )) {

            Log.e("SavedWa", cursor.getCount() + "");

            while (cursor.moveToNext()) {
                // Use an ID column from the projection to get
                // a URI representing the media item itself.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(_ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(DATA));
                Log.e("contentUri_PA", "" + path);
                String type = cursor.getString(cursor.getColumnIndexOrThrow(MIME_TYPE));
                Log.e("MIME_TYPE : ", "" + type);

                Uri uri;
                // A MIME type containing "video", for example video/mp4, gets a Video content URI
                // from the row id, and any other type an Images URI; a null MIME type throws here
                // and the outer catch ends the loop early.
                if (type.contains("video")) {
                    uri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id
                    );

                } else {
                    uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                    );
                }

                // Rows whose path contains "preview" are skipped, and rows whose file no longer
                // exists on disk are dropped, so stale MediaStore entries never reach the list.
                if (!path.contains("preview")) {
                    try {
                        if (new File(path).exists()) {
                            WAImageModel wAImageModel = new WAImageModel(path);
                            wAImageModel.setFileName(MyApplication.getNameFromPath(path));
                            // The video flag comes from the .mp4 extension alone, separately from
                            // the MIME check that chose the URI.
                            wAImageModel.setThumbVideo(path.endsWith(".mp4"));
                            wAImageModel.setContentUri(uri);
                            wAImageModel.setOriginalUri(uri);
                            waImageModelArrayList.add(wAImageModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The empty-state layout shows only when no row survived the filters.
            if (waImageModelArrayList.size() <= 0) {
                noVideoLayout.setVisibility(View.VISIBLE);
            } else {
                noVideoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Request 101 always reloads; request 1 reloads only when data is non-null and the result is
     * OK or canceled; the delete request also asks the host to refresh all tabs, which needs the
     * context to be a WhtsappStatusMainActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            refresh();
        }

        if (requestCode == 1) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    refresh();
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    refresh();
                }
            }
        }

        if (requestCode == WaToolbarActionModeCallback.REQUEST_CODE_DELETE) {
            refresh();
            ((WhtsappStatusMainActivity) context).refreshAll();
        }
    }

    /**
     * Selects every index through the adapter when isAllSelected is false, otherwise clears the
     * adapter's selection, then keeps the action mode in step with the count: it starts one when
     * something is selected and none is open, and finishes and clears it when nothing is selected.
     */
    @SuppressLint("ResourceType")
    public void onAllListItemSelected(MenuItem menuItem) {
        if (!isAllSelected) {
            for (int i = 0; i < waImageModelArrayList.size(); i++) {
                if (!isAllSelected) {
                    adapterWhtsappSaved.selectView(i, true);
                }
            }
        } else {
            adapterWhtsappSaved.removeSelection();
        }
        boolean z = adapterWhtsappSaved.getSelectedCount() > 0;
        if (z && mActionMode == null) {
            // The host must be an AppCompatActivity for this cast; the callback receives the
            // adapter wrapped in GenericAppAdapter, the shared list, and this fragment wrapped in
            // InstanceWhatsappHandler.
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new WaToolbarActionModeCallback(getActivity(), new GenericAppAdapter<>(adapterWhtsappSaved), waImageModelArrayList, new InstanceWhatsappHandler<>(fragment)));
        } else if (!z && mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /**
     * Kept for the MediaStore query and the host-activity cast in onActivityResult.
     */
    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_whtsapp_video, container, false);
        // Views must be bound before setupRecyclerViews uses them, and the load inside it runs
        // during view creation.
        initViews(rootView);
        setupRecyclerViews();
        setupRefreshListener();
        return rootView;
    }


    /**
     * Flips item i, then syncs the action mode. With five items, the first tap starts the mode
     * titled with the count 1 plus the selected string; once all five are selected the white
     * select-all icon shows; deselecting the last selected item finishes and clears the mode.
     */
    public void onListItemSelect(int i) {
        adapterWhtsappSaved.toggleSelection(i);
        boolean z = adapterWhtsappSaved.getSelectedCount() > 0;
        if (z && mActionMode == null) {
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new WaToolbarActionModeCallback(getActivity(), new GenericAppAdapter<>(adapterWhtsappSaved), waImageModelArrayList, new InstanceWhatsappHandler<>(fragment)));
        } else if (!z && mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
        ActionMode actionMode = mActionMode;
        if (actionMode != null) {
            actionMode.setTitle(adapterWhtsappSaved.getSelectedCount() + " " + getString(R.string.selected));
            // All-selected is detected by comparing the adapter's selected count with the list
            // size.
            if (adapterWhtsappSaved.getSelectedCount() == waImageModelArrayList.size()) {
                mActionMode.getMenu().findItem(R.id.action_select_all).setIcon(R.drawable.wa__action_all_select_white);
            } else {
                mActionMode.getMenu().findItem(R.id.action_select_all).setIcon(R.drawable.wa__action_all_select);
            }
        }
    }


    /**
     * Loads synchronously on the calling thread, then builds a fresh adapter each time, so any
     * selection held by the previous adapter is dropped; the spinner and refresh indicator are
     * stopped afterwards.
     */
    public void populateRecyclerView() {
        loadSavedStatuses();

        adapterWhtsappSaved = new AdapterWhtsappSaved(getActivity(), waImageModelArrayList, this);
        recyclerView.setAdapter(adapterWhtsappSaved);

        adapterWhtsappSaved.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }



    /**
     * Finishes any open action mode but leaves the static reference as it is, then reloads. It
     * needs populateRecyclerView to have run once, because adapterWhtsappSaved is dereferenced
     * before the reload.
     */
    public void refresh() {
        Log.e("TagRefresh", "call");
        if (mActionMode != null) {
            mActionMode.finish();
        }
        adapterWhtsappSaved.updateData(new ArrayList<>());

        populateRecyclerView();
        swipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Drops the static reference without finishing the mode.
     */
    public void setNullToActionMode() {
        if (mActionMode != null) {
            mActionMode = null;
        }
    }

    /**
     * Reloads only if an adapter exists, since this hint can arrive before onCreateView and
     * refresh dereferences the adapter. All three action modes, including this fragment's own, are
     * then finished and cleared.
     */
    @Override
    public void setUserVisibleHint(final boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
            if (adapterWhtsappSaved != null) {
                refresh();
            }
            if (FragmentWhtsappVideo.mActionMode != null) {
                FragmentWhtsappVideo.mActionMode.finish();
                FragmentWhtsappVideo.mActionMode = null;
            }
            if (WhtsappImageFragment.mActionMode != null) {
                WhtsappImageFragment.mActionMode.finish();
                WhtsappImageFragment.mActionMode = null;
            }
            if (FragmentWhtsappSaved.mActionMode != null) {
                FragmentWhtsappSaved.mActionMode.finish();
                FragmentWhtsappSaved.mActionMode = null;
            }
        }
    }
}
