package com.raldaro.activity.activity.upload.clip

private class ThumbRefreshRunnable(private val holder: ThumbHolder) : Runnable {
    override fun run() = ThumbExoPlayerView.refreshThumb(holder.view)
}
