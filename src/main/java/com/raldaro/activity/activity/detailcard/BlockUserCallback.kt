package com.raldaro.activity.activity.detailcard

import app.network.ResponseCallback
import network.callback.RequestSender
import app.util.ToastUtil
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
            ToastUtil.show("成功移除")
        }else{
            ToastUtil.show("拉黑成功")
        }
        activity.banned = !activity.banned
        activity.findViewById<DetailTitleBar>(R.id.title_bar).setBlack(activity.banned)
    }

    override fun getResponseType(): Class<BaseResponse> {
        return BaseResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, result: RequestSender.ApiResult?) {
    }
}
