/*
 * Takes the group detail response for the edit screen and hands any non-null result to the
 * activity's onDetailLoaded.
 */
package com.raldaro.activity.activity.partner

import app.network.ResponseCallback
import com.raldaro.activity.activity.partner.response.GroupDetailResponse
import network.callback.RequestSender

class EditPartnerDetailCallback internal constructor(val activity: EditPartnerActivity) : ResponseCallback<GroupDetailResponse> {

    override fun getResponseType(): Class<GroupDetailResponse> {
        return GroupDetailResponse::class.java
    }

    override fun onSuccess(response: GroupDetailResponse?) {
        // A null response is dropped, and failures do nothing, so in neither case does anything
        // reach the activity.
        response?.let {
            activity.onDetailLoaded(it)
        }
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
