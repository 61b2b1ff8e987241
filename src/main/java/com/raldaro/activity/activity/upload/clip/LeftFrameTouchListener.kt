/*
 * Drags the left trim handle sideways inside a ClipContainer and writes the new handle position
 * and selection start back to the container. Each move is measured from the ACTION_DOWN x and
 * applied as translationX. The position is clamped between 0 and the point where the handle meets
 * the right frame's area. dragging is false while the handle moves and becomes true again on up or
 * cancel.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.MotionEvent
import android.view.View

internal class LeftFrameTouchListener(private val container: ClipContainer) : View.OnTouchListener {
    // 属性
    // 记录上次移动的X坐标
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
                // 如果有变化
                if (distance != 0f) {
                    // X坐标更新
                    var moveX = distance + view.translationX

                    if (moveX < 0) {
                        moveX = 0f
                    }

                    // With container width 1000, rightFrameWidth 40 and handle width 30, moveX is
                    // capped at 930, so the handle's right edge stops at 960.
                    if (moveX + view.width > container.width - container.rightFrameWidth) {
                        moveX = (container.width - container.rightFrameWidth - view.width).toFloat()
                    }

                    // 更新
                    view.translationX = moveX

                    // leftFrameX is the handle's left edge in container coordinates: its layout
                    // left plus the translation.
                    container.leftFrameX = moveX + container.leftFrameBar.left

                    // selectionStart is the handle's right edge, truncated to whole pixels.
                    container.selectionStart = (container.leftFrameX + view.width).toInt()

                    container.dragging = false
                    // 重新画自己
                    container.invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> container.dragging = true
        }
        return false
    }
}
