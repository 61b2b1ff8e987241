/*
 * Makes the charge dialog's list single-select: a tap clears every item's flag, marks the tapped
 * item, stores its id as the dialog's coinCount and redraws the whole list.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class DuCoinChargeItemClickListener(private val dialog: DuCoinChargeDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.adapter.data.forEach {
            it.isSelected = false
        }
        dialog.adapter.data[position].isSelected = true
        dialog.coinCount = dialog.adapter.data[position].id
        dialog.adapter.notifyDataSetChanged()
    }
}
