/*
 * Once the recharge explanation loads, it sets a listener on the iv_wt image so a tap opens the
 * dialog with that data. On failure no listener is set here. The activity is internal so the
 * dialog listener can reach its fragment manager.
 */
package com.raldaro.activity.activity

import android.widget.ImageView
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.RechargeExplainResponse

// 充值说明回调
open class RechargeExplainCallback2(internal val activity: VipNewActivity) : ResponseCallback<RechargeExplainResponse> {
    override fun onSuccess(response: RechargeExplainResponse) {
        activity.findViewById<ImageView>(R.id.iv_wt)!!.setOnClickListener(ExplainDialogClickListener(this, response))
    }

    override fun onFailure(e: Throwable, errorData: RequestSender.ApiResult) {
    }

    override fun getResponseType(): Class<RechargeExplainResponse> {
        return RechargeExplainResponse::class.java
    }
}
