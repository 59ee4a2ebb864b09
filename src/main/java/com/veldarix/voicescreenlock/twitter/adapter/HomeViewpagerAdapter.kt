/*
 * Feeds a ViewPager2 the given list of fragments, one page each, in list order (the downloader screens'
 * "paste link" and list tabs).
 */
package com.veldarix.voicescreenlock.twitter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeViewpagerAdapter(fragmentActivity: FragmentActivity, private val fragments: MutableList<Fragment>?) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }
}
