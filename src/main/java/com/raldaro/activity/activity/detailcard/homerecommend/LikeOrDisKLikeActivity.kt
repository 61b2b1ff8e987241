/*
 * Shows two pages, liked users and users marked as no interest, in a ViewPager under a
 * SmartTabLayout whose tabs come from a custom provider. The page fragments live in a companion
 * list shared by every instance of the activity. The adapter reads that list lazily, the first
 * time initData touches it. onDestroy swaps in fresh fragment objects, so the next activity to
 * open builds its pager from new instances.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.dynamic.CustomTabProvider
import com.ogaclejapan.smarttablayout.SmartTabLayout

@Route(path = "/RouterPathConstants/LikeOrDisKLikeActivity")
class LikeOrDisKLikeActivity : BaseActivity() {
    companion object {
        /**
         * This list is shared across instances, and mAdapter captures whichever list is here when
         * it is first created.
         */
        var fragments: List<Fragment> = arrayListOf<Fragment>(
            LikeOrDisLikeFragment(LikeOrDisLikeFragment.PAGE_TYPE.LIKE),
            LikeOrDisLikeFragment(LikeOrDisLikeFragment.PAGE_TYPE.DISLIKE)
        )
    }


    private val mTabProvider by lazy { CustomTabProvider() }

    private val mAdapter by lazy {
        LikeOrDisLikeVpAdapter(
            supportFragmentManager,
            fragments
        )
    }

    override fun layoutId(): Int {
        return R.layout.activity_like_or_dislike
    }

    override fun initData() {
        super.initData()
        val vpView = findViewById<ViewPager>(R.id.vp_view)!!

        vpView.adapter = mAdapter



        vpView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the highlighted tab in step as the user swipes between pages.
                mTabProvider.highlightTab(position, false)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // The custom provider must be set before setViewPager, because that call builds the tab
        // views.
        findViewById<SmartTabLayout>(R.id.tab_layout)!!.setCustomTabView(mTabProvider)
        findViewById<SmartTabLayout>(R.id.tab_layout)!!.setViewPager(findViewById<ViewPager>(R.id.vp_view))


        // Setting the adapter fires no page-selected event for the first page, so the first tab is
        // highlighted by hand.
        mTabProvider.highlightTab(0, false)
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(ActivityCloseClickListener(this))


    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments = arrayListOf<Fragment>(
            LikeOrDisLikeFragment(LikeOrDisLikeFragment.PAGE_TYPE.LIKE),
            LikeOrDisLikeFragment(LikeOrDisLikeFragment.PAGE_TYPE.DISLIKE)
        )
    }
}
