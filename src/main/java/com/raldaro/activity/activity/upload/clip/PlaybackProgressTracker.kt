package com.raldaro.activity.activity.upload.clip

import android.os.Handler

/**
 * 播放进度跟踪器（播放区间）
 */
class PlaybackProgressTracker(private val player: VideoPlayer) {

    // Fields
    // 播放的开始位置
    private var startPosition: Long = 0
    // 播放的结束位置
    private var endPosition: Long = 0
    // 循环播放所用的延时handler
    private var handler: Handler = Handler()

    /**
     * 获得播放器
     * @return 播放器VideoPlayer
     */
    fun getPlayer(): VideoPlayer {
        return player
    }

    /**
     * 获得播放的开始时间
     * @return 毫秒时间
     */
    fun getStartPosition(): Long {
        return startPosition
    }

    /**
     * 设置 播放区间的开始
     * @param start long 单位 毫秒
     */
    fun setStartPosition(start: Long) {
        this.startPosition = start
    }

    /**
     * 获得播放的结束时间
     * @return 毫秒时间
     */
    fun getEndPosition(): Long {
        return endPosition
    }

    /**
     * 设置 播放区间的结束
     * @param end long 单位 毫秒
     */
    fun setEndPosition(end: Long) {
        this.endPosition = end
    }

    /**
     * 取得自定义handler
     * @return Handler 可设置自定义
     */
    fun getHandler(): Handler {
        return handler
    }

    /**
     * 设置自定义handler
     * @param handler Handler
     */
    fun setHandler(handler: Handler) {
        // stopTracking clears only the current handler, so posts already made on a replaced one
        // still run.
        this.handler = handler
    }

    /**
     * 设置循环时长
     * @param start
     * @param end
     */
    fun setRange(start: Long, end: Long) {
        startPosition = start
        endPosition = end
    }

    /**
     * --------循环播放-------*
     */
    // 执行循环
    fun scheduleStart() {
        // The first prepare runs 500 ms later.
        handler.postDelayed(PlayerPrepareRunnable(this), 500)
    }

    /**
     * 停止刷新画面。并 释放Handler
     */
    fun stopTracking() {
        // 释放消息
        handler.removeCallbacksAndMessages(null)
        // removeCallbacksAndMessages(null) drops every pending post on this handler, not just the
        // tracker's.
        player.reset()
    }

    /**
     * 循环执行刷新画面
     */
    fun syncProgress() {
        // An unset end (0) or one before the start means the whole video. Example: start 2000, end
        // 0, duration 9000 gives end 9000.
        if (endPosition == 0L || endPosition < startPosition) {
            endPosition = player.getDuration().toLong()
        }

        // Leaving [start, end] on either side jumps back to start and resumes playing.
        if (player.getCurrentPosition() > endPosition) {
            player.seekToPosition(startPosition)
            player.start()
        } else if (player.getCurrentPosition() < startPosition) {
            player.seekToPosition(startPosition)
            player.start()
        }

        // 循环刷新
        handler.postDelayed(PlayerResetRunnable(this), 16)
    }
}
