/*
 * Handles the detail request's result. On success it stores the returned item on the activity,
 * binds it into the item view, sets up the comment list with the item's id, uid and the input
 * view, and then queues the show-input message. On failure it closes the activity.
 */
package com.raldaro.activity.activity.dynamic

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentInputView
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentView
import com.raldaro.activity.network.response.DynamicDetailResponse
import com.raldaro.activity.widget.DynamicItemView

class DynamicDetailLoadCallback internal constructor(private val activity: DynamicDetailActivity) : ResponseCallback<DynamicDetailResponse> {

    override fun onSuccess(response: DynamicDetailResponse) {
        // Stored first because the binding, id and uid steps below read activity.dynamicInfo
        // rather than the response.
        activity.dynamicInfo = response.data
        activity.findViewById<DynamicItemView>(R.id.dynamic_item)!!.bindData(activity.dynamicInfo, activity.supportFragmentManager, activity)
        val dynamicCommentView = activity.findViewById<DynamicCommentView>(R.id.dynamic_comment)!!
        // The !! throws if the response carried no data, or if its id or uid is null.
        val id = activity.dynamicInfo?.id!!
        val uid = activity.dynamicInfo?.uid!!
        dynamicCommentView.init(id, uid, activity.findViewById<DynamicCommentInputView>(R.id.input_view)!!)
        activity.sendMessageDelayed(activity.msgShowInput, 0L)
    }

    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
        activity.finish()
    }

    override fun getResponseType(): Class<DynamicDetailResponse> {
        return DynamicDetailResponse::class.java
    }
}
