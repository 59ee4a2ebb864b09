/*
 * Lists the statuses from getStatuses(true) in a grid and runs a contextual action mode while any
 * are selected. The adapter and the action mode are public static fields, so one mode is shared by
 * every instance and code outside the fragment can reach both. populateRecyclerView rebuilds the
 * list and adapter from scratch on view creation, on pull-to-refresh and on a result with request
 * code 101. Selection taps arrive through onListItemSelect or onAllListItemSelected. Both end in
 * updateActionMode, which starts, finishes or retitles the mode.
 */
package com.veldarix.voicescreenlock.whtsapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.FragmentWhtsappVideoBinding;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappVideo;
import com.veldarix.voicescreenlock.whtsapp.adapter.GenericAppAdapter;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.veldarix.voicescreenlock.whtsapp.recycler.WaToolbarActionModeCallback;
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods;
import com.veldarix.voicescreenlock.whtsapp.support.InstanceWhatsappHandler;

import java.util.ArrayList;

/** The Video tab: the statuses found in the WhatsApp status folder, in a 3-column grid. */
public class FragmentWhtsappVideo extends Fragment {
    public static ActionMode mActionMode;
    public static AdapterWhtsappVideo adapterWhtsappVideo;
    public boolean isAllSelected = false;
    private ArrayList<WAImageModel> waImageModelArrayList = new ArrayList<>();
    private FragmentWhtsappVideoBinding binding;

    public FragmentWhtsappVideo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWhtsappVideoBinding.inflate(inflater, container, false);
        binding.rvView.setHasFixedSize(true);
        binding.rvView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvView.setItemAnimator(new DefaultItemAnimator());
        binding.waSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        binding.waSwipeRefreshLayout.setColorSchemeResources(R.color.main_text_color);
        populateRecyclerView();
        return binding.getRoot();
    }

    public void populateRecyclerView() {
        // A new list and adapter are built each time, so any earlier selection is gone.
        waImageModelArrayList = new HelperWhtsappMethods(requireContext()).getStatuses(true);
        adapterWhtsappVideo = new AdapterWhtsappVideo(requireActivity(), waImageModelArrayList, this);
        binding.rvView.setAdapter(adapterWhtsappVideo);
        binding.pgBar.setVisibility(View.GONE);
        binding.rvHelps.setVisibility(View.GONE);
        // The empty placeholder shows only when no status was found; the loader and the help view
        // stay hidden either way.
        binding.lltNoVideo.setVisibility(waImageModelArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.waSwipeRefreshLayout.setRefreshing(false);
    }

    public void refresh() {
        // The open mode is finished first, since its selection belonged to the adapter that is
        // about to be replaced.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        // binding is null before onCreateView, so a refresh that arrives earlier does nothing.
        if (binding != null) {
            populateRecyclerView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 reloads the list; other results are ignored.
        if (requestCode == 101) {
            refresh();
        }
    }

    public void onListItemSelect(int i) {
        adapterWhtsappVideo.toggleSelection(i);
        updateActionMode();
    }

    public void onAllListItemSelected() {
        // When isAllSelected is false, every index is marked; otherwise the whole selection is
        // cleared.
        if (!isAllSelected) {
            for (int i = 0; i < waImageModelArrayList.size(); i++) {
                adapterWhtsappVideo.selectView(i, true);
            }
        } else {
            adapterWhtsappVideo.removeSelection();
        }
        updateActionMode();
    }

    private void updateActionMode() {
        boolean selected = adapterWhtsappVideo.getSelectedCount() > 0;
        // A mode is started only on the change from no selection to some, and finished on the
        // change back.
        if (selected && mActionMode == null) {
            mActionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(new WaToolbarActionModeCallback(getActivity(),
                    new GenericAppAdapter<>(adapterWhtsappVideo), waImageModelArrayList, new InstanceWhatsappHandler<>(this)));
        } else if (!selected && mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
        if (mActionMode != null) {
            // The title is the selected count followed by the selected string resource.
            mActionMode.setTitle(adapterWhtsappVideo.getSelectedCount() + " " + getString(R.string.selected));
            // The white select-all icon marks that every item is selected, for example 5 of 5; any
            // fewer shows the plain icon.
            if (adapterWhtsappVideo.getSelectedCount() == waImageModelArrayList.size()) {
                mActionMode.getMenu().findItem(R.id.action_select_all).setIcon(R.drawable.wa__action_all_select_white);
            } else {
                mActionMode.getMenu().findItem(R.id.action_select_all).setIcon(R.drawable.wa__action_all_select);
            }
        }
    }

    public void setNullToActionMode() {
        // Drops the reference without finishing the mode, so the next selection starts a fresh
        // one.
        if (mActionMode != null) {
            mActionMode = null;
        }
    }
}
