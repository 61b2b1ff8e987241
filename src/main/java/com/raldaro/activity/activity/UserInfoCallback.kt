/*
 * Fills the user header and stores the available balance on the activity, where the plan listeners
 * compare it with prices. On first load, when refresh is false, it then requests the plan list, so
 * the balance is stored before that request; a refresh only updates the header.
 */
package com.raldaro.activity.activity

import android.widget.TextView
import app.image.load.ImageLoader
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.UserMyResponse
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

// 用户信息回调
open class UserInfoCallback(
    private val activity: VipNewActivity,
    private val refresh: Boolean
) : ResponseCallback<UserMyResponse> {
    override fun onSuccess(response: UserMyResponse?) {
        if (response != null) {
            activity.balance = response.data.available
            activity.findViewById<TextView>(R.id.tv_balance)!!.text = "余额支付(${response.data.available}元)"

            ImageLoader.load(activity.findViewById<QMUIRadiusImageView>(R.id.iv_avatar), response.data.avatar_url)

            activity.findViewById<TextView>(R.id.tv_name)!!.text = response.data.nickname
            // Only an is_vip value of 1 shows the expiry date.
            if (response.data.is_vip == 1) {
                activity.findViewById<TextView>(R.id.tv_date)!!.text = "到期时间:" + response.data.vip_overdue
            } else {
                activity.findViewById<TextView>(R.id.tv_date)!!.text = "成为会员可享更多特权~"
            }
        }
        // This runs even when the response is null, so the plan list still loads on first entry.
        if (!refresh) {
            activity.loadGoodList()
        }
    }

    override fun onFailure(e: Throwable?, errorData: RequestSender.ApiResult?) {
    }

    override fun getResponseType(): Class<UserMyResponse> {
        return UserMyResponse::class.java
    }
}
