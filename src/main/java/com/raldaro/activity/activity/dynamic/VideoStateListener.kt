package com.raldaro.activity.activity.dynamic

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.agyp.bnJb_2

object VideoStateListener: bnJb_2 {
    override fun onStateChanged(state: Int) {
        GSYVideoManager.instance().a3Os(true)
    }
}
