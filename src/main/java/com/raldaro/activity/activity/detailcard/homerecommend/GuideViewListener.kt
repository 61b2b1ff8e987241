/*
 * When the guide finishes, posts SwitchConfig(true) through the fragment. Skipping the guide posts
 * nothing.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import com.raldaro.activity.widget.guideview.GuideListener

class GuideViewListener internal constructor(private val fragment: HomeCardFragment) : GuideListener {
    override fun onFinish(s: String?) {
        fragment.sendEvent(SwitchConfig(true))
    }

    override fun onSkip(s: String?) {
    }
}
