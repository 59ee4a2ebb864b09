/*
 * Lists the statuses from getStatuses(false) in a grid, offers a button that launches WhatsApp
 * when the list is empty, and runs a contextual action mode while any items are selected. The
 * adapter and the action mode are public static fields shared by every instance. Creating the
 * view, pull-to-refresh and a result with request code 101 all rebuild the list and adapter
 * through populateRecyclerView. Every selection change goes through updateActionMode, which
 * starts, finishes or retitles the mode.
 */
package com.veldarix.voicescreenlock.whtsapp.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.databinding.FragmentWhtsappImageBinding;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappImage;
import com.veldarix.voicescreenlock.whtsapp.adapter.GenericAppAdapter;
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel;
import com.veldarix.voicescreenlock.whtsapp.recycler.WaToolbarActionModeCallback;
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods;
import com.veldarix.voicescreenlock.whtsapp.support.InstanceWhatsappHandler;

import java.util.ArrayList;

/** The Photo tab: the statuses found in the WhatsApp status folder, in a 3-column grid. */
public class WhtsappImageFragment extends Fragment {
    /**
     * Static, so one action mode is shared by every instance of this tab; refresh finishes it.
     */
    public static ActionMode mActionMode;
    public static AdapterWhtsappImage adapterWhtsappImage;
    public boolean isAllSelected = false;
    private ArrayList<WAImageModel> waImageModelArrayList = new ArrayList<>();
    private FragmentWhtsappImageBinding binding;

    public WhtsappImageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWhtsappImageBinding.inflate(inflater, container, false);
        binding.rvView.setHasFixedSize(true);
        binding.rvView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvView.setItemAnimator(new DefaultItemAnimator());
        binding.waSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        binding.waSwipeRefreshLayout.setColorSchemeResources(R.color.main_text_color);
        binding.buttonOpenWhatsApp.setOnClickListener(v -> openWhatsApp());
        populateRecyclerView();
        return binding.getRoot();
    }

    public void populateRecyclerView() {
        // A new adapter replaces the old one on each call, discarding its selection.
        waImageModelArrayList = new HelperWhtsappMethods(requireContext()).getStatuses(false);
        adapterWhtsappImage = new AdapterWhtsappImage(requireActivity(), waImageModelArrayList, this);
        binding.rvView.setAdapter(adapterWhtsappImage);
        binding.pgBar.setVisibility(View.GONE);
        // One visibility value drives the empty state: the placeholder, the whoops text and the
        // open-WhatsApp button show together only when the list is empty.
        int empty = waImageModelArrayList.isEmpty() ? View.VISIBLE : View.GONE;
        binding.lltLoader.setVisibility(View.GONE);
        binding.lltNoVideo.setVisibility(empty);
        binding.txtWhoops.setVisibility(empty);
        binding.buttonOpenWhatsApp.setVisibility(empty);
        binding.waSwipeRefreshLayout.setRefreshing(false);
    }

    private void openWhatsApp() {
        // The intent is null when the package is not installed or has no launcher entry, and that
        // case falls through to the toast.
        Intent intent = requireActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        try {
            if (intent != null) {
                startActivity(intent);
                return;
            }
        } catch (ActivityNotFoundException ignored) {
        }
        // Reached both for a null intent and when starting the intent fails.
        Toast.makeText(getActivity(), "Whatsapp not install", Toast.LENGTH_SHORT).show();
    }

    public void refresh() {
        // Finished before the reload, since the selection it shows belonged to the adapter being
        // replaced.
        if (mActionMode != null) {
            mActionMode.finish();
        }
        // binding is null before onCreateView, so an early refresh does nothing.
        if (binding != null) {
            populateRecyclerView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the only result that reloads the list.
        if (requestCode == 101) {
            refresh();
        }
    }

    public void onListItemSelect(int i) {
        adapterWhtsappImage.toggleSelection(i);
        updateActionMode();
    }

    public void onAllListItemSelected() {
        // isAllSelected picks the branch: false marks every index, and true clears the whole
        // selection.
        if (!isAllSelected) {
            for (int i = 0; i < waImageModelArrayList.size(); i++) {
                adapterWhtsappImage.selectView(i, true);
            }
        } else {
            adapterWhtsappImage.removeSelection();
        }
        updateActionMode();
    }

    private void updateActionMode() {
        boolean selected = adapterWhtsappImage.getSelectedCount() > 0;
        // A mode starts only when the selection goes from empty to non-empty, and is finished when
        // it goes back to empty.
        if (selected && mActionMode == null) {
            mActionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(new WaToolbarActionModeCallback(getActivity(),
                    new GenericAppAdapter<>(adapterWhtsappImage), waImageModelArrayList, new InstanceWhatsappHandler<>(this)));
        } else if (!selected && mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
        if (mActionMode != null) {
            mActionMode.setTitle(adapterWhtsappImage.getSelectedCount() + " " + getString(R.string.selected));
            // The white select-all icon shows when the count equals the list size, for example 4
            // of 4; 3 of 4 shows the plain icon.
            if (adapterWhtsappImage.getSelectedCount() == waImageModelArrayList.size()) {
                mActionMode.getMenu().findItem(R.id.action_select_all).setIcon(R.drawable.wa__action_all_select_white);
            } else {
                mActionMode.getMenu().findItem(R.id.action_select_all).setIcon(R.drawable.wa__action_all_select);
            }
        }
    }

    public void setNullToActionMode() {
        // Only drops the reference; the mode is not finished here, and the next selection starts a
        // new one.
        if (mActionMode != null) {
            mActionMode = null;
        }
    }
}
