/*
 * Dismisses the report dialog on click, even if its state has already been saved.
 */
package com.raldaro.activity.activity.dynamic.comment

/**
 * 动态评论举报弹窗 —— 点击后关闭弹窗。
 */
internal class ReportDialogCloseListener(
    private val dialog: DynamicCommentReportDialog
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        dialog.dismissAllowingStateLoss()
    }
}
