/*
 * Toggles a topic in the add-topic dialog's selection when its item is tapped. The view's selected
 * state mirrors membership in the dialog's selected list. Selecting adds the adapter item at that
 * position and bolds its title; deselecting removes it and restores normal weight. Each accepted
 * tap then refreshes the count text and the confirm state.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Dialog
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.util.ToastUtils as ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.R

internal class TopicSelectListener(private val topicDialog: DynamicAddTopicDialog, private val dialog: Dialog?) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Only new selections are capped. With a max of 3 and 3 already chosen, tapping an
        // unselected topic shows a toast and returns, while tapping a selected one still deselects
        // it.
        if (!view.isSelected && DynamicAddTopicDialog.getMaxCount(topicDialog) <= DynamicAddTopicDialog.getSelectedData(topicDialog).size) {
            ToastUtil.showToast("不要贪心哦,最多只能选择" + DynamicAddTopicDialog.getMaxCount(topicDialog) + "个话题")
            return
        }
        val text = view.findViewById<TextView>(R.id.title)!!
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            DynamicAddTopicDialog.getSelectedData(topicDialog).add(DynamicAddTopicDialog.getAdapter(topicDialog).data[i])
            text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            DynamicAddTopicDialog.getSelectedData(topicDialog).remove(DynamicAddTopicDialog.getAdapter(topicDialog).data[i])
            text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // The dialog is nullable, so a missing dialog passes null as the count view.
        DynamicAddTopicDialog.updateTopicNum(topicDialog, dialog?.findViewById<TextView>(R.id.tv_topic_num))
        DynamicAddTopicDialog.updateConfirmState(topicDialog)
    }
}
