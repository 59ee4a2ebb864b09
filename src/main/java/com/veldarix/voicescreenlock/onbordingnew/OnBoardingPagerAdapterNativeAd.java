/*
 * Supplies onboarding pages to a ViewPager2 and inserts full-screen native ad pages according to
 * two flags read from AdSDKPref. The page list is fixed in the constructor. createFragment returns
 * the prebuilt fragment at a position, and getItemCount reports the list size, so the pager has
 * three, four or five pages. A flag disables its ad page only when its stored value is exactly
 * "off"; a missing key reads as "0" and keeps the page.
 */
package com.veldarix.voicescreenlock.onbordingnew;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_1;
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_2;
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_3;
import com.dorletia.AdSDKPref;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class OnBoardingPagerAdapterNativeAd extends FragmentStateAdapter {
    private ArrayList<Fragment> fragments;

    public OnBoardingPagerAdapterNativeAd(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);


        // Both flags "off": only the three start pages.
        if (AdSDKPref.getInstance(fragmentActivity).getString("native_full2", "0").equals("off")
                && AdSDKPref.getInstance(fragmentActivity).getString("native_full1", "0").equals("off")) {
            this.fragments = CollectionsKt.arrayListOf(
                    new Fragment[]{
                            new StartFragment_1(),
                            new StartFragment_2(),
                            new StartFragment_3()
                    });
        } else if (AdSDKPref.getInstance(fragmentActivity).getString("native_full1", "0").equals("off")) {
            // Only native_full1 "off": NativeFullScreenTwo is appended after the last start page,
            // at position 3, for four pages.
            this.fragments = CollectionsKt.arrayListOf(
                    new Fragment[]{
                            new StartFragment_1(),
                            new StartFragment_2(),
                            new StartFragment_3(),
                            new NativeFullScreenTwo()
                    });
        } else if (AdSDKPref.getInstance(fragmentActivity).getString("native_full2", "0").equals("off")) {
            // Only native_full2 "off": NativeFullScreenOne sits between the second and third start
            // pages, at position 2, for four pages.
            this.fragments = CollectionsKt.arrayListOf(
                    new Fragment[]{
                            new StartFragment_1(),
                            new StartFragment_2(),
                            new NativeFullScreenOne(),
                            new StartFragment_3()
                    });
        } else {
            // Neither flag "off": five pages, with NativeFullScreenOne at position 2 and
            // NativeFullScreenTwo at position 4.
            this.fragments = CollectionsKt.arrayListOf(
                    new Fragment[]{
                            new StartFragment_1(),
                            new StartFragment_2(),
                            new NativeFullScreenOne(),
                            new StartFragment_3(),
                            new NativeFullScreenTwo()
                    });
        }
    }

    @NonNull
    public Fragment createFragment(int position) {
        Object fragment = this.fragments.get(position);
        return (Fragment) fragment;
    }

    public int getItemCount() {
        // Follows whichever list the constructor chose, so it always agrees with the positions
        // createFragment accepts.
        return this.fragments.size();
    }

    @NonNull
    public final ArrayList<Fragment> getFragments() {
        return this.fragments;
    }
}
