/*
 * Shows a full-screen gift-box dialog whose animation steps run as handler messages. After the
 * views are found and the click listeners attached, MSG_CLOSE_BOX is posted 300 ms later; it shows
 * the closed box, hides the dialog panel and posts MSG_BOX_FALL to play the fall animation.
 * MSG_OPEN_BOX loads the opening animation with a request listener. MSG_FLOWER hides the box
 * layer, shows the flower and scales the panel in with an animation listener, and MSG_HIDE_FLOWER
 * hides the flower. The companion gives outside code access to the panel, the tips text and the
 * chat-count rendering, and show() builds the dialog with a chat count.
 */
package com.raldaro.activity.activity.dynamic

import android.app.Dialog
import android.graphics.Color
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.utils.UserSessionManager

/**
 * @des gif盒子弹窗
 */
class DynamicGifBoxDialog : RootDialogFragment() {
    /**
     * Assigned by show() before the dialog is displayed.
     */
    var chatCount = 0
    /**
     * These lateinit views are assigned in onDialogCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivGifBox: ImageView
    private lateinit var ivFlower: ImageView
    private lateinit var ivOpen: ImageView
    private lateinit var layout_gif: ConstraintLayout
    private lateinit var layout_dialog: ConstraintLayout
    private lateinit var ivGiftClose: ImageView
    private lateinit var ivDialogClose: ImageView
    private lateinit var btnChat: Button
    private lateinit var tvChatCount: TextView
    private lateinit var tvTips: TextView
    private lateinit var title_tips: TextView

    override fun eventName(): String {
        return "3713"
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)
        // The window may be null, so sizing is skipped in that case; otherwise it fills the screen
        // with centred content.
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
        // Each !! throws NullPointerException if the layout lacks that id.
        ivGifBox = dialog.findViewById(R.id.gif_box)!!
        ivOpen = dialog.findViewById(R.id.open_box)!!
        ivFlower = dialog.findViewById(R.id.iv_flower)!!
        layout_gif = dialog.findViewById(R.id.layout_gif)!!
        layout_dialog = dialog.findViewById(R.id.layout_dialog)!!
        tvTips = dialog.findViewById(R.id.tv_tips)!!
        ivGiftClose = dialog.findViewById(R.id.iv_close)!!
        ivDialogClose = dialog.findViewById(R.id.iv_dialog_close)!!
        tvChatCount = dialog.findViewById(R.id.tv_chat_count)!!
        btnChat = dialog.findViewById(R.id.btn_chat)!!
        title_tips = dialog.findViewById(R.id.title_tips)!!
        // Every listener receives this dialog instance so it can act on the dialog's views and
        // state.
        ivGiftClose.setOnClickListener(GiftCloseClickListener(this))
        ivDialogClose.setOnClickListener(GifBoxConfirmListener(this))
        btnChat.setOnClickListener(GifBoxCloseListener(this))
        ivOpen.setOnClickListener(DynamicBoxHandler(this))
        // Starts the animation sequence: the closed box appears 300 ms after creation.
        sendMessageDelay(MSG_CLOSE_BOX, 300)
        title_tips.setText(UserSessionManager.getInstance().getInviteSource())
    }

    override fun layoutId(): Int {
        return R.layout.dialog_dynamic_gif_box
    }

    public override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)
        // A null message gives a null what, which matches no branch, and any unknown what value is
        // also ignored.
        when (msg?.what) {
            MSG_OPEN_BOX -> {
                val transformation = CenterInside()
                // The placeholder shows the closed box until the opening image loads, and
                // optionalTransform applies the same CenterInside scaling to animated WebP frames.
                val requestBuilder = Glide.with(this).load(R.drawable.gif_box_open).
                centerInside().
                placeholder(R.drawable.gif_box_close).
                optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation)).
                listener(WebpGifRequestListener(this))
                requestBuilder.into(ivGifBox)
            }
            MSG_FLOWER -> {
                // The box layer is hidden before the flower image and the panel animation start.
                layout_gif.visibility = View.GONE;
                val requestBuilder = Glide.with(this).load(R.drawable.gif_box_flower)
                requestBuilder.into(ivFlower)

                val animation = AnimationUtils.loadAnimation(context, R.anim.gif_box_scale)
                animation.setAnimationListener(GifBoxAnimationListener(this))
                layout_dialog.startAnimation(animation)
            }
            MSG_HIDE_FLOWER -> {
                ivFlower.visibility = View.GONE;
            }
            MSG_CLOSE_BOX -> {
                val requestBuilder = Glide.with(this).load(R.drawable.gif_box_close)
                requestBuilder.into(ivGifBox)
                layout_gif.visibility = View.VISIBLE;
                // INVISIBLE keeps the panel's layout space, so it can later be animated in without
                // the layout shifting.
                layout_dialog.visibility = View.INVISIBLE;
                // A zero delay still queues the fall step, so it runs after this message finishes.
                sendMessageDelay(MSG_BOX_FALL, 0)
            }
            MSG_BOX_FALL -> {
                val animation = AnimationUtils.loadAnimation(context, R.anim.gif_box_fall)
                ivGifBox.startAnimation(animation)
            }
        }
    }

    private fun renderChatCount(count: Int) {
        val tips = "获得 $count 次 免费私聊机会"
        val builder = SpannableStringBuilder(tips)
        // For count 3, tips reads "获得 3 次 免费私聊机会" and "3 次" spans indices 3 to 6, coloured with
        // the given colour; the prefix holds no digits, so indexOf finds the count.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF46BD")), tips.indexOf(count.toString() + " 次"), tips.indexOf(count.toString() + " 次") + (count.toString() + " 次").length, 0)
        // This enlarges only the digits to 24 dp (the true flag means dip); for count 3 that is
        // indices 3 to 4.
        builder.setSpan(AbsoluteSizeSpan(24, true), tips.indexOf(count.toString()), tips.indexOf(count.toString()) + count.toString().length, 0)
        tvChatCount.text = builder
    }

    companion object Launcher {
        private const val MSG_OPEN_BOX = 34
        private const val MSG_CLOSE_BOX = 51
        private const val MSG_BOX_FALL = 17
        private const val MSG_FLOWER = 68
        private const val MSG_HIDE_FLOWER = 85

        /**
         * This and the next two accessors expose private members to code outside the class.
         */
        fun getLayoutDialog(dialog: DynamicGifBoxDialog): ConstraintLayout = dialog.layout_dialog

        fun getTvTips(dialog: DynamicGifBoxDialog): TextView = dialog.tvTips

        fun updateChatCount(dialog: DynamicGifBoxDialog, count: Int) = dialog.renderChatCount(count)

        fun show(fm: FragmentManager, chatCount: Int) {
            val dialog = DynamicGifBoxDialog()
            dialog.chatCount = chatCount
            // The class simple name is used as the fragment tag.
            dialog.show(fm, DynamicGifBoxDialog::class.java.simpleName)
        }
    }

}
