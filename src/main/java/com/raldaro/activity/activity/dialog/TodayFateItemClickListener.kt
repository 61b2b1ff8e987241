/*
 * Toggles the tapped entry's isGone flag and redraws only that row, so a second tap flips the flag
 * back.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.network.response.TodaFateResponse

internal class TodayFateItemClickListener(private val dialog: TodayFateDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items are cast to TodaFateResponse.Data.MyList, and the redraw goes through the dialog's
        // own adapter.
        val item = adapter.data[position] as TodaFateResponse.Data.MyList
        item.isGone = !item.isGone
        TodayFateDialog.getAdapter(dialog).notifyItemChanged(position)
    }
}
