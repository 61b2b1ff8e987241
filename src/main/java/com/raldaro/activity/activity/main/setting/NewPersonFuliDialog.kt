/*
 * Shows a non-cancelable reward dialog that plays a box-opening sequence driven by handler
 * messages. A tap on the iv_chat image goes to OpenBoxClickListener. OpenBoxCallback, built around
 * that listener, then fills the reward text, swaps step1 for the gif layout and posts msgOpenBox.
 * That message loads the opening animation through Glide, with WebpDrawableListener attached. When
 * msgFlowerAnim arrives, it hides the gif layout, shows the flower and starts a scale animation
 * whose BoxAnimationListener reveals the dialog layout. Closing through dismissAllowingStateLoss
 * posts an EmptyEvent first.
 */
package com.raldaro.activity.activity.main.setting

import android.app.Dialog
import android.graphics.Color
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.main.EmptyEvent
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.VariableColorTextView

class NewPersonFuliDialog: RootDialogFragment() {

    /**
     * Set by show from the caller's number before the dialog is displayed.
     */
    internal var rewardNumber: Int = 0
    /**
     * These three layouts are internal so that OpenBoxCallback and BoxAnimationListener can toggle
     * their visibility. All lateinit views are bound in onDialogCreated, and touching them earlier
     * throws.
     */
    internal lateinit var step1Layout: RelativeLayout
    internal lateinit var dialogLayout: ConstraintLayout
    internal lateinit var gifLayout: ConstraintLayout
    private lateinit var gifBoxImage: ImageView
    private lateinit var openBoxImage: ImageView
    private lateinit var flowerImage: ImageView
    private lateinit var rewardText: VariableColorTextView
    private lateinit var tipsText: TextView
    private lateinit var chatButton: ImageView
    private lateinit var titleText: TextView

    // Message codes driving the box opening sequence
    val msgOpenBox = 0x22
    val msgShowReward = 0x33
    val msgFlowerAnim = 0x44
    /**
     * Sent by BoxAnimationListener 400 ms after the scale animation starts.
     */
    val msgHideFlower = 0x55

    companion object {
        /**
         * Shows the dialog tagged with the class's simple name, so the fragment can be found by
         * that tag.
         */
        fun show(fm: FragmentManager, number:Int) {
            val dialog = NewPersonFuliDialog()
            dialog.rewardNumber = number
            dialog.show(fm, NewPersonFuliDialog::class.java.simpleName)
        }
    }

    override fun onDialogCreated(dialog: Dialog) {
        super.onDialogCreated(dialog)

        // Each !! throws if the layout lacks that id, so the layout resource and these ids must
        // stay in step.
        step1Layout = dialog.findViewById(R.id.step1)!!
        gifBoxImage = dialog.findViewById(R.id.gif_box)!!
        openBoxImage = dialog.findViewById(R.id.open_box)!!
        flowerImage = dialog.findViewById(R.id.iv_flower)!!
        gifLayout = dialog.findViewById(R.id.layout_gif)!!
        dialogLayout = dialog.findViewById(R.id.layout_dialog)!!
        rewardText = dialog.findViewById(R.id.variableColorTextView)!!
        tipsText = dialog.findViewById(R.id.tv_tips)!!
        chatButton = dialog.findViewById(R.id.btn_chat)!!
        titleText = dialog.findViewById(R.id.title_tips)!!

        titleText.text = UserSessionManager.getInstance().inviteSource

        // Stretches the dialog to full width, wraps its height and centres it. The attributes must
        // be assigned back for the window to apply the changes.
        dialog.window?.run {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(Gravity.CENTER)
        }

        // Neither the back key nor an outside touch closes the dialog, so it stays up until it is
        // dismissed in code, such as by the chat button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // iv_chat is looked up with a safe call, so a missing view simply leaves no open-box
        // handler. btn_chat, by contrast, closes the dialog.
        dialog.findViewById<ImageView>(R.id.iv_chat)?.setOnClickListener(OpenBoxClickListener(this))
        chatButton.setOnClickListener(ChatButtonListener(this))
    }

    /**
     * Dispatches on msg.what. A null message or an unmatched code falls through with no effect.
     */
    override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)
        if (msg?.what == msgOpenBox) {
            // CenterInside is wrapped in WebpDrawableTransformation so animated WebP frames are
            // scaled the same way as static images. The closed box shows as a placeholder while
            // the open one loads.
            val transformation = CenterInside()
            Glide.with(this)
                .load(R.drawable.gif_box_open)
                .centerInside()
                .placeholder(R.drawable.gif_box_close)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                .listener(WebpDrawableListener(this))
                .into(gifBoxImage)
        }else if (msg?.what == msgFlowerAnim) {
            // Hides the box, loads the flower animation and starts scaling in the dialog layout,
            // which BoxAnimationListener makes visible at animation start.
            gifLayout.visibility = View.GONE
            Glide.with(this).load(R.drawable.gif_box_flower).into(flowerImage)
            val animation = AnimationUtils.loadAnimation(context, R.anim.gif_box_scale)
            animation.setAnimationListener(BoxAnimationListener(this))
            dialogLayout.startAnimation(animation)
        }else if (msg?.what == msgHideFlower) {
            flowerImage.visibility = View.GONE
        }
    }

    /**
     * The same number goes into both the sentence and the highlighted phrase, so the highlight
     * matches the text exactly. For example, number 3 highlights the phrase containing 3 in pink.
     */
    internal fun setRewardText(number: Int) {
        rewardText.text = "恭喜你，得到每日${number}次免费私聊的权利哦~"
        rewardText.highlightText("每日${number}次免费", Color.parseColor("#FF46BD"))
    }

    /**
     * Cached views belong to the destroyed view tree, so they are cleared to avoid returning stale
     * references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Creates the cache lazily, then looks up viewId in the root view once and caches it. This
     * returns null before the view exists. A missing id is cached as null and searched for again
     * on the next call. The cast is unchecked, so a wrong T fails where the result is used.
     */
    fun <T : View> getCachedView(viewId: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view as T?
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun eventName(): String {
        return "7016"
    }

    override fun layoutId(): Int {
        return R.layout.dialog_new_person_fuli
    }

    /**
     * Posts EmptyEvent before the base dismissal, so every close through this method, including
     * the chat button's, is announced.
     */
    override fun dismissAllowingStateLoss() {
        sendEvent(EmptyEvent())
        super.dismissAllowingStateLoss()
    }
}
