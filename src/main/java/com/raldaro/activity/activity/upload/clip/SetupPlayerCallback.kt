package com.raldaro.activity.activity.upload.clip

/** ThumbExoPlayerView hands each captured frame here; it goes into its slot of the clip strip on the UI thread. */
class SetupPlayerCallback(val outer: VideoClipActivity) : (String, Int) -> Boolean {
    override fun invoke(path: String, index: Int): Boolean {
        outer.runOnUiThread(ProgressRunnable(this, index, path))
        return true
    }
}
