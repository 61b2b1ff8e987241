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
    private val mAdapter: PartnerTabListAdapter by lazy {
        PartnerTabListAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_partner_list
    }


    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = this@MyPartnerJoinedFragment.mAdapter
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = (adapter as PartnerTabListAdapter).getItem(position)
            PartnerDetailActivity.start(view.context, item.id)
        }
        val emptyView = activity?.let { EmptyPageView(it) }
        emptyView?.setType(EmptyPageView.EMPTY_TYPE.EMPTY_WALLET, null)
            ?.setDesc("暂无内容")?.show()
        mAdapter.setEmptyView(emptyView!!)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.btn_apply -> {
                    val intent = Intent(context, PartnerApplyActivity::class.java)
                    intent.putExtra(PartnerApplyActivity.GROUP_ID, item.id)
                    startActivity(intent)
                }
                else -> {}
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            .setOnRefreshListener {
                pageIndex = 1
                loadList()
            }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadList()
        }
        loadList()
    }

    private var pageIndex = 1

    private fun loadList() {
        val request = GroupMyRequest()
        request.apply {
            type = 1
            pageIndex = this@MyPartnerJoinedFragment.pageIndex
            pageSize = 20
        }
        startTask(request, object : ResultCallback<GroupMyResponse>(requireActivity()) {
            override fun onError(exception: ApiException) {
                super.onError(exception)
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    .isRefreshing = false
                if (pageIndex > 1) {
                    mAdapter.loadMoreModule.loadMoreFail()
                } else {
                    mAdapter.setList(emptyList())
                }
            }

            override fun onSuccess(response: GroupMyResponse) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    .isRefreshing = false
                if (pageIndex == 1) {
                    mAdapter.setList(response.data)
                } else {
                    mAdapter.addData(response.data)
                }
                if (response.data.size < 20) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
