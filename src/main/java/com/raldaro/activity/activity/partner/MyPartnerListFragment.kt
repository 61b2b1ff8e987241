/*
 * Shows a paged list of the user's partner groups with pull-to-refresh, load-more and an empty
 * view. Each onResume resets pageIndex to 1 and calls loadData, which sends a GroupMyRequest for
 * that page through startTask with a callback holding this fragment. The companion functions let
 * outside classes reach the private adapter, pageIndex and loadData.
 */
package com.raldaro.activity.activity.partner

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.request.GroupMyRequest
import com.raldaro.activity.widget.EmptyPageView

class MyPartnerListFragment : RootFragment() {
    /**
     * Created on first access, so the RecyclerView binding and getAdapter share one instance.
     */
    private val mAdapter by lazy { PartnerTabListAdapter() }

    /**
     * Set to 1 on resume or by resumeWithPageReset; any other value comes only from setPageIndex.
     */
    private var pageIndex: Int = 1

    companion object {
        /** The body of onResume, run by MyPartnerResumeClosure. */
        fun resumeWithPageReset(fragment: MyPartnerListFragment, point: org.aspectj.lang.JoinPoint) {
            fragment.pageIndex = 1
            fragment.loadData()
        }

        /**
         * Reloads without resetting the page, so after setPageIndex(f, 3) it requests page 3.
         */
        fun refreshData(fragment: MyPartnerListFragment) {
            fragment.loadData()
        }

        fun getAdapter(fragment: MyPartnerListFragment): PartnerTabListAdapter {
            return fragment.mAdapter
        }

        fun getPageIndex(fragment: MyPartnerListFragment): Int {
            return fragment.pageIndex
        }

        fun setPageIndex(fragment: MyPartnerListFragment, pageIndex: Int) {
            fragment.pageIndex = pageIndex
        }
    }

    override fun initData() {
        super.initData()

        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        // The load-more and refresh listeners are given this fragment; the item click listeners
        // take none.
        mAdapter.loadMoreModule.setOnLoadMoreListener(MyPartnerLoadMoreListener(this))
        mAdapter.setOnItemClickListener(PartnerItemClickListener)
        refreshLayout.setOnRefreshListener(MyPartnerListRefreshListener(this))

        val notDataView = activity?.let { EmptyPageView(it) }
        notDataView?.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_WALLET, null)?.setEmptyText("暂无内容")?.show()
        mAdapter.setEmptyView(notDataView!!)

        mAdapter.setOnItemChildClickListener(MyPartnerItemChildClickListener)
    }

    override fun onResume() {
        super.onResume()

        pageIndex = 1
        loadData()
    }

    private fun loadData() {
        val request = GroupMyRequest()
        request.type = 2
        request.pageIndex = pageIndex
        // Type 2 and a page size of 20 are fixed, so only pageIndex varies between requests.
        request.pageSize = 20

        startTask(request, MyPartnerListCallback(this))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_partner_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
