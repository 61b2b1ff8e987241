/*
 * Shows a paged list of dynamics in a refreshable recycler view, reached through the router path
 * on the class. initData starts a request for pageIndex, then wires the list, its divider, and the
 * refresh and load-more listeners. Each request asks for 20 items with from_type "1" and a sex
 * value taken from the current session. Outside listener and callback classes read and change the
 * private pageIndex, adapter and refreshList through the companion accessors. A DynamicPageState
 * event resets to page 1, reloads, and, if the event has a page, scrolls there a second later.
 */
package com.raldaro.activity.activity.dynamic

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.subscriber.EventMessage
import app.util.DensityUtil
import app.util.ThreadUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.base.RootActivity
import com.raldaro.activity.R
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.RecyclerViewDivider
import kotlinx.android.synthetic.main.activity_my_dynamic.*

@Route(path = "/RouterPathConstants/DynamicPraiseListActivity")
class DynamicPraiseListActivity : RootActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_dynamic
    }

    private var pageIndex = 1

    // One instance, created on first use, is both attached to the recycler view and returned by
    // getAdapter.
    private val mAdapter by lazy {
        DynamicFragmentRvAdapter(
            supportFragmentManager, this
        )
    }

    private fun setupList() {
        empty_recycler_view.setupRecyclerView(mAdapter, LinearLayoutManager(this))
        empty_recycler_view.addItemDecorationOnce(
            RecyclerViewDivider(
                this,
                RecyclerView.VERTICAL,
                DensityUtil.dp2px(4f),
                Color.parseColor("#F6F6F6")
            )
        )

        layout_refresh.setOnRefreshListener(PraiseListRefreshListener(this))
        mAdapter.loadMoreModule.setOnLoadMoreListener(PraiseLoadMoreListener(this))
    }

    private fun refreshList() {
        val req = DynamicListRequest()
        req.pageIndex = pageIndex
        req.from_type = "1"
        req.pageSize = 20
        val instance = UserSessionManager.getInstance()
        // Example: a male session sends 0, and any other session sends 1.
        req.sex = if (instance.isMale) 0 else 1
        startTask(req, PraiseListCallback(this))
    }

    override fun initData() {
        super.initData()
        my_title.text = "动态"
        refreshList()
        setupList()

        //返回
        iv_back.setOnClickListener(GroupDetailCallback(this))


        ll_add_push.setOnClickListener(ScreenOffClickListener)

    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        if (event is DynamicPageState) {
            // Resets the page before reloading so the event always refetches from the first page.
            pageIndex = 1
            refreshList()
            if (event.hasPage()) {
                // Runs on the main thread 1000 ms later, whether or not the reload has finished,
                // and scrolls to event.page as an adapter position.
                ThreadUtils.runOnMainThreadDelayed(Runnable {
                    run {
                        empty_recycler_view.recyclerView.scrollToPosition(event.page)
                    }
                }, 1000)
            }
        }
    }

    companion object {
        /**
         * These accessors let the refresh and load-more listeners move pageIndex and trigger loads
         * without it being public.
         */
        fun getPageIndex(activity: DynamicPraiseListActivity) = activity.pageIndex

        fun setPageIndex(activity: DynamicPraiseListActivity, pageIndex: Int) {
            activity.pageIndex = pageIndex
        }

        fun getAdapter(activity: DynamicPraiseListActivity) = activity.mAdapter

        fun refreshList(activity: DynamicPraiseListActivity) = activity.refreshList()
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }
}
