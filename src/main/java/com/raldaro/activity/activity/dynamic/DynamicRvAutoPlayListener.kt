/*
 * Auto-plays the first fully visible feed video once scrolling stops, and pauses the shared player
 * when its item scrolls out of view. onScrolled records the first and last visible adapter
 * positions, reports the first to callBack, and checks the global GSYVideoManager's playPosition
 * and playTag against that range. When scrolling goes idle, autoPlayVisibleVideo walks the
 * attached children using the count stored by the last onScrolled. If no candidate is fully
 * visible, every video is released.
 */
package com.raldaro.activity.activity.dynamic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldaro.activity.R
import com.raldaro.activity.widget.HideProgressGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * callBack is invoked with the first visible position on every onScrolled call, not just when that
 * position changes.
 */
class DynamicRvAutoPlayListener(private var layoutManager: LinearLayoutManager, var callBack:(Int) -> Unit) :
    RecyclerView.OnScrollListener() {

    private var firstVisiblePosition: Int = 0
    private var lastVisiblePosition: Int = 0
    /**
     * Only onScrolled updates this, so the idle pass uses the count from the latest scroll event;
     * while it is still 0 the loop does nothing and all videos are released.
     */
    private var visibleCount: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            autoPlayVisibleVideo()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()  //第一个可见item
        callBack.invoke(firstVisiblePosition)
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition()   //最后一个可见item
        // Example: first 3, last 5 gives 3 children to scan; with an empty list both positions are
        // -1, giving 1, and getChildAt(0) then returns null and is skipped.
        visibleCount = lastVisiblePosition - firstVisiblePosition + 1

        val playPosition = GSYVideoManager.instance().playPosition
        if (playPosition >= 0) {
            val tag = GSYVideoManager.instance().playTag
            // Only players tagged "DynamicPlayer" are paused, so other players sharing the manager
            // are left alone. Example: playing at 2 with 4..8 visible pauses it.
            if (tag == "DynamicPlayer" && (playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)) {
                    GSYVideoManager.onPause()
            }
        }
    }

    private fun autoPlayVisibleVideo() {
        // getChildAt uses indexes of attached child views, counted from the first laid-out child,
        // not adapter positions.
        for (i in 0 until visibleCount) { //播放可见区域内的视频
            val child =  layoutManager.getChildAt(i)
            // A child is skipped unless it contains both player1 and player2.
            val videoView = child?.findViewById<View>(R.id.player1) ?: continue
            val videoView2 = layoutManager.getChildAt(i)
                ?.findViewById<View>(R.id.player2) ?: continue

            // player1 takes priority; player2 is tried only when player1 is hidden or not a
            // HideProgressGSYVideoPlayer.
            if (videoView.visibility == View.VISIBLE && videoView is HideProgressGSYVideoPlayer) {
                val rect = Rect()
                videoView.getLocalVisibleRect(rect)
                val height = videoView.height
                // The local visible rect starting at 0 and ending at the view's height means it is
                // not clipped vertically. Example: height 400 with rect 0..400 plays; 120..400 is
                // clipped and the scan continues.
                if (rect.top == 0 && rect.bottom == height) {
                    // 播放视频
                    if (videoView.currentState == 0 || videoView.currentState == 7) {
                        // The start is sent only in the two listed states, so a player in any
                        // other state is not toggled by this click.
                        videoView.startButton.performClick()
                        videoView.setGSYStateUiListener(VideoStateListener)
                    }
                    // Returns even when no click was sent, so a fully visible player already in
                    // another state keeps going and nothing is released.
                    return
                }
            } else if (videoView2.visibility == View.VISIBLE && videoView2 is HideProgressGSYVideoPlayer) {
                val rect = Rect()
                videoView2.getLocalVisibleRect(rect)
                val height = videoView2.height
                if (rect.top == 0 && rect.bottom == height) {
                    // 播放视频
                    if (videoView2.currentState == 0 || videoView2.currentState == 7) {
                        videoView2.startButton.performClick()
                        videoView2.setGSYStateUiListener(VideoStateListener)
                    }
                    return
                }
            }
        }

        // Reached only when no child had a fully visible candidate player.
        GSYVideoManager.releaseAllVideos()
    }
}
