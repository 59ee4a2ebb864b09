/*
 * Backs a classic ViewPager with fragments and titles added in pairs through addTabs, so index i
 * in both lists describes the same tab, and getCount follows the titles list. getTabView builds a
 * custom tab label from the same title, and instantiateItem records each fragment's tag by
 * position.
 */
package com.veldarix.voicescreenlock.facebookmodel.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.veldarix.voicescreenlock.R

class FacebookViewPagerAdapter(fm: FragmentManager?, private val activity: Activity) : FragmentPagerAdapter(fm!!) {
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Titles and fragments are only added together here, which keeps both lists the same length,
     * so any valid position works for both.
     */
    fun addTabs(title: String, fragment: Fragment) {
        titles.add(title)
        fragments.add(fragment)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    override fun getCount(): Int {
        return titles.size
    }

    fun getTabView(position: Int): View {
        val mainLayout = LayoutInflater.from(activity).inflate(R.layout.fb_tab_category_items, null)
        val tabTextView = mainLayout.findViewById<View>(R.id.tvThemeName) as TextView
        tabTextView.text = titles[position]
        return mainLayout!!
    }
private val fragmentTags = HashMap<Int, String?>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super returns the fragment the FragmentManager already holds for this position when one
        // exists, so the recorded tag is that of the fragment actually shown.
        val obj = super.instantiateItem(container, position)
        if (obj is Fragment) {
            // record the fragment tag here.
            val tag = obj.tag
            fragmentTags[position] = tag
        }
        return obj
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // instantiate it again.
        return PagerAdapter.POSITION_NONE
    }

}
