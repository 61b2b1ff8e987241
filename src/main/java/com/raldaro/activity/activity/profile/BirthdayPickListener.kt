/*
 * Writes the picked birthday into the visible field and into the registration request, then asks
 * the fragment to re-check its next button.
 */
package com.raldaro.activity.activity.profile

import cn.addapp.pickers.picker.DatePicker
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R

/**
 * Callback for birthday selection, formats date string as year-month-day.
 */
internal class BirthdayPickListener(
    private val owner: BirthdayClickListener
) : DatePicker.OnYearMonthDayPickListener {

    override fun onDatePicked(year: String, month: String, day: String) {
        // The parts are joined exactly as the picker hands them over, so their padding comes from
        // the picker.
        val birthday = "$year-$month-$day"
        owner.fragment.requireView().findViewById<CommonItemView>(R.id.item_birthday)!!.inputEdit.setText(birthday)
        owner.fragment.completeRequest.birthday = birthday
        owner.fragment.updateNextButton()
    }
}
