/*
 * Closes the comment dialog on tap, allowing state loss so a dismiss after the state is saved does
 * not throw.
 */
package com.raldaro.activity.activity.dynamic.video

import android.view.View

internal class DismissCommentDialogClickListener(
    private val dialog: DynamicVideoCommentDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
