package com.raldaro.activity.activity.profile

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import cn.addapp.pickers.picker.bpif
import java.util.Calendar

/**
 * Click listener for birthday item in RegisterStep1Fragment, shows birthday picker.
 */
internal class BirthdayClickListener(
    val fragment: RegisterStep1Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val picker = bpif(fragment.activity)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val startYear = currentYear - 65
        val endYear = currentYear - 18
        picker.bBOE(startYear, 1, 1)
        picker.a3Os(endYear, 12, 31)
        picker.aW9O(1990, 6, 15)
        picker.bnJb("出生日期")
        picker.a3Os(BirthdayPickListener(this))
        fragment.configurePicker(picker)
        picker.bEb1()
        val tvTitle = picker.bJQY() as TextView
        tvTitle.typeface = Typeface.DEFAULT_BOLD
    }
}
