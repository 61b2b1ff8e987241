package com.raldaro.activity.activity.upload.clip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The clip range strip of VideoClipActivity: a row of thumbnails with a left and a right bar the user drags
 * (LeftFrameTouchListener / RightFrameTouchListener); the range lies between the bars.
 */
class ClipContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "ClipContainer"
    }

    private val thumbs = LinearLayout(context)
    private val list = ArrayList<ImageView>()
    val leftFrameBar = View(context)
    private val rightFrameBar = View(context)
    var leftFrameX = 0f
    var rightFrameX = 0f
    var selectionStart = 0
    @JvmField
    var dragging = true
    val rightFrameWidth: Int
        get() = rightFrameBar.width

    init {
        addView(thumbs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val barWidth = (12 * resources.displayMetrics.density).toInt()
        leftFrameBar.setBackgroundColor(Color.WHITE)
        rightFrameBar.setBackgroundColor(Color.WHITE)
        addView(leftFrameBar, LayoutParams(barWidth, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightFrameBar, LayoutParams(barWidth, LayoutParams.MATCH_PARENT, Gravity.END))
        leftFrameBar.setOnTouchListener(LeftFrameTouchListener(this))
        rightFrameBar.setOnTouchListener(RightFrameTouchListener(this))
    }

    fun getList(): List<ImageView> = list

    /** Lays out count thumbnail slots for a video of durationMs (at least one a second, at most ten). */
    fun setup(durationMs: Long, count: Int) {
        val slots = if (count > 0) count else (durationMs / 1000).toInt().coerceIn(1, 10)
        thumbs.removeAllViews()
        list.clear()
        for (i in 0 until slots) {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            thumbs.addView(image, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            list.add(image)
        }
        rightFrameX = (width - rightFrameWidth).toFloat()
    }

    /** Shows the frame at path in slot index. */
    fun updateProgress(index: Int, path: String) {
        if (index in list.indices) {
            list[index].setImageBitmap(decodeFile(path))
        }
    }

    fun moveView(view: View, translationX: Float) {
        view.translationX = translationX.coerceIn(-width.toFloat(), width.toFloat())
        invalidate()
    }

    fun setDragging(dragging: Boolean) {
        this.dragging = dragging
    }

    private fun track(): Float = (width - leftFrameBar.width - rightFrameWidth).coerceAtLeast(1).toFloat()

    /** Where the range starts, 0..1 of the video. */
    fun startFraction(): Float = (leftFrameX / track()).coerceIn(0f, 1f)

    /** Where the range ends, 0..1 of the video. */
    fun endFraction(): Float =
        if (rightFrameX <= 0f) 1f else ((rightFrameX - leftFrameBar.width) / track()).coerceIn(startFraction(), 1f)
}
