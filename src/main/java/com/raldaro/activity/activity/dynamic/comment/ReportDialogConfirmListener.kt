/*
 * Handles the report dialog's confirmation: confirming calls the dialog's deleteComment, and
 * closing does nothing.
 */
package com.raldaro.activity.activity.dynamic.comment

import com.raldaro.activity.activity.dialog.CommonDialog

/**
 * 确认对话框监听。
 */
class ReportDialogConfirmListener(
    private val dialog: DynamicCommentReportDialog
) : CommonDialog.ActionCallback {

    override fun close() {
    }

    override fun next() {
        dialog.deleteComment()
    }
}
