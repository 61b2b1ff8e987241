package com.raldaro.activity.activity.profile

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R2
import picker.wheel.view.listener.PickListener

internal class WeightPickCallback<T>(
    private val fragment: WeightClickListener
) : PickListener<String> {
    override fun onPick(index: Int, data: String) {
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
        (fragment.fragment.findViewCached(R2.id.item_weight) as CommonItemView).inputEdit.setText(
            data
        )
        RegisterStep2Fragment.refreshNextButton(fragment.fragment)
    }
}
