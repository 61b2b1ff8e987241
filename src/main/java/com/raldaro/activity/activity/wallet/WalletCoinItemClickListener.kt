/*
 * Keeps the purchase grid single-select: a tap clears every package's flag, marks the tapped one,
 * records its id as the activity's selectedGoodId for submitCharge, and redraws the whole grid.
 */
package com.raldaro.activity.activity.wallet

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class WalletCoinItemClickListener(private val activity: MyWalletCoinActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.mAdapter.data.forEach {
            it.isSelected = false
        }
        activity.mAdapter.data[position].isSelected = true
        activity.selectedGoodId = activity.mAdapter.data[position].id
        activity.mAdapter.notifyDataSetChanged()
    }
}
