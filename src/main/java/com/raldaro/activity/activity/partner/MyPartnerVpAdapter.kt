/*
 * Feeds a two-tab ViewPager: the count and titles come from the fixed title list and the pages
 * from fragments, so fragments needs at least two entries, and only the visible page's fragment
 * gets resumed.
 */
package com.raldaro.activity.activity.partner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.business.base.RootFragment

class MyPartnerVpAdapter(fm: FragmentManager, fragments: List<RootFragment>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles = arrayListOf("我参与的", "我发起的")

    var fragments: List<RootFragment> = fragments

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
