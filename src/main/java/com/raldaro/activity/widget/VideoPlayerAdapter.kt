/*
 * Binds video posts into a paged list and drives one player at a time, the one for the last
 * selected page. convert fills each row's text, likes, tags, avatar and thumbnail and wires its
 * taps. onPageSelected releases all videos, fades the previous thumbnail, repoints player,
 * thumbView and avatarView at the new page and stores its URL. startVideo plays that URL, and
 * after startAutoPlay every later selection starts playback by itself.
 */
package com.raldaro.activity.widget

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.image.load.ImageLoader
import app.network.HttpClientFactory
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.dynamic.video.DynamicVideoPlayer
import com.raldaro.activity.network.reqeust.DynamicListLikeRequest
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.utils.UserSessionManager
import com.lmx.library.media.PageListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerAdapter constructor(manager: FragmentManager, activity: AppCompatActivity?) :
    BaseQuickAdapter<BaseDynamicInfoResponse, BaseViewHolder>(R.layout.item_rv_dynamic_video),
    LoadMoreModule,
    PageListener {

    /**
     * Belongs to the last selected page and is null before the first onPageSelected, so startVideo
     * does nothing until then.
     */
    private var player: DynamicVideoPlayer? = null
    private var autoPlay = false
    internal var thumbView: ImageView? = null
    private var avatarView: ImageView? = null
    private var fragmentManager: FragmentManager = manager
    private var activity: AppCompatActivity? = activity
    /**
     * First media URL of the selected item, or empty when it has none.
     */
    private var videoUrl = ""

    init {
        addChildClickViewIds(
            R.id.iv_avatar,
            R.id.ll_chat,
            R.id.ll_more,
            R.id.ll_siliao,
            R.id.tv_nike_name
        )
        // Called on the class, so the player manager choice is global rather than per adapter, and
        // each new adapter sets it again.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
    }

    fun startVideo() {
        if (player?.getStartButton() != null) {
            player?.getStartButton()!!.visibility = View.GONE
        }
        player?.apply {
            setUp(videoUrl, true, "")
            startPlayLogic()
            isNeedShowWifiTip = false
            isLooping = false
            dismissControlTime = 500
            isTouchWiget = false
            isTouchWigetFull = false
        }
    }

    fun stopVideo() {
        // Stops through the shared manager rather than through the held player.
        GSYVideoManager.instance().stop()
    }

    fun startAutoPlay() {
        // Never cleared in this class, so every later page selection also starts playback.
        autoPlay = true
        startVideo()
    }

    fun getFragmentManager(): FragmentManager {
        return fragmentManager
    }

    fun getActivity(): AppCompatActivity? {
        return activity
    }

    fun setActivity(activity: AppCompatActivity?) {
        this.activity = activity
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    override fun convert(holder: BaseViewHolder, item: BaseDynamicInfoResponse) {
        holder.setText(R.id.tv_nike_name, "@" + item.nickname)
        holder.getView<ImageView>(R.id.iv_like).isSelected = item.self_like == 1
        if (item.likes > 0) {
            holder.setText(R.id.tv_likes, item.likes.toString())
        } else {
            // Zero or fewer likes show this label instead of a count.
            holder.setText(R.id.tv_likes, "点赞")
        }

        // Tags a and b become "#a #b " with a trailing space; null tags give an empty string.
        val tags = StringBuilder()
        for (tag in item.tags.orEmpty()) {
            tags.append("#" + tag.name + " ")
        }

        // Hides the private-message view when isSameUser matches the post's uid.
        holder.setGone(R.id.ll_siliao, UserSessionManager.getInstance().isSameUser(item.uid))
        if (item.tags == null || item.tags.isEmpty()) {
            holder.setGone(R.id.tv_lab, true)
        } else {
            holder.setGone(R.id.tv_lab, false)
        }
        holder.setText(R.id.tv_lab, tags).setText(R.id.comment_num, item.comments.toString())
        if (TextUtils.isEmpty(item.content)) {
            holder.setGone(R.id.tv_content, true)
        } else {
            holder.setGone(R.id.tv_content, false)
            val expandTextView: ExpandTextView = holder.getView(R.id.tv_content)
            expandTextView.setOriginalText(item.content)
            expandTextView.setCloseSuffixColor(Color.parseColor("#ffffff"))
            expandTextView.setOpenSuffixColor(Color.parseColor("#ffffff"))
        }
        ImageLoader.load(holder.getView(R.id.iv_avatar), item.avatar_url)
        holder.setVisible(R.id.iv_thumb, true)
        // With no images nothing is loaded, so a recycled row keeps its previous thumbnail;
        // otherwise the first URL gets a processing query appended.
        if (!item.images.isEmpty()) ImageLoader.load(
            holder.getView(R.id.iv_thumb),
            item.images[0].url + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto,f_jpg"
        )

        holder.getView<LinearLayout>(R.id.ll_dianzan)
            .setOnClickListener(LoadMoreListener2(this, holder))

        holder.getView<DynamicVideoFramelayout>(R.id.click_layout)
            .setOnClickListener { player?.startButton?.performClick() }
    }

    internal fun doLike(i: Int, holder: BaseViewHolder) {
        // Each item allows at most ten likes; at 10 or more a toast is shown and no request is
        // sent.
        if (data[i].self_like_number >= 10) {
            ToastUtils.showToast("最多赞十次")
            return
        }
        val request = DynamicListLikeRequest()
        request.id = data[i].id
        request.number = 1
        // Each tap asks for one like, and the response goes to CloseClickListener along with the
        // index and holder.
        HttpClientFactory.request(request, CloseClickListener(this, i, holder))
    }

    override fun onPageSelected(
        position: Int,
        view: View,
    ) {
        // Releases every video before rebinding, so only the newly selected page can play.
        GSYVideoManager.releaseAllVideos()
        // thumbView still points at the previously selected page here, so this shows and fades
        // that page's thumbnail.
        thumbView?.visibility = View.VISIBLE
        val fadeRef = AlphaAnimation(1f, 0f)
        fadeRef.duration = 500
        fadeRef.repeatCount = 0
        fadeRef.setAnimationListener(FadeAnimationListener(this))
        thumbView?.startAnimation(fadeRef)
        avatarView = view.findViewById(R.id.iv_avatar)
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.avatar_rotate)
        rotateAnimation.interpolator = LinearInterpolator()
        thumbView = view.findViewById(R.id.iv_thumb)
        player = view.findViewById(R.id.player)
        // The same fadeRef instance serves both the old thumbnail and, once playback starts, the
        // new one.
        player?.setGSYStateUiListener { state ->
            when (state) {
                // playing
                2 -> {
                    if (thumbView != null && thumbView!!.visibility == View.VISIBLE) {
                        thumbView?.startAnimation(fadeRef)
                        avatarView?.startAnimation(rotateAnimation)
                    }
                }
                // playback completed
                6 -> {
                    player?.startButton?.performClick()
                }
            }
        }
        // Stored even without autoplay, so a later startVideo plays this page.
        videoUrl = data[position].images.firstOrNull()?.url ?: ""
        if (!autoPlay) {
            return
        }
        startVideo()
    }
}
