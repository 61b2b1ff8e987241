package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.b3uW
import com.raldaro.activity.utils.ParameterManager
import com.raldaro.activity.utils.UserSessionManager

internal class WorkClickListener(val fragment: RegisterStep2Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list =
            if (UserSessionManager.getInstance().isMale) ParameterManager.getInstance().getParameters().data.woman_work else ParameterManager.getInstance().getParameters().data.work

        val picker = b3uW(fragment.activity, ParameterManager.getInstance().getNames(list))
        picker.bnJb("请选择你的职业")
        picker.a3Os(WorkSelectListener(this))
        fragment.configurePicker(picker)
        picker.bEb1()
        fragment.makeTextBold(picker)
    }
}
