/*
 * Feeds a ViewPager from two parallel lists that addTabs fills in step: titles give the count and
 * page titles, and fragments give the pages. getTabView inflates a custom tab view showing the
 * title at a position. Fragment tags are recorded by position as pages are created. Returning
 * POSITION_NONE makes every page count as changed whenever the adapter is notified.
 */
package com.veldarix.voicescreenlock.twitter.adapter;

import android.app.Activity;
import android.content.Context;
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

public class TwitterViewPagerAdapter extends FragmentPagerAdapter {
   private FragmentManager fragmentManager;
   private Map tags;
   /**
    * Parallel to fragments; index i in both lists is one tab, so getCount and getItem stay in
    * range only while they are the same length.
    */
   private ArrayList<String> titles;
   private ArrayList<Fragment> fragments;
   private Activity activity;

   public TwitterViewPagerAdapter(FragmentManager fm, Activity activity) {
      super(fm);
      this.fragmentManager=fm;
      titles = new ArrayList<>();
      fragments = new ArrayList<>();
      tags=new HashMap<>();
      this.activity = activity;
   }

   public void addTabs(String title, Fragment fragment) {
      this.titles.add(title);
      this.fragments.add(fragment);
   }

   @Override
   public int getCount() {
      return this.titles.size();
   }

   @Override
   @NotNull
   public Fragment getItem(int position) {
      return (Fragment)this.fragments.get(position);
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return this.titles.get(position);
   }

   public View getTabView(int position) {
      Context context = this.activity;
      // Inflated with no parent, so the returned view is not attached anywhere and the caller
      // places it.
      View rowView = LayoutInflater.from(context).inflate(R.layout.fb_tab_category_items, null);
      TextView txtTitle = rowView.findViewById(R.id.tvThemeName);
      txtTitle.setText(this.titles.get(position));
      return rowView;
   }

   @Override
   @NotNull
   public Object instantiateItem(@NotNull ViewGroup container, int position) {
      // The superclass may reuse an existing fragment found by its tag instead of calling getItem.
      Object object = super.instantiateItem(container, position);
      if (object instanceof Fragment) {
         String tag = ((Fragment)object).getTag();
         // The map is keyed by the Integer position and holds the tag that the fragment manager
         // gave the page.
         tags.put(position,tag);
      }
      return object;
   }

   @Override
   public int getItemPosition(@NotNull Object object) {
      // POSITION_NONE makes it possible to reload the PagerAdapter
      return POSITION_NONE;
   }
}
