/*
 * Pager adapter for the photo tabs. It builds three UserPhotoFragment pages once, one per page
 * type, all sharing the same item list, and gives each page the title at the same index.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, while the others stay
 * started.
 */
package com.raldaro.activity.activity.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raldaro.activity.activity.detail.UserPhotoFragment
import com.raldaro.activity.network.response.AlumListResponse

class UserPhotoMianVpAdapter(fm: FragmentManager, data: MutableList<AlumListResponse.ItemData>?) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragment = arrayListOf<Fragment>(
        UserPhotoFragment(UserPhotoFragment.PAGE_TYPE.TYPE_RECOMMEND, data),
        UserPhotoFragment(UserPhotoFragment.PAGE_TYPE.TYPE_IMG, data),
        UserPhotoFragment(UserPhotoFragment.PAGE_TYPE.TYPE_VIDEO, data)
    )
    /**
     * Titles line up by index with the fragment list, so both must hold three entries; otherwise
     * getPageTitle goes out of bounds for the last pages.
     */
    private val titles = arrayOf("全部", "照片", "视频")

    override fun getItem(position: Int): Fragment {
        return fragment[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        return fragment.size
    }
}
