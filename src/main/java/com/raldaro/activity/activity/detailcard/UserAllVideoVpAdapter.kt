/*
 * Feeds UserAllVideoActivity's pager a single page: a video-mode UserPhotoFragment built at
 * construction from the given list.
 */
package com.raldaro.activity.activity.detailcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raldaro.activity.activity.detail.UserPhotoFragment
import com.raldaro.activity.network.response.AlumListResponse

class UserAllVideoVpAdapter(
    fm: FragmentManager,
    dataList: List<AlumListResponse.ItemData>?
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Built once and reused, so getItem returns the same instance each time. It must stay the same
     * length as titles, because getPageTitle indexes titles by position.
     */
    val fragments: ArrayList<Fragment> = arrayListOf(
        UserPhotoFragment(
            UserPhotoFragment.PAGE_TYPE.TYPE_VIDEO,
            dataList
        )
    )
    private val titles: Array<String> = arrayOf("视频")

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
