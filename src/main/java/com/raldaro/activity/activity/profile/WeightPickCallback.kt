/*
 * Turns a picked weight label into completeRequest.weight, shows the label in the weight item and
 * re-checks the next button.
 */
package com.raldaro.activity.activity.profile

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import cn.addapp.pickers.listeners.OnItemPickListener

internal class WeightPickCallback<T>(
    private val fragment: WeightClickListener
) : OnItemPickListener<String> {
    override fun onItemPicked(index: Int, data: String) {
        // Splitting on KG and dropping the trailing empty part gives "60KG" → ["60"] → "60", while
        // "50KG以下" → ["50","以下"] → "49" and "80KG以上" → "81".
        val split = data.split("KG".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (split.size == 2) {
            if (split[1] == "以下") {
                fragment.fragment.completeRequest.weight = (split[0].toInt() - 1).toString()
            } else if (split[1] == "以上") {
                fragment.fragment.completeRequest.weight = (split[0].toInt() + 1).toString()
            }
        } else {
            fragment.fragment.completeRequest.weight = split[0]
        }
        fragment.fragment.requireView().findViewById<CommonItemView>(R.id.item_weight)!!.inputEdit.setText(
            data
        )
        fragment.fragment.updateNextButton()
    }
}
