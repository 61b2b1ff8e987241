package com.raldaro.activity.activity.upload.clip

private class ThumbUpdateRunnable(private val view: ThumbExoPlayerView) : Runnable {
    override fun run() = ThumbExoPlayerView.refreshThumb(view)
}
