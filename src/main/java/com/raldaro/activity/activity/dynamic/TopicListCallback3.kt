/*
 * Applies one page of the all-topics list to the activity, with the refreshing flag fixed at
 * construction choosing the mode. A refresh clears the accumulated list before adding to it and
 * stops the spinner. A load-more appends and reports end or completion to the adapter's load-more
 * module. The empty view shows only when nothing has been accumulated, so a failed or empty later
 * page keeps existing topics on screen.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.TopicListResponse
import com.raldaro.activity.widget.DutaSmartRefreshLayout
import com.raldaro.activity.widget.EmptyRecyclerView

class TopicListCallback3 internal constructor(private val activity: AllDynamicTopicActivity, private val refreshing: Boolean) : ResponseCallback<TopicListResponse> {

    override fun onSuccess(response: TopicListResponse?) {
        val list = response?.data?.list
        // A null response, null data and a null or empty list all count as no items. For example,
        // a refresh that returns an empty list while 5 topics are shown leaves those 5 visible,
        // because this branch does not clear the list.
        if (response?.data == null || list == null || list.isEmpty()) {
            if (AllDynamicTopicActivity.getTopicList(activity).isEmpty()) {
                activity.findViewById<EmptyRecyclerView>(R.id.empty_recycler_view)!!.showEmpty(true)
            }
        } else {
            activity.findViewById<EmptyRecyclerView>(R.id.empty_recycler_view)!!.showEmpty(false)
            if (refreshing) {
                AllDynamicTopicActivity.getTopicList(activity).clear()
            }
            AllDynamicTopicActivity.getTopicList(activity).addAll(response.data.list!!)
            AllDynamicTopicActivity.getAdapter(activity).setList(AllDynamicTopicActivity.getTopicList(activity))
        }

        if (refreshing) {
            activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
        } else if (response != null) {
            if (list.isNullOrEmpty()) {
                AllDynamicTopicActivity.getAdapter(activity).loadMoreModule.loadMoreEnd()
            } else {
                AllDynamicTopicActivity.getAdapter(activity).loadMoreModule.loadMoreComplete()
            }
        }
    }

    /**
     * Failure stops the spinner in both modes, and keeps any topics already listed.
     */
    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
        if (AllDynamicTopicActivity.getTopicList(activity).isEmpty()) {
            activity.findViewById<EmptyRecyclerView>(R.id.empty_recycler_view)!!.showEmpty(true)
        }
        activity.findViewById<DutaSmartRefreshLayout>(R.id.layout_refresh)!!.setRefreshing(false)
    }

    override fun getResponseType(): Class<TopicListResponse> {
        return TopicListResponse::class.java
    }
}
