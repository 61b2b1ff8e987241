/*
 * Launches a burst of praise icons from a target view, sprayed left or right, together with a
 * short vibration. @file:JvmName lets Java call these top-level members as statics of
 * PraiseAnimHelper.
 */
@file:JvmName("PraiseAnimHelper")

package com.raldaro.activity.activity.dynamic.praiseAnim

import android.app.Activity
import android.app.Service
import android.os.Vibrator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.raldaro.activity.R

/**
 * A top-level var, so any code can replace the set. Each call hands SprayAnimator the array held
 * at that moment.
 */
var praiseIcons = intArrayOf(
    R.drawable.bq1, R.drawable.bq2, R.drawable.bq3, R.drawable.bq12,
    R.drawable.bq4, R.drawable.bq13, R.drawable.bq5, R.drawable.bq14,
    R.drawable.bq6, R.drawable.bq15, R.drawable.bq7, R.drawable.bq16,
    R.drawable.bq8, R.drawable.bq17, R.drawable.bq9, R.drawable.bq18,
    R.drawable.bq10, R.drawable.bq19, R.drawable.bq11, R.drawable.bq20,
    R.drawable.bq21, R.drawable.bq25,
    R.drawable.bq22, R.drawable.bq26,
    R.drawable.bq23, R.drawable.bq27,
    R.drawable.bq24, R.drawable.bq28
)

fun Activity.startPraiseAnim(targetView: View, direction: SPRAY_DIRECTION) {
    val sprayAnimator =
        SprayAnimator(this, 100, praiseIcons, DURATION_PER_MILLIS = 600L)
    sprayAnimator.setScaleRange(0.9f, 1.1f)
    // The two directions differ only in the last two setSprayRange arguments.
    when (direction) {
        SPRAY_DIRECTION.DIRECTION_LEFT -> sprayAnimator.setSprayRange(
            0.2f, 0.8f, 90, 270
        )
        SPRAY_DIRECTION.DIRECTION_RIGHT -> sprayAnimator.setSprayRange(
            0.2f, 0.8f, 270, 360
        )
    }
    sprayAnimator.setRotation(0.0001f, 90)
    sprayAnimator.setTranslationRange(90f, 180f)
    sprayAnimator.setStageDelay(100L, AccelerateInterpolator())
    sprayAnimator.start(targetView, 8, DecelerateInterpolator())
    // Vibrator.vibrate(long) takes milliseconds, so this is a 30 ms pulse, and it needs the
    // VIBRATE permission.
    val vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(30)
}
