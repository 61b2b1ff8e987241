/*
 * Shows a bottom-anchored comment sheet for one post's video. The companion show() creates a new
 * dialog, stores the post id, position and fragment manager on it, and keeps it as the tracked
 * instance so that dismissCurrent() can close it. When the dialog is created, onDialogCreated
 * sizes and pins the window, hides the top frame, looks up the comment and input views, and
 * initializes the comment list from the stored fields. Bus events then keep the list in step: a
 * delete event removes one comment, and a comment event scrolls to the top and closes the input
 * dialog.
 */
package com.raldaro.activity.activity.dynamic.video

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import app.event.subscriber.EventMessage
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.comment.CommentEvent
import com.raldaro.activity.activity.dynamic.comment.DeleteCommentEvent
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentManager
import com.raldaro.activity.activity.dynamic.comment.DynamicCommentView
import com.raldaro.activity.activity.dynamic.comment.DynamicVideoInputDialog

class DynamicVideoCommentDialog : RootDialogFragment() {

    var commentView: DynamicCommentView? = null
    var dynamicId = 0
    /**
     * Only show() assigns this lateinit field, so a dialog created any other way throws
     * UninitializedPropertyAccessException when loadComments runs.
     */
    private lateinit var fm: FragmentManager
    private var position = 0
    private var inputLayout: RelativeLayout? = null
    val mDataModel by lazy {
        DynamicCommentManager
    }


    companion object {
        /**
         * Holds the most recently shown dialog. Each show() replaces it, and nothing here clears
         * it, so dismissCurrent() still targets the last dialog after it has closed.
         */
        private var instance: DynamicVideoCommentDialog? = null

        fun show(fm: FragmentManager, dynamicDetailId: Int, position: Int) {
            instance = DynamicVideoCommentDialog()
            instance?.dynamicId = dynamicDetailId
            instance?.position = position
            instance?.fm = fm
            instance?.show(fm, DynamicVideoCommentDialog::class.java.simpleName)
        }

        fun dismissCurrent() {
            instance?.dismissAllowingStateLoss()
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_video_comment
    }

    override fun eventName(): String {
        return "3708"
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // A full width, content-height window with bottom gravity makes the dialog a bottom sheet.
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from pushing it up.
        dialog?.window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
            it.setGravity(Gravity.BOTTOM)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        dialog?.findViewById<FrameLayout>(R.id.fl_top)?.visibility = View.GONE
        commentView = dialog?.findViewById(R.id.dyanmic_comment)
        inputLayout = dialog?.findViewById(R.id.dialog_input)
        inputLayout?.setOnClickListener(CommentInputClickListener(this))

        dialog?.findViewById<View>(R.id.view)?.setOnClickListener(DismissCommentDialogClickListener(this))

        // This must run after commentView is looked up. If the layout has no such view, the safe
        // call in loadComments skips init.
        loadComments()
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        // Delete events carry the list position and node, which the comment view uses to remove
        // that entry.
        if (event is DeleteCommentEvent) {
            commentView?.deleteComment(event.position, event.baseNode)
        } else if (event is CommentEvent) {
            // Once a comment has been posted, the list jumps to the newest entry and the separate
            // input dialog is closed.
            commentView?.scrollToTop()
            DynamicVideoInputDialog.dismissDialog()
        }
    }

    // The requested style is ignored; the dialog always uses the bottom dialog theme.
    override fun setStyle(style: Int, theme: Int) {
        super.setStyle(STYLE_NORMAL, R.style.bottom_dialog)
    }

    private fun loadComments() {
        commentView?.init(dynamicId, position, null, fm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
