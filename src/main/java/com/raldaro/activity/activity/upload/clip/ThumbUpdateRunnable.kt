/*
 * Runnable that refreshes the thumbnail of the single view it was given.
 */
package com.raldaro.activity.activity.upload.clip

internal class ThumbUpdateRunnable(private val view: ThumbExoPlayerView) : Runnable {
    override fun run() = ThumbExoPlayerView.refreshThumb(view)
}
