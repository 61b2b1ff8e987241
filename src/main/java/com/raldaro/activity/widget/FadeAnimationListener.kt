/*
 * An animation listener that does nothing until the animation ends, then hides the adapter's
 * thumbView if it is set.
 */
package com.raldaro.activity.widget

import android.view.View
import android.view.animation.Animation

/**
 * 视频开始播放后封面淡出, 结束时隐藏封面
 */
internal class FadeAnimationListener(private val adapter: VideoPlayerAdapter) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        adapter.thumbView?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
