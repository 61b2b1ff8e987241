package com.raldaro.activity.activity.upload.clip

import android.view.View
import com.raldaro.activity.utils.UserSessionManager

private class ConverCancelClickListener(private val activity: VideoConverSelecteActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserSessionManager.getInstance().openPublishDynamic(true)
        activity.finish()
    }
}
