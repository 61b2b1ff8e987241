/*
 * Builds the list of thumbnail times for a ThumbExoPlayerView, with count entries spaced
 * intervalMs apart starting at 0, then posts a ThumbRefreshRunnable to the view.
 */
package com.raldaro.activity.activity.upload.clip

import android.util.Log
import io.rong.imkit.utils.RongUtils

internal class ThumbCaptureRunnable(val view: ThumbExoPlayerView, private val count: Int, private val intervalMs: Int) : Runnable {

    override fun run() {

        // 总长
        val duration = RongUtils.getVideoDuration(view.context, ThumbExoPlayerView.getMediaPath(view))
        var captureTimeMs = (0).toLong()
        for (i in 0 until count) {
            // Times past the end are clamped to the end: with duration 2500, count 4 and interval
            // 1000, the times added are 0, 1000, 2000 and 2500.
            if (captureTimeMs > duration) {
                captureTimeMs = duration
            }

            ThumbExoPlayerView.getThumbnailTimesMs(view).add(captureTimeMs)
            Log.d("ThumbExoPlayerView", "getThumbnail()  [$i] time:$captureTimeMs")
            captureTimeMs += intervalMs.toLong()
        }
        // view.post runs the refresh on the view's UI thread.
        view.post(ThumbRefreshRunnable(this))
    }
}
