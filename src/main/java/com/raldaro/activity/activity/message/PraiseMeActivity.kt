/*
 * Shows a paged list fetched with PraiseMeListRequest and opens a moment's detail when an item
 * child is tapped. initData wires the title bar, the RecyclerView and the adapter's load-more
 * hook. onResume resets to page 1 and reloads, so the list is rebuilt each time the screen
 * returns. The mutable pageIndex is shared: the load-more listener raises it before each request,
 * and a failure lowers it again. Child clicks go to PraiseMeClickListener, and the companion's
 * requestMomentDetail lets other classes reach the private requestDetail.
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
import com.raldaro.activity.network.reqeust.MomentDetailRequest
import com.raldaro.activity.network.reqeust.PraiseMeListRequest
import com.raldaro.activity.network.response.DynamicDetailResponse
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.TitleBar

@Route(path = "/RouterPathConstants/PraiseMeActivity")
class PraiseMeActivity : BaseActivity() {

    /**
     * Page number for the next request, starting at 1. onResume resets it to 1, the load-more
     * listener increments it and onFailure decrements it.
     */
    private var pageIndex = 1
    /**
     * Created on first access, during the RecyclerView setup in initData. The same instance then
     * receives every page.
     */
    private val adapter by lazy { PraiseMeRvAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_praise_me

    override fun isImmersive(): Boolean = true

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("赞了我")
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow, BackClickListener(this))
        // Inside apply, the bare adapter name is the RecyclerView's own property, so the
        // activity's adapter has to be named through a qualified this.
        findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            adapter = this@PraiseMeActivity.adapter
            layoutManager = LinearLayoutManager(this@PraiseMeActivity)
        }
        // The counter is incremented before the request so the request carries the new page. For
        // example, once page 1 has loaded, scrolling to the end sends page 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            requestPraiseList()
        }

        adapter.setOnItemChildClickListener(PraiseMeClickListener(this))
    }

    /**
     * Fetches one moment's detail and branches on requestType. A value of 2 opens the video player
     * route with the response data attached, and 1 passes the id to fetchMomentDetail. Any other
     * value, or a failure, leaves the screen unchanged.
     */
    private fun requestDetail(moment_id: Int, requestType: Int) {
        sendRequest(MomentDetailRequest().apply {
            this.moment_id = moment_id
        }, object : ResponseCallback<DynamicDetailResponse> {
            override fun onSuccess(response: DynamicDetailResponse) {
                if (requestType == 2) {
                    Router.navigate(
                        RouteParams(
                            "/RouterPathConstants/VideoItemPlayerActivity",
                        ).apply { data = response.data }
                    )
                } else if (requestType == 1) {
                    // 执行原来的详情
                    UserSessionManager.getInstance().fetchMomentDetail(moment_id)
                }
            }

            override fun getResponseType(): Class<DynamicDetailResponse> {
                return DynamicDetailResponse::class.java
            }

            override fun onFailure(e: Throwable?, result: ApiResult?) {
            }
        })

    }

    /**
     * Runs on the first show and on every return, so the list restarts from page 1 with fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        requestPraiseList()
    }

    /**
     * The request's pageIndex is set from the activity's field through a qualified this, because
     * the bare name inside apply resolves to the request's own property.
     */
    private fun requestPraiseList() {
        sendRequest(PraiseMeListRequest().apply {
            pageIndex = this@PraiseMeActivity.pageIndex
        }, object : ResponseCallback<PraiseMeListResponse> {
            override fun onSuccess(response: PraiseMeListResponse?) {
                // pageIndex is read when the response arrives, not when the request was sent. Page
                // 1 replaces the list, and a null list is passed straight to setNewData. Later
                // pages append, and a page of fewer than 20 items ends loading: 13 items means no
                // further page, while 20 keeps load-more open.
                if (pageIndex == 1) {
                    adapter.setNewData(response?.data?.list)
                } else {
                    // A null page list returns early and leaves the load-more state untouched.
                    val list = response?.data?.list ?: return
                    adapter.addData(list)
                    if (list.size < 20) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }

            override fun getResponseType(): Class<PraiseMeListResponse> {
                return PraiseMeListResponse::class.java
            }

            // Rolls the counter back so the next load-more asks for the same page again. For
            // example, a failed page 3 leaves pageIndex at 2, and the next scroll requests 3
            // again.
            override fun onFailure(e: Throwable?, result: ApiResult?) {
                pageIndex--
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    companion object {
        /**
         * Gives other classes access to the private requestDetail.
         */
        fun requestMomentDetail(activity: PraiseMeActivity, momentId: Int, type: Int) = activity.requestDetail(momentId, type)
    }
}
