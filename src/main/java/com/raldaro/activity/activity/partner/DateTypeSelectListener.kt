package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.widget.TextView
import widget.picker.option.listener.DateSelectCallback
import com.raldaro.activity.R2

class DateTypeSelectListener<T>(private val listener: SelectDateClickListener) : DateSelectCallback<String> {
    override fun onDateSelected(pos: Int, date: String?) {
        EditPartnerActivity.getEditRequest(listener.activity).date_type = EditPartnerActivity.getDateTypes(listener.activity)[pos].id
        listener.activity.findViewById<TextView>(R2.id.tv_date).text = date
        listener.activity.findViewById<TextView>(R2.id.tv_date).setTextColor(Color.parseColor("#FF780DF2"))
    }

}
