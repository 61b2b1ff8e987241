/*
 * Runnable that calls syncProgress() on its tracker when run.
 */
package com.raldaro.activity.activity.upload.clip

internal class PlayerPrepareRunnable(private val owner: PlaybackProgressTracker) : Runnable {
    override fun run() = owner.syncProgress()
}
