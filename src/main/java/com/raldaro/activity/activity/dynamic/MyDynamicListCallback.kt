/*
 * Handles a dynamic-list response for MyDynamicListActivity by reading its currentPage, adapter
 * and isSelf and updating its views. Both success and failure first stop the refresh spinner.
 * After that, success fills or extends the list, and failure only rolls back a load-more page.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.widget.DutaSmartRefreshLayout
import com.raldaro.activity.widget.EmptyPageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class MyDynamicListCallback internal constructor(private val activity: MyDynamicListActivity): ResponseCallback<DynamicListResponse> {

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }

    override fun onSuccess(p0: DynamicListResponse) {
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        // Page 1 replaces the whole list. Later pages append, and an empty page marks load-more as
        // ended rather than complete.
        if (activity.currentPage == 1) {
            activity.adapter.setList(p0.data.list)
        } else {
            if (p0.data.list.isEmpty()) {
                activity.adapter.loadMoreModule.loadMoreEnd()
            } else {
                activity.adapter.loadMoreModule.loadMoreComplete()
            }
            activity.adapter.addData(p0.data.list)
        }
        // The empty view is attached only when the adapter holds nothing after the update. Its 去发布
        // button click goes to EmptyPageRetryListener2.
        if (activity.adapter.data.isNullOrEmpty()) {
            val emptyPageView = EmptyPageView(activity)
            emptyPageView.setEmptyType(
                EmptyPageView.EMPTY_TYPE.EMPTY_DYNAMIC_EMPTY,
                EmptyPageRetryListener2
            ).setButtonText("去发布").show()
            activity.adapter.setEmptyView(
                emptyPageView
            )
        }
        // Only an explicit false hides ll_add_push; any other value shows it.
        if(activity.isSelf==false) {
            val qmuiRoundLinearLayoutaddPush = activity.findViewById<QMUIRoundLinearLayout>(R.id.ll_add_push)!!
            qmuiRoundLinearLayoutaddPush.visibility = View.GONE
        }else{
            val qmuiRoundLinearLayoutaddPush = activity.findViewById<QMUIRoundLinearLayout>(R.id.ll_add_push)!!
            qmuiRoundLinearLayoutaddPush.visibility = View.VISIBLE
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        // A failed load-more steps currentPage back, for example from 3 to 2, so it again names
        // the last page that loaded. A failed page 1 leaves currentPage as it is.
        if (activity.currentPage != 1) {
            activity.currentPage--
            activity.adapter.loadMoreModule.loadMoreFail()
        }
    }
}
