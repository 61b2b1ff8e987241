/*
 * Fills the coin purchase grid from the goods list reply, marking goods with a non-empty memo as
 * selected and recording their id on the activity. A null reply or a failure leaves the grid as it
 * was.
 */
package com.raldaro.activity.activity.wallet

import android.text.TextUtils
import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.GoodListResponse

class GoodListCallback(private val activity: MyWalletCoinActivity) : ResponseCallback<GoodListResponse> {

    override fun getResponseType() = GoodListResponse::class.java

    override fun onFailure(throwable: Throwable?, errorData: RequestSender.ApiResult?) {

    }

    override fun onSuccess(response: GoodListResponse?) {

        response?.let {
            // goods carrying a memo start out selected
            it.data.list.forEach { list ->
                if (!TextUtils.isEmpty(list.memo)) {
                    list.isSelected = true
                    // If several goods carry a memo, all of them stay marked but only the last
                    // one's id is kept.
                    activity.selectedGoodId = list.id
                }
            }
            activity.mAdapter.setList(it.data.list)

        }
    }

}
