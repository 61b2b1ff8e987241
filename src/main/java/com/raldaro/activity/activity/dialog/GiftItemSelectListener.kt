/*
 * Handles a tap on a gift in one page of the gift pager. It clears the selection on every gift,
 * marks the tapped one in the page built for this listener's position, passes it to the adapter's
 * onSend, then refreshes every panel adapter.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class GiftItemSelectListener(private val adapter: GiftItemVpAdapter, private val position: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        for (gift in this.adapter.giftList) {
            gift.isSelected = false
        }
        // position is the page this listener belongs to and i is the index within that page; for
        // example, page 1 with i = 2 selects pageGifts[2].
        val pageGifts = this.adapter.buildPageGifts(position)

        // A null page skips both the selection and the callback, so no gift stays selected, but
        // the panels still refresh.
        if (null != pageGifts) {
            pageGifts[i].isSelected = true
            this.adapter.onSend.invoke(pageGifts[i])
        }

        for (panelAdapter in this.adapter.panelAdapters) {
            (panelAdapter as MyGiftPanelAdapter?)?.notifyDataSetChanged()
        }
    }
}
