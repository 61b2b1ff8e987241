package com.raldaro.activity.activity.profile

import cn.addapp.pickers.picker.bpif
import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R2

/**
 * Callback for birthday selection, formats date string as year-month-day.
 */
internal class BirthdayPickListener(
    private val owner: BirthdayClickListener
) : bpif.aJaU_2 {

    override fun a3Os(year: String, month: String, day: String) {
        val birthday = "$year-$month-$day"
        owner.fragment.requireView().findViewById<CommonItemView>(R2.Id.item_birthday).inputEdit.setText(birthday)
        owner.fragment.completeRequest.birthday = birthday
        owner.fragment.updateNextButton()
    }
}
