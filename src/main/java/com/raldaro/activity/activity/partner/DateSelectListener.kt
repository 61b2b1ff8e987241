/*
 * Handles a string picker selection: it stores an id on the activity's create request and shows
 * the picked text in tv_date.
 */
package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.widget.TextView
import cn.addapp.pickers.listeners.OnItemPickListener
import com.raldaro.activity.R

internal class DateSelectListener<T>(private val host: PublishPartnerTimeClickListener) :
    OnItemPickListener<String> {
    override fun onItemPicked(index: Int, item: String?) {
        // The index selects from areaList, so that list must be in the same order as the picker
        // items; picking index 2 stores areaList[2].id.
        host.activity.createRequest.date_type =
            host.activity.areaList[index].id
        // tv_date must exist in the activity's layout, or the !! throws.
        val tv_date = host.activity.findViewById<TextView>(R.id.tv_date)!!
        tv_date.text = item
        host.activity.findViewById<TextView>(R.id.tv_date)!!
            .setTextColor(Color.parseColor("#FF780DF2"))
    }
}
