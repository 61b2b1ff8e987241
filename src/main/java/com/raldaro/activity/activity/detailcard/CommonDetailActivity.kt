/*
 * Base activity for a user's profile page. The autowired injector supplies the target userId and
 * fromSource from the intent. initData then sets up the title bar and list, requests the user
 * detail and wires the photo, edit and chat buttons. Bus events reach mainEvent, which never acts
 * inline: it posts delayed handler messages, and onHandleMessage answers them by clicking chat or
 * rerunning initData. The feed paging state pageIndex is shared by loadDynamicList, loadNextPage
 * and the companion accessors. Subclasses supply the adapter and the row building, using
 * buildInfoItems and toItemData as helpers.
 */
package com.raldaro.activity.activity.detailcard

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.analytics.Analytics
import app.core.analytics.UmengAnalytics
import app.core.analytics.EventBuilder
import app.event.subscriber.EventMessage
import app.network.HttpClientFactory
import app.route.params.RouteParams
import app.util.AppUtils
import app.util.NumberUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.business.adapter.DataEntity
import com.business.navigation.Router
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.BaseActivity
import com.raldaro.activity.activity.auth.AuthResult
import com.raldaro.activity.activity.detail.BlockAction
import com.raldaro.activity.activity.detail.DetailTitleBar
import com.raldaro.activity.activity.detail.ReportAction
import com.raldaro.activity.activity.detail.adapter.DetailBasicItem
import com.raldaro.activity.activity.detailcard.homerecommend.ListRefreshEvent
import com.raldaro.activity.activity.dialog.GiftEventTag
import com.raldaro.activity.activity.share.ShareDialogFragment
import com.raldaro.activity.network.reqeust.BanAddRequest
import com.raldaro.activity.network.reqeust.BanDeleteRequest
import com.raldaro.activity.network.reqeust.BaseRequest
import com.raldaro.activity.network.reqeust.DynamicListRequest
import com.raldaro.activity.network.reqeust.UserDetailRequest
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.pay.PayResultEvent
import com.raldaro.activity.utils.UserSessionManager
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

abstract class CommonDetailActivity : BaseActivity(), DetailTitleBar.TitleBarListener {

    /**
     * Filled from the "name" extra and left at 0 if it is missing. It is the target id for the
     * detail, feed, ban, report and chat calls.
     */
    @JvmField
    @Autowired(name = "name")
    var userId: Int = 0

    /**
     * Filled from the "from" extra and sent as the position value of the page analytics event.
     */
    @JvmField
    @Autowired(name = "from")
    var fromSource: String = ""
    /**
     * Every feed request asks for this many items per page.
     */
    val pageSize: Int = 10
    /**
     * When true, onBlock sends an unban request instead of a ban request.
     */
    var banned = false
    var chatTitle: String = ""
    /**
     * Lazily created map from view id to view. findCachedView fills it and initModuleTwo empties
     * it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Current feed page, starting at 1. loadNextPage increments it before requesting, and
     * msgPageOne resets it to 1.
     */
    private var pageIndex: Int = 1
    var userDetail: UserDetailResponse? = null
    /**
     * Handler message codes posted by mainEvent and dispatched in onHandleMessage. The three
     * values must stay distinct or one action would run in place of another.
     */
    private val msgPageOne: Int = 1
    private val msgChatClick: Int = 0
    private val msgRefresh: Int = 3

    override fun back() {
        finish()
    }

    override fun onReport() {
        RouteParams("/RouterPathConstants/UserReportActivity").run {
            //userId
            nameParam = userId
            data = 1
            Router.navigate(this)
        }
    }

    override fun onBlock() {
        // Chooses by current state: when banned, it sends BanDeleteRequest, otherwise
        // BanAddRequest. Both get the same uid.
        val request: BaseRequest = if (banned) BanDeleteRequest() else BanAddRequest()
        if (request is BanDeleteRequest) {
            request.uid = userId
        } else if (request is BanAddRequest) {
            request.uid = userId
        }
        // The request object itself is handed to BlockUserCallback together with the activity.
        HttpClientFactory.request(
            request,
            BlockUserCallback(
                this,
                request
            )
        )
    }

