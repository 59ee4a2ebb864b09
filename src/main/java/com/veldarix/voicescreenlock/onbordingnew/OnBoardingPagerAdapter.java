/*
 * Supplies the three onboarding pages to a ViewPager2 from a list built once in the constructor.
 * createFragment returns the prebuilt instance at the requested position instead of a new one.
 * getItemCount reports 3, which matches the list, so valid positions are 0 to 2. getFragments
 * exposes that same list.
 */
package com.veldarix.voicescreenlock.onbordingnew;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_1;
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_2;
import com.veldarix.voicescreenlock.onbordingnew.fragment.StartFragment_3;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class OnBoardingPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragments;

    public OnBoardingPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = CollectionsKt.arrayListOf(new Fragment[]{
                new StartFragment_1(),
                new StartFragment_2(),
                new StartFragment_3()
        });
    }

    @NonNull
    public Fragment createFragment(int position) {
        // A position outside 0 to 2 makes ArrayList.get throw IndexOutOfBoundsException.
        Object fragment = this.fragments.get(position);
        return (Fragment) fragment;
    }

    public int getItemCount() {
        return 3;
    }

    @NonNull
    public final ArrayList<Fragment> getFragments() {
        return this.fragments;
    }
}
