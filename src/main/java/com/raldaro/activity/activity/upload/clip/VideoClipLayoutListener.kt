/*
 * After a global layout, sets up sortpicView with the video duration and its list size and tells
 * the activity the thumbs are ready. It then unregisters itself, so it does not run on later
 * layouts.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.ViewTreeObserver

internal class VideoClipLayoutListener(private val activity: VideoClipActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        activity.sortpicView.setup(activity.videoDurationMs(), activity.sortpicView.getList().size)
        activity.onThumbsReady()
        activity.sortpicView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
