/*
 * When a quantity row is picked, marks that row's view selected, shows the number on the
 * send-quantity button and stores it as the dialog's quantity, then closes the popup.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.network.response.GetGiftListResponse

internal class GiftNumItemClickListener(private val dialog: GiftPanelDialog, private val numDataList: MutableList<GetGiftListResponse.Data.NumData>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        view.isSelected = true
        dialog.tvSendNum.setText(numDataList.get(i).num.toString())
        // UserPermissionCallback reads this quantity when it builds the sent-gift message.
        dialog.quantity = numDataList.get(i).num
        dialog.giftNumPop.dismiss()
    }
}
