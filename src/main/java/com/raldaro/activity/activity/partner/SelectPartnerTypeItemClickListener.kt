/*
 * Makes the type list single-choice: a tap clears isSelected on every item, sets it on the tapped
 * one, then redraws the whole list through the activity's adapter.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.activity.partner.response.GroupListTypeResponse

internal class SelectPartnerTypeItemClickListener(private val activity: SelectPartnerTypeActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data as MutableList<GroupListTypeResponse.Data.Type>
        // 切换选中状态，
        data.onEach {
            it.isSelected = false
        }
        data[position].isSelected = true
        activity.typeAdapter.notifyDataSetChanged()
    }
}
