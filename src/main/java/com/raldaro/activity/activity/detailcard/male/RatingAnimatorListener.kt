/*
 * Resets the rating animation's floating view when the animation finishes. The view returns to the
 * x and y saved in position, and the fragment's gif image and text are cleared.
 */
package com.raldaro.activity.activity.detailcard.male

import android.animation.Animator
import android.view.View

/**
 * 评分动画监听器
 */
class RatingAnimatorListener(
    private val fragment: RattingBarEvaluateDialogFragment,
    private val view: View,
    private val position: IntArray
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 动画开始
    }

    /**
     * Animator.cancel also calls onAnimationEnd after onAnimationCancel, so this reset runs on
     * cancel as well.
     */
    override fun onAnimationEnd(animation: Animator) {
        // 动画结束，恢复位置和状态
        view.x = position[0].toFloat()
        view.y = position[1].toFloat()
        fragment.ivGifRatting.setImageResource(0)
        fragment.tvGifRattingText.text = ""
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消
    }

    override fun onAnimationRepeat(animation: Animator) {
        // 动画重复
    }
}
