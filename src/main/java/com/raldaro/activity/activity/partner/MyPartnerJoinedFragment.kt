/*
 * Lists the groups the user has joined, with type 1 in GroupMyRequest, fetched 20 per page.
 * Pull-to-refresh resets pageIndex to 1, and each load-more increments it before calling loadList.
 * JoinedListCallback handles the responses. The companion accessors give it and other helpers the
 * private page index and adapter.
 */
package com.raldaro.activity.activity.partner

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.request.GroupMyRequest
import com.raldaro.activity.widget.EmptyPageView

class MyPartnerJoinedFragment : RootFragment() {
    companion object {
        /**
         * These expose private state so that package-level callbacks can tell whether a response
         * is page 1, to replace the list, or a later page, to append.
         */
        fun getPageIndex(fragment: MyPartnerJoinedFragment): Int {
            return fragment.pageIndex
        }

        fun getFragmentAdapter(fragment: MyPartnerJoinedFragment): PartnerTabListAdapter {
            return fragment.mAdapter
        }
    }

    private val mAdapter: PartnerTabListAdapter by lazy {
        PartnerTabListAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_partner_list
    }


    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = this@MyPartnerJoinedFragment.mAdapter
        }
        mAdapter.setOnItemClickListener(PartnerItemClickListener2)
        // If the fragment is detached and activity is null, emptyView stays null and the !! below
        // throws.
        val emptyView = activity?.let { EmptyPageView(it) }
        emptyView?.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_WALLET, null)
            ?.setEmptyText("暂无内容")?.show()
        mAdapter.setEmptyView(emptyView!!)
        mAdapter.setOnItemChildClickListener(JoinedItemChildClickListener(this))

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
            .setOnRefreshListener {
                pageIndex = 1
                loadList()
            }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request goes out. For example, from page 1 the next
            // request asks for page 2.
            pageIndex++
            loadList()
        }
        loadList()
    }

    internal var pageIndex = 1

    internal fun loadList() {
        val request = GroupMyRequest()
        request.apply {
            type = 1
            // The qualifier is needed because inside apply a bare pageIndex would refer to the
            // request's own field.
            pageIndex = this@MyPartnerJoinedFragment.pageIndex
            pageSize = 20
        }
        startTask(request, JoinedListCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
