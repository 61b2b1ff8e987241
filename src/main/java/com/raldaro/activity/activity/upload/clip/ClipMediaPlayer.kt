/*
 * Wraps an Android MediaPlayer behind the VideoPlayer interface and draws it on the given
 * SurfaceView. prepare must run first, because it creates the MediaPlayer and registers a
 * SurfaceCallback on the view's holder. Until then the query methods return 0 or false and the
 * control methods do nothing, since each goes through a null-safe call. setDataSource then loads
 * the path synchronously and attaches a PreparedListener.
 */
package com.raldaro.activity.activity.upload.clip

import android.annotation.TargetApi
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.SurfaceHolder
import android.view.SurfaceView

class ClipMediaPlayer(val surfaceView: SurfaceView) : VideoPlayer {

    var mediaPlayer: MediaPlayer? = null
    var surfaceHolder: SurfaceHolder? = null

    /**
     * playbackParams needs API 23. The !! throws if prepare has not created the player yet.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun applyPlaybackSpeed(speed: Float) {
        mediaPlayer!!.apply {
            // 播放的时候，调整速度会自动播放，所以这里需要先设置，然后暂停
            if (isPlaying) {
                // apply the speed change
                playbackParams = playbackParams.setSpeed(speed)
                // start again
                reset()
            } else {
                // just apply params if not playing
                playbackParams = playbackParams.setSpeed(speed)
                // and pause immediately
                stop()
            }
        }
    }

    override fun getCurrentPosition(): Int {
        // 获取当前位置
        return mediaPlayer?.currentPosition ?: 0
    }

    override fun getDuration(): Int {
        // 获取视频长度
        return mediaPlayer?.duration ?: 0
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    // seek至指定位置
    override fun seekToPosition(position: Long) {
        // 适配 8.0(26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, SEEK_CLOSEST seeks to the frame nearest the exact position rather than
            // to a nearby sync frame.
            mediaPlayer?.seekTo(position, MediaPlayer.SEEK_CLOSEST)
        } else {
            // Older versions take an int of milliseconds, so the Long is narrowed.
            mediaPlayer?.seekTo(position.toInt())
        }
    }

    override fun setSpeed2(speed: Float) {
        applyPlaybackSpeed(speed)
    }

    override fun reset() {
        // 停止并重置
        mediaPlayer?.stop()
        // After reset the player is idle, and a data source must be set again before it can play.
        mediaPlayer?.reset()
    }

    override fun pause() {
        // 暂停
        mediaPlayer?.pause()
    }

    override fun stop() {
    }

    override fun start() {
        // 开始播放
        mediaPlayer?.start()
    }

    override fun prepare() {
        // 设置媒体播放器
        mediaPlayer = MediaPlayer()
        val holder = surfaceView.holder
        // A display is attached here only when surfaceHolder has already been set.
        surfaceHolder?.let { mediaPlayer?.setDisplay(surfaceHolder) }

        // 增加 surface holder 接口
        holder.addCallback(SurfaceCallback(this))

    }

    override fun setDataSource(context: Context, mediaPath: String) {
        // 设置数据源
        mediaPlayer?.setDataSource(mediaPath)
        // prepare blocks until the media is ready and throws if the path cannot be opened.
        mediaPlayer?.prepare()
        mediaPlayer?.setOnPreparedListener(PreparedListener(this))
    }
}
