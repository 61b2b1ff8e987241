/*
 * Handles the reply to the add-guide request. A success posts a GuideEventTag through the
 * fragment, reached via the click listener and its CardNextCallback, and a failure does nothing.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.activity.dialog.GuideEventTag
import com.raldaro.activity.network.response.BaseResponse

class AddGuideResponseCallback internal constructor(private val parent: AddGuideClickListener) : ResponseCallback<BaseResponse> {
    override fun onSuccess(t: BaseResponse) {
        parent.parent.fragment.sendEvent(GuideEventTag())
    }

    /**
     * Tells the network layer to parse the body as BaseResponse.
     */
    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }
}
