package com.raldaro.activity.activity.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class GiftItemSelectListener(private val adapter: GiftItemVpAdapter, private val position: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        for (gift in this.adapter.gifts) {
            gift.isSelected = false
        }
        val pageGifts = GiftItemVpAdapter.getPageGifts(this.adapter, position)

        if (null != pageGifts) {
            pageGifts[i].isSelected = true
            this.adapter.onSendCallback.invoke(pageGifts[i])
        }

        for (panelAdapter in GiftItemVpAdapter.getPanelAdapters(this.adapter)) {
            (panelAdapter as MyGiftPanelAdapter?)?.notifyDataSetChanged()
        }
    }
}
