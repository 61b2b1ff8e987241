/*
 * Turns a picked height label into the value stored in the registration request, then mirrors the
 * label in the height field and refreshes the next button.
 */
package com.raldaro.activity.activity.profile

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import cn.addapp.pickers.listeners.OnItemPickListener

/**
 * Callback for height option selection.
 */
internal class HeightPickListener<T>(
    private val owner: HeightClickListener
) : OnItemPickListener<String> {

    override fun onItemPicked(index: Int, item: String) {
        // Trailing empty pieces are dropped, so "170CM" gives ["170"] while "150CM以下" gives
        // ["150", "以下"].
        val parts = item.split("CM".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A two-part label whose suffix matches neither word leaves the stored height unchanged.
        if (parts.size == 2) {
            // Open-ended options store one below or one above the bound
            if (parts[1] == "以下") {
                // For example "150CM以下" is stored as "149".
                owner.fragment.completeRequest.height = (parts[0].toInt() - 1).toString()
            } else if (parts[1] == "以上") {
                owner.fragment.completeRequest.height = (parts[0].toInt() + 1).toString()
            }
        } else {
            // A plain label keeps the text before "CM" unchanged, so "170CM" is stored as "170".
            owner.fragment.completeRequest.height = parts[0]
        }
        owner.fragment.requireView().findViewById<CommonItemView>(R.id.item_height)!!.inputEdit.setText(item)
        owner.fragment.updateNextButton()
    }
}
