package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.b3uW
import com.raldaro.activity.utils.ParameterManager

/**
 * Click listener for emotion status item, shows emotion picker.
 */
internal class EmotionClickListener(
    private val fragment: RegisterStep2Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val picker = b3uW(fragment.activity, ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.emotion) as MutableList<String>)
        picker.bnJb("感情状态")
        picker.a3Os(EmotionPickListener(this))
        fragment.configurePicker(picker)
        picker.bEb1()
        fragment.applyBoldPicker(picker)
    }
}
