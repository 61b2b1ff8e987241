/*
 * Moves a view along a path. On each animation frame, the animated float is read as a distance
 * along the measured path, and the view's top-left corner is placed at that point.
 */
package com.raldaro.activity.activity.detailcard.male

import android.animation.ValueAnimator
import android.graphics.PathMeasure
import android.view.View

/**
 * 动画更新监听器 - 更新视图位置
 */
internal class PathPointUpdateListener(
    private val measure: PathMeasure,
    private val points: FloatArray,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        measure.getPosTan(value, points, null)

        view.x = points[0]
        view.y = points[1]
    }
}
