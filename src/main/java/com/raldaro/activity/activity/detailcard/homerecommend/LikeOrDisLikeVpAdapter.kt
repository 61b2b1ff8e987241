/*
 * Feeds the two pages of the like and no-interest screen to a ViewPager, with tab titles taken
 * from a fixed list.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class LikeOrDisLikeVpAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragments: List<Fragment> = listOf()

    private var titles = arrayListOf(
        "喜欢的人",
        "无感的人",
    )

    init {
        this.fragments = fragments
    }


    override fun getCount(): Int {
        // The page count follows titles, not fragments, so fragments must hold at least two
        // entries or getItem throws for the missing position.
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position];
    }


    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
