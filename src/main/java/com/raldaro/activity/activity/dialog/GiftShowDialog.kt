/*
 * A full-screen dialog, centered, that loads the image at url and scales it to the screen width
 * while keeping its aspect ratio. It then plays gift_scale on the image and dismisses itself when
 * the animation ends. The title is shown under tv_title.
 */
package com.raldaro.activity.activity.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.image.load.ImageLoader
import com.business.base.RootDialogFragment
import com.raldaro.activity.R

class GiftShowDialog : RootDialogFragment() {
    /**
     * url and title are lateinit and are read in onDialogCreated, so show() assigns both before
     * showing.
     */
    internal lateinit var url: String

    internal lateinit var title: String
    override fun layoutId(): Int {
        return R.layout.dialog_gift_show
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        dialog?.window?.let {
            val wlp = it.attributes
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.CENTER
            it.attributes = wlp
        }
        dialog?.run {
            val scale = AnimationUtils.loadAnimation(this@GiftShowDialog.context, R.anim.gift_scale).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // dismissAllowingStateLoss lets this end-of-animation dismissal proceed
                        // even after the host's state has been saved, instead of throwing
                        // IllegalStateException.
                        dismissAllowingStateLoss()
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }

                })
            }
            ImageLoader.load(findViewById<ImageView>(R.id.iv_gif)!!, url, ImageLoader.Options.Builder().setCallback(object : ImageLoader.LoadCallback<Drawable> {
                override fun onResourceReady(image: Drawable) {
                    // The view is looked up again by id when the image is ready, and is skipped if
                    // it is no longer found.
                    findViewById<ImageView>(R.id.iv_gif)?.also {
                        image.run {
                            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            val lp = it.layoutParams as ConstraintLayout.LayoutParams

                            val screenWidth = it.resources.displayMetrics.widthPixels
                            // The drawable is scaled by screen width ÷ intrinsic width, and its
                            // height follows by the same factor. A 540×300 image on a 1080px
                            // screen gives factor 2.0 and a height of 600px.
                            val scaleWidth = (screenWidth.toFloat()) / this.intrinsicWidth

                            lp.width = screenWidth
                            lp.height =
                                (scaleWidth * intrinsicHeight).toInt()

                            it.setImageDrawable(image)


                            // The animation starts only once the image is set, so auto-dismiss
                            // waits for the load to finish.
                            it.startAnimation(scale)
                        }
                    }
                }

                // On failure nothing is shown or animated, so the dialog stays open until the user
                // cancels it.
                override fun onLoadFailed() {
                }

            }).build())

            findViewById<TextView>(R.id.tv_title)!!.text = title
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun show(fm: FragmentManager, url: String, title: String) {
            val dialog = GiftShowDialog()
            dialog.url = url
            dialog.title = title
            dialog.show(fm, GiftShowDialog::class.simpleName)
        }
    }
}
