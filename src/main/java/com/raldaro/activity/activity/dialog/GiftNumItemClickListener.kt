package com.raldaro.activity.activity.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.network.response.GetGiftListResponse

internal class GiftNumItemClickListener(private val dialog: GiftPanelDialog, private val numDataList: MutableList<GetGiftListResponse.Data.NumData>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        view.isSelected = true
        GiftPanelDialog.getTvSendNum(dialog).setText(numDataList.get(i).num.toString())
        GiftPanelDialog.setQuantity(dialog, numDataList.get(i).num)
        GiftPanelDialog.getGiftNumPop(dialog).dismiss()
    }
}
