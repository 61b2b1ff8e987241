package com.raldaro.activity.activity.partner

import android.view.View
import cn.addapp.pickers.picker.SinglePicker

class TimePickerClickListener(val activity: EditPartnerActivity)
    : View.OnClickListener {
    override fun onClick(v: View) {
        val picker: SinglePicker<String> = SinglePicker(activity,
            EditPartnerActivity.getTagList(activity))
        picker.bnJb("选择时段")
        picker.a3Os(DateTypeSelectListener(this))
        activity.configurePicker(picker)
        picker.bEb1()
        activity.styleBoldPickerItem(picker)
    }
}
