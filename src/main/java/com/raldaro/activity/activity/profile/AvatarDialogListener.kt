package com.raldaro.activity.activity.profile

import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.activity.dialog.CommonDialog

/**
 * Dialog callback that keeps the current avatar and moves on to the next step.
 */
class AvatarDialogListener(private val fragment: RegisterStep4Fragment) : CommonDialog.ActionCallback {

    override fun next() {
        // No implementation
    }

    /**
     * Keeps the current avatar: it becomes avatar_id, the images count as changed, the click is
     * logged, then the flow skips ahead.
     */
    override fun close() {
        fragment.completeRequest.avatar_id = fragment.avatarId
        fragment.hasImageChanged = true
        val ev = EventBuilder.create()
        // Position is the uploaded-image count, sent as a string.
        ev.put("position", "" + fragment.countUploadedImages())
        Analytics.getInstance().trackClick("1266", ev)
        fragment.skipToNext()
    }
}
