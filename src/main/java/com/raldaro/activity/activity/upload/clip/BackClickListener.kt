/*
 * Click listener that closes the clip screen by finishing its activity on any click.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.View

/**
 * 点击后直接关闭页面。
 */
internal class BackClickListener(private val activity: VideoClipActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}
