/*
 * Swaps the fragment's iv_action image in for the length of one animation. When the animation
 * ends, the image is cleared and the fragment's isActionPending flag goes back to false.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.view.animation.Animation
import android.widget.ImageView
import com.raldaro.activity.R

class ActionAnimationListener internal constructor(private val fragment: HomeCardFragment, private val imageResId: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        fragment.view?.findViewById<ImageView>(R.id.iv_action)!!.setImageResource(imageResId)
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Resource id 0 removes the drawable, so the image is gone before the pending flag is
        // reset.
        fragment.view?.findViewById<ImageView>(R.id.iv_action)!!.setImageResource(0)
        fragment.isActionPending = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
