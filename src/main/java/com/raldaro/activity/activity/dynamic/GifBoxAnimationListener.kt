/*
 * Animation listener for the gif box dialog that acts only when the animation starts. It queues
 * message 85 with delay 400 and makes the dialog's layout visible.
 */
package com.raldaro.activity.activity.dynamic

import android.view.View
import android.view.animation.Animation

class GifBoxAnimationListener internal constructor(private val dialog: DynamicGifBoxDialog) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        dialog.sendMessageDelay(85, 400L)
        DynamicGifBoxDialog.getLayoutDialog(dialog).visibility = View.VISIBLE
    }

    /**
     * End and repeat events need no handling.
     */
    override fun onAnimationEnd(animation: Animation?) = Unit

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
