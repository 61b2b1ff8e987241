/*
 * Shows cover candidates for a routed video. It builds snapshot URLs from the video's remote URL
 * and shows them in a horizontal list, with the first one in the large preview. It also keeps a
 * parallel list of millisecond times. covers and times stay index-aligned, so a position in the
 * list maps to the same entry in both. Item clicks, the back icon and the tv_clip button are
 * handled by listener classes that are given this activity.
 */
package com.raldaro.activity.activity.upload.clip

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.upload.MultiVideo
import com.raldaro.activity.utils.UserSessionManager
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlin.jvm.JvmField

@Route(path = "/RouterPathConstants/VideoConverSelecteActivity")
class VideoConverSelecteActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "data")
    var video: MultiVideo? = null

    internal val mAdapter by lazy {
        VideoConverRvAdapter()
    }

    var covers: MutableList<String> = mutableListOf()
    var times: MutableList<Int> = mutableListOf()

    override fun initData() {
        super.initData()
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(ConverCancelClickListener(this))

        findViewById<RecyclerView>(R.id.rv_cover)!!.apply {
            this.adapter = this@VideoConverSelecteActivity.mAdapter
            this.layoutManager = LinearLayoutManager(this@VideoConverSelecteActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        video?.let {
            // Two frames are taken per whole second, except the last second: a videoDuration of
            // 4200 gives durationSize 4-1 = 3 and the times 0, 500, 1000, 1500, 2000 and 2500.
            val durationSize = it.videoDuration / 1000 - 1

            // 每秒取两帧截图：整秒与半秒处
            for (i in 0 until durationSize) {
                // The query asks the storage service for a fast JPEG snapshot at t milliseconds.
                covers.add("${it.ossUrl}?x-oss-process=video/snapshot,t_${i * 1000},m_fast,ar_auto,f_jpg")
                covers.add("${it.ossUrl}?x-oss-process=video/snapshot,t_${i * 1000 + 500},m_fast,ar_auto,f_jpg")
                times.add(i * 1000)
                times.add(i * 1000 + 500)
            }
        }

        // At least one cover is required: a null video, or a duration under 2000 ms, leaves covers
        // empty, and then covers[0] throws.
        ImageLoader.load(findViewById(R.id.iv_cover), covers[0])
        mAdapter.setNewData(covers)
        mAdapter.setOnItemClickListener(CoverItemClickListener(this))

        findViewById<QMUIRoundButton>(R.id.tv_clip)!!.setOnClickListener(SelectResultClickListener(this))
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_cover_select
    }

    /**
     * This is an index into both covers and times, and it starts at the first cover.
     */
    var selectedPosition: Int = 0

    /** Hands the video, with its cover's time, to the publish screen (PublishDynamicActivity.mainEvent). */
    fun returnResult(video: MultiVideo?) {
        // Nothing is posted when the video is null.
        video?.let { postEvent(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        UserSessionManager.getInstance().openPublishDynamic(true)
    }

    override fun shouldInitModuleTwo(): Boolean {
        return true
    }
}
