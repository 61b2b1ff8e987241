/*
 * Loads the goods from the reply into the charge dialog's adapter, after flagging some entries as
 * selected and recording one of them in the dialog's coinCount.
 */
package com.raldaro.activity.activity.wallet

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.GoodListResponse

class GoodListCallback2(private val dialog: DuCoinChargeDialog) : ResponseCallback<GoodListResponse> {
    override fun onSuccess(data: GoodListResponse?) {
        if (data != null) {
            // Goods carrying a memo are preselected
            data.data.list.forEachIndexed { index, it ->
                if (it.memo.isNotEmpty()) {
                    // If several goods carry a memo, all are flagged but coinCount keeps the last
                    // one's id: memos on ids 7 and 9 leave coinCount at 9.
                    data.data.list[index].isSelected = true
                    dialog.coinCount = data.data.list[index].id
                }
            }
            // The flags are set before setList so the adapter binds them along with the list.
            dialog.adapter.setList(data.data.list)
        }
    }

    override fun getResponseType(): Class<GoodListResponse> {
        return GoodListResponse::class.java
    }

    override fun onFailure(throwable: Throwable?, error: RequestSender.ApiResult?) {
    }
}
