/*
 * Runnable that refreshes the thumbnail of the view held by its capture task.
 */
package com.raldaro.activity.activity.upload.clip

internal class ThumbRefreshRunnable(private val holder: ThumbCaptureRunnable) : Runnable {
    override fun run() = ThumbExoPlayerView.refreshThumb(holder.view)
}
