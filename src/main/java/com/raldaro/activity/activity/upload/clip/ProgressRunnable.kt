/*
 * Runnable that passes a clip's index and title to the outer controller's updateProgress() when
 * run.
 */
package com.raldaro.activity.activity.upload.clip

internal class ProgressRunnable(
    private val owner: SetupPlayerCallback,
    private val index: Int,
    private val title: String,
) : Runnable {
    override fun run() = owner.outer.controller.updateProgress(index, title)
}
