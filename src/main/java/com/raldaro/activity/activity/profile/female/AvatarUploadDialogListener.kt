/*
 * Handles the reminder dialog's buttons. close skips the upload: it applies the fragment's
 * avatarId, marks the step uploaded, logs event "1266" with the photo count and advances.
 */
package com.raldaro.activity.activity.profile.female

import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.activity.dialog.CommonDialog

class AvatarUploadDialogListener(private val fragment: AddFemaleMorePhotoFragment) : CommonDialog.ActionCallback {
    override fun next() {

    }

    override fun close() {
        fragment.completeDataRequest().avatar_id = fragment.avatarId
        fragment.uploaded = true

        val builder = EventBuilder.create()
        builder.put("position",""+fragment.countUploadedPhotos())

        Analytics.getInstance().trackClick("1266",builder)

        fragment.callSuperNext()
    }

}
