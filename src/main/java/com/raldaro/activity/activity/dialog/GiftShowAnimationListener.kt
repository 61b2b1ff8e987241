/*
 * Dismisses the gift show dialog once the given animation ends, cancelling that animation first;
 * start and repeat events are ignored.
 */
package com.raldaro.activity.activity.dialog

import android.view.animation.Animation

class GiftShowAnimationListener(val animation: Animation, val dialog: GiftShowDialog) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        this.animation.cancel()
        dialog.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
