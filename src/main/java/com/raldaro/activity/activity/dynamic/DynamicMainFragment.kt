/*
 * Runs the dynamic feed screen: a ViewPager fed by DynamicMainVpAdapter, tied to a custom tab
 * strip, with a create button and a filter icon. initData builds the page list, sets click
 * listeners, links tab and pager, and registers a page listener. The synthetic views must exist
 * before initData runs. Selecting page 1 hides both controls, drops the top padding, switches the
 * status bar theme and posts a true flag event. Any other page restores them and posts false.
 * Analytics page start and end calls follow the current pager item across page changes, pause,
 * resume and visibility changes.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.event.subscriber.EventMessage
import app.util.DensityUtil
import com.business.aop.annotation.TryCatchHandler
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.video.DynamicVideoFragment
import app.core.analytics.UmengAnalytics
import io.rong.imkit.utils.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_dynamic_main.*

/**
 * 动态主
 * */
class DynamicMainFragment : RootFragment() {

    //动态切换的Tab
    private val mTabProvider by lazy {
        // Created once, then shared by setCustomTabView and every highlight call, so tab styling
        // always acts on the provider the strip uses.
        CustomTabProvider()
    }

    //动态视频页
    val dynamicVideo: DynamicVideoFragment by lazy {
        DynamicVideoFragment()
    }

    //动态推荐页
    val dynamic: DynamicFragment by lazy {
        DynamicFragment()
    }

    // The adapter keeps this same list. initData adds only dynamic, so dynamicVideo is never one
    // of the pager's pages.
    public val fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

    // Stays null until initData creates it.
    var adapter: DynamicMainVpAdapter? = null

    override fun layoutId(): Int {
        return R.layout.fragment_dynamic_main
    }


    @TryCatchHandler
    public override fun initData() {
        super.initData()

        fragmentList.add(dynamic)

        adapter = DynamicMainVpAdapter(childFragmentManager, fragmentList)

        //点击创建动态
        ll_add_push.setOnClickListener(DynamicMainTabClickListener(this))
        //筛选
        iv_filter.setOnClickListener(ItemChildClickListener(this))
        //动态主的tab

        dynamic_tab.setCustomTabView(mTabProvider)
        //动态主的viewpage
        dynamic_viewpager.adapter = adapter
        //动态主的tab和viewpage关联
        dynamic_tab.setViewPager(dynamic_viewpager)

        // Starts with the 80dp top inset used by the non-video branch, because adding a listener
        // does not fire onPageSelected for the starting page.
        dynamic_viewpager.setPadding(0, DensityUtil.dp2px(80f), 0, 0)
        dynamic_viewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

                // Example: selecting position 1 posts DynamicFlagData(true), hides both controls,
                // zeroes the padding and passes false for the dark status bar. Position 0 does the
                // reverse and restores the 80dp inset.
                if (position == 1) {
                    //动态视频页
                    sendEvent(DynamicFlagData(true))
                    iv_filter.visibility = View.GONE
                    ll_add_push.visibility = View.GONE
                    dynamic_viewpager.setPadding(0, 0, 0, 0)
                    StatusBarUtil.setStatusBarDarkTheme(activity, false)
                    mTabProvider.highlightTabAlt(position, true)
                } else {
                    //动态推荐页
                    sendEvent(DynamicFlagData(false))
                    iv_filter.visibility = View.VISIBLE
                    ll_add_push.visibility = View.VISIBLE
                    dynamic_viewpager
                        .setPadding(0, DensityUtil.dp2px(80f), 0, 0)
                    StatusBarUtil.setStatusBarDarkTheme(activity, true)
                    mTabProvider.highlightTabAlt(position, false)
                }

                // Reports again after the switch so the newly shown page is started and the other
                // one ended.
                reportPageVisible(true)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Sets the first highlight by hand, since onPageSelected is not called for the initial
        // page.
        mTabProvider.highlightTab(0, false)

    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)


    }

    override fun onPause() {
        super.onPause()
        reportPageVisible(false)
    }

    override fun onResume() {
        super.onResume()
        val isLoadingEnabled = dynamicVideo.isLoadingEnabled
        // Loading in the video fragment is switched on again on every resume.
        dynamicVideo.isLoadingEnabled = true
        // Uses the fragment's real visibility rather than assuming it is shown.
        reportPageVisible(isVisible())
    }

    override fun visible(visible: Boolean) {
        super.visible(visible)
        reportPageVisible(visible)
    }

    /**
     * 根据当前 Tab 和 Fragment 可见性上报开始或结束打点
     */
    private fun reportPageVisible(visible: Boolean) {
        val viewpage = dynamic_viewpager
        // Example: visible with currentItem 1 starts the video list page and ends the plain list
        // page. Hidden ends only the current item's page, so a pause followed by a resume pairs
        // one end with one start.
        if (viewpage.currentItem == 1) {
            if (visible) {
                UmengAnalytics.onPageStart("community_video_list")
                UmengAnalytics.onPageEnd("community_list")
            } else {
                UmengAnalytics.onPageEnd("community_video_list")
            }
        } else {
            if (visible) {
                UmengAnalytics.onPageStart("community_list")
                UmengAnalytics.onPageEnd("community_video_list")

            } else {

                UmengAnalytics.onPageEnd("community_list")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
