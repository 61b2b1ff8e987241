/*
 * Shared player state listener that turns muting on in GSYVideoManager on every state change,
 * whatever the state value.
 */
package com.raldaro.activity.activity.dynamic

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener

object VideoStateListener: GSYStateUiListener {
    override fun onStateChanged(state: Int) {
        GSYVideoManager.instance().setNeedMute(true)
    }
}
