package com.raldaro.activity.activity.detailcard

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.activity.detailcard.female.UserFemaleDetailActivity
import com.raldaro.activity.network.response.DynamicListResponse

class CommonDynamicCallback(private val activity: CommonDetailActivity) :
    ResponseCallback<DynamicListResponse> {
    override fun onSuccess(data: DynamicListResponse?) {
        data?.also {
            if (activity is UserFemaleDetailActivity && it.data.list.isNotEmpty()) {
                activity.createAdapter().addData(activity.createAdapter().data.size - 3, activity.toDynamicEntities(it))
            } else if (it.data.list.isNotEmpty()) {
                activity.createAdapter().addData(activity.createAdapter().data.size - 8, activity.toDynamicEntities(it))
            }
            if (it.data.list.size < activity.pageSize) {
                activity.createAdapter().loadMoreModule.loadMoreEnd(true)
            } else {
                activity.createAdapter().loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
        if (activity.pageIndex > 1) {
            activity.pageIndex--
        }
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }
}
