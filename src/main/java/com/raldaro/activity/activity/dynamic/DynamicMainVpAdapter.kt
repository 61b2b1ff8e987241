/*
 * Pages a caller-supplied fragment list through FragmentStatePagerAdapter and resumes only the
 * current page. Count and titles come from a one-entry titles list, so only position 0 is
 * requested.
 */
package com.raldaro.activity.activity.dynamic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class DynamicMainVpAdapter(fm: FragmentManager, var fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    private val titles: ArrayList<String> = arrayListOf("推荐")

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // The count follows titles, not fragments, so fragments needs at least as many entries as
        // titles.
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
