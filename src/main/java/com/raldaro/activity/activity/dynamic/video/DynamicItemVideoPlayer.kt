/*
 * A list-item video player that shows a post's author, text, tags, like and comment counts, and
 * wires its action buttons. It swaps in its own layout and turns the base player's state-driven UI
 * changes into no-ops or into hiding the bottom controls. bindData attaches every click listener,
 * so it must run before the buttons work. setCommentCount updates the count afterwards, and
 * likeDynamic sends a single like request for a given post.
 */
package com.raldaro.activity.activity.dynamic.video

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.image.load.ImageLoader
import app.network.HttpClientFactory
import app.util.ToastUtils
import com.raldaro.activity.R
import com.raldaro.activity.network.reqeust.DynamicListLikeRequest
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.ExpandTextView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DynamicItemVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context?) : super(context)

    /**
     * Layout inflation calls the (Context, AttributeSet) constructor, so it is needed to declare
     * this player in XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Every id that bindData looks up with !! must exist in this layout, or binding throws.
     */
    override fun getLayoutId(): Int {
        return R.layout.player_dynamic_video_list
    }

    /**
     * Empty bodies here and below replace the base player's view changes for these states, so
     * nothing changes on screen for them.
     */
    override fun changeUiToError() {

    }

    override fun changeUiToNormal() {

    }

    /**
     * Runs after super so these visibilities win: the controls are hidden and the bottom progress
     * bar is shown.
     */
    override fun startAfterPrepared() {
        super.startAfterPrepared()
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.VISIBLE)
    }

    override fun changeUiToCompleteShow() {

    }
    override fun changeUiToCompleteClear() {

    }

    /**
     * Preparing, playing and buffering only hide the bottom controls and never call super.
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    /**
     * manager goes to the report and comment listeners. activity, which may be null, goes only to
     * the like listener.
     */
    fun bindData(
        bean: BaseDynamicInfoResponse,
        manager: FragmentManager,
        activity: AppCompatActivity?,
    ) {
        findViewById<TextView>(R.id.tv_nike_name)!!.text = "@" + bean.nickname

        findViewById<ImageView>(R.id.iv_like)!!.isSelected = bean.self_like == 1

        if (UserSessionManager.getInstance().isSameUser(bean.uid)) {
            findViewById<LinearLayout>(R.id.ll_siliao)!!.visibility = View.GONE
        }

        // Zero likes shows a fixed label instead of the number.
        if (bean.likes > 0) {
            findViewById<TextView>(R.id.tv_likes)!!.text = bean.likes.toString()
        } else {
            findViewById<TextView>(R.id.tv_likes)!!.text = "点赞"
        }
        // Each tag becomes "#name ", so tags a and b give "#a #b " with a trailing space. Null
        // tags leave the builder empty.
        var lab: StringBuilder = StringBuilder()
        for (tag in bean.tags.orEmpty()) {
            lab.append("#" + tag.name + " ")
        }
        // The label is hidden for null or empty tags and shown otherwise, so a reused view is
        // reset either way.
        if (bean.tags == null || bean.tags?.size == 0) {
            findViewById<TextView>(R.id.tv_lab)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_lab)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_lab)!!.text = lab
        }

        // TextUtils.isEmpty is also true for null, so missing content hides the view.
        if (TextUtils.isEmpty(bean.content)) {
            findViewById<ExpandTextView>(R.id.tv_content)!!.visibility = View.GONE
        } else {
            findViewById<ExpandTextView>(R.id.tv_content)!!.visibility = View.VISIBLE
            findViewById<ExpandTextView>(R.id.tv_content)!!.setOriginalText(bean.content)
            findViewById<ExpandTextView>(R.id.tv_content)!!.setCloseSuffixColor(
                Color.parseColor(
                    "#ffffff"
                )
            )
            findViewById<ExpandTextView>(R.id.tv_content)!!.setOpenSuffixColor(
                Color.parseColor(
                    "#ffffff"
                )
            )
        }
        // The listeners are created on each bind and capture this bean, so rebinding replaces the
        // old ones.
        ImageLoader.load(findViewById<QMUIRadiusImageView>(R.id.iv_avatar), bean.avatar_url)
        //设置listener
        findViewById<LinearLayout>(R.id.ll_dianzan)!!.setOnClickListener(
            DynamicVideoLikeClickListener(this, bean, activity)
        )
        findViewById<LinearLayout>(R.id.ll_more)!!.setOnClickListener(
            ReportDynamicClickListener(manager, bean)
        )
        findViewById<TextView>(R.id.tv_nike_name)!!.setOnClickListener(
            OpenUserDetailClickListener(bean)
        )
        findViewById<QMUIRadiusImageView>(R.id.iv_avatar)!!.setOnClickListener(
            OpenUserDetailAltClickListener(bean)
        )

        findViewById<LinearLayout>(R.id.ll_chat)!!.setOnClickListener(
            CommentDialogClickListener(manager, bean)
        )
        findViewById<LinearLayout>(R.id.ll_siliao)!!.setOnClickListener(
            ChatClickListener(bean)
        )
        // Uses the same rule as setCommentCount: 0 gives a fixed label, and any other value shows
        // its number.
        findViewById<TextView>(R.id.comment_num)!!.text =
            if (bean.comments == 0) "评论" else bean.comments.toString()
    }

    /**
     * Lets a caller update the count without rebinding the whole item.
     */
    fun setCommentCount(count: Int) {
        findViewById<TextView>(R.id.comment_num)!!.text =
            if (count == 0)
                "评论"
            else
                count.toString()
    }

    companion object {

        /**
         * Gives code outside the class access to the private sendLike.
         */
        fun likeDynamic(playerView: DynamicItemVideoPlayer, item: BaseDynamicInfoResponse) {
            playerView.sendLike(item)
        }
    }

    private fun sendLike(bean: BaseDynamicInfoResponse) {
        // Caps likes at ten: with self_like_number 9 a request goes out, and with 10 only a toast
        // is shown.
        if (bean.self_like_number >= 10) {
            ToastUtils.showToast("最多赞十次")
            return
        }
        // Each request adds one like for bean.id. LikeCallback receives this player and the bean
        // to handle the reply.
        var request = DynamicListLikeRequest()
        request.id = bean.id
        request.number = 1
        HttpClientFactory.request(request, LikeCallback(this, bean))
    }
}
