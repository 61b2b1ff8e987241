/*
 * Shows a single-choice picker over the activity's time options, sends the picked value to a
 * DateSelectListener, and calls applyBoldTitle only after show().
 */
package com.raldaro.activity.activity.partner

import android.view.View
import cn.addapp.pickers.picker.SinglePicker

internal class PublishPartnerTimeClickListener(internal val activity: PublishPartnerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picker = SinglePicker(activity, activity.time)
        picker.setTitleText("选择时段")
        picker.setOnItemPickListener(DateSelectListener<String>(this))
        activity.configPicker(picker)
        picker.show()
        activity.applyBoldTitle(picker)
    }
}
