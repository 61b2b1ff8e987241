package com.raldaro.activity.activity.partner

import android.graphics.Color
import android.widget.TextView
import picker.wheel.view.listener.OnItemPickListener
import com.raldaro.activity.R

class DateSelectListener<T>(private val host: PublishPartnerTimeClickListener) :
    OnItemPickListener<String> {
    override fun onOptionPicked(index: Int, item: String?) {
        PublishPartnerActivity.getCreateRequest(host.activity).date_type =
            PublishPartnerActivity.getAreaList(host.activity)[index].id
        val tv_date = host.activity.findViewById<TextView>(R.id.tv_date)
        tv_date.text = item
        host.activity.findViewById<TextView>(R.id.tv_date)
            .setTextColor(Color.parseColor("#FF780DF2"))
    }
}
