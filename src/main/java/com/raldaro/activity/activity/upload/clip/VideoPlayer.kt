package com.raldaro.activity.activity.upload.clip

import android.content.Context

interface VideoPlayer {

    fun setDataSource(context: Context, path: String)

    fun prepare()

    fun seekToPosition(position: Long)

    fun start()

    fun pause()

    fun stop()

    fun release()

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun isPlaying(): Boolean

    fun setSpeed2(speed: Float)
}
