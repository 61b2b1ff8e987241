/*
 * Serves a fixed list of fragments to a ViewPager and resumes only the page on screen.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeCardVpAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragments: List<Fragment> = listOf()


    init {
        this.fragments = fragments
    }


    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position];
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the fragment object rather than its position, so a list holding new
        // fragment objects yields new ids and the pager does not reuse fragments cached under the
        // old ones.
        return fragments[position].hashCode().toLong()
    }
}
