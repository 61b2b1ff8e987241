/*
 * Clips only when the chosen range is valid. The media duration must be positive, start must be at
 * least 0, end must be at most the duration, and the length end − start must lie between minClipMs
 * and maxClipMs. Any other case shows a toast instead.
 */
package com.raldaro.activity.activity.upload.clip

import android.util.Log
import android.view.View
import app.util.ToastUtils as ToastUtil

/**
 * 验证裁剪点击，校验范围合法后执行裁剪。
 */
internal class ClipValidateClickListener(private val activity: VideoClipActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.d(
            VideoClipActivity.TAG, "startMillSec:" + activity.startMillSec
                    + ",  endMillSec:" + activity.endMillSec
                    + ",  mediaDuration:" + activity.mediaDuration
        )
        // Example: with duration 60000, start 1000 and end 16000, the length is 15000 ms. That
        // range passes only if minClipMs ≤ 15000 ≤ maxClipMs.
        if (activity.mediaDuration > 0 && activity.endMillSec <= activity.mediaDuration &&
            activity.startMillSec >= 0 &&
            activity.endMillSec <= activity.startMillSec + VideoClipActivity.maxClipMs &&
            activity.endMillSec >= activity.startMillSec + VideoClipActivity.minClipMs
        ) {
            activity.clipVideo()
        } else {
            ToastUtil.showToast("裁剪选择时间段不正确哟")
        }
    }
}
