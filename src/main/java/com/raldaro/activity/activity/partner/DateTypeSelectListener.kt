/*
 * Applies the picked date-type choice to the edit request and shows its label, highlighted, in the
 * date field.
 */
package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.widget.TextView
import cn.addapp.pickers.listeners.OnItemPickListener
import com.raldaro.activity.R

class DateTypeSelectListener<T>(private val listener: TimePickerClickListener) : OnItemPickListener<String> {
    override fun onItemPicked(pos: Int, date: String?) {
        // pos indexes dateTypes directly, so the picker's items must be in the same order as that
        // list.
        listener.activity.editRequest.date_type = listener.activity.dateTypes[pos].id
        listener.activity.findViewById<TextView>(R.id.tv_date)!!.text = date
        listener.activity.findViewById<TextView>(R.id.tv_date)!!.setTextColor(Color.parseColor("#FF780DF2"))
    }

}
