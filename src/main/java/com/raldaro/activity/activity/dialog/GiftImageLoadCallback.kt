/*
 * Receives the bitmap from ImageLoader, puts it into the dialog's iv_gift view and starts the
 * given animation on it; a failed load changes nothing.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.view.animation.Animation
import android.widget.ImageView
import app.image.load.ImageLoader
import com.raldaro.activity.R

class GiftImageLoadCallback(private val dialog: Dialog, private val animation: Animation) : ImageLoader.LoadCallback<Bitmap?> {
    override fun onResourceReady(bitmap: Bitmap?) {
        // Throws if the dialog has no iv_gift view.
        val ivGift = dialog.findViewById<ImageView>(R.id.iv_gift)!!
        // A null bitmap clears the image, but the animation still starts.
        ivGift.setImageBitmap(bitmap)
        ivGift.startAnimation(animation)
    }

    override fun onLoadFailed() {}
}
