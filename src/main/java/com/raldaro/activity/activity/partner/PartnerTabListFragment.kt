/*
 * Shows a paged list of partner group entries for one type id, using PartnerTabListAdapter in a
 * RecyclerView. initData wires up the list, pull-to-refresh, load-more and click listeners, then
 * requests the first page. loadData sends each request with the current pageIndex and a page size
 * of 20. The companion functions let the listener and callback classes, which receive this
 * fragment, read the adapter, change the page and reload.
 */
package com.raldaro.activity.activity.partner

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.partner.request.GroupListPageRequest

/**
 * Because every constructor parameter has a default, a no-arg constructor exists for the system to
 * recreate the fragment, and onCreate then restores type_Id from saved state.
 */
class PartnerTabListFragment(var type_Id: Int? = 0) : RootFragment() {
    private var pageIndex = 1

    /**
     * The ordinals 0, 1 and 2 are the item type values the adapter registers layouts for.
     */
    enum class PAGE_TYPE {
        TYPE_MINE, TYPE_SMALL, TYPE_BIG
    }


    private val mAdapter: PartnerTabListAdapter by lazy { PartnerTabListAdapter() }

    private fun loadData() {
        startTask(GroupListPageRequest().apply {
            // The !! throws if type_Id has been set to null.
            this.typeId = this@PartnerTabListFragment.type_Id!!
            this.pageIndex = this@PartnerTabListFragment.pageIndex
            this.pageSize = 20
        }, PartnerTabListCallback(this))
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.rv_list)!!.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener(
            PartnerTabRefreshListener(this)
        )
        mAdapter.loadMoreModule.setOnLoadMoreListener(PartnerTabLoadMoreListener(this))
        mAdapter.setOnItemClickListener(PartnerItemClickListener2)
        mAdapter.setOnItemChildClickListener(PartnerListChildClickListener(this))
        loadData()
    }


    override fun layoutId() = R.layout.fragment_partner_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState?.containsKey(KEY_TYPE_ID) == true) {
            type_Id = savedInstanceState.getInt(KEY_TYPE_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        type_Id?.let { outState.putInt(KEY_TYPE_ID, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        private const val KEY_TYPE_ID = "type_id"

        fun reloadData(fragment: PartnerTabListFragment) {
            fragment.loadData()
        }

        fun getAdapterOf(fragment: PartnerTabListFragment): PartnerTabListAdapter {
            return fragment.mAdapter
        }

        fun getPageIndexOf(fragment: PartnerTabListFragment): Int {
            return fragment.pageIndex
        }

        fun setPageIndexOf(fragment: PartnerTabListFragment, value: Int) {
            fragment.pageIndex = value
        }
    }
}
