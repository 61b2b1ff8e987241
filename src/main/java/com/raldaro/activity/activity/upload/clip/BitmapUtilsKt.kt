/*
 * Decodes bitmaps from a file path or a stream, returning null when decoding throws, and measures
 * how far a horizontal RecyclerView has scrolled from its first visible child.
 */
package com.raldaro.activity.activity.upload.clip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.FileInputStream
import java.io.InputStream

/**
 * use closes the stream even when decoding fails, but a missing file still throws here, because
 * only the decode step is wrapped.
 */
fun decodeFile(file: String): Bitmap? = FileInputStream(file).use {
    decodeStream(it)
}

fun decodeStream(inputStream: InputStream): Bitmap? = BitmapFactory.Options().run {
    inPurgeable = true
    inInputShareable = true

    runCatching {
        BitmapFactory.decodeStream(inputStream, null, this)
    }.getOrDefault(null)
}

fun RecyclerView.getScollXDistance(): Triple<Int, Int, Int> {
    // The cast throws if the RecyclerView's layout manager is not a LinearLayoutManager.
    val layoutManager = this.layoutManager as LinearLayoutManager
    val position = layoutManager.findFirstVisibleItemPosition()
    val firstVisibleChildView = layoutManager.findViewByPosition(position)
    if (firstVisibleChildView != null) {
        val itemGap = firstVisibleChildView.width
        val itemLeft = (firstVisibleChildView.left)
        val itemPosition = position
        // Assumes every item has the first visible child's width: with position 3, width 100 and
        // left -40, the distance is 3*100+40 = 340, and the Triple is (3, 40, 340).
        val scrollXDistance = itemPosition * itemGap - itemLeft
        return Triple(position, -itemLeft, scrollXDistance)
    }
    // With no view laid out at that position, as in an empty list, both offsets are 0.
    return Triple(position, 0, 0)
}
