/*
 * When the MediaPlayer reports it is prepared, starts playback on the ClipMediaPlayer's player and
 * sets it to loop, throwing if that player is null.
 */
package com.raldaro.activity.activity.upload.clip

import android.media.MediaPlayer

internal class PreparedListener(private val player: ClipMediaPlayer) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        // 准备开始。自动开始播放
        player.mediaPlayer!!.start()
        // 设置循环播放
        player.mediaPlayer!!.isLooping = true
    }
}