    override fun onShare() {
        // Records the share click before showing the share dialog.
        Analytics.getInstance().trackClick("1801")
        ShareDialogFragment.show(supportFragmentManager)
    }

    /**
     * The page event id and its position parameter, taken from fromSource, are supplied to the
     * base activity's analytics.
     */
    override fun eventName(): String {
        return "1800"
    }

    override fun eventValue(): EventBuilder? {
        return EventBuilder.create().put("position", fromSource)
    }

    open fun initModuleTwo() {
        // After clearing, findCachedView looks each view up again on its next call.
        viewCache?.clear()
    }

    /**
     * onHandleMessage reruns this for msgRefresh and msgPageOne. Each run reconfigures the title
     * bar, installs a fresh adapter from createAdapter, requests the user detail again and sets
     * the button listeners again.
     */
    override fun initData() {
        super.initData()

        (findCachedView(R.id.title_bar) as DetailTitleBar).apply {
            configure(
                R.drawable.ic_arrow,
                R.drawable.ic_profile_share_n,
                R.drawable.ic_profile_syh_n,
                AppUtils.getString(R.string.detail_person)
            )
            // Registers this activity as the TitleBarListener, so the bar's actions reach back,
            // onReport, onBlock and onShare.
            setCallback(this@CommonDetailActivity)
        }

        (findCachedView(R.id.rv_list) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@CommonDetailActivity)
            adapter = createAdapter()
        }

        val request = UserDetailRequest()
        request.target_id = userId
        // The response goes to UserDetailCallback, which holds this activity.
        startTask(request, UserDetailCallback(this))

        // These !! calls throw NullPointerException if the layout lacks ll_photos, ll_edit or
        // ll_chat.
        findCachedView(R.id.ll_photos)!!.setOnClickListener(
            PhotoClickListener
        )

