/*
 * Handler that forwards every delivered message to activity.onTimerTick(), whatever the message
 * holds.
 */
package com.raldaro.activity.activity.upload.clip

import android.os.Handler
import android.os.Message

class ClipTimerHandler(private val activity: VideoClipActivity) : Handler() {
    override fun handleMessage(msg: Message) = activity.onTimerTick()
}
