/*
 * Reacts to the reply of a block or unblock request from CommonDetailActivity: on success it shows
 * a toast, flips the activity's banned flag and updates the title bar's block state. Failures do
 * nothing.
 */
package com.raldaro.activity.activity.detailcard

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.ToastUtils
import com.raldaro.activity.R
import com.raldaro.activity.activity.detail.DetailTitleBar
import com.raldaro.activity.network.reqeust.BaseRequest
import com.raldaro.activity.network.response.BaseResponse

class BlockUserCallback(
    val activity: CommonDetailActivity,
    val request: BaseRequest
) : ResponseCallback<BaseResponse> {
    override fun onSuccess(response: BaseResponse?) {
        if(activity.banned){
            ToastUtils.showToast("成功移除")
        }else{
            ToastUtils.showToast("拉黑成功")
        }
        // Toggled after the toast, so the message describes the old state; setBlack then receives
        // the new one.
        activity.banned = !activity.banned
        activity.findViewById<DetailTitleBar>(R.id.title_bar)?.setBlack(activity.banned)
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, result: RequestSender.ApiResult?) {
    }
}
