/*
 * Feeds pages of account log entries into the detail list and drives its load-more footer.
 * MyDuCoinDetailActivity owns pageIndex, pageSize and the adapter. DuCoinDetailLoadMoreListener
 * increments pageIndex before each request, and this callback appends the returned page or, on
 * failure, rolls the index back.
 */
package com.raldaro.activity.activity.wallet

import android.view.Gravity
import android.widget.FrameLayout
import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.DensityUtil
import com.raldaro.activity.network.response.AccountLogResponse
import com.raldaro.activity.widget.EmptyPageView

class AccountLogCallback2(private val activity: MyDuCoinDetailActivity) : ResponseCallback<AccountLogResponse> {
    override fun onSuccess(data: AccountLogResponse) {
        // An empty first page gets a placeholder view instead of rows.
        if (activity.pageIndex == 1 && data.data.list.isEmpty()) {
            val emptyView = EmptyPageView(activity)
            emptyView.minimumHeight = DensityUtil.dp2px(150f)
            emptyView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_WALLET, null).show()
            activity.adapter.setEmptyView(emptyView)
            // Layout params are read after setEmptyView, once the view sits in the adapter's
            // container; the type check skips null or other params.
            val layoutParams = emptyView.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.CENTER
                layoutParams.topMargin = DensityUtil.dp2px(15f)
            }
        }
        // With a pageSize of 20, a later page of 12 rows ends loading and a full page of 20 allows
        // another load; the first page touches neither.
        if (activity.pageIndex != 1 && data.data.list.size < activity.pageSize) {
            activity.adapter.loadMoreModule.loadMoreEnd(true)
        }
        if (activity.pageIndex != 1 && data.data.list.size == activity.pageSize) {
            activity.adapter.loadMoreModule.loadMoreComplete()
        }
        activity.adapter.addData(data.data.list)
    }

    override fun onFailure(throwable: Throwable, error: RequestSender.ApiResult) {
        // Step back to the previous page so the next load-more retries the failed one
        if (activity.pageIndex != 1) {
            activity.pageIndex--
            activity.adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<AccountLogResponse> {
        return AccountLogResponse::class.java
    }
}
