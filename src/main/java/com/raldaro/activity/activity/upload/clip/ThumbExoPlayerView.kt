/*
 * Plays a video muted at 20x speed and grabs frames from its TextureView at a list of target
 * times, saving each frame as a JPEG in the cache directory. startPlayback builds the player,
 * stores the callback and starts ThumbCaptureRunnable on a new thread. startPlayAndCapture2 polls
 * every 30 ms, removing each time point once its frame is saved, and stops rescheduling when the
 * list is empty. The view must be inflated first, since onFinishInflate sets textureView.
 */
package com.raldaro.activity.activity.upload.clip

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.FileOutputStream
import java.io.IOException

/**
 * 视频截取裁剪时候使用的类，去截取视频时候的缩略图
 */
class ThumbExoPlayerView: StyledPlayerView {

    private lateinit var mediaPath: String
    private var exoPlayer: SimpleExoPlayer? = null
    private lateinit var textureView: TextureView
    private var thumbIndex: Int = 0
    private var frameCallback: ((String, Int)->Boolean)? = null


    /**
     * A null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast throws if the player's surface is not a TextureView.
        textureView = videoSurfaceView as TextureView
    }

    // 截图点的列表，播放到截图点会截图并移除截图点，然后继续播放，直至全部截图完成
    private val thumbnailTimesMs = ArrayList<Long>()
    /**
     * Handles only the first pending time per call. If target is 1000 ms and position is 1200, it
     * pauses, saves, reports and removes it. At position 800 it just keeps playing.
     */
    private fun startPlayAndCapture2() {
        Log.d(TAG, "startPlayAndCapture()  size:" + thumbnailTimesMs.size)
        if (thumbnailTimesMs.size == 0) return
        val timeMs = thumbnailTimesMs[0]
        Log.d(TAG, "startPlayAndCapture()  player:" + player)
        if (player != null) {
            Log.d(TAG, "startPlayAndCapture()  current position:" + player!!.currentPosition + ", want timems:" + timeMs)
            if (player!!.currentPosition > timeMs) {
                player?.playWhenReady = false
                val bitmap = textureView.bitmap
                Log.d(TAG, "startPlayAndCapture()  bitmap:" + bitmap)
                // With a null bitmap, the time point stays first in the list and is retried on the
                // next poll.
                if (bitmap != null) {
                    val imagePath = context.cacheDir?.absolutePath + "thumbnail_" + thumbIndex
                    Log.e("dizhi ", imagePath)
                    saveBitmap(bitmap,imagePath)
                    // Indexes start at 0 and rise by one for each saved frame.
                    frameCallback?.invoke(imagePath, thumbIndex++)
                    thumbnailTimesMs.removeAt(0)
                }
            }
        }
        // Playback resumes after every capture and the check repeats 30 ms later.
        player?.playWhenReady = true
        // The loop only ends through the early return when no time points remain.
        postDelayed(ThumbUpdateRunnable(this), captureDelayMs)
    }

    /**
     * The callback must be set before capture starts, since each saved frame is reported through
     * it.
     */
    fun startPlayback(source: String, duration: Int, frameCount: Int, callback: (String, Int)->Boolean) {
        mediaPath = source
        exoPlayer = SimpleExoPlayer.Builder(context).build()
        exoPlayer?.volume = 0F
        exoPlayer!!.repeatMode = Player.REPEAT_MODE_OFF
        // Assigning the player to the view sends its video frames to the TextureView used for
        // capture.
        this.player = exoPlayer
        exoPlayer!!.playWhenReady = true

        // 设置视频uri
        val mediaItem: MediaItem = MediaItem.fromUri(mediaPath)
        exoPlayer!!.setMediaItem(mediaItem)
        exoPlayer!!.prepare()

        // set playback speed, pitch not changed
        val speed = PlaybackParameters(20.0F)  // 20x fast speed playback
        player?.playbackParameters = speed
        frameCallback = callback
        // Capture timing is left to ThumbCaptureRunnable, which receives this view, frameCount and
        // duration.
        Thread(ThumbCaptureRunnable(this, frameCount, duration)).start()
    }

    fun release() {

    }

    companion object {
        const val TAG = "ThumbExoPlayerView"
        const val captureDelayMs = 30L

        /**
         * These accessors let code outside the class read the path and the pending times and
         * trigger one capture step.
         */
        fun getMediaPath(view: ThumbExoPlayerView) = view.mediaPath

        fun getThumbnailTimesMs(view: ThumbExoPlayerView) = view.thumbnailTimesMs

        fun refreshThumb(view: ThumbExoPlayerView) = view.startPlayAndCapture2()
    }

    /**
     * Writes a JPEG at the given quality, 50 by default. It returns compress's result, or false if
     * the file cannot be opened.
     */
    fun saveBitmap(bitmap: Bitmap, outBitmap: String, quality: Int = 50): Boolean {
        var fos: FileOutputStream? = null
        var isSuccess = false
        try {
            fos = FileOutputStream(outBitmap)
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            fos.close()
        } catch (e: IOException) {

        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return isSuccess
    }

}
