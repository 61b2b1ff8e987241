/*
 * Acts on a fetched moment detail according to the action code it was built with. Action 2 opens
 * the video player route with the response data attached. Action 1 ignores the response and asks
 * the session manager to fetch the moment detail for targetId. Other codes do nothing.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender
import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.network.response.DynamicDetailResponse
import com.raldaro.activity.utils.UserSessionManager

/**
 * 动态详情回调
 */
class DynamicDetailCallback internal constructor(
    private val action: Int,
    private val targetId: Int
) : ResponseCallback<DynamicDetailResponse> {
    
    override fun onSuccess(response: DynamicDetailResponse) {
        if (action == 2) {
            val params = RouteParams("/RouterPathConstants/VideoItemPlayerActivity")
            params.data = response.data
            Router.navigate(params)
        } else if (action == 1) {
            UserSessionManager.getInstance().fetchMomentDetail(targetId)
        }
    }
    
    /**
     * Errors are dropped without feedback.
     */
    override fun onFailure(e: Throwable?, result: RequestSender.ApiResult?) {
    }
    
    override fun getResponseType(): Class<DynamicDetailResponse> {
        return DynamicDetailResponse::class.java
    }
}
