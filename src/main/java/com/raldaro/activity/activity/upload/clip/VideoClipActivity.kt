/*
 * Lets the user choose a time range of one video and trims the video to that range in a new file.
 * initData reads the MultiVideo from the "data" extra, wires the buttons and the strip, and
 * prepares ClipMediaPlayer on the surface. It then starts the onTimerTick loop, which every 200 ms
 * turns the strip's fractions into startMillSec and endMillSec. The tracker plays within that
 * range, and clipVideo later trims with the same range. onDestroy ends the loop, stops the tracker
 * and releases both players.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.daasuu.mp4compose.composer.Mp4Composer
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.upload.MultiVideo
import java.io.File

/**
 * 视频裁剪 (rebuilt from its pieces in this package): plays the picked video (ClipMediaPlayer) in the chosen
 * range (PlaybackProgressTracker), shows its frames (ThumbExoPlayerView, ExoPlayer) in the strip where the user
 * drags the range's ends (ClipContainer), then trims it with
 * Mp4Composer (ClipCompositionListener), uploads the result (VideoUploader) and goes on to the cover screen.
 */
@Route(path = "/RouterPathConstants/VideoClipActivity")
class VideoClipActivity : BaseActivity() {
    companion object {
        const val TAG = "VideoClipActivity"
        const val minClipMs = 3000L
        const val maxClipMs = 60000L
        /**
         * Empty until clipVideo first runs. It lives in the companion, so it outlives any one
         * activity instance.
         */
        var outputPath = ""
    }

    var multiVideo: MultiVideo? = null
    var startMillSec = 0L
    var endMillSec = 0L
    var mediaDuration = 0L
    lateinit var sortpicView: ClipContainer
    val controller: ClipContainer
        get() = sortpicView
    private lateinit var thumbView: ThumbExoPlayerView
    private lateinit var player: ClipMediaPlayer
    private lateinit var tracker: PlaybackProgressTracker
    private val timerHandler = ClipTimerHandler(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_video_clip
    }

    override fun loadingMessage(): String {
        return "视频处理中"
    }

    override fun initData() {
        super.initData()
        multiVideo = intent.getSerializableExtra("data") as MultiVideo?
        mediaDuration = (multiVideo?.videoDuration ?: 0).toLong()
        // With no video or no duration the range is 0..0, and the label reads 0 seconds until the
        // strip is laid out.
        endMillSec = mediaDuration
        findViewById<View>(R.id.iv_back)!!.setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(ClipFinishClickListener(this))
        findViewById<View>(R.id.tv_clip)!!.setOnClickListener(ClipValidateClickListener(this))
        sortpicView = findViewById<ClipContainer>(R.id.clip_container)!!
        thumbView = findViewById<ThumbExoPlayerView>(R.id.thumb_player)!!
        sortpicView.viewTreeObserver.addOnGlobalLayoutListener(VideoClipLayoutListener(this))
        player = ClipMediaPlayer(findViewById<SurfaceView>(R.id.surface_view)!!)
        player.prepare()
        multiVideo?.path?.let { player.setDataSource(this, it) }
        tracker = PlaybackProgressTracker(player)
        onTimerTick()
    }

    fun videoDurationMs(): Long {
        return endMillSec - startMillSec
    }

    /** The thumbnails' strip is laid out: play the chosen range. */
    fun onThumbsReady() {
        val count = sortpicView.getList().size
        multiVideo?.path?.let {
            // The strip must hold at least one cell, since the interval divides by count. A 30000
            // ms video on a 10-cell strip captures one frame every 3000 ms.
            thumbView.startPlayback(it, (mediaDuration / count).toInt(), count, SetupPlayerCallback(this))
        }
        tracker.setRange(startMillSec, endMillSec)
        tracker.scheduleStart()
    }

    /** Reads the range off the strip, shows it and plays within it. */
    fun onTimerTick() {
        if (sortpicView.width > 0) {
            // Until the strip has a width, the range stays as initData set it. A 40000 ms video
            // with fractions 0.25 and 0.75 gives 10000..30000, which shows as 20 seconds.
            startMillSec = (mediaDuration * sortpicView.startFraction()).toLong()
            endMillSec = (mediaDuration * sortpicView.endFraction()).toLong()
            tracker.setRange(startMillSec, endMillSec)
        }
        // Whole seconds only: 2999 ms selected shows as 0.
        findViewById<TextView>(R.id.tv_duration)!!.text = "已选取${videoDurationMs() / 1000}秒"
        // Each tick re-posts itself, and only removeCallbacksAndMessages in onDestroy ends the
        // loop.
        timerHandler.sendEmptyMessageDelayed(0, 200)
    }

    fun clipVideo() {
        val video = multiVideo ?: return
        showLoading(false, false)
        // Each call names a new file in the cache directory by its millisecond timestamp.
        outputPath = File(cacheDir, "clip_" + System.currentTimeMillis() + ".mp4").absolutePath
        Mp4Composer(video.path, outputPath)
            .trim(startMillSec, endMillSec)
            .listener(ClipCompositionListener(this))
            .start()
    }

    fun dismissLoading() {
        runOnUiThread { hideLoadingDialog() }
    }

    override fun onDestroy() {
        // Pending ticks are dropped first, so none reaches the tracker after it is stopped.
        timerHandler.removeCallbacksAndMessages(null)
        tracker.stopTracking()
        player.mediaPlayer?.release()
        thumbView.player?.release()
        super.onDestroy()
    }
}
