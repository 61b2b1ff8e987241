package com.raldaro.activity.activity.upload.clip

private class PlayerPrepareRunnable(private val owner: PlaybackProgressTracker) : Runnable {
    override fun run() = owner.syncProgress()
}
