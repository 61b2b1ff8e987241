/*
 * Shows a full-screen dialog in which the user scores another user from 6 to 10. Tapping a tile
 * highlights it, starts a falling image and submits the score at once. It also queues delayed
 * handler messages that reveal the number, fly every tile along a curve toward the button, and
 * then report the score to the caller and close. Once score is nonzero, only the button still
 * reacts. Callers must go through show so the two lateinit fields are set before any click or
 * message arrives.
 */
package com.raldaro.activity.activity.detailcard.male

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.business.base.RootDialogFragment
import com.raldaro.activity.R
import com.raldaro.activity.activity.detail.adapter.PositionEvent
import com.raldaro.activity.network.reqeust.UserUpRattingRequest
import com.raldaro.activity.network.response.UserDetailResponse

import app.core.analytics.Analytics
import app.lifecycle.AppContext
import app.util.NumberUtils

class RattingBarEvaluateDialogFragment : RootDialogFragment() {
    companion object {
        /**
         * Builds the dialog, hands it the profile and the callback, then shows it. clickResult
         * later receives the chosen score, or 0 if the button closed the dialog before any tile
         * was tapped.
         */
        fun show(
            fragmentManager: FragmentManager, userDetailResponse: UserDetailResponse,
            clickResult: (Int) -> Unit
        ) {
            RattingBarEvaluateDialogFragment().run {
                this.userDetailResponse = userDetailResponse
                scoreClick = clickResult
                show(fragmentManager, this@Companion::class.simpleName)
            }
        }
    }

    private lateinit var userDetailResponse: UserDetailResponse
    private lateinit var scoreClick: (score: Int) -> Unit
    /**
     * Holds the chosen score, with 0 meaning nothing is picked yet. Both the click guard in
     * onClick and the value passed to scoreClick depend on this.
     */
    private var score: Int = 0

    override fun layoutId(): Int {
        return R.layout.dialog_ratting_evaluate
    }

    @BindView(R.id.tv_ratting_num_2)
    lateinit var tvRattingNum2: TextView

    @BindView(R.id.rl_06)
    lateinit var rl06: RelativeLayout

    @BindView(R.id.rl_07)
    lateinit var rl07: RelativeLayout

    @BindView(R.id.rl_08)
    lateinit var rl08: RelativeLayout

    @BindView(R.id.rl_09)
    lateinit var rl09: RelativeLayout

    @BindView(R.id.rl_10)
    lateinit var rl10: RelativeLayout

    @BindView(R.id.tv_06)
    lateinit var tv06: TextView

    @BindView(R.id.tv_07)
    lateinit var tv07: TextView

    @BindView(R.id.tv_08)
    lateinit var tv08: TextView

    @BindView(R.id.tv_09)
    lateinit var tv09: TextView

    @BindView(R.id.tv_10)
    lateinit var tv10: TextView

    @BindView(R.id.iv_gif_ratting)
    lateinit var ivGifRatting: ImageView

    @BindView(R.id.tv_gif_ratting_text)
    lateinit var tvGifRattingText: TextView

    @BindView(R.id.ll_ratting_button)
    lateinit var llRattingButton: LinearLayout

    @BindView(R.id.ll_ratting_view)
    lateinit var llRattingView: LinearLayout

    /**
     * These are handler message codes that are only compared with each other in onHandleMessage,
     * so any distinct values work.
     */
    private val MSG_SHOW_TEXT: Int = 11
    private val MSG_RESET_STARS: Int = 12
    private val MSG_CLEAR_SELECTION: Int = 13
    private val MSG_DISMISS: Int = 14
    /**
     * Sends the score for the profile's user as a background task without waiting for a reply. It
     * then marks the local profile as no longer scorable and posts a PositionEvent carrying that
     * user's id.
     */
    private fun submitScore(): Unit {
        val userUpRattingRequest: UserUpRattingRequest = UserUpRattingRequest()
        userUpRattingRequest.score = score
        userUpRattingRequest.target_uid = userDetailResponse.data.id
        startTask<Any>(userUpRattingRequest)
        userDetailResponse.data.can_score = 0
        sendEvent(PositionEvent(userDetailResponse.data.id))
    }

    @OnClick(R.id.rl_06, R.id.rl_07, R.id.rl_08, R.id.rl_09, R.id.rl_10, R.id.ll_ratting_button, R.id.ll_ratting_view)
    fun onClick(view: View) {
        // After a score is set, taps on the tiles and on the rating area are ignored, but the
        // button can still close the dialog. This keeps a second tile tap from submitting again.
        if (score != 0 && view.id != R.id.ll_ratting_button) return
        when (view.id) {
            R.id.ll_ratting_button -> {
                animateToButton(rl06)
                animateToButton(rl07)
                animateToButton(rl08)
                animateToButton(rl09)
                animateToButton(rl10)
                // This 500 ms matches the tile animation duration, so the dialog closes as the
                // tiles arrive.
                sendMessageDelay(MSG_DISMISS, 500L)
            }
            R.id.rl_06 -> {
                // Clearing all tiles first keeps exactly one tile highlighted.
                resetSelection()
                rl06.isSelected = true
                tv06.setTextColor(Color.WHITE)
                showScore("6")
            }
            R.id.rl_07 -> {
                resetSelection()
                rl07.isSelected = true
                tv07.setTextColor(Color.WHITE)
                showScore("7")
            }
            R.id.rl_08 -> {
                resetSelection()
                rl08.isSelected = true
                tv08.setTextColor(Color.WHITE)
                showScore("8")
            }
            R.id.rl_09 -> {
                resetSelection()
                tv09.setTextColor(Color.WHITE)
                rl09.isSelected = true
                showScore("9")
            }
            R.id.rl_10 -> {
                resetSelection()
                tv10.setTextColor(Color.WHITE)
                rl10.isSelected = true
                showScore("10")
            }
        }
    }