        findCachedView(R.id.ll_edit)!!.setOnClickListener(
            EditProfileClickListener
        )
        // ContactClickListener gets this activity; msgChatClick later runs it again through
        // performClick.
        findCachedView(R.id.ll_chat)!!.setOnClickListener(
            ContactClickListener(
                this
            )
        )

    }

    /**
     * Returning true subscribes the page to the event bus, which is how mainEvent receives events.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Page start and end are reported under the same "home" name, so the two calls must stay
        // paired.
        UmengAnalytics.onPageStart("home")
    }

    override fun onPause() {
        super.onPause()
        UmengAnalytics.onPageEnd("home")
    }

    override fun mainEvent(event: EventMessage?) {
        super.mainEvent(event)
        // Each handled event schedules its work 500 ms later through the handler. For example, a
        // PayResultEvent with result 1 and source 2 posts msgChatClick, and onHandleMessage then
        // clicks ll_chat.
        if (event is ReportAction) {
            // Report events need no handling on this page.
        } else if (event is PayResultEvent) {
            // Only result 1 acts; source 1 resets paging, source 2 reopens chat, and any other
            // source is ignored.
            if (event.result == 1) {
                val source = event.source
                if (source == 2) {
                    sendMessageDelayed(
                        msgChatClick,
                        500
                    )
                } else if (source == 1) {
                    sendMessageDelayed(
                        msgPageOne,
                        500
                    )
                }
            }
        } else if (event is AuthResult) {
            if (event.type == 1) {
                sendMessageDelayed(
                    msgChatClick,
                    500
                )
            }
        } else if (event is BlockAction) {
            val actionType = event.actionType
            // TYPE_SECOND reopens chat, TYPE_THIRD resets to page 1, and every other action type
            // triggers a full refresh that keeps pageIndex.
            when (actionType) {
                BlockAction.TYPE_SECOND -> {
                    sendMessageDelayed(
                        msgChatClick,
                        500
                    )
                }
                BlockAction.TYPE_THIRD -> {
                    sendMessageDelayed(
                        msgPageOne,
                        500
                    )
                }
                else -> {
                    sendMessageDelayed(
                        msgRefresh,
                        500
                    )
                }
            }
        } else if (event is GiftEventTag) {
        } else if (event is ListRefreshEvent) {
            createAdapter().notifyDataSetChanged()
        }
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        // msgRefresh keeps the current pageIndex, while msgPageOne first resets it to 1; both then
        // rerun initData.
        when (msg.what) {
            msgChatClick -> {
                // Simulates a tap, so the chat button's own listener decides what happens.
                findCachedView(R.id.ll_chat)!!.performClick()
            }
            msgRefresh -> {
                initData()
            }
            msgPageOne -> {
                pageIndex = 1
                initData()
            }
        }
    }

    /**
     * Requests the current page without changing pageIndex. The response goes to
     * DynamicFeedCallback, while loadNextPage uses CommonDynamicCallback instead.
     */
    private fun loadDynamicList() {
        val request = DynamicListRequest()
        request.pageIndex = pageIndex
        request.pageSize = pageSize
        request.from_type = "4"
        request.target_uid = userId
        startTask(request, DynamicFeedCallback(this))
    }

    fun loadNextPage() {
        val request = DynamicListRequest()
        // Incremented before the request, so a call at page 1 asks for page 2 with 10 items.
        pageIndex++
        request.pageIndex = pageIndex
        request.pageSize = pageSize
        request.from_type = "4"
        request.target_uid = userId
        startTask(request, CommonDynamicCallback(this))
    }

    fun startChat() {
        val bundle = Bundle()
        // The chat screen receives chatTitle under "title"; the conversation is private and
        // targets userId as a string.
        bundle.putString("title", chatTitle)
        RongIM.getInstance().startConversation(
            this,
            Conversation.ConversationType.PRIVATE,
            userId.toString(),
            bundle
        )
    }

    /**
     * Empty hooks that subclasses may override; here they do nothing.
     */
    open fun onDataRefreshed() {

    }

    open fun onItemChanged(pos: Int) {

    }

    open fun updateLikeState(state: Int) {

    }

    // Looks up a view by id once and keeps it for later calls.
    open fun findCachedView(viewId: Int): View? {
        // A null result is stored too, but a stored null counts as a miss, so an id with no view
        // is looked up again on every call.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Called on each initData run, so it should return an adapter ready for the list.
     */
    abstract fun createAdapter(): BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder>

    /**
     * Turns the user detail, the photo and video lists and an optional feed response into list
     * rows. The detail and feed arguments default to null.
     */
    abstract fun buildDataEntities(
        userDetailResponse: UserDetailResponse? = null,
        photos: MutableList<AlumListResponse.ItemData>?,
        videos: MutableList<AlumListResponse.ItemData>?,
        dynamicListResponse: DynamicListResponse? = null
    ): Collection<DataEntity>

    /**
     * Overload that builds rows from a feed response alone.
     */
    abstract fun buildDataEntities(response: DynamicListResponse): Collection<DataEntity>

    /**
     * Wraps the avatar as one album item with file_type 1 and status 0. data!! throws if the
     * detail response carries no data.
     */
    fun toItemData(userDetailResponse: UserDetailResponse): AlumListResponse.ItemData {
        val itemData = AlumListResponse.ItemData()
        itemData.file_type = 1
        itemData.url = userDetailResponse.data!!.avatar_url
        itemData.status = 0
        return itemData
    }

    /**
     * Builds the profile info rows, with a field set that depends on whether the session user's
     * sex equals the profile's. The same-sex case adds weight, education, expected income, height,
     * relationship, emotion and work. Otherwise it adds weight, education, bodily, height, wechat,
     * prefixed relationship and emotion, and work. Empty fields are skipped.
     */
    fun buildInfoItems(data: UserDetailResponse.Data): MutableList<DetailBasicItem> {
        val basicInfo = mutableListOf<DetailBasicItem>()
        if (UserSessionManager.getInstance().sex == data.sex) {
            // A nonzero numeric weight gets the unit appended, so "55" shows as "55KG". Otherwise
            // the raw value is used only when it already contains "KG".
            if (NumberUtils.toInt(data.weight) != 0) {
                basicInfo.add(
                    DetailBasicItem(
                        data.weight + "KG",
                        "体重", R.drawable.ic_zly_tz
                    )
                )
            } else if (data.weight.contains("KG")) {
                basicInfo.add(
                    DetailBasicItem(
                        data.weight,
                        "体重", R.drawable.ic_zly_tz
                    )
                )
            }
            if (!TextUtils.isEmpty(data.education)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.education,
                        "学历", R.drawable.ic_zly_xl
                    )
                )
            }
            if (!TextUtils.isEmpty(data.expect.income)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.expect.income,
                        "年收入", R.drawable.ic_zly_nsr
                    )
                )
            }
            // Height follows the same rule, so "170" shows as "170CM" and a value already holding
            // "CM" is shown as is.
            if (NumberUtils.toInt(data.height) != 0) {
                basicInfo.add(
                    DetailBasicItem(
                        data.height + "CM",
                        "身高", R.drawable.ic_zly_sg
                    )
                )
            } else if (data.height.contains("CM")) {
                basicInfo.add(
                    DetailBasicItem(
                        data.height,
                        "身高", R.drawable.ic_zly_sg
                    )
                )
            }
            // Relationship shows only when checkAccess(2) is false, isPersonMode is false and the
            // value is non-empty.
            if (!UserSessionManager.getInstance().checkAccess(2)) {
                if (!UserSessionManager.getInstance().isPersonMode() && !TextUtils.isEmpty(data.relationship)) {
                    basicInfo.add(
                        DetailBasicItem(
                            data.relationship, "交友目的", R.drawable.ic_zly_xzgx
                        )
                    )
                }
            }
            if (!TextUtils.isEmpty(data.emotion)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.emotion, "感情状态", R.drawable.ic_zly_gxzk
                    )
                )
            }
            if (!TextUtils.isEmpty(data.work)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.work, "职业", R.drawable.ic_zly_zy
                    )
                )
            }
        } else {
            if (NumberUtils.toInt(data.weight) != 0) {
                basicInfo.add(
                    DetailBasicItem(
                        data.weight + "KG",
                        "体重", R.drawable.ic_zly_tz
                    )
                )
            } else if (data.weight.contains("KG")) {
                basicInfo.add(
                    DetailBasicItem(
                        data.weight,
                        "体重", R.drawable.ic_zly_tz
                    )
                )
            }
            if (!TextUtils.isEmpty(data.education)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.education,
                        "学历", R.drawable.ic_zly_xl
                    )
                )
            }
            // Body shape appears only in this branch, and is read from data.information.
            if (!TextUtils.isEmpty(data.information.bodily)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.information.bodily,
                        "身材", R.drawable.ic_zly_sc
                    )
                )
            }
            if (NumberUtils.toInt(data.height) != 0) {
                basicInfo.add(
                    DetailBasicItem(
                        data.height + "CM",
                        "身高", R.drawable.ic_zly_sg
                    )
                )
            } else if (data.height.contains("CM")) {
                basicInfo.add(
                    DetailBasicItem(
                        data.height,
                        "身高", R.drawable.ic_zly_sg
                    )
                )
            }
            if (!TextUtils.isEmpty(data.wechat)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.wechat,
                        "微信", R.drawable.ic_zly_sg
                    )
                )
            }
            if (!UserSessionManager.getInstance().checkAccess(2)) {
                if (!UserSessionManager.getInstance().isPersonMode() && !TextUtils.isEmpty(data.relationship)) {
                    // In this branch the relationship and emotion values carry a text prefix
                    // before the value.
                    basicInfo.add(
                        DetailBasicItem(
                            "寻找关系 : " + data.relationship, "交友目的", R.drawable.ic_zly_xzgx
                        )
                    )
                }
            }
            if (!TextUtils.isEmpty(data.emotion)) {
                basicInfo.add(
                    DetailBasicItem(
                        "感情状态 : " + data.emotion, "感情状态", R.drawable.ic_zly_gxzk
                    )
                )
            }
            if (!TextUtils.isEmpty(data.work)) {
                basicInfo.add(
                    DetailBasicItem(
                        data.work, "职业", R.drawable.ic_zly_zy
                    )
                )
            }
        }
        return basicInfo
    }

    companion object {

        @JvmStatic
        fun getPageIndex(activity: CommonDetailActivity): Int {
            return activity.pageIndex
        }

        @JvmStatic
        fun setPageIndex(activity: CommonDetailActivity, pageIndex: Int) {
            activity.pageIndex = pageIndex
        }

        @JvmStatic
        fun loadDynamicListFor(activity: CommonDetailActivity) {
            activity.loadDynamicList()
        }
    }
}
