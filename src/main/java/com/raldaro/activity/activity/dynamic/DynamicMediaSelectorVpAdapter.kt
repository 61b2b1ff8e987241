/*
 * Pages a given fragment list with matching tab titles and resumes only the visible page. getCount
 * uses titles.size, so fragment must hold an entry for every title index.
 */
package com.raldaro.activity.activity.dynamic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 照片视频选择
 **/
class DynamicMediaSelectorVpAdapter(fm: FragmentManager, var titles: Array<String>, var fragment: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        return fragment[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {

        return titles.get(position)
    }
}
