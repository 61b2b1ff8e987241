package com.raldaro.activity.activity.upload.clip

private class PlayerResetRunnable(private val owner: PlaybackProgressTracker) : Runnable {
    override fun run() = owner.syncProgress()
}
