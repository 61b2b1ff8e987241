/*
 * Applies one page of the praise list to the activity's adapter, using the page index the activity
 * holds. The load-more listener raises that index before a request. This callback then either
 * replaces the list on page 1, or appends to it and reports end or completion. After any success,
 * an empty adapter gets an empty-page view whose button opens publishing, and the add-publish
 * button is shown.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import android.widget.LinearLayout
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.widget.DutaSmartRefreshLayout
import com.raldaro.activity.widget.EmptyPageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class PraiseListCallback internal constructor(private val activity: DynamicPraiseListActivity) : ResponseCallback<DynamicListResponse> {

    override fun onSuccess(response: DynamicListResponse) {
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        val pageIndex = DynamicPraiseListActivity.getPageIndex(activity)
        // Page 1 replaces the whole list and reports no load-more state.
        if (pageIndex == 1) {
            DynamicPraiseListActivity.getAdapter(activity).setList(response.data.list)
        } else {
            // An empty later page reports the end of paging; a non-empty one reports completion
            // before its items are appended.
            if (response.data.list.isEmpty()) {
                DynamicPraiseListActivity.getAdapter(activity).loadMoreModule.loadMoreEnd()
            } else {
                DynamicPraiseListActivity.getAdapter(activity).loadMoreModule.loadMoreComplete()
            }
            DynamicPraiseListActivity.getAdapter(activity).addData(response.data.list)
        }
        // Checked after either branch, so an empty first page, or an empty list that stays empty,
        // gets the empty view.
        val data = DynamicPraiseListActivity.getAdapter(activity).data
        if (data == null || data.isEmpty()) {
            val emptyPageView = EmptyPageView(activity)
            emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_DYNAMIC_EMPTY, EmptyPageRetryListener2).setButtonText("去发布").show()
            DynamicPraiseListActivity.getAdapter(activity).setEmptyView(emptyPageView)
        }
        val view: LinearLayout = activity.findViewById<QMUIRoundLinearLayout>(R.id.ll_add_push)!!
        view.visibility = View.VISIBLE
    }

    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        // A failed later page rolls the index back. For example, if page 3 fails the index returns
        // to 2, so the next load-more requests 3 again. A failure on page 1 only stops the refresh
        // spinner.
        if (DynamicPraiseListActivity.getPageIndex(activity) != 1) {
            DynamicPraiseListActivity.setPageIndex(activity, DynamicPraiseListActivity.getPageIndex(activity) - 1)
            DynamicPraiseListActivity.getAdapter(activity).loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }
}
