/*
 * Shared Runnable whose run() does nothing, for places that need a task.
 */
package com.raldaro.activity.activity.upload.clip

object NoOpRunnable : Runnable {
    override fun run() = Unit
}
