/*
 * After the request succeeds, tells the joined-groups fragment's adapter that the row at the
 * confirm listener's stored position was removed.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.network.response.BaseResponse
import network.callback.RequestSender

class PartnerRemoveCallback internal constructor(internal val holder: GroupHideConfirmListener) : ResponseCallback<BaseResponse> {

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onSuccess(response: BaseResponse?) {
        // Only calls notifyItemRemoved for holder.position, and failures do nothing.
        MyPartnerJoinedFragment.getFragmentAdapter(holder.parent.fragment).notifyItemRemoved(holder.position)
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
