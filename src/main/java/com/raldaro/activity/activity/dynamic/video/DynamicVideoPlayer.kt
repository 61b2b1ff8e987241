/*
 * Extends the standard video player with its own layout and a minimal UI. The bottom control bar
 * stays hidden while the video prepares, buffers and plays. The error, normal and complete states
 * are overridden with empty bodies, so the base class's UI changes for those states are skipped.
 */
package com.raldaro.activity.activity.dynamic.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.raldaro.activity.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DynamicVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.player_dynamic_video_list
    }


    override fun changeUiToPlayingShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    // The following states leave the player UI unchanged.
    override fun changeUiToError() {

    }

    override fun changeUiToNormal() {
    }

    override fun changeUiToCompleteShow() {

    }

    override fun changeUiToCompleteClear() {

    }

    /**
     * After the base class starts playback, the controls are hidden and the thin bottom progress
     * bar is shown, so playing shows only progress.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()

        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }
}
