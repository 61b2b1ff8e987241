/*
 * Opens a new single-choice height picker on each click, preselected to the default height, and
 * hands the choice to HeightPickListener; the fragment configures the picker before it is shown
 * and bolds its title after show().
 */
package com.raldaro.activity.activity.profile

import android.view.View
import cn.addapp.pickers.picker.SinglePicker
import com.raldaro.activity.utils.ParameterManager

internal class HeightClickListener(val fragment: RegisterStep2Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val picker = SinglePicker<String>(fragment.activity, ParameterManager.getInstance().heightOptions())
        picker.setWeightWidth(1.0f)
        picker.setSelectedItem(ParameterManager.getInstance().defaultHeight())
        picker.setTitleText("身高")
        picker.setOnItemPickListener(HeightPickListener<String>(this))
        fragment.configurePicker(picker)
        picker.show()
        fragment.makeTextBold(picker)
    }
}
