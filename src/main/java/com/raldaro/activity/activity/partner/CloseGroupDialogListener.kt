/*
 * When the dialog is confirmed, sends a close request for the activity's current group and passes
 * the reply to CloseGroupCallback; dismissing the dialog does nothing.
 */
package com.raldaro.activity.activity.partner

import com.raldaro.activity.activity.dialog.CommonDialog
import com.raldaro.activity.activity.partner.request.GroupCloseRequest

class CloseGroupDialogListener(internal val outerTask: CloseGroupClickListener) : CommonDialog.ActionCallback {
    override fun next() {
        val request = GroupCloseRequest()
        // This is null while no group detail has loaded.
        request.group_id = outerTask.activity.groupDetail?.data?.id
        outerTask.activity.startTask(request, CloseGroupCallback(this))
    }

    override fun close() {
    }
}
