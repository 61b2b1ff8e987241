/*
 * Shows a bottom-sheet dialog where the user picks topics. The count label reads against a maximum
 * of 3. show() builds the dialog and fills in data, a mutable copy of the current selection and
 * the completion callback before the dialog is shown. onDialogCreated then sizes the window, lays
 * the items out in a flexbox row and binds the adapter. It also sets up the confirm button, the
 * count label and the item-click listener. The companion's internal accessors let
 * TopicSelectListener and DynamicAddTopicConfirmListener read and change the selection and refresh
 * the label and button.
 */
package com.raldaro.activity.activity.dynamic

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DensityUtil

import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.network.response.DynamicTopicListResponse.Data.myList
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class DynamicAddTopicDialog : RootDialogFragment() {
    private var data: List<myList> = ArrayList()
    internal var selectedData: MutableList<myList> = ArrayList()
    /**
     * The lazy adapter captures whatever list selectedData holds when it is first read, in
     * onDialogCreated. show() assigns the copy before that point, so the adapter and the dialog
     * share one list. Reassigning selectedData later would leave the adapter holding the old list.
     */
    private val mAdapter by lazy { DynamicAddTopicRvAdapter(selectedData) }
    /**
     * This can only be set through show(). Reading completeCallback on an instance that was not
     * created by show() throws UninitializedPropertyAccessException.
     */
    private lateinit var complete: (List<myList>) -> Unit
    internal val completeCallback get() = complete
    private var completeView: TextView? = null
    /**
     * This is the limit that the companion exposes through getMaxCount and that the count label
     * shows as its denominator.
     */
    private val maxCount = 3

    companion object {
        fun show(
                fm: FragmentManager,
                data: List<myList>,
                selectedData: List<myList>,
                complete: (List<myList>) -> Unit
        ) {
            DynamicAddTopicDialog().apply {
                this.data = data
                // toMutableList copies the caller's list, so toggling a topic inside the dialog
                // never changes the list that was passed in.
                this.selectedData = selectedData.toMutableList()
                this.complete = complete
            }.show(fm, DynamicAddTopicDialog::class.java.simpleName)
        }

        internal fun getMaxCount(dialog: DynamicAddTopicDialog) = dialog.maxCount
        internal fun getSelectedData(dialog: DynamicAddTopicDialog) = dialog.selectedData
        internal fun getAdapter(dialog: DynamicAddTopicDialog) = dialog.mAdapter
        internal fun updateTopicNum(dialog: DynamicAddTopicDialog, view: TextView?) = dialog.showTopicNum(view)
        internal fun updateConfirmState(dialog: DynamicAddTopicDialog) = dialog.updateConfirmState()
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                // The dialog is full width and 340dp tall, converted to pixels by DensityUtil, and
                // sits at the bottom of the screen.
                height = DensityUtil.dp2px(340f)
            }
            setGravity(Gravity.BOTTOM)
        }
        dialog?.findViewById<RecyclerView>(R.id.rv_list)?.let {
            it.layoutManager = FlexboxLayoutManager(it.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            it.adapter = mAdapter
        }

        completeView = dialog?.findViewById<TextView>(R.id.tv_complete)
        // This must run after completeView is assigned. Before that, the null-safe calls do
        // nothing, and the button would keep its layout defaults.
        updateConfirmState()
        completeView?.setOnClickListener(DynamicAddTopicConfirmListener(this))
        // The adapter receives its own mutable copy of data.
        mAdapter.setNewData(data.toMutableList())

        showTopicNum(dialog?.findViewById<TextView>(R.id.tv_topic_num))

        // The listener gets both the fragment and the Dialog, so it can change the selection and
        // look up views such as the count label.
        mAdapter.setOnItemClickListener(TopicSelectListener(this, dialog))
    }

    override fun setStyle(style: Int, theme: Int) {
        // 忽略传入的参数，固定使用底部弹窗样式
        super.setStyle(STYLE_NORMAL, R.style.bottom_dialog)
    }

    /**
     * The confirm button is enabled only while at least one topic is selected. Its text colour
     * changes to match its state.
     */
    private fun updateConfirmState() {
        if (selectedData.isNotEmpty()) {
            completeView?.setTextColor(Color.parseColor("#780DF2"))
            completeView?.isEnabled = true
        } else {
            completeView?.setTextColor(Color.parseColor("#C2C1C6"))
            completeView?.isEnabled = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTopicNum(view: TextView?) {
        // With two topics selected, the label reads "添加话题(2/3)".
        view?.text = "添加话题(${selectedData.size}/$maxCount)"
    }

    override fun layoutId(): Int {
        return R.layout.dialog_dynamic_add_topic
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
