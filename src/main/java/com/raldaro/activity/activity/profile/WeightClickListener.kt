/*
 * Opens a single-choice weight picker for RegisterStep2Fragment, using the weight options and
 * default from ParameterManager. The pick goes to WeightPickCallback, which reaches the fragment
 * through this listener's public fragment field.
 */
package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.SinglePicker
import com.raldaro.activity.utils.ParameterManager

/**
 * Click listener for weight item in RegisterStep2Fragment, shows weight picker.
 */
internal class WeightClickListener(
    val fragment: RegisterStep2Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val picker = SinglePicker(fragment.activity, ParameterManager.getInstance().weightOptions())
        picker.setWeightWidth(1f)
        // The default weight is preselected on every open, not the value already stored.
        picker.setSelectedItem(ParameterManager.getInstance().defaultWeight())
        picker.setTitleText("体重")
        picker.setOnItemPickListener(WeightPickCallback<String>(this))
        fragment.configurePicker(picker)
        picker.show()
        fragment.makeTextBold(picker)
    }
}
