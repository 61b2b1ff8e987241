/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry in list order; only the
 * visible page is resumed, while the others stay at a lower lifecycle state.
 */
package com.raldaro.activity.activity.partner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PartnerMainVpAdapter(
    fm: FragmentManager,
    var fragments: List<Fragment>
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
