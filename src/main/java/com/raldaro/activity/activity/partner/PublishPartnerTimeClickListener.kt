package com.raldaro.activity.activity.partner

import android.view.View
import cn.addapp.pickers.picker.b3uW

internal class PublishPartnerTimeClickListener(private val activity: PublishPartnerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picker = b3uW(activity, activity.selectedTags)
        picker.bnJb("选择时段")
        picker.a3Os(DateSelectListener(this))
        activity.configurePicker(picker)
        picker.bEb1()
        activity.showPicker(picker)
    }
}
