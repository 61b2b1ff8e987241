package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.b3uW
import com.raldaro.activity.utils.ParameterManager

/**
 * Click listener for weight item in RegisterStep2Fragment, shows weight picker.
 */
internal class WeightClickListener(
    private val fragment: RegisterStep2Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val picker = b3uW(fragment.activity, ParameterManager.getInstance().weightOptions())
        picker.a3Os(1f)
        picker.bnJb(ParameterManager.getInstance().defaultWeight() as Any)
        picker.bnJb("体重")
        picker.a3Os(WeightPickListener(this))
        fragment.configurePicker(picker)
        picker.bEb1()
        fragment.applyBoldPicker(picker)
    }
}
