package com.raldaro.activity.activity.profile

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import widget.picker.wheel.listener.OnPickListener

internal class EmotionPickListener<T>(private val owner: EmotionClickListener) : OnPickListener<String?> {
    override fun onPicked(index: Int, item: String?) {
        owner.fragment.requireView().findViewById<CommonItemView>(R.id.item_ganqing).inputEdit.setText(item)
        owner.fragment.getCompleteRequest().emotion = item
        owner.fragment.updateNextButton()
    }
}
