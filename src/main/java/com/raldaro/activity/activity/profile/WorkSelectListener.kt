/*
 * Stores the picked work label as-is in the registration request, shows it in the work field and
 * refreshes the next button. It reaches the fragment through WorkClickListener's fragment field.
 */
package com.raldaro.activity.activity.profile

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import cn.addapp.pickers.listeners.OnItemPickListener

/**
 * Work selection callback, sets work value and triggers refresh.
 */
internal class WorkSelectListener<T>(
    private val fragment: WorkClickListener
) : OnItemPickListener<String> {

    override fun onItemPicked(index: Int, item: String) {
        fragment.fragment.requireView().findViewById<CommonItemView>(R.id.item_work)!!.inputEdit.setText(item)
        // The label text itself is stored, not the picker index.
        fragment.fragment.completeRequest.work = item
        fragment.fragment.updateNextButton()
    }
}
