/*
 * Fills the fragment's hot topic header from the topic list response. The topic view is hidden on
 * failure or when the response, its data or its list is null or empty. Otherwise the list is
 * copied into the fragment and the view is placed as header 2.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.HotTopicListResponse

class HotTopicCallback(val fragment: DynamicFragment) : ResponseCallback<HotTopicListResponse> {
    override fun getResponseType(): Class<HotTopicListResponse> = HotTopicListResponse::class.java

    override fun onSuccess(dynamicRes: HotTopicListResponse?) {
        if (dynamicRes == null || dynamicRes.data == null ||
            dynamicRes.data.list == null || dynamicRes.data.list.isEmpty()) {
            fragment.dynamicTopicView.visibility = View.GONE
        } else {
            fragment.run {
                if (rvAdapter != null) {
                    // Replaces topicList's contents in place, so hotTopicsAdapter sees the new
                    // items when it is notified right after.
                    topicList.clear()
                    topicList.addAll(dynamicRes.data.list)
                    hotTopicsAdapter.notifyDataSetChanged()

                    rvAdapter.setHeaderView(fragment.dynamicTopicView, 2)
                }
            }
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
        fragment.dynamicTopicView.visibility = View.GONE
    }
}
