/*
 * Drags a view sideways inside a ClipContainer. A down event records the touch x. Each later move
 * shifts the view's translationX by the x change and hands the new value to the container.
 */
package com.raldaro.activity.activity.upload.clip

import android.util.Log
import android.view.MotionEvent
import android.view.View

class ClipTouchListener(private val container: ClipContainer) : View.OnTouchListener {
    private var lastX = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // lastX is set only on down. event.x is local to the view, and the view moves
                // along with the finger, so each delta is measured from the down point. Example:
                // down at x=10, finger 5 px right gives event.x=15, so delta is 5 and the view
                // moves 5; after that, the same finger spot reads 10 again.
                val xDistance = event.x - lastX
                if (xDistance != 0f) {
                    val newTransX = v.translationX + xDistance
                    Log.d(ClipContainer.TAG, "onTouch  xDistance:$xDistance, newTransx: $newTransX")
                    container.moveView(v, newTransX)
                    // Passes false while the view is moving, and true on up or cancel.
                    container.setDragging(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> container.setDragging(true)
        }
        // Returning false lets the view's own touch handling see every event as well.
        return false
    }
}
