/*
 * Shows a fixed help screen. When the view is created it binds a RecyclerView and fills a list
 * with three ModelHelp entries built from string and drawable resources, shown through
 * AdapterWhtsappHelps in a vertical linear layout. When the fragment becomes visible it finishes
 * any open contextual action mode held in the static mActionMode fields of the sibling fragments
 * and of itself, so a selection toolbar from another tab does not stay on screen.
 */
package com.veldarix.voicescreenlock.whtsapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.R;
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappHelps;
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp;

import java.util.ArrayList;

public class FragmentHelpWhtsapp extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context context;
    private String mParam1;
    private String mParam2;
    RecyclerView recyclerView;
    /**
     * Static so other fragments can finish it; nothing in this class starts one, it is only
     * finished and cleared in setUserVisibleHint.
     */
    public static ActionMode mActionMode;
    ArrayList helpList;
    AdapterWhtsappHelps adapter;

    public FragmentHelpWhtsapp() {
        // Required empty public constructor
    }

    /**
     * Must run before setupHelpList, which dereferences recyclerView.
     */
    private void initViews(View view){
        recyclerView = view.findViewById(R.id.rv_helps);
    }

    private void setupHelpList(){
        setHasOptionsMenu(true);
        helpList = new ArrayList();
        // Tells RecyclerView that content changes never resize the view itself, so it can skip a
        // full layout pass on updates.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each entry is ModelHelp(details text, image resource, title text); the entries use
        // resources 1, 2 and 4, and the set numbered 3 is not referenced.
        helpList.add(new ModelHelp(getString(R.string.whtsapp_help_details1), R.drawable.whtsapp_img_info_one, getString(R.string.whtsapp_help1)));
        helpList.add(new ModelHelp(getString(R.string.whtsapp_help_details2), R.drawable.whtsapp_img_info_two, getString(R.string.whtsapp_help2)));
        helpList.add(new ModelHelp(getString(R.string.whtsapp_help_details4), R.drawable.whtsapp_img_info_four, getString(R.string.whtsapp_help4)));
        adapter = new AdapterWhtsappHelps(helpList);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Puts both strings in the argument Bundle so they survive the framework recreating the
     * fragment; onCreate reads them back.
     */
    public static FragmentHelpWhtsapp newInstance(String param1, String param2) {
        FragmentHelpWhtsapp fragment = new FragmentHelpWhtsapp();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_help_whtsapp, container, false);
        initViews(view);
        setupHelpList();
        return view;
    }
    @Override
    public void setUserVisibleHint(final boolean isFragmentVisible_) {
        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
            // Each block finishes the mode, which dismisses its toolbar and runs the callback's
            // destroy step, then nulls the static reference so a later check cannot finish it
            // twice.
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
            if (FragmentHelpWhtsapp.mActionMode != null) {
                FragmentHelpWhtsapp.mActionMode.finish();
                FragmentHelpWhtsapp.mActionMode = null;
            }
        }
    }
}
