/*
 * Writes a picked emotion into the emotion row of the owner's RegisterStep2Fragment, stores it in
 * the complete-data request, then re-checks whether the next button can be enabled.
 */
package com.raldaro.activity.activity.profile

import com.raldaro.activity.CommonItemView
import com.raldaro.activity.R
import cn.addapp.pickers.listeners.OnItemPickListener

internal class EmotionPickListener<T>(private val owner: EmotionClickListener) : OnItemPickListener<String?> {
    override fun onItemPicked(index: Int, item: String?) {
        owner.fragment.requireView().findViewById<CommonItemView>(R.id.item_ganqing)!!.inputEdit.setText(item)
        owner.fragment.getCompleteRequest().emotion = item
        owner.fragment.updateNextButton()
    }
}
