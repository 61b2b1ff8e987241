/*
 * Confirm handler for the cover picker. It writes the selected time into the video's snapTime,
 * returns the video as the result and closes the picker.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.View

internal class SelectResultClickListener(private val activity: VideoConverSelecteActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        var video = activity.video
        // A null video skips the write but is still passed to returnResult.
        if (video != null) {
            video.snapTime = activity.selectedPosition
        }
        activity.returnResult(activity.video);
        activity.finish()
    }
}
