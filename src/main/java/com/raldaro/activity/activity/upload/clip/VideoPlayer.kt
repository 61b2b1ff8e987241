/*
 * Common controls for a video player: setting a source, preparing, starting, pausing, stopping,
 * resetting, seeking, speed, and reading position, duration and playing state.
 */
package com.raldaro.activity.activity.upload.clip

import android.content.Context

interface VideoPlayer {

    fun setDataSource(context: Context, path: String)

    fun start()

    fun seekToPosition(position: Long)

    fun reset()

    fun stop()

    fun pause()

    fun prepare()

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun isPlaying(): Boolean

    fun setSpeed2(speed: Float)
}
