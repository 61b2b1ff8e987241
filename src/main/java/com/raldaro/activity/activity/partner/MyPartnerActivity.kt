/*
 * Shows the user's partner groups as two swipeable tabs. Index 0 is MyPartnerJoinedFragment and
 * index 1 is MyPartnerListFragment, both served by MyPartnerVpAdapter. A shared PartnerTabView
 * draws the tab strip, and a page-change listener keeps its selected tab in step with the
 * ViewPager. start launches the screen from any context.
 */
package com.raldaro.activity.activity.partner

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.widget.TitleBar
import com.ogaclejapan.smarttablayout.SmartTabLayout

class MyPartnerActivity : BaseActivity() {
    private lateinit var mVpAdapter: MyPartnerVpAdapter
    /**
     * The order of this list sets the tab order, so PartnerTabView.select indices refer to these
     * positions.
     */
    private var mFragments: MutableList<RootFragment> = mutableListOf(
        MyPartnerJoinedFragment(),
        MyPartnerListFragment()
    )
    private var tabView = PartnerTabView()

    override fun layoutId(): Int {
        return R.layout.activity_my_partner
    }


    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.tool_bar)!!.apply {
            setLeftIcon(R.drawable.title_bar_back_black) {
                finish()
            }
            setCenterText("我的搭子")
        }
        mVpAdapter = MyPartnerVpAdapter(supportFragmentManager, mFragments)
        findViewById<ViewPager>(R.id.view_pager)!!.apply {
            adapter = mVpAdapter
        }

        findViewById<SmartTabLayout>(R.id.tab_layout)!!
            .apply {
                setCustomTabView(tabView)
            }.setViewPager(findViewById(R.id.view_pager)!!)
        // The first tab is selected by hand because the page listener only reacts to later page
        // changes.
        tabView.select(0)
        findViewById<ViewPager>(R.id.view_pager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                tabView.select(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun isImmersive(): Boolean {
        return true
    }

    companion object {
        /**
         * A null context still builds the intent, but the safe call skips startActivity, so
         * nothing is launched.
         */
        fun start(context: Context?) {
            val intent = Intent(context, MyPartnerActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
