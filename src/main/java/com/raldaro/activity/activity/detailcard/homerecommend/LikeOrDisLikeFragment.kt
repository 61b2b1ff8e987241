/*
 * Lists liked or not-interested users, chosen by pageType, and fetches them from the network in
 * pages of 20. Each resume starts again from page 1 through loadPage. Later pages are requested by
 * the adapter's auto load-more listener, and the response callback handles the results. Both
 * helpers reach pageIndex and mAdapter, which is why those two are internal.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import app.util.DensityUtil

import com.business.base.RootFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.reqeust.CardPickListRequest
import com.raldaro.activity.widget.EmptyPageView

private const val KEY_PAGE_TYPE = "page_type"

class LikeOrDisLikeFragment(var pageType: PAGE_TYPE = PAGE_TYPE.LIKE) : RootFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment comes back through the default argument, which leaves pageType at
        // LIKE, so the saved ordinal restores the real type.
        if (savedInstanceState?.containsKey(KEY_PAGE_TYPE) == true) {
            pageType = PAGE_TYPE.values()[savedInstanceState.getInt(KEY_PAGE_TYPE)]
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The type is stored by ordinal, so reordering PAGE_TYPE would restore the wrong page
        // type.
        outState.putInt(KEY_PAGE_TYPE, pageType.ordinal)
    }

    override fun eventName(): String {
        return if (pageType == PAGE_TYPE.LIKE) {
            "1408"
        } else {
            "1409"
        }
    }

    enum class PAGE_TYPE {
        LIKE, DISLIKE
    }


    internal var pageIndex = 1

    override fun initData() {
        super.initData()
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        rv.adapter = mAdapter
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener(
            LikeListLoadMoreListener(this)
        )
        rv.layoutManager = LinearLayoutManager(activity)

        val empty = EmptyPageView(rv.context)
        empty.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, EmptyRetryNoOp)
        empty.show()
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Leaves a 10dp gap under every row.
                outRect.set(0, 0, 0, DensityUtil.dp2px(10f))
            }
        })

        mAdapter.setEmptyView(empty)
    }

    internal val mAdapter by lazy {
        LikeOrDisLikeRvAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_like_or_dislike
    }

    fun loadPage() {
        val request = CardPickListRequest()
            .apply {
                pageSize = 20
                // The qualified this is needed because the request has its own pageIndex field,
                // which a bare name inside apply would resolve to.
                pageIndex = this@LikeOrDisLikeFragment.pageIndex
                // LIKE sends type 1 and DISLIKE sends type 0.
                type = if (pageType == PAGE_TYPE.LIKE) {
                    1
                } else {
                    0
                }
            }

        startTask(
            request,
            LikeListResponseCallback(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Resetting to 1 on each resume makes a return to this page reload from the start instead
        // of continuing from the last page loaded.
        pageIndex = 1
        loadPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
