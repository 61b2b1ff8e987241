/*
 * Closes CommentMeActivity when the attached view is clicked.
 */
package com.raldaro.activity.activity.dynamic.comment

/**
 * 点击后关闭页面。
 */
internal class CommentMeBackListener(
    private val activity: CommentMeActivity
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        activity.finish()
    }
}
