/*
 * Glide request listener for the reward dialog's flower image. When an animated WebP loads, it
 * plays once, and the dialog's flower-animation message is posted when playback ends. Any other
 * drawable posts that message at once. Both callbacks return false, so Glide still puts the
 * resource or error on the target itself.
 */
package com.raldaro.activity.activity.main.setting

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class WebpDrawableListener internal constructor(private val dialog: NewPersonFuliDialog): RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // placeholder art (no animated WebP) has nothing to play: go on as when the animation ends
        val webpDrawable = resource as? WebpDrawable ?: return false.also { dialog.sendMessageDelay(dialog.msgFlowerAnim, 0L) }
        // Play the animation once, then notify the dialog when it ends
        webpDrawable.setLoopCount(1)
        // The callback unregisters itself once the animation ends, so a drawable that plays again
        // does not post the message a second time.
        webpDrawable.registerAnimationCallback(object:
            Animatable2Compat.AnimationCallback() {

            override fun onAnimationStart(drawable: Drawable) {
                super.onAnimationStart(drawable)
            }

            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                dialog.apply {
                    sendMessageDelay(msgFlowerAnim, 0L)
                }
                // `this` is the anonymous callback here, not the listener, so only this animation
                // hook is removed.
                webpDrawable.unregisterAnimationCallback(this)
            }
        })
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // A failed load posts no message, so the dialog's flower step is not started from here.
        return false
    }
}
