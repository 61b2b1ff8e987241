/*
 * Shrinks pages as they move away from the centre: the scale is 1 at the centre and falls linearly
 * to 0.9 at one page away.
 */
package com.raldaro.activity.activity.dialog

import android.view.View
import androidx.viewpager.widget.ViewPager

class UpPhotoRuleVpTransformer : ViewPager.PageTransformer {

    /** 缩放的最小比例值  */
    var minScale = 0.90f

    override fun transformPage(page: View, position: Float) {
        if (position >= -1 && position <= 1) {
            val factor = Math.max(minScale, 1 - Math.abs(position))
            // Both branches give 1 - 0.1 times the absolute position, so a position of -0.5 or 0.5
            // gives 0.95.
            val vertigo = if (position < 0) 1 + position * 0.1f else 1 - position * 0.1f
            //动画的核心代码
            page.scaleX = vertigo
            page.scaleY = vertigo
        } else {
            //远离屏幕的统一缩放比例：minScale
            page.scaleX = minScale
            page.scaleY = minScale
        }
    }
}
