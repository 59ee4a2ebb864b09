/*
 * Feeds a ViewPager from fragments and titles that are registered with addTabs, which must be
 * called before the pager reads the count. Titles and fragments sit in parallel lists at the same
 * index, and the page count comes from titles. instantiateItem records each page's fragment tag by
 * position. getTabView inflates a custom tab label for a given index.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veldarix.voicescreenlock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ViewPagerWAAdapter extends FragmentPagerAdapter {
    private Activity activity;
    /**
     * Kept index-aligned with titles, because addTabs always appends to both lists.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private FragmentManager fragmentManager;
    /**
     * Maps a page position to the tag that the FragmentManager gave its fragment.
     */
    private Map<Integer, String> fragmentTags;
    private ArrayList<String> titles = new ArrayList();

    public ViewPagerWAAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragmentTags = new HashMap();
        this.activity = activity;
    }

    public void addTabs(String str, Fragment fragment) {
        this.titles.add(str);
        this.fragments.add(fragment);
    }

    public int getCount() {
        return this.titles.size();
    }

    @NotNull
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment with the page's tag is already in
        // the manager, so the same instance is reused after that.
        return (Fragment) this.fragments.get(i);
    }

    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }


    public View getTabView(int i) {
        // Inflating with a null parent means the root's layout_ attributes are not applied until
        // the view is added to a tab.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.whatsapp_category_items, null);
        ((TextView) inflate.findViewById(R.id.tvThemeName)).setText(this.titles.get(i));
        return inflate;
    }

    @NotNull
    public Object instantiateItem(@NotNull ViewGroup viewGroup, int i) {
        // The superclass either re-attaches a fragment it finds by tag or creates one through
        // getItem.
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        if (instantiateItem instanceof Fragment) {
            // Recorded on every instantiation, so a page that is re-created under a new tag
            // overwrites its entry.
            this.fragmentTags.put(Integer.valueOf(i), ((Fragment) instantiateItem).getTag());
        }
        return instantiateItem;
    }

    // -2 is POSITION_NONE, so pages are recreated on every data change
    public int getItemPosition(@NotNull Object obj) {
        return -2;
    }
}
