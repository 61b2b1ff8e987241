/*
 * Routes taps in the report dialog's list by item text. The report entry opens the report view and
 * the delete entry opens the delete confirmation. Any other entry is treated as a reason: the
 * string at that position in the dialog's adapter is submitted through reportComment.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 举报项点击监听器
 */
internal class DynamicCommentReportItemClickListener(
    private val dialog: DynamicCommentReportDialog
) : OnItemClickListener {
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]
        
        when (item) {
            "举报" -> DynamicCommentReportDialog.showReport(dialog)
            "删除" -> DynamicCommentReportDialog.showDeleteConfirm(dialog)
            else -> DynamicCommentReportDialog.reportComment(dialog, DynamicCommentReportDialog.getAdapter(dialog).data[position] as String)
        }
    }
}
