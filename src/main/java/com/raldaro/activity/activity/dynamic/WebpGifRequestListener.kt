/*
 * A Glide listener for DynamicGifBoxDialog. Every path returns false, so Glide still hands the
 * drawable or error to its target. A drawable that is not a WebpDrawable sends message 68 at once,
 * the same signal the animation end sends; a failed load sends nothing.
 */
package com.raldaro.activity.activity.dynamic

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Plays the WebP animation once and notifies the dialog when it ends.
internal class WebpGifRequestListener(
    private val dialog: DynamicGifBoxDialog,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        val webpDrawable = resource as? WebpDrawable ?: return false.also { dialog.sendMessageDelay(68, 0L) }
        // A loop count of 1 ends the animation after one pass, which lets onAnimationEnd fire.
        webpDrawable.setLoopCount(1)
        webpDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable) {
                super.onAnimationStart(drawable)
            }

            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                dialog.sendMessageDelay(68,0L)

                // Removing the callback after its single use stops a later run of this drawable
                // from sending 68 again.
                webpDrawable.unregisterAnimationCallback(this)
            }
        })
        return false
    }
}
