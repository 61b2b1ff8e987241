/*
 * Shows a loaded bitmap in the poster preview, then has the fragment send its save-image message
 * after 100 ms; a failed load does nothing.
 */
package com.raldaro.activity.activity.share

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import app.image.load.ImageLoader
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class PosterImageCallback(private val fragment: SharePosterDialogFragment, private val textView: TextView, private val roundImageView: QMUIRadiusImageView, private val imageView: ImageView, private val bitmapView: QMUIRadiusImageView, private val messageWhat: Int?) : ImageLoader.LoadCallback<Bitmap> {
    override fun onResourceReady(bitmap: Bitmap?) {
        bitmapView.setImageBitmap(bitmap)
        // messageWhat may be null and is passed through unchanged, so the fragment's handling of
        // the save message decides what null means.
        fragment.sendMessageDelay(fragment.MSG_SAVE_IMAGE, messageWhat, 100)
    }

    override fun onLoadFailed() {

    }
}
