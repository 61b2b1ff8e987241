/*
 * Handles the moment detail response. The actionType given at construction picks what happens with
 * it: type 2 opens the video player with the returned data, and type 1 asks the account helper to
 * fetch a moment detail for actionArg.
 */
package com.raldaro.activity.activity.message

import app.network.ResponseCallback
import network.callback.RequestSender
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.DynamicDetailResponse
import com.raldaro.activity.utils.UserSessionManager as AccountHelper

class DynamicDetailCallback2(private val actionType: Int, private val actionArg: Int) : ResponseCallback<DynamicDetailResponse> {
    override fun onSuccess(response: DynamicDetailResponse) {
       // Any actionType other than 1 or 2 does nothing with the response. Type 1 uses actionArg
       // rather than the response body.
       if (this.actionType == 2) {
            val params = RouteParams("/RouterPathConstants/VideoItemPlayerActivity")
            params.data = response.data
            Router.navigate(params)
        } else if (this.actionType == 1) {
            AccountHelper.getInstance().fetchMomentDetail(this.actionArg)
        }
    }
    override fun getResponseType(): Class<DynamicDetailResponse> {
        return DynamicDetailResponse::class.java
    }

    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {

    }

}
