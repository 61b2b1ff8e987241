/*
 * Shows or hides the recruit entrance images on the wallet screen, based on the recruit_entrance
 * flag in the user reply.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import android.widget.ImageView
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.R
import com.raldaro.activity.network.response.UserMyResponse

class RecruitEntranceCallback(private val activity: MyWalletCoinActivity) : ResponseCallback<UserMyResponse> {
    override fun onSuccess(data: UserMyResponse?) {
        // A null reply leaves both images as they were.
        data?.let {
            // Only the value 1 shows both images; any other value, such as 0 or 2, sets them to
            // GONE, so they take no layout space.
            if (it.data.recruit_entrance == 1) {
                val iv01: ImageView = activity.findViewById(R.id.iv_01)!!
                iv01.visibility = View.VISIBLE
                val ivChater: ImageView = activity.findViewById(R.id.iv_chater)!!
                ivChater.visibility = View.VISIBLE
            } else {
                val iv01: ImageView = activity.findViewById(R.id.iv_01)!!
                iv01.visibility = View.GONE
                val ivChater: ImageView = activity.findViewById(R.id.iv_chater)!!
                ivChater.visibility = View.GONE
            }
        }
    }

    override fun getResponseType(): Class<UserMyResponse> {
        return UserMyResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
    }
}
