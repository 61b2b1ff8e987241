/*
 * Opens a new single-choice work picker on each click, listing woman_work for male users and work
 * otherwise, and passes the picked name to WorkSelectListener; the fragment configures the picker
 * before show() and bolds its title afterwards.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.SinglePicker
import com.raldaro.activity.utils.ParameterManager
import com.raldaro.activity.utils.UserSessionManager

internal class WorkClickListener(val fragment: RegisterStep2Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list =
            if (UserSessionManager.getInstance().isMale) ParameterManager.getInstance().getParameters().data.woman_work else ParameterManager.getInstance().getParameters().data.work

        val picker = SinglePicker(fragment.activity, ParameterManager.getInstance().getNames(list))
        picker.setTitleText("请选择你的职业")
        picker.setOnItemPickListener(WorkSelectListener<String>(this))
        fragment.configurePicker(picker)
        picker.show()
        fragment.makeTextBold(picker)
    }
}
