/*
 * Cancel handler for the cover picker. It calls openPublishDynamic(true) on the session manager,
 * then closes the picker.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

internal class ConverCancelClickListener(private val activity: VideoConverSelecteActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserSessionManager.getInstance().openPublishDynamic(true)
        activity.finish()
    }
}
