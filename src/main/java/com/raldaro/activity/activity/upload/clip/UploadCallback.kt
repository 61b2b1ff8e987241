/*
 * Handles the result of uploading the clipped video for the clip screen. On failure it only hides
 * the loading indicator. On success it fills the activity's MultiVideo with the output path, the
 * returned resource id and the duration. It then routes to the cover selection screen with that
 * video and closes the activity.
 */
package com.raldaro.activity.activity.upload.clip

import app.route.params.RouteParams
import com.business.navigation.Router
import com.raldaro.activity.activity.upload.UploadUtils
import com.raldaro.activity.network.response.UploadFileResponse

class UploadCallback(private val holder: ClipCompositionListener) : UploadUtils.UploadCallback {
    override fun onUploadFailed() {
        holder.activity.dismissLoading()
    }

    override fun onUploadSuccess(uploadFileResponse: UploadFileResponse) {
        // When multiVideo is null, each assignment is skipped and null is passed as the route
        // data.
        holder.activity.multiVideo?.path = VideoClipActivity.outputPath
        holder.activity.multiVideo?.resource_id = uploadFileResponse.data.resource_id
        holder.activity.multiVideo?.videoDuration = holder.activity.videoDurationMs().toInt()

        val param = RouteParams("/RouterPathConstants/VideoConverSelecteActivity")
        param.data = holder.activity.multiVideo
        Router.navigate(param)

        holder.activity.dismissLoading()
        holder.activity.finish()
    }
}
