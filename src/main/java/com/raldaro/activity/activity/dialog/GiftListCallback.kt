/*
 * Applies the gift list response to GiftPanelDialog. With coinOnly, it only shows the available
 * coin balance. Otherwise it fills the gift pager with the first gift preselected and set as
 * currentGift. It raises the pager height when there are more than four gifts and links the
 * quantity button to a popup of the returned quantity options. A null response and any failure
 * leave the dialog unchanged.
 */
package com.raldaro.activity.activity.dialog

import app.network.ResponseCallback
import network.callback.RequestSender
import com.raldaro.activity.network.response.GetGiftListResponse
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * coinOnly is fixed when the callback is built and selects the balance-only path.
 */
class GiftListCallback(internal val dialog: GiftPanelDialog, private val coinOnly: Boolean) : ResponseCallback<GetGiftListResponse> {
    override fun getResponseType(): Class<GetGiftListResponse> {
        return GetGiftListResponse::class.java
    }

    override fun onSuccess(response: GetGiftListResponse?) {
        if (response == null) {
            return
        }
        if (coinOnly) {
            dialog.balance.setText(response.data.available_coin.toString())
        } else {
            // The balance and pager are set only when the dialog has a pager and the list is not
            // empty; otherwise currentGift keeps its previous value.
            if (dialog.hasGiftPager && response.data.goods_data.size > 0) {
                dialog.balance.setText(response.data.available_coin.toString())
                dialog.currentGift = response.data.goods_data[0]
                response.data.goods_data[0].isSelected = (true)
                // The pager receives a new list holding the same gift objects, and picking an item
                // in it updates currentGift.
                val list = ArrayList<GetGiftListResponse.Data.GoodsData>()
                list.addAll(response.data.goods_data)
                dialog.vpGift.setAdapter(GiftItemVpAdapter(dialog.context, list,  { itemData -> dialog.currentGift = itemData }))
            }
            // Five or more gifts set the pager height to 200dp in pixels; four or fewer keep the
            // existing height.
            if (response.data.goods_data.size > 4) {
                val layoutParams = dialog.vpGift.getLayoutParams()
                layoutParams.height = AutoSizeUtils.dp2px(dialog.context, 200f)
                dialog.vpGift.setLayoutParams(layoutParams)
            }
            // The quantity popup is linked only when the panel shows a send button.
            if (dialog.hasSendButton) {
                dialog.tvSendNum.setOnClickListener(GiftNumDataClickListener(this, response))
            }
        }
    }

    override fun onFailure(throwable: Throwable?, apiResult: RequestSender.ApiResult?) {}
}
