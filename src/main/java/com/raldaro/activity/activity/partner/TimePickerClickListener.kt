/*
 * Opens a single-choice picker over the activity's tagList on click.
 */
package com.raldaro.activity.activity.partner

import android.view.View
import cn.addapp.pickers.picker.SinglePicker

class TimePickerClickListener(val activity: EditPartnerActivity)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // EditPartnerTypeCallback fills tagList with the date_list names.
        val picker: SinglePicker<String> = SinglePicker(activity,
            activity.tagList)
        picker.setTitleText("选择时段")
        picker.setOnItemPickListener(DateTypeSelectListener<String>(this))
        // configurePicker runs before show(), and styleBoldPickerItem runs after it.
        activity.configurePicker(picker)
        picker.show()
        activity.styleBoldPickerItem(picker)
    }
}