    override fun onDialogCreated(dialog: Dialog?) {
        super.onDialogCreated(dialog)
        // Stretches the dialog window to fill the screen in both directions. It does nothing if
        // the dialog or its window is null.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    /**
     * Returns every tile to the unselected look, with dark text and the selected state cleared.
     */
    private fun resetSelection() {
        tv06.setTextColor(Color.parseColor("#302E35"))
        tv07.setTextColor(Color.parseColor("#302E35"))
        tv08.setTextColor(Color.parseColor("#302E35"))
        tv09.setTextColor(Color.parseColor("#302E35"))
        tv10.setTextColor(Color.parseColor("#302E35"))
        rl06.isSelected = false
        rl07.isSelected = false
        rl08.isSelected = false
        rl09.isSelected = false
        rl10.isSelected = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        when (msg.what) {
            // Displays the number that showScore passed as msg.obj and fades it in. It falls back
            // to the application context when the fragment has no context.
            MSG_SHOW_TEXT -> {
                tvGifRattingText.text = msg.obj as String
                tvGifRattingText.startAnimation(
                    AnimationUtils.loadAnimation(
                        context ?: AppContext.getApplication(),
                        R.anim.ratting_num_alpha
                    )
                )
            }
            // Runs the same fly-away-and-close sequence as the button, triggered 1520 ms after a
            // tile tap, so the dialog closes about 2020 ms after scoring.
            MSG_RESET_STARS -> {
                animateToButton(rl06)
                animateToButton(rl07)
                animateToButton(rl08)
                animateToButton(rl09)
                animateToButton(rl10)
                sendMessageDelay(MSG_DISMISS, 500L)
            }
            MSG_DISMISS -> {
                // Reports the final score before dismissing. dismissAllowingStateLoss lets this
                // run even after the host has saved its state.
                scoreClick.invoke(score)
                dismissAllowingStateLoss()
            }

        }
    }

    /**
     * Traces a tap on "8": the falling image starts now, the label reads "8分", score becomes 8 and
     * is submitted. At 560 ms the number text fades in, and at 1520 ms the tiles start flying
     * back.
     */
    private fun showScore(num: String) {
        // FitCenter is applied to static bitmaps and to animated WebP drawables alike.
        // skipMemoryCache keeps this drawable out of Glide's memory cache, while the disk cache
        // keeps all versions.
        val transformation = com.bumptech.glide.load.resource.bitmap.FitCenter()
        val requestBuilder =
            Glide.with(this).load(
                R.drawable.gif_ratting_fall
            ).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .optionalTransform(transformation)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
        requestBuilder.into(ivGifRatting)
        tvRattingNum2.text = num + "分"
        score = NumberUtils.toInt(num)
        submitScore()
        Analytics.getInstance().trackClick("1811")
        sendMessageDelay(MSG_SHOW_TEXT, num, 560L)
        sendMessageDelay(MSG_RESET_STARS, 1520L)
    }

    /**
     * Moves one tile along a quadratic curve from its current place to the button over 500 ms. All
     * coordinates are relative to llRattingView, so they share one origin.
     */
    private fun animateToButton(view: View) {
        val mCurrentPosition: FloatArray = FloatArray(2)
        val locationReference: IntArray = IntArray(2)
        val viewLocation: IntArray = IntArray(2)
        val mButton: IntArray = IntArray(2)
        llRattingView.getLocationInWindow(locationReference)
        view.getLocationInWindow(viewLocation)
        llRattingButton.getLocationInWindow(mButton)
        val startX: Float = (viewLocation[0] - locationReference[0]).toFloat()
        val startY: Float = (viewLocation[1] - locationReference[1]).toFloat()
        // The end point is the button's horizontal center at its top edge.
        val endX: Float = (mButton[0] - locationReference[0] + llRattingButton.width / 2).toFloat()
        val endY: Float = (mButton[1] - locationReference[1]).toFloat()

        val mPath: Path = Path()
        mPath.moveTo(startX, startY)
        // 使用二阶贝塞尔曲线
        mPath.quadTo((startX + endX) / 2, -50F, endX, endY)
        val mPathMeasure: PathMeasure = PathMeasure(mPath, false)
        val valueAnimator: ValueAnimator =
            ValueAnimator.ofFloat(0f, mPathMeasure.length)
        valueAnimator.duration = 500

        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(
            PathPointUpdateListener(
                mPathMeasure,
                mCurrentPosition, view
            )
        )
        // viewLocation holds the tile's starting window position, which is handed to the end
        // listener.
        valueAnimator.addListener(RatingAnimatorListener(this, view, viewLocation))
        valueAnimator.start()
    }
}
