/*
 * Appends a fetched feed page to the detail adapter and only then sets preload to 10 rows and
 * wires load-more. Paging therefore starts once data exists, and later pages come through
 * LoadMoreListener. Failures are ignored.
 */
package com.raldaro.activity.activity.detailcard

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.DynamicListResponse

class DynamicFeedCallback(val activity: CommonDetailActivity) : ResponseCallback<DynamicListResponse> {
    override fun onSuccess(data: DynamicListResponse?) {
        if (data != null) {
            activity.createAdapter().addData(activity.buildDataEntities(null, null, null, data))
            activity.createAdapter().loadMoreModule.preLoadNumber = 10
            activity.createAdapter().loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        }
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }
}
