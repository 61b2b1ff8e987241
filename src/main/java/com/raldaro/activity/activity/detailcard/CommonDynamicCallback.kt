/*
 * Merges a page of dynamic-feed results into a detail screen's adapter and tells the load-more
 * module whether more pages remain. On failure after page 1, it steps the activity's page index
 * back and marks the load as failed, so the next load-more requests the same page again. On page 1
 * failures, and on a null response, nothing changes.
 */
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
                // Female detail screens insert three rows before the end and others eight; with 20
                // rows, the new entities go in at index 17 or 12.
                activity.createAdapter().addData(activity.createAdapter().data.size - 3, activity.buildDataEntities(it))
            } else if (it.data.list.isNotEmpty()) {
                activity.createAdapter().addData(activity.createAdapter().data.size - 8, activity.buildDataEntities(it))
            }
            // A page shorter than pageSize ends paging, and an empty list ends it too; a full page
            // keeps load-more enabled.
            if (it.data.list.size < activity.pageSize) {
                activity.createAdapter().loadMoreModule.loadMoreEnd(true)
            } else {
                activity.createAdapter().loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
        if (CommonDetailActivity.getPageIndex(activity) > 1) {
            CommonDetailActivity.setPageIndex(activity, CommonDetailActivity.getPageIndex(activity) - 1)
            activity.createAdapter().loadMoreModule.loadMoreFail()
        }
    }

    override fun getResponseType(): Class<DynamicListResponse> {
        return DynamicListResponse::class.java
    }
}
