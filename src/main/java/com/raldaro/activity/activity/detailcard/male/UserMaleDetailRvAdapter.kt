/*
 * Binds the rows of a profile detail screen: a photo banner with thumbnails and a rating block,
 * basic info tags, a signature, a video preview, figure and interest tags, a dynamics header,
 * dynamic cards and an empty-dynamics placeholder. Each row is a DataEntity whose item type picks
 * both its layout, registered in init, and its branch in convert. Its payload is cast to the type
 * that branch expects. The banner, dynamics header and placeholder read userDetail instead of
 * their payload, so those parts are skipped until setUserDetail is called. Each nested list reuses
 * one lazily created child adapter, so every rebind refills the same instance.
 */
package com.raldaro.activity.activity.detailcard.male

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.detailcard.CommonDetailActivity
import com.raldaro.activity.activity.detailcard.UserDetailBasicRvAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailBannerAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailBodyRvAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailVideoRvAdapter
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.DynamicItemViewCard
import com.raldaro.activity.widget.VariableColorTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.youth.banner.Banner
import app.util.AppUtils

/**
 * LoadMoreModule adds the adapter library's load-more support to this adapter.
 */
class UserMaleDetailRvAdapter(
    var fm: FragmentManager,
    var activity: CommonDetailActivity
) :
    BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * This is null until setUserDetail is called, and every read goes through ?. or let, so a null
     * value skips the parts that depend on it.
     */
    internal var userDetail: UserDetailResponse? = null
    private var userScore = 0
    private val mVideoAdapter: UserMaleDetailVideoRvAdapter by lazy {
        UserMaleDetailVideoRvAdapter()
    }
    private val mBasicAdapter: UserDetailBasicRvAdapter by lazy { UserDetailBasicRvAdapter() }
    private val mBodyAdapter: UserMaleDetailBodyRvAdapter by lazy { UserMaleDetailBodyRvAdapter() }
    /**
     * This is internal because BannerPageChangeListener writes its selectedPosition and refreshes
     * it. That selectedPosition also decides which banner page is restored on each bind.
     */
    internal val mPhotoAdapter: UserMaleDetailPhotoRvAdapter by lazy {
        UserMaleDetailPhotoRvAdapter()
    }


    fun setUserDetail(userDetailResponse: UserDetailResponse) {
        userDetail = userDetailResponse
    }

    /**
     * Maps each item type to its layout, using the same numbers that convert matches on. Type 7
     * has a layout but no branch in convert, so its row shows only what the layout itself holds.
     */
    init {
        addItemType(1, R.layout.item_detail_banner)
        addItemType(5, R.layout.item_detail_body)
        addItemType(7, R.layout.item_line_white)
        addItemType(3, R.layout.item_detail_sign)
        addItemType(2, R.layout.item_detail_info)

        addItemType(6, R.layout.item_common_detail_dynamic)
        addItemType(4, R.layout.item_detail_video)

        addItemType(8, R.layout.item_layout_dynamic_card_item)
        addItemType(9, R.layout.item_detail_dynamic_empty)

    }

    /**
     * Switches on the holder's view type and assumes the payload matches it; a payload of the
     * wrong class throws ClassCastException at the cast.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DataEntity) {
        when (holder.itemViewType) {
            //轮播图
            1 -> {
                // The type 1 payload must be a list of album items or null. Only the List part of
                // this cast is checked at runtime.
                val list = item.getData<Any?>() as List<AlumListResponse.ItemData>?

                val banner = holder.getView<Banner<AlumListResponse.ItemData, UserMaleDetailBannerAdapter>>(R.id.viewpager)

                val rvImgThumbnail: RecyclerView = holder.getView(R.id.rv_img_thumbnail)
                val llRattingMain = holder.getView<LinearLayout>(R.id.ll_ratting_main)

                val tvRattingNum = holder.getView<TextView>(R.id.tv_ratting_num)

                val tvWaitestText = holder.getView<TextView>(R.id.tv_ratting_desc)

                // The thumbnail strip is hidden only for exactly one photo; a null or empty list
                // leaves it visible.
                if (list != null && list.size == 1) {
                    rvImgThumbnail.visibility = View.GONE
                } else {
                    rvImgThumbnail.visibility = View.VISIBLE
                }

                val userSession = UserSessionManager.getInstance()

                // The rating block is shown only when the signed-in user is male.
                if (userSession.isMale) {
                    llRattingMain.visibility = View.VISIBLE
                } else {
                    llRattingMain.visibility = View.GONE
                }

                //延时更新评分
                val handler = Handler(Looper.getMainLooper())
                // Every bind of this row posts a new ScoreTipUpdater, given this adapter and the
                // rating description view, to run on the main thread 500 ms later.
                handler.postDelayed(ScoreTipUpdater(this@UserMaleDetailRvAdapter, tvWaitestText),500)

                userDetail?.let { userDetailResponse: UserDetailResponse ->

                    if (userDetailResponse.data.can_score == 1) {
                        if (userDetailResponse.data.user_score >= 6) {
                            val userScoreString = "重评\n(" + userDetailResponse.data.user_score + "分)"
                            userScore = userDetailResponse.data.user_score
                            llRattingMain.setBackgroundResource(R.drawable.bg_xq_pf_big)
                            // The span from index 2 to the end shrinks everything after the first
                            // two characters to 11dp. For a score of 8 the text has 7 characters,
                            // so the newline and the bracketed score are drawn small.
                            val spannableString = SpannableStringBuilder(userScoreString)
                            spannableString.setSpan(
                                AbsoluteSizeSpan(11, true),
                                2,
                                userScoreString.length,
                                0
                            )
                            tvRattingNum.text = spannableString
                        } else {
                            tvRattingNum.text = "评分"
                        }
                    } else {
                        // When scoring is not allowed, the label is written only for a score of 6
                        // or more. A lower score leaves the text as the layout or a previous bind
                        // set it.
                        if (userDetailResponse.data.user_score >= 6) {
                            userScore = userDetailResponse.data.user_score
                            tvRattingNum.text = "${userDetailResponse.data.user_score}分"
                        }
                    }

                    // The click listener is attached only when userDetail is present; without it,
                    // the block gets no new listener on this bind.
                    llRattingMain.setOnClickListener(
                        ScoreRateClickListener(
                            userDetailResponse,
                            this,
                            llRattingMain,
                            tvRattingNum,
                            tvWaitestText
                        )
                    )

                }



                // Each bind gives the banner a new adapter over the same list, and the page
                // listener added next links banner swipes to the thumbnail selection and scroll.
                banner.setAdapter(
                    UserMaleDetailBannerAdapter(
                        UserMaleDetailBannerAdapter.TYPE_PHOTO,
                        list
                    )
                )
                banner.addOnPageChangeListener(
                    BannerPageChangeListener(
                        this,
                        list = list,
                        view = rvImgThumbnail
                    ))
                rvImgThumbnail.layoutManager =
                    LinearLayoutManager(rvImgThumbnail.context, RecyclerView.HORIZONTAL, false)
                rvImgThumbnail.adapter = mPhotoAdapter
                // The thumbnails use the banner's list, and a tap on one is handled by
                // BannerItemClickListener, which holds the banner.
                mPhotoAdapter.setList(list)
                mPhotoAdapter.setOnItemClickListener(BannerItemClickListener(banner))

                // Reopens the banner at the selected thumbnail, with the index shifted by one, so
                // selection 0 passes 1 and selection 2 passes 3.
                banner.setCurrentItem(mPhotoAdapter.selectedPosition + 1)

                userDetail?.let { userDetailResponse: UserDetailResponse ->
                    userDetailResponse.data?.let { data ->
                        //设置昵称
                        val ivOnlineStatus = holder.getView<ImageView>(R.id.iv_online_status)
                        // Shows the name, then age, city and constellation joined with slashes.
                        // The vip and check tags are gone unless AppUtils.isOne holds for is_vip
                        // and is_confirmed respectively.
                        holder
                            .setText(R.id.tv_name, data.nickname)
                            .setText(
                                R.id.tv_age,
                                "${data.age}岁/ ${data.city_name}/ ${data.constellation}"
                            )
                            .setGone(
                                R.id.iv_tag_vip,
                                !AppUtils.isOne(data.is_vip)
                            )
                            .setGone(
                                R.id.iv_tag_check,
                                !AppUtils.isOne(data.is_confirmed)
                            )

                        // Values 1 and 2 differ only in the dot colour. Both show status·distance
                        // with the distance highlighted when it is non-empty, and the status alone
                        // otherwise. Value 3 shows a distance label with a transparent dot, or
                        // blank text when there is no distance. Any other value leaves the text
                        // and dot as a previous bind set them.
                        when (data.online_icon) {
                            1 -> {
                                if (!TextUtils.isEmpty(data.distance)) {
                                    holder.setText(R.id.tv_online_status, "${data.online_status}·${data.distance}")
                                    holder.getView<VariableColorTextView>(R.id.tv_online_status)
                                        .highlightText(data.distance, Color.parseColor("#FFFFE76A"))
                                } else {
                                    holder.setText(R.id.tv_online_status, data.online_status)
                                }

                                ivOnlineStatus.setBackgroundColor(Color.parseColor("#FF68E1B5"))

                            }
                            2 -> {
                                if (!TextUtils.isEmpty(data.distance)) {
                                    holder.setText(R.id.tv_online_status, "${data.online_status}·${data.distance}")
                                    holder.getView<VariableColorTextView>(R.id.tv_online_status)
                                        .highlightText(data.distance, Color.parseColor("#FFFFE76A"))
                                } else {
                                    holder.setText(R.id.tv_online_status, data.online_status)
                                }

                                ivOnlineStatus.setBackgroundColor(Color.parseColor("#FFF99865"))
                            }
                            3 -> {
                                if (!TextUtils.isEmpty(data.distance)) {
                                    holder.setText(R.id.tv_online_status, "距离·${data.distance}")
                                    holder.getView<VariableColorTextView>(R.id.tv_online_status)
                                        .highlightText(data.distance, Color.parseColor("#FFFFE76A"))
                                } else {
                                    holder.setText(R.id.tv_online_status, "")
                                }

                                ivOnlineStatus.setBackgroundColor(Color.TRANSPARENT)
                            }
                            else -> {

                            }
                        }

                    }
                }
            }
            //基本信息
            2 -> {
                // The type 2 payload is the profile data, and its tags come from the activity's
                // buildInfoItems. They flow left-aligned in wrapping rows. A null payload leaves
                // the list untouched.
                val data = item.getData<Any?>() as UserDetailResponse.Data?
                data?.let {
                    val rvBasic: RecyclerView = holder.getView(R.id.rv_basic)
                    val layoutManager = FlexboxLayoutManager(rvBasic.context)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.justifyContent = JustifyContent.FLEX_START

                    rvBasic.layoutManager = layoutManager
                    rvBasic.adapter = mBasicAdapter
                    mBasicAdapter.setList(activity.buildInfoItems(data))
                }

            }
            //签名
            3 -> {
                val sign = item.getData<Any?>() as String?
                holder.setText(R.id.tv_sign,sign)
            }
            //视频
            4 -> {
                // Only indices 0 to 2 are shown, while videoCount keeps the full size. For
                // example, 5 videos show 3 with a count of 5, and the all-videos link becomes
                // visible because 5 > 3.
                val list = item.getData<Any?>() as List<AlumListResponse.ItemData>?
                val rvVideo: RecyclerView = holder.getView(R.id.rv_video)
                rvVideo.layoutManager =
                    LinearLayoutManager(rvVideo.context, RecyclerView.HORIZONTAL, false)
                rvVideo.adapter = mVideoAdapter
                val tempList = ArrayList<AlumListResponse.ItemData>()
                // With a null list nothing is added, the count and link visibility keep their
                // earlier values, and the click listener receives null.
                if (list != null) {
                    list.forEachIndexed { index, itemData ->
                        if (index <= 2) {
                            tempList.add(itemData)
                        }
                    }
                    mVideoAdapter.videoCount = list.size
                    holder.setVisible(R.id.tv_all_video, list.size > 3)
                }

                mVideoAdapter.setList(tempList)
                //打开所有视频
                holder.getView<TextView>(R.id.tv_all_video)
                    .setOnClickListener(OpenAllVideosClick(list))

            }
            //身材相貌
            5 -> {
                val data = item.getData<Any?>() as UserDetailResponse.Data.InformationData?
                val tempList = ArrayList<UserDetailResponse.ItemData>()

                // Figure tags come before interest tags. A null payload yields an empty list,
                // which clears the body tags.
                data?.let { bean ->
                    tempList.addAll(bean.figure)
                    tempList.addAll(bean.interest)

                }

                val rvBodyList: RecyclerView = holder.getView(R.id.rv_body_list)
                val layoutManager = FlexboxLayoutManager(rvBodyList.context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START

                rvBodyList.layoutManager = layoutManager
                rvBodyList.adapter = mBodyAdapter
                mBodyAdapter.setList(tempList)
            }
            //动态
            6 -> {
                // The all-dynamics link is always hidden here. The title icon changes only when
                // the signed-in user's id equals the profile id, so other viewers keep the
                // layout's icon.
                holder.setVisible(R.id.tv_all_dynamic, false)
                val userSession = UserSessionManager.getInstance()
                val electionUserId = userSession.userId
                userDetail?.let { userDetailResponse: UserDetailResponse ->
                    userDetailResponse?.data?.let { data ->
                        if (electionUserId == data.id) {
                            holder.setImageResource(R.id.iv_title, R.drawable.icon_title_my_dynamic)
                        }
                    }
                }

            }
            8 -> {
                // The type 8 payload is a single dynamic, handed to the card together with the
                // activity, its fragment manager and false.
                val dynamicItem = item.getData<Any?>() as BaseDynamicInfoResponse?
                val dynamicItemViewCard = holder.getView<DynamicItemViewCard>(R.id.dynamic_card_item)
                dynamicItemViewCard.bind(dynamicItem, activity.supportFragmentManager, activity, false)
            }
            9 -> {
                val userSession = UserSessionManager.getInstance()
                val electionUserId = userSession.userId
                // The profile owner gets the invitation-to-post tip, with the retry button left as
                // is. Anyone else gets the plain no-dynamics tip with the button gone. Without
                // userDetail, the id is compared against null.
                if (electionUserId == userDetail?.data?.id) {
                    holder.setText(R.id.tv_tips, "暂无动态，赶快去发布吧~")
                } else {
                    holder
                        .setText(R.id.tv_tips, "暂无动态~")
                        .setGone(R.id.btn_retry, true)
                }
                // ClearRetryClickListener is an object, so one instance serves every placeholder
                // row.
                holder.getView<Button>(R.id.btn_retry).setOnClickListener(
                    ClearRetryClickListener
                )
            }
        }
    }
}
