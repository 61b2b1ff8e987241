/*
 * Hosts the partner home screen: a horizontal tab strip above a ViewPager, with the tab data
 * requested by GroupTypeRequest through PartnerMainDataCallback. mVpAdapter is assigned from
 * outside through setVpAdapter. Page swipes and selectTab both go through updateSelectedTab, which
 * centers the chosen tab and flags only that item as selected. A guide overlay appears only while
 * UserSessionManager has not recorded it as shown.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.business.base.RootFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.request.GroupTypeRequest
import com.raldaro.activity.network.response.DynamicTopicListResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.CenterLayoutManager

class PartnerMainFragment : RootFragment() {
    val mAdapter by lazy { PartnerTabAdapter() }
    /**
     * Built on first use in initData, when the fragment has a context.
     */
    private val mLayoutManager by lazy { CenterLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    /**
     * Reading it before setVpAdapter throws UninitializedPropertyAccessException.
     */
    lateinit var mVpAdapter: PartnerMainVpAdapter
    /**
     * The last selected tab, passed to scrollToCenter as the starting position; it begins at 0.
     */
    private var selectedIndex = 0

    companion object {
        fun getAdapter(fragment: PartnerMainFragment): PartnerTabAdapter {
            return fragment.mAdapter
        }

        fun getVpAdapter(fragment: PartnerMainFragment): PartnerMainVpAdapter {
            return fragment.mVpAdapter
        }

        fun setVpAdapter(fragment: PartnerMainFragment, vpAdapter: PartnerMainVpAdapter) {
            fragment.mVpAdapter = vpAdapter
        }

        fun selectTab(fragment: PartnerMainFragment, position: Int, adapter: BaseQuickAdapter<*, *>) {
            fragment.updateSelectedTab(position, adapter)
        }
    }

    override fun initData() {
        super.initData()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = mAdapter

        requireView().findViewById<ImageView>(R.id.tv_publish)!!.setOnClickListener(PublishPartnerClickListener)
        requireView().findViewById<ImageView>(R.id.imageView8)!!.setOnClickListener(OpenMyPartnerClickListener(this))

        val viewpager = requireView().findViewById<ViewPager>(R.id.view_pager)!!
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // getAdapter returns mAdapter, so page swipes keep the tab strip in step with the
                // pager.
                updateSelectedTab(position, getAdapter(this@PartnerMainFragment))
            }
        })

        mAdapter.setOnItemClickListener(PartnerMainItemClickListener(this))

        startTask(GroupTypeRequest(), PartnerMainDataCallback(this))

        // 显示引导层
        if (!UserSessionManager.getInstance().isPartnerMainGuideShown()) {
            // Marked shown before the overlay appears, so it does not return on later visits even
            // if it is never tapped.
            UserSessionManager.getInstance().markGuidePartnerMainShown()
            requireView().findViewById<FrameLayout>(R.id.guide)!!.visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.guide)!!.setOnClickListener(HideGuideClickListener(this))
        }
    }

    /**
     * Every item must be DynamicTopicListResponse.Data.myList and position must lie within data,
     * or the casts or the index throw. For example, moving from tab 0 to tab 2 passes 0 and 2 to
     * scrollToCenter, sets selectedIndex to 2, clears every item and selects only item 2.
     */
    private fun updateSelectedTab(position: Int, adapter: BaseQuickAdapter<*, *>) {
        // Runs before selectedIndex is overwritten because it needs the old position; a fresh
        // RecyclerView.State is passed each time.
        mLayoutManager.scrollToCenter(requireView().findViewById<RecyclerView>(R.id.recyclerView), RecyclerView.State(), selectedIndex, position)
        selectedIndex = position
        adapter.data.forEach {
            (it as DynamicTopicListResponse.Data.myList).isSelected = false
        }
        (adapter.data[position] as DynamicTopicListResponse.Data.myList).isSelected = true
        // Rebinds every row so both the old tab and the new tab redraw.
        adapter.notifyDataSetChanged()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_main_partner
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
