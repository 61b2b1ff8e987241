/*
 * When the dialog's scale animation starts, this schedules the flower to hide 400 ms later and
 * reveals the dialog layout. End and repeat do nothing.
 */
package com.raldaro.activity.activity.main.setting

import android.view.View
import android.view.animation.Animation

class BoxAnimationListener(private val dialog: NewPersonFuliDialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        dialog.sendMessageDelay(dialog.msgHideFlower, 400)
        dialog.dialogLayout.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
