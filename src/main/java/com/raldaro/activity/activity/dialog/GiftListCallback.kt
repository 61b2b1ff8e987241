package com.raldaro.activity.activity.dialog

import app.network.ResponseCallback
import base.app.network.error.ApiError
import com.raldaro.activity.network.response.GetGiftListResponse
import me.jessyan.autosize.utils.AutoSizeUtils

class GiftListCallback(internal val dialog: GiftPanelDialog, private val coinOnly: Boolean) : ResponseCallback<GetGiftListResponse> {
    override val responseType: Class<GetGiftListResponse>
        get() = GetGiftListResponse::class.java

    override fun onSuccess(response: GetGiftListResponse) {
        if (coinOnly) {
            GiftPanelDialog.getTvBalance(dialog).setText(response.data.available_coin.toString())
        } else {
            if (null != GiftPanelDialog.peekVpGift(dialog) && response.data.goods_data.size > 0) {
                GiftPanelDialog.getTvBalance(dialog).setText(response.data.available_coin.toString())
                GiftPanelDialog.setCurrentGift(dialog, response.data.goods_data[0])
                response.data.goods_data[0].isSelected = (true)
                val list = ArrayList<GetGiftListResponse.Data.GoodsData>()
                list.addAll(response.data.goods_data)
                GiftPanelDialog.getVpGift(dialog).setAdapter(GiftItemVpAdapter(dialog.context, list,  { itemData -> GiftPanelDialog.setCurrentGift(dialog, itemData) }))
            }
            if (response.data.goods_data.size > 4) {
                val layoutParams = GiftPanelDialog.getVpGift(dialog).getLayoutParams()
                layoutParams.height = AutoSizeUtils.dp2px(dialog.context, 200f)
                GiftPanelDialog.getVpGift(dialog).setLayoutParams(layoutParams)
            }
            if (null != GiftPanelDialog.getIvSend(dialog)) {
                GiftPanelDialog.getTvSendNum(dialog).setOnClickListener(GiftNumDataClickListener(this, response))
            }
        }
    }

    override fun onFailure(throwable: Throwable?, apiResult: ApiError.ApiResult?) {}
}
