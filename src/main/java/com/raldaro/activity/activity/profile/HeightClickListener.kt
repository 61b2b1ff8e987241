package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.b3uW
import com.raldaro.activity.utils.ParameterManager

internal class HeightClickListener(val fragment: RegisterStep2Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val picker = b3uW<Any>(fragment.activity, ParameterManager.getInstance().heightOptions())
        picker.a3Os(1.0f)
        picker.bnJb(ParameterManager.getInstance().defaultHeight() as Any)
        picker.bnJb("身高")
        picker.a3Os(HeightPickListener(this))
        fragment.configurePicker(picker)
        picker.bEb1()
        fragment.makeTextBold(picker)
    }
}
