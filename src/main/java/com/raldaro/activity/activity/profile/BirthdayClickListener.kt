/*
 * Opens a year-month-day picker for the birthday field of RegisterStep1Fragment, limited to birth
 * years 65 down to 18 years before the current year. The chosen date goes to BirthdayPickListener,
 * which reaches the fragment through this listener's public fragment field.
 */
package com.raldaro.activity.activity.profile

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import cn.addapp.pickers.picker.DatePicker
import java.util.Calendar

/**
 * Click listener for birthday item in RegisterStep1Fragment, shows birthday picker.
 */
internal class BirthdayClickListener(
    val fragment: RegisterStep1Fragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val picker = DatePicker(fragment.activity)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // With the range set from January 1 of startYear to December 31 of endYear, someone born
        // on the last allowed day can still be seventeen.
        val startYear = currentYear - 65
        val endYear = currentYear - 18
        picker.setRangeStart(startYear, 1, 1)
        picker.setRangeEnd(endYear, 12, 31)
        picker.setSelectedItem(1990, 6, 15)
        picker.setTitleText("出生日期")
        picker.setOnDatePickListener(BirthdayPickListener(this))
        // Shared fragment styling is applied before show(); the title is made bold only after
        // show().
        fragment.configurePicker(picker)
        picker.show()
        val tvTitle = picker.titleView as TextView
        tvTitle.typeface = Typeface.DEFAULT_BOLD
    }
}
