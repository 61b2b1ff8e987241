/*
 * Handles the end of an Mp4Composer clip job. On success it hands the clipped file to the
 * multi-video uploader, and on failure it logs the error and posts a task to the UI thread that
 * does nothing. Progress, written-time and cancel events are ignored.
 */
package com.raldaro.activity.activity.upload.clip

import android.util.Log
import com.daasuu.mp4compose.composer.Mp4Composer
import com.raldaro.activity.activity.upload.VideoUploader
import java.io.File

// 视频裁剪过程的回调监听。
class ClipCompositionListener(val activity: VideoClipActivity) : Mp4Composer.Listener {
    override fun onProgress(progress: Double) = Unit
    override fun onCurrentWrittenVideoTime(timeUs: Long) = Unit

    override fun onCompleted() {
        // The file comes from the companion outputPath, so the composer must have finished writing
        // there before this runs. The upload callback wraps this listener.
        VideoUploader.uploadMultiVideo(
            activity,
            File(VideoClipActivity.Companion.outputPath),
            activity.multiVideo,
            UploadCallback(this),
            5
        )
    }

    override fun onFailed(exception: Exception) {
        Log.d(VideoClipActivity.Companion.TAG, "clip onFailed", exception)
        activity.runOnUiThread(NoOpRunnable)
    }

    override fun onCanceled() = Unit
}
