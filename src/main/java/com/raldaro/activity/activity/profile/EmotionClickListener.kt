/*
 * Opens a single-choice picker for emotion status in RegisterStep2Fragment, filled with the names
 * of the emotion parameters from ParameterManager. The pick goes to EmotionPickListener, which
 * reaches the fragment through this listener's public fragment field.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.SinglePicker
import com.raldaro.activity.utils.ParameterManager

/**
 * Click listener for emotion status item, shows emotion picker.
 */
internal class EmotionClickListener(
    val fragment: RegisterStep2Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val picker = SinglePicker(fragment.activity, ParameterManager.getInstance().getNames(ParameterManager.getInstance().getParameters().data.emotion) as MutableList<String>)
        picker.setTitleText("感情状态")
        picker.setOnItemPickListener(EmotionPickListener<String>(this))
        // Shared picker setup runs before show(), and bold text is applied afterwards.
        fragment.configurePicker(picker)
        picker.show()
        fragment.makeTextBold(picker)
    }
}
