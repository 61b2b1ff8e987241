/*
 * Runs a home screen of swipeable user cards. It holds a vertical pager of pre-created card pages,
 * like, skip, chat and gift buttons, and an empty state for when no card is available. Card data
 * comes back through requestCardNext callbacks on the pages and goes into updateCardView. That
 * method either records the shown user's id, nickname and remaining count, or switches to a VIP or
 * non-VIP empty panel with a countdown. Delayed work runs through the base class message handler:
 * countdown ticks, hiding the ripple overlay, and clicks on the skip or chat button triggered by
 * pay and block events. cardState and remainingTimes carry the card or empty state between
 * updateCardView, onResume and the offset and position events sent out.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.event.subscriber.EventMessage
import app.image.load.ImageLoader
import app.util.DensityUtil
import com.raldaro.activity.network.netstate.NetworkHelper
import com.bumptech.glide.Glide
import com.business.base.RootFragment
import com.raldaro.activity.DutaApplication
import com.raldaro.activity.R
import com.raldaro.activity.activity.MainActivity
import com.raldaro.activity.activity.auth.AuthResult
import com.raldaro.activity.activity.detail.BlockAction
import com.raldaro.activity.activity.dialog.GuideEventTag
import com.raldaro.activity.network.response.CardNextResponse
import com.raldaro.activity.pay.PayResultEvent
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.utils.RvScrollHideHelper
import com.raldaro.activity.widget.EmptyPageView
import com.raldaro.activity.widget.guideview.GuideCaseManager
import com.raldaro.activity.widget.guideview.GuideCaseView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import me.jessyan.autosize.utils.AutoSizeUtils

class HomeCardFragment : RootFragment() {
    private lateinit var adapter: HomeCardVpAdapter
    /**
     * Counts msgRipple messages. The ripple overlay is hidden on the second one, and the count
     * then resets to 0.
     */
    private var rippleCount = 0;
    private val msgNext: Int = 1;
    /**
     * Gate checked in onHandleMessage: the msgAutoChat message only clicks the chat button while
     * this is true.
     */
    var autoChatEnabled: Boolean = false;
    private var msgAutoChat: Int = 0;
    private val msgDefault: Int = 3;
    private val msgCountdown: Int = 4;
    private val msgShowButtons: Int = 5;
    internal val msgRipple: Int = 6;
    /**
     * Id of the user on the shown card. A value of 0 makes onCardStatClick do nothing. It is
     * passed to requestCardNext by showAction and set from data.user_info.id.
     */
    internal var targetUserId: Int = 0;
    private var userNickname: String = "";
    /**
     * Last data.times from a card response. It is reset to 0 whenever an empty panel is shown or
     * visible on resume, and sent out as PositionOption.
     */
    private var remainingTimes: Int = 0;
    /**
     * Seconds left on the empty-panel countdown, taken from data.reset_second and decremented once
     * per msgCountdown message.
     */
    private var countdownSeconds: Int = 0;
    internal var skipEnabled: Boolean = false;
    private val fragments: MutableList<Fragment> = ArrayList();
    // Set while the like/dislike animation runs, so a second tap is ignored
    internal var isActionPending: Boolean = false
    /**
     * -1 before any data, 0 while an empty panel is set up, 1 after a user card. The 0 value keeps
     * a second result-0 response from restarting the countdown and rebuilding the panel.
     */
    private var cardState: Int = -1;
    /**
     * Builds four full-screen mask steps and shows them through one GuideCaseManager in the order
     * they are added. Only the last step gets a listener. It is called from mainEvent when a
     * SwitchConfig arrives with enabled false, and the guide is marked as shown before anything is
     * built.
     */
    private fun showGuide() {
        UserSessionManager.getInstance().markGuideCardShown()
        val view1 = GuideCaseView.Builder(activity).setMaskColor(Color.parseColor("#cc000000"))
            .setImage(R.drawable.pic_guide_step1)
            .build()
        val view2 = GuideCaseView.Builder(activity).setImage(R.drawable.pic_guide_like)
            .setMaskColor(Color.parseColor("#cc000000"))
            .setTarget(80, AutoSizeUtils.dp2px(activity, 80F), AutoSizeUtils.dp2px(activity, -70F))
            .build()
        val view3 = GuideCaseView.Builder(activity).setImageAt(
            R.drawable.pic_guide_unlike, AutoSizeUtils.dp2px(activity, 337F), AutoSizeUtils.dp2px(
                activity, 223F
            )
        ).setTarget(80, AutoSizeUtils.dp2px(activity, 10F), AutoSizeUtils.dp2px(activity, -70F))
            .setMaskColor(Color.parseColor("#cc000000")).build()
        val view4 = GuideCaseView.Builder(activity).setImageAt(
            R.drawable.pic_guide_wechat, AutoSizeUtils.dp2px(activity, 328F), AutoSizeUtils.dp2px(
                activity, 201F
            )
        ).setMaskColor(Color.parseColor("#cc000000")).setOffset(
            AutoSizeUtils.dp2px(activity, 30F), AutoSizeUtils.dp2px(activity, 180F)
        ).setListener(GuideViewListener(this)).build()
        // The steps are added in the order view1, view2, view3, view4.
        GuideCaseManager().add(view1).add(view2).add(view3).add(view4).show()
    }



    /**
     * Sets up the ripple overlay, the card pages, the first card request and every button
     * listener. The many !! calls throw if the view is not yet created, so this must run once the
     * layout exists.
     */
    override fun initData() {
        super.initData()
        Glide.with(this).load(R.drawable.ripperviewanimation)
            .into(view?.findViewById<ImageView>(R.id.iv_ripper_view)!!)
        // First of the two ripple ticks. The second is sent when the first card response arrives,
        // so the overlay hides only after both the 1.5 s delay and that response, whichever comes
        // last.
        sendMessageDelay(msgRipple, 1500)
        // Any failure while loading the avatar is swallowed, so the rest of the setup still runs.
        try {
            val imageView = view?.findViewById<QMUIRadiusImageView>(R.id.iv_ripple_head)
            ImageLoader.load(imageView, UserSessionManager.getInstance().getLoginResponse().data.avatar_url)
        } catch (e: Exception) {
        }

        // The first page is also kept in a local, because it is the page that requests the first
        // card. Every page receives the same shared chat and gift button views.
        val fragment = UserMaleCardFragment(view?.findViewById<ImageView>(R.id.ll_chat)!!, view?.findViewById<ImageView>(R.id.ll_gift)!!)
        fragments.add(fragment)
        // Pre-create the card pages the vertical pager swipes through
        for (i in 0..200){
            fragments.add(UserMaleCardFragment(view?.findViewById<ImageView>(R.id.ll_chat)!!, view?.findViewById<ImageView>(R.id.ll_gift)!!))
        }
        adapter = HomeCardVpAdapter(childFragmentManager, fragments);
        view?.findViewById<VerticalViewPager>(R.id.vp_home_card)?.adapter = adapter
        // The callback fills the screen from the first response and sends the second ripple tick.
        fragment.requestCardNext({ data ->
            updateCardView(data)
            sendMessage(msgRipple)
        }, 0, 0);
        // Page changes then animate over 400 ms through the replaced scroller.
        if (view?.findViewById<VerticalViewPager>(R.id.vp_home_card) != null) {
            applyScrollDuration(context, view?.findViewById<VerticalViewPager>(R.id.vp_home_card)!!, 400)
        }
        view?.findViewById<LinearLayout>(R.id.iv_like)?.setOnClickListener(LikeClickListener(this))
        view?.findViewById<LinearLayout>(R.id.iv_next)?.setOnClickListener(
            DislikeClickListener(
                this
            )
        )
       view?.findViewById<TextView>(R.id.tv_open_vip)!!.setOnClickListener(VipEntryClickListener)
       view?.findViewById<TextView>(R.id.tv_vip)!!.setOnClickListener(VipNewClickListener)
        view?.findViewById<QMUIRoundButton>(R.id.tv_skip)!!.setOnClickListener(HomeCardEventClickListener(this))
        view?.findViewById<ImageView>(R.id.ll_chat)!!.setOnClickListener( HomeCardStatClickListener(this))
        view?.findViewById<ImageView>(R.id.ll_gift)!!
            .setOnClickListener(GiftPanelClickListener(this))

    }


    override fun layoutId(): Int {
      return R.layout.fragment_card_home
    }

    /**
     * Turns outside events into delayed clicks or reloads. A successful payment with source 2
     * schedules the chat click, source 1 the skip click, and any other source reloads the current
     * card. Failed payments and every AuthResult change nothing here.
     */
    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        if (event is PayResultEvent) {
            val payResultEvent = event
            if (payResultEvent.result == PayResultEvent.RESULT_SUCCESS) {
                if (payResultEvent.source == 2) {
                    sendMessageDelay(msgAutoChat, 1000)
                    return
                } else if (payResultEvent.source == 1) {
                    sendMessageDelay(msgNext, 1000)
                    return
                } else {
                    regetCardData()
                    return
                }
            }
        } else if (event is AuthResult) {
            val authResult = event
            if (authResult.type == 1) {
                return
            }
        } else if (event is BlockAction) {
            val action = event.actionType
            if (action == BlockAction.TYPE_SECOND) {
                // TYPE_SECOND leads to the chat click and TYPE_THIRD to the skip click, each after
                // 1 s. Any other action type posts msgDefault.
                sendMessageDelay(msgAutoChat, 1000)
            } else if (action == BlockAction.TYPE_THIRD) {
                sendMessageDelay(msgNext, 1000)
            } else {
                sendMessageDelay(msgDefault, 1000)
            }
        } else if (event is SwitchConfig) {
            val switchConfig = event
           if (!switchConfig.enabled){
               showGuide()
           }
        } else if (event is GuideEventTag) {
            // Clearing the id first means the skip click's showAction passes 0 as the user to
            // requestCardNext. The buttons are then forced visible again after 1.6 s.
            targetUserId = 0
            view?.findViewById<LinearLayout>(R.id.iv_next)?.performClick()
            sendMessageDelay(msgShowButtons, 1600)
        } else if (event is RefreshCardEvent) {
            regetCardData()
        }
    }

    /**
     * Every branch matches msg.what against one of the message codes. msgAutoChat is only taken
     * while autoChatEnabled is true, and otherwise falls through to the later checks.
     */
    override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)
        if (msg?.what == msgCountdown) {
            // For example, with reset_second 3 the first tick runs at once and shows "00:  00:
            // 02", the next two follow a second apart, and the tick that reaches 0 reloads the
            // card instead of scheduling another.
            countdownSeconds--
            view?.findViewById<TextView>(R.id.tv_time_vip)?.text =
                formatTime(countdownSeconds.toLong())
            view?.findViewById<TextView>(R.id.tv_time)?.text = formatTime(countdownSeconds.toLong())
            if (countdownSeconds > 0) {
                sendMessageDelay(msgCountdown, 1000)
            } else {
                regetCardData()
            }
        } else if (msg?.what == msgNext) {
            view?.findViewById<LinearLayout>(R.id.iv_next)?.performClick()
        } else if (msg?.what == msgAutoChat && autoChatEnabled) {
            view?.findViewById<ImageView>(R.id.ll_chat)!!.performClick()
        } else if (msg?.what == msgShowButtons) {
            view?.findViewById<LinearLayout>(R.id.iv_like)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.iv_next)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.ll_chat)?.visibility = View.VISIBLE
        } else if (msg?.what == msgRipple) {
            rippleCount++
            if (rippleCount == 2) {
                rippleCount = 0
                view?.findViewById<FrameLayout>(R.id.fl_ripple)?.visibility = View.GONE
            }
        }
    }

    /**
     * While the screen is paused, the header offset and position are reset to 0.
     */
    override fun onPause() {
        super.onPause()
        sendEvent(OffsetOption(0))
        sendEvent(PositionOption(0))
    }

    /**
     * If either empty panel is visible, its header drawable is sent again and the position is
     * forced to 0. Otherwise the count from the last card is restored.
     */
    override fun onResume() {
        super.onResume()
        if (view?.findViewById<View>(R.id.not_vip_empty)!!.visibility == View.VISIBLE){
            sendEvent(OffsetOption(R.drawable.bg_home_vip_title))
            remainingTimes = 0
        }else if (view?.findViewById<View>(R.id.vip_empty)!!.visibility == View.VISIBLE){
            sendEvent(OffsetOption(R.drawable.tiltle))
            remainingTimes = 0
        }
        sendEvent(PositionOption(remainingTimes))
    }

    // Chat button on the card: opens the conversation with the user shown
    internal fun onCardStatClick() {
        if (targetUserId == 0) {
            return
        }
        openConversation()
    }

    /**
     * Opens a private conversation keyed by the user id as a string, and passes the nickname under
     * "title" in the bundle.
     */
    internal fun openConversation() {
        val bundle = Bundle()
        bundle.putString("title", userNickname)
        RongIM.getInstance().startConversation(
            activity,
            Conversation.ConversationType.PRIVATE,
            targetUserId.toString(),
            bundle
        )
    }

    /**
     * In person mode, or when checkAccess(1) passes, the chat button gets a new background and a
     * centred 276 x 70 dp size. The cast requires its parent to be a LinearLayout.
     */
    private fun adjustChatButton() {
        val sessionManager = UserSessionManager.getInstance()
        if (sessionManager.isPersonMode() || UserSessionManager.getInstance().checkAccess(1)) {
            view?.findViewById<ImageView>(R.id.ll_chat)!!
                .setBackgroundResource(R.drawable.bg_chat_detail_new)
            val layoutParams =
                view?.findViewById<ImageView>(R.id.ll_chat)!!.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = DensityUtil.dp2px(276f)
            layoutParams.height = DensityUtil.dp2px(70f)
            layoutParams.gravity = Gravity.CENTER
           view?.findViewById<ImageView>(R.id.ll_chat)!!.layoutParams = layoutParams
        }
    }

    /**
     * Re-requests a card for the page the pager is on, rather than advancing. The cast holds
     * because every page in the adapter is a UserMaleCardFragment.
     */
    internal fun regetCardData() {
        if (view?.findViewById<VerticalViewPager>(R.id.vp_home_card) != null) {
            val currentItem = view?.findViewById<VerticalViewPager>(R.id.vp_home_card)!!.currentItem
            val fragment = adapter.getItem(currentItem) as UserMaleCardFragment
            fragment.requestCardNext(
                HomeCardFragmentRegetCardDataInlinedLetLambda1(
                    fragment,
                    this
                ), 0, 0
            )
        }
    }

    /**
     * Runs a like or skip. It asks the next page for a card, passing the current user and 1 for
     * ic_home_ax or 0 otherwise, then plays the action animation on iv_action. The response goes
     * through onCardNext.
     */
    internal fun showAction(resId: Int) {
        if (view?.findViewById<VerticalViewPager>(R.id.vp_home_card) == null) {
            return
        }
        // Clamped to the last index, so on the final page (201 of 202) the request goes to that
        // same page instead of past the end.
        val currentItem = minOf(view?.findViewById<VerticalViewPager>(R.id.vp_home_card)!!.currentItem + 1, fragments.size - 1)
        if (resId == R.drawable.ic_home_ax) {
            (adapter.getItem(currentItem) as UserMaleCardFragment).requestCardNext(
                { data ->
                    onCardNext(
                        data
                    )
                }, targetUserId, 1
            )
        } else {
            (adapter.getItem(currentItem) as UserMaleCardFragment).requestCardNext(
                { data ->
                    onCardNext(
                        data
                    )
                }, targetUserId, 0
            )
        }


        val loadAnimation =
            AnimationUtils.loadAnimation(context, R.anim.card_ation_scale_translation)
        loadAnimation.repeatCount = 0

        view?.findViewById<ImageView>(R.id.iv_action)!!.startAnimation(loadAnimation)
        loadAnimation.setAnimationListener(ActionAnimationListener(this, resId))
    }

    /**
     * The request went to the next page, so advancing by one with smooth scrolling reveals the
     * page holding the new data.
     */
    internal fun onCardNext(data: CardNextResponse.Data?) {
        updateCardView(data)
        // && binds tighter than ||, so the pager advances for non-null data whose result is 1 or
        // whose avatar_check_message is 1.
        if (data != null && data.result == 1 || data != null && data.avatar_check_message == 1) {
            if (view?.findViewById<VerticalViewPager>(R.id.vp_home_card) != null) {
                view?.findViewById<VerticalViewPager>(R.id.vp_home_card)?.setCurrentItem(
                    view?.findViewById<VerticalViewPager>(R.id.vp_home_card)!!.currentItem + 1,
                    true
                )
            }
        }
    }

    /**
     * Every non-null branch returns early, so only null data reaches the shared code at the end
     * that shows fl_empty and hides the buttons. Result 0 means no card. Avatar check 1 then only
     * hides the buttons, while the first result 0 builds the empty panel. Any other result records
     * the user.
     */
    internal fun updateCardView(data: CardNextResponse.Data?) {
        if (data != null) {
            // Non-null data first restores the buttons and clears any error page. The branches
            // below then hide them again as needed.
            view?.findViewById<LinearLayout>(R.id.iv_like)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.iv_next)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.ll_chat)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.fl_empty)?.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.fl_empty)?.visibility = View.GONE
            val result = data.result
            if (result == 0) {
                if (data.avatar_check_message == 1) {
                    view?.findViewById<LinearLayout>(R.id.iv_like)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(R.id.iv_next)?.visibility = View.GONE
                   view?.findViewById<ImageView>(R.id.ll_chat)?.visibility = View.GONE
                    return
                } else if (cardState == 0) {
                    // A repeated result 0 leaves the running countdown and the visible panel as
                    // they are.
                    return
                } else {
                    cardState = 0
                    RvScrollHideHelper.instance
                        .hideViews((this.activity as MainActivity).tabLayout, (this.activity as MainActivity).iv_invite)
                    remainingTimes = 0
                    countdownSeconds = data.reset_second
                    // Sent with no delay, so the first countdown tick shows reset_second minus 1
                    // right away.
                    sendMessage(msgCountdown)
                    sendEvent(PositionOption(0))
                    val spannableStringBuilder = SpannableStringBuilder(data.tips)
                    // Start offset and length of the enlarged part of the tips text
                    val tipColor: List<Int> = data.tips_color
                    // With tips_color [3, 4], characters 3 to 6 of the tips are enlarged to 21 dp,
                    // because the span ends at start plus length and the true flag means dip
                    // units.
                    if (tipColor.size == 2) {
                        spannableStringBuilder.setSpan(
                            AbsoluteSizeSpan(21, true),
                            tipColor[0],
                            tipColor[0] + tipColor[1],
                            0
                        )
                    }
                    // VIP users get the vip_empty panel and the tiltle header. Everyone else gets
                    // not_vip_empty and bg_home_vip_title. onResume checks which of the two is
                    // visible.
                    if (data.is_vip == 1) {
                        view?.findViewById<View>(R.id.vip_empty)!!.visibility = View.VISIBLE
                        view?.findViewById<View>(R.id.vip_empty)!!
                            .setOnClickListener(EmptyClickNoOp)
                        view?.findViewById<TextView>(R.id.tv_tips)!!.text =
                            spannableStringBuilder
                        sendEvent(OffsetOption(R.drawable.tiltle))
                        return
                    }
                    view?.findViewById<View>(R.id.not_vip_empty)!!.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.not_vip_empty)!!
                        .setOnClickListener(EmptyClickListener)
                    view?.findViewById<TextView>(R.id.tv_novip_tips)!!.text =
                        spannableStringBuilder
                    sendEvent(OffsetOption(R.drawable.bg_home_vip_title))
                    return
                }
            } else {
                // A real card stops any running countdown. Its count, id and nickname replace the
                // stored ones, and both empty panels are hidden.
                removeMessages(msgCountdown)
                sendEvent(PositionOption(data.times))
                remainingTimes = data.times
                cardState = 1
                targetUserId = data.user_info.id
                userNickname = data.user_info.nickname
                view?.findViewById<View>(R.id.vip_empty)?.visibility = View.GONE
                view?.findViewById<View>(R.id.not_vip_empty)?.visibility = View.GONE
                return
            }
        } else if (NetworkHelper.instance.isNetworkAvailable(DutaApplication.instance)) {
            val emptyPageView = EmptyPageView(requireContext())
            emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT, RetryHandler(this)).setButtonText("重新加载").show()
            val layoutParams: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(-1, -1)
            view?.findViewById<FrameLayout>(R.id.fl_empty)!!.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.fl_empty)!!.addView(emptyPageView, layoutParams)
        } else {
            val emptyPageView2 = EmptyPageView(requireContext())
            emptyPageView2.setEmptyType(
                EmptyPageView.EMPTY_TYPE.EMPTY_NET_ERROR,
                HomeCardRetryCallback(this)
            ).setButtonText("重新加载").show()
            val layoutParams2: ViewGroup.LayoutParams =
                ViewGroup.LayoutParams(-1, -1)
            view?.findViewById<FrameLayout>(R.id.fl_empty)!!.removeAllViews()
            view?.findViewById<FrameLayout>(R.id.fl_empty)!!.addView(emptyPageView2, layoutParams2)
        }
        view?.findViewById<FrameLayout>(R.id.fl_empty)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.iv_like)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.iv_next)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.ll_chat)?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Swaps the pager's private scroller for one with a custom page-change duration
    private fun applyScrollDuration(context: Context?, vp: ViewPager, duration: Int) {
        try {
            val declaredField = ViewPager::class.java.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            val durationScroller = DurationScroller(context, AccelerateInterpolator())
            durationScroller.setScrollDuration(duration)
            declaredField[vp] = durationScroller
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Formats seconds as hours, minutes and seconds, with two spaces after each colon and a zero
     * pad below 10. For example, 45 gives "00:  00:  45", 125 gives "00:  02:  05", and 3725 gives
     * "01:  02:  05". Hours of 10 or more are not padded, as in "10:  00:  00", and negative input
     * gives "00:  00:  00".
     */
    private fun formatTime(seconds: Long): String {
        return if (seconds <= Long.MAX_VALUE) {
            if (seconds < 0L || seconds >= 60L) {
                // The 60 to 3599 range always has 00 for hours. Only the minutes and seconds pad
                // independently.
                if (seconds >= 60L && seconds < 3600L) {
                    val minutes = seconds / 60
                    val secs = seconds % 60
                    when {
                        minutes < 10 -> {
                            if (secs < 10) {
                                "00:  0" + minutes + ":  0" + secs
                            } else {
                                "00:  0" + minutes + ":  " + secs
                            }
                        }
                        secs < 10 -> {
                            "00:  $minutes:  0$secs"
                        }
                        else -> {
                            "00:  $minutes:  $secs"
                        }
                    }
                } else if (seconds >= 3600L) {
                    // For 3725: hours 1, rest 125, minutes 2, leftover 5. Since leftover is
                    // already under 60, secs equals it.
                    val hours = seconds / 3600
                    val rest = seconds - 3600 * hours
                    val minutes = rest / 60
                    val leftover = rest - 60 * minutes
                    val secs = leftover % 60
                    when {
                        hours < 10 -> {
                            when {
                                minutes < 10 -> {
                                    if (leftover < 10) {
                                        "0" + hours + ":  0" + minutes + ":  0" + secs
                                    } else {
                                        "0" + hours + ":  0" + minutes + ":  " + secs
                                    }
                                }
                                leftover < 10 -> {
                                    "0" + hours + ":  " + minutes + ":  0" + secs
                                }
                                else -> {
                                    "0" + hours + ":  " + minutes + ":  " + secs
                                }
                            }
                        }
                        minutes < 10 -> {
                            if (leftover < 10) {
                                "$hours:  0$minutes:  0$secs"
                            } else {
                                "$hours:  0$minutes:  $secs"
                            }
                        }
                        leftover < 10 -> {
                            "$hours:  $minutes:  0$secs"
                        }
                        else -> {
                            "$hours:  $minutes:  $secs"
                        }
                    }
                } else {
                    "00:  00:  00"
                }
            } else {
                // Reached only for 0 to 59, because negative values go to the outer branch and
                // fall through to the zero string.
                if (seconds < 10) {
                    "00:  00:  0$seconds"
                } else {
                    "00:  00:  $seconds"
                }
            }
        } else {
            "00:  00:  00"
        }
    }

}
