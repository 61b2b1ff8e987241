/*
 * Sprays short-lived icons from the centre of a target view over the activity's decor view.
 * start() splits the icon count into stages and posts each stage to the main thread after an
 * interpolated delay, and each stage calls spray() once per icon. spray() adds an ImageView, draws
 * direction, distance, scale, rotation and fade start from the stored ranges, runs a move and a
 * fade together, and removes the view when they end. The setters only store values, and spray()
 * reads them when each stage runs.
 */
package com.raldaro.activity.activity.dynamic.praiseAnim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * 点赞喷射动画: 从目标 View 的中心向指定角度范围喷出表情图标, 飞行中旋转、缩放并淡出.
 *
 * @param activity 图标加在它的 DecorView 上
 * @param maxCount 一次动画最多喷出的图标数
 * @param icons 随机选用的图标
 * @param DURATION_PER_MILLIS 每个图标的飞行时长
 */
class SprayAnimator(
    private val activity: Activity,
    private val maxCount: Int,
    private val icons: IntArray,
    private val DURATION_PER_MILLIS: Long = 600L
) {
    /**
     * Until the setters run: full scale, fade from half-way, any direction from 0 to 360 degrees,
     * no rotation, a 100 dp flight, and all stages at once.
     */
    private var minScale = 1f
    private var maxScale = 1f
    private var minFadeStart = 0.5f
    private var maxFadeStart = 0.5f
    private var startAngle = 0
    private var endAngle = 360
    private var startRotation = 0f
    private var maxRotation = 0
    private var minDistance = 100f
    private var maxDistance = 100f
    private var stageDelay = 0L
    private var stageInterpolator: TimeInterpolator = LinearInterpolator()
    /**
     * Bound to the main looper, so each stage's icons are added and animated on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 图标缩放范围 */
    fun setScaleRange(min: Float, max: Float) {
        minScale = min
        maxScale = max
    }

    /**
     * 喷射范围: 图标在飞行进度 [minFadeStart, maxFadeStart] 之间开始淡出,
     * 飞行方向在 [startAngle, endAngle] 度之间 (0 度向右, 90 度向下).
     */
    fun setSprayRange(minFadeStart: Float, maxFadeStart: Float, startAngle: Int, endAngle: Int) {
        this.minFadeStart = minFadeStart
        this.maxFadeStart = maxFadeStart
        this.startAngle = startAngle
        this.endAngle = endAngle
    }

    /** 图标从 startRotation 度旋转到 ±maxRotation 度之间的随机角度 */
    fun setRotation(startRotation: Float, maxRotation: Int) {
        this.startRotation = startRotation
        this.maxRotation = maxRotation
    }

    /** 飞行距离范围 (dp) */
    fun setTranslationRange(min: Float, max: Float) {
        minDistance = min
        maxDistance = max
    }

    /** 每一波之间的间隔, 按 interpolator 分布 */
    fun setStageDelay(delay: Long, interpolator: TimeInterpolator) {
        stageDelay = delay
        stageInterpolator = interpolator
    }

    /**
     * 分 stages 波喷出图标, 每个图标的飞行按 interpolator 变速.
     */
    fun start(targetView: View, stages: Int, interpolator: TimeInterpolator) {
        // An empty icons array would make Random.nextInt(0) throw, and zero stages would divide by
        // zero below, so both cases return early.
        if (icons.isEmpty() || stages <= 0) return
        val container = activity.window.decorView as? ViewGroup ?: return
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        // Window coordinates of the target's centre: at (100, 400) with a 60×40 view this is (130,
        // 420).
        val centerX = location[0] + targetView.width / 2f
        val centerY = location[1] + targetView.height / 2f
        // Integer division: 10 icons over 3 stages gives 3 per stage, 9 in all; with more stages
        // than icons, each stage still gets one.
        val perStage = (maxCount / stages).coerceAtLeast(1)
        for (stage in 0 until stages) {
            // Spreads the stages from fraction 0 to 1, and a single stage gets 0, which avoids
            // dividing by zero. With linear timing, stageDelay 100 and 3 stages, the fractions 0,
            // 0.5 and 1 give delays of 0, 100 and 200 ms.
            val fraction = if (stages == 1) 0f else stage.toFloat() / (stages - 1)
            val delay = (stageInterpolator.getInterpolation(fraction) * stageDelay * (stages - 1)).toLong()
            handler.postDelayed({
                for (i in 0 until perStage) {
                    spray(container, centerX, centerY, interpolator)
                }
            }, delay)
        }
    }

    private fun spray(container: ViewGroup, centerX: Float, centerY: Float, interpolator: TimeInterpolator) {
        val density = activity.resources.displayMetrics.density
        val size = (24 * density).toInt()
        val icon = ImageView(activity)
        icon.setImageResource(icons[Random.nextInt(icons.size)])
        container.addView(icon, FrameLayout.LayoutParams(size, size))
        // Sets the icon's top-left so that its centre sits on the target's centre.
        icon.x = centerX - size / 2f
        icon.y = centerY - size / 2f

        val angle = Math.toRadians(random(startAngle.toFloat(), endAngle.toFloat()).toDouble())
        // The range is in dp, so 100 dp becomes 300 px at density 3.
        val distance = random(minDistance, maxDistance) * density
        val scale = random(minScale, maxScale)
        val rotation = random(-maxRotation.toFloat(), maxRotation.toFloat())
        val fadeStart = random(minFadeStart, maxFadeStart).coerceIn(0f, 1f)

        val move = AnimatorSet()
        move.playTogether(
            ObjectAnimator.ofFloat(icon, View.TRANSLATION_X, icon.x, icon.x + (distance * cos(angle)).toFloat()),
            ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, icon.y, icon.y + (distance * sin(angle)).toFloat()),
            ObjectAnimator.ofFloat(icon, View.SCALE_X, 0f, scale),
            ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0f, scale),
            ObjectAnimator.ofFloat(icon, View.ROTATION, startRotation, rotation)
        )
        move.duration = DURATION_PER_MILLIS
        // Applies only to the movement; the fade below is outside this set and keeps its own
        // timing.
        move.interpolator = interpolator

        val fade = ObjectAnimator.ofFloat(icon, View.ALPHA, 1f, 0f)
        // With 600 ms and fadeStart 0.5, the fade runs from 300 to 600 ms and ends with the
        // flight; at fadeStart 1 its length would be 0, so it is kept at 1 ms.
        fade.startDelay = (DURATION_PER_MILLIS * fadeStart).toLong()
        fade.duration = (DURATION_PER_MILLIS * (1 - fadeStart)).toLong().coerceAtLeast(1L)

        val all = AnimatorSet()
        all.playTogether(move, fade)
        // Each icon removes itself from the decor view at the end, so repeated sprays don't pile
        // up views.
        all.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                container.removeView(icon)
            }
        })
        all.start()
    }

    /**
     * Returns min when the range is empty or inverted: random(1f, 1f) is 1 and random(5f, 2f) is
     * 5.
     */
    private fun random(min: Float, max: Float): Float =
        if (max <= min) min else min + Random.nextFloat() * (max - min)
}
