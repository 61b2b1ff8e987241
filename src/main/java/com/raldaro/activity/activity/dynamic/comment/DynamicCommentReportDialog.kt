/*
 * Bottom sheet that offers actions on a comment under a dynamic, either report alone or delete
 * plus report, and sends the matching network request. The companion show builds the dialog,
 * stores the ids, node and fragment manager, and works out ownership before display.
 * onDialogCreated then sizes the window, binds the adapter and picks the option list. Item clicks
 * go to DynamicCommentReportItemClickListener, which reaches private state and actions through the
 * companion helpers. Each request goes to HttpClientFactory with a callback object that wraps this
 * dialog.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.HttpClientFactory
import com.business.base.RootDialogFragment
import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.R
import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.dynamic.DynamicBottomRvAdapter
import com.raldaro.activity.network.ApiUrls
import com.raldaro.activity.network.reqeust.DeleteCommentRequest
import com.raldaro.activity.network.reqeust.EmptyRequest
import com.raldaro.activity.network.reqeust.ReportCommentRequest
import com.raldaro.activity.utils.UserSessionManager

class DynamicCommentReportDialog : RootDialogFragment() {
    private var commentId: Int = 0
    /**
     * These static helpers let the click listener and callbacks read private fields and trigger
     * private actions without widening their visibility.
     */
    companion object {
        fun getItems(dialog: DynamicCommentReportDialog): MutableList<String> = dialog.reportOptions

        fun getAdapter(dialog: DynamicCommentReportDialog): DynamicBottomRvAdapter = dialog.adapter

        fun getCommentId(dialog: DynamicCommentReportDialog): Int = dialog.commentId

        /**
         * baseNode is lateinit, so this throws unless the dialog was built through show.
         */
        fun getBaseNode(dialog: DynamicCommentReportDialog): BaseNode = dialog.baseNode

        fun showReport(dialog: DynamicCommentReportDialog) = dialog.requestUserInfo()

        fun showDeleteConfirm(dialog: DynamicCommentReportDialog) = dialog.showDeleteConfirm()

        fun reportComment(dialog: DynamicCommentReportDialog, reason: String) = dialog.reportComment(reason)

        fun show(
            fm: FragmentManager,
            dynamicId: Int,
            commentId: Int,
            baseNode: BaseNode,
            userId: Int
        ) {
            val dialog = DynamicCommentReportDialog()
            // The userId field holds dynamicId, and onDialogCreated compares it with the logged-in
            // user's id.
            dialog.userId = dynamicId
            dialog.commentId = commentId
            dialog.fragment = fm
            dialog.baseNode = baseNode
            val accountHelper = UserSessionManager.getInstance()
            // isSelf is true only when the passed userId equals the current session's user id.
            dialog.isSelf = userId == accountHelper.getUserId()

            dialog.show(
                fm, DynamicCommentReportDialog::class.java.simpleName
            )
        }
    }

    private val adapter: DynamicBottomRvAdapter by lazy {
        DynamicBottomRvAdapter()
    }

    private var fragment: FragmentManager? = null
    private var isSelf = false
    private var userId = 0
    private lateinit var baseNode: BaseNode

    private var onlySelf = arrayListOf("举报")
    private var otherMale = arrayListOf("删除", "举报")
    /**
     * This list starts empty and is exposed through getItems; nothing in this class fills it.
     */
    private var reportOptions: MutableList<String> = ArrayList()

    override fun layoutId(): Int = R.layout.dialog_report_dynamic

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        dialog?.window?.let {
            win ->
            win.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }.run {
                // The changed params are assigned back so the window applies the new width and
                // height.
                win.attributes = this
            }
            win.setGravity(Gravity.BOTTOM)
        }
        dialog?.findViewById<RecyclerView>(R.id.rv_list)?.apply {
            adapter = this@DynamicCommentReportDialog.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        // Example: with isSelf false, a stored userId of 7 and a logged-in id of 7, the list is
        // delete and report; with a logged-in id of 3 it is report only.
        if (isSelf) {
            adapter.setNewData(otherMale)
        } else {
            // Only the owner of the dynamic may also delete the comment
            val accountHelper = UserSessionManager.getInstance()
            if (accountHelper.getUserId() != userId) {
                adapter.setNewData(onlySelf)
            } else {
                adapter.setNewData(otherMale)
            }
        }
        adapter.setOnItemClickListener(DynamicCommentReportItemClickListener(this))
        dialog?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The arguments are ignored, so every call applies STYLE_NORMAL with the bottom_dialog theme.
     */
    override fun setStyle(style: Int, theme: Int) {
        super.setStyle(STYLE_NORMAL, R.style.bottom_dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun requestUserInfo() {
        // Fetches the report options from the server, and DynamicTopicListCallback handles the
        // response.
        val request = EmptyRequest(ApiUrls.MomentApi.momentReportOption)

        HttpClientFactory.request(request, DynamicTopicListCallback(this))
    }

    /**
     * This method is public, unlike the other request methods, so callers outside the companion
     * can start the deletion directly.
     */
    fun deleteComment() {
        val request = DeleteCommentRequest().apply {
            comment_id = commentId
        }
        HttpClientFactory.request(request, DynamicCommentDeleteCallback(this))
    }

    private fun showDeleteConfirm() {
        // The sheet closes before the confirm dialog opens, and that dialog uses the stored
        // manager, which is null unless show set it.
        dismissAllowingStateLoss()
        CommonDialog.showWithButtons(fragment, ReportDialogConfirmListener(this), "确定删除此评论?" , "取消", "确定")
    }

    private fun reportComment(reason: String) {
        // The chosen reason and the comment id are the only fields set on the report request.
        val request = ReportCommentRequest().apply {
            this.content = reason
            this.comment_id = commentId
        }
        HttpClientFactory.request(request, DynamicCommentReportCallback(this))
    }

}
