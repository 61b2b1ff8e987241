/*
 * Opens the input dialog as a child of the comment dialog. The text it returns is sent through the
 * dialog's data model, and on success the new comment is added to the comment view and a click
 * event is logged.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View
import com.raldaro.activity.activity.dynamic.comment.DynamicVideoInputDialog
import app.core.analytics.Analytics

internal class CommentInputClickListener(
    private val dialog: DynamicVideoCommentDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DynamicVideoInputDialog.show(dialog.childFragmentManager, {
            // The !! throws if the input dialog hands back null text.
            dialog.mDataModel.addComment(dialog.dynamicId, it!!, { _, data ->
                dialog.commentView?.addComment(1, data)
                Analytics.getInstance().trackClick("3709")
            })
        })
    }

}
