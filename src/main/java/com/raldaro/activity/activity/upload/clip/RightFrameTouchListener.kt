/*
 * Drags the right trim handle, which rests at the container's right edge, to the left through
 * negative translationX, and stores its left edge as rightFrameX on the container. While it moves,
 * dragging is false, and it becomes true again on up or cancel.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.MotionEvent
import android.view.View

// 右帧触碰
internal class RightFrameTouchListener(private val container: ClipContainer) : View.OnTouchListener {
    // 上次移动的X坐标
    private var lastTouchX = 0f

    /**
     * 事件处理
     * @param view View
     * @param motionEvent MotionEvent
     * @return 是否处理该事件
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = motionEvent.x
            }
            MotionEvent.ACTION_MOVE -> {
                val distance = motionEvent.x - lastTouchX
                if (distance != 0f) {
                    var moveX = distance + view.translationX
                    // The handle cannot move to the right of where it rests.
                    if (moveX > 0) {
                        moveX = 0f
                    }
                    // Keeps the handle clear of the left handle: with container width 1000, handle
                    // width 30, leftFrameX 100, left bar width 30 and rightFrameWidth 40, the left
                    // edge 970+moveX may not fall below 170, so moveX stops at -800.
                    if (container.width - view.width + moveX < container.leftFrameX + container.leftFrameBar.width + container.rightFrameWidth) {
                        moveX = -(container.width - container.leftFrameX - container.leftFrameBar.width - container.rightFrameWidth - view.width).toFloat()
                    }

                    view.translationX = moveX
                    container.rightFrameX = moveX + view.left
                    container.dragging = false
                    container.invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> container.dragging = true
        }
        return false
    }
}
