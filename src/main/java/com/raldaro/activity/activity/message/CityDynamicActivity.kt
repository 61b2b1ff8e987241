/*
 * Screen that shows nearby moments in a paged list. Each resume resets pageIndex to 1 and requests
 * that page. Helper listeners and callbacks are built with this activity. The companion exposes
 * the page counter, the adapter and the detail request to code that holds only the activity.
 * requestMomentDetail fetches one moment by id and passes the action type and id to its callback.
 */
package com.raldaro.activity.activity.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.network.reqeust.CityDynamicListRequest
import com.raldaro.activity.network.reqeust.MomentDetailRequest
import com.raldaro.activity.widget.EmptyPageView
import com.raldaro.activity.widget.TitleBar

/**
 * The annotation registers this screen under that route path.
 */
@Route(path = "/RouterPathConstants/CityDynamicActivity")
class CityDynamicActivity() : BaseActivity() {

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_praise_me
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Page number sent with each list request. onResume sets it back to 1.
     */
    internal var pageIndex = 1
    /**
     * Lazy, so initData and the companion accessor share the same adapter instance.
     */
    private val adapter by lazy {
        CityDynamicRvAdapter()
    }

    /**
     * Reloading on every resume refreshes the list from the first page whenever the screen comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        requestList()

    }

    internal fun requestList() {
        val request = CityDynamicListRequest()
        request.pageIndex = pageIndex
        startTask(request, CityDynamicListCallback(this))
    }

    override fun initData() {
        super.initData()
        findViewById<TitleBar>(R.id.title_bar)!!.setCenterText("附近动态")
        findViewById<TitleBar>(R.id.title_bar)!!.setLeftIcon(R.drawable.ic_arrow, CityDynamicBackClickListener(
            this
        ))
        // Inside apply, `adapter` names the RecyclerView's property, so the activity's adapter has
        // to be reached through this@CityDynamicActivity.
        findViewById<RecyclerView>(R.id.rv_list)!!.apply {
            adapter = this@CityDynamicActivity.adapter
            layoutManager = LinearLayoutManager(this@CityDynamicActivity)
        }


        adapter.apply {
            loadMoreModule.setOnLoadMoreListener(CityDynamicLoadMoreListener(this@CityDynamicActivity))
            // An empty view with no retry, which the adapter shows when it holds no rows.
            val emptyView = EmptyPageView(this@CityDynamicActivity)
            emptyView.setEmptyType(
                EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY,
                EmptyPageClickListener
            ).show()
            setEmptyView(emptyView)
            setOnItemChildClickListener(CityDynamicClickListener(this@CityDynamicActivity))
        }
    }

    /**
     * The moment id goes into the request, and the action type travels only in the callback.
     */
    private fun requestMomentDetail(moment_id: Int, actionType: Int) {
        val request = com.raldaro.activity.network.reqeust.MomentDetailRequest()
        request.moment_id = moment_id
        startTask(
            request,
            DynamicDetailCallback2(
                actionType,
                moment_id
            )
        )
    }

    companion object {
        fun requestMomentDetail(activity: CityDynamicActivity, momentId: Int, actionType: Int) = activity.requestMomentDetail(momentId, actionType)
        fun getPageIndex(activity: CityDynamicActivity) = activity.pageIndex
        fun setPageIndex(activity: CityDynamicActivity, value: Int) { activity.pageIndex = value }
        fun adapterOf(activity: CityDynamicActivity) = activity.adapter
    }
}
