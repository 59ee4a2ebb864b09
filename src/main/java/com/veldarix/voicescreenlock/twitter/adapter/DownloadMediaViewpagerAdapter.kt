/*
 * Feeds a ViewPager2 one MediaItemFragment per entry in the post's mediaItemDataModelList, so a
 * post with three media items gives three pages. Each fragment is built from the same post plus
 * its page index, and FragmentStateAdapter creates fragments as their pages are needed.
 */
package com.veldarix.voicescreenlock.twitter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.veldarix.voicescreenlock.twitter.fragment.MediaItemFragment
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel

class DownloadMediaViewpagerAdapter(fragmentActivity: FragmentActivity, postDownloadDataModel: PostDownloadDataModel) : FragmentStateAdapter(fragmentActivity) {
    private val postDownloadDataModel: PostDownloadDataModel
    override fun createFragment(position: Int): Fragment {
        return MediaItemFragment.newInstance(postDownloadDataModel, position)
    }

    override fun getItemCount(): Int {
        return postDownloadDataModel.mediaItemDataModelList.size
    }

    init {
        this.postDownloadDataModel = postDownloadDataModel
    }
}
