/*
 * Shows a paged rating-notification list, built on the same layout as PraiseMeActivity. onResume
 * resets pageIndex to 1 and reloads, and the load-more listener increments it before each request.
 * Each request sends it with a fixed page size of 20. A failure rolls the counter back, and only
 * pages after the first report a failed load-more. The companion exposes pageIndex, the adapter
 * and the reload call to other classes.
 */
package com.raldaro.activity.activity.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import app.route.params.RouteParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.navigation.Router
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.getRattingListRequest
import com.raldaro.activity.network.response.RattingListResponse
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/RattingNotifacationActivity")
class RattingNotifacationActivity : BaseActivity() {

    /**
     * Shared by onResume, the load-more listener, the response callbacks and the companion
     * accessors. Each request reads it when sent, and the callbacks read it again when the
     * response arrives.
     */
    private var pageIndex = 1
    private val adapter by lazy { RattingNotificationRvAdapter() }

    /**
     * Reuses the praise layout, which provides the title_bar and rv_list ids looked up below.
     */
    override fun getLayoutId(): Int = R.layout.activity_praise_me

    override fun isImmersive(): Boolean = true

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("评分通知")
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow) { finish() }
        findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            adapter = this@RattingNotifacationActivity.adapter
            layoutManager = LinearLayoutManager(this@RattingNotifacationActivity)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            requestRattingList()
        }

        // A single shared object is registered here, not a listener built around this activity.
        adapter.setOnItemChildClickListener(RattingChildClickListener)
    }

    override fun onResume() {
        super.onResume()
        pageIndex = 1
        requestRattingList()
    }

    private fun requestRattingList() {
        sendRequest(getRattingListRequest().apply {
            pageIndex = this@RattingNotifacationActivity.pageIndex
            // Kept equal to the 20 used in onSuccess. A full page of 20 keeps load-more open, and
            // any shorter page ends it.
            pageSize = 20
        }, object : ResponseCallback<RattingListResponse> {
            override fun onSuccess(response: RattingListResponse?) {
                // Page 1 replaces all rows. Later pages append, and a page with fewer than 20
                // rows, such as 7, marks the end.
                if (pageIndex == 1) {
                    adapter.setNewData(response?.data?.list)
                } else {
                    val list = response?.data?.list ?: return
                    adapter.addData(list)
                    if (list.size < 20) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }

            override fun getResponseType(): Class<RattingListResponse> {
                return RattingListResponse::class.java
            }

            override fun onFailure(e: Throwable?, result: ApiResult?) {
                // On page 1 only the counter changes, dropping to 0, and the next load-more raises
                // it back to 1. On a later page, for example a failed page 4 leaves 3, so a retry
                // requests page 4 again.
                if (pageIndex > 1) {
                    adapter.loadMoreModule.loadMoreFail()
                }
                pageIndex--
            }
        })
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    companion object {
        /**
         * reload sends whatever pageIndex currently holds, so callers set it first. For example,
         * call setPageIndex(activity, 1) and then reload(activity) to refresh from the top.
         */
        fun getPageIndex(activity: RattingNotifacationActivity) = activity.pageIndex
        fun setPageIndex(activity: RattingNotifacationActivity, value: Int) { activity.pageIndex = value }
        fun adapterOf(activity: RattingNotifacationActivity) = activity.adapter
        fun reload(activity: RattingNotifacationActivity) = activity.requestRattingList()
    }
}
