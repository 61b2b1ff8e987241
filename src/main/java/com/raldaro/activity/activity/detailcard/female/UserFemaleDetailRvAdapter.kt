/*
 * Binds the rows of a user detail card list, picking a layout and a binding branch from each
 * DataEntity's item type registered in init. Each branch casts the entity's data to the type that
 * row expects. Several rows hand that data to a lazily created child adapter inside a nested
 * RecyclerView. Header text, the dynamic title icon and the empty-dynamic tips also read the
 * UserDetailResponse stored by setUserDetail, so it needs to be set before those rows are bound.
 * The owner check compares the session's userId with that response's data id.
 */
package com.raldaro.activity.activity.detailcard.female

import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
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

class UserFemaleDetailRvAdapter(var fm: FragmentManager, var activity: CommonDetailActivity) :
    BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * Child adapters are created on first use and kept for the outer adapter's life; each bind
     * re-attaches the same instance and replaces its list.
     */
    private val bodyRvAdapter by lazy { UserMaleDetailBodyRvAdapter() }
    private val videoRvAdapter by lazy { UserMaleDetailVideoRvAdapter() }
    internal val photoRvAdapter by lazy { UserFemaleDetailPhotoRvAdapter() }
    private val paramsRvAdapter by lazy { UserFemaleDetailParamsRvAdapter() }
    private val basicRvAdapter by lazy { UserDetailBasicRvAdapter() }
    /**
     * Set only through setUserDetail; while null, type 1 leaves its header text untouched and
     * types 6 and 10 take their non-owner path.
     */
    private var userDetail: UserDetailResponse? = null

    init {
        addItemType(1, R.layout.item_detail_female_banner)
        // 期待
        addItemType(5, R.layout.item_detail_body)
        // Type 7 has no branch in convert, so its layout is shown as inflated with nothing bound.
        addItemType(7, R.layout.item_line_white)
        // 个签
        addItemType(3, R.layout.item_detail_sign)
        // 基础
        addItemType(2, R.layout.item_detail_info_female)
        // 动态title
        addItemType(6, R.layout.item_common_detail_dynamic)
        // 动态卡片
        addItemType(9, R.layout.item_layout_dynamic_card_item)
        // 视频
        addItemType(4, R.layout.item_detail_photo)
        // 参数
        addItemType(8, R.layout.item_detail_params)
        // 无动态
        addItemType(10, R.layout.item_detail_dynamic_empty)
    }

    override fun convert(holder: BaseViewHolder, item: DataEntity) {
        // Dispatches on the registered item type; a type without a branch binds nothing.
        when (holder.itemViewType) {
            1 -> {
                // The cast is unchecked, so a type 1 entity must carry a list of album items or
                // null.
                val data = item.getData<Any?>() as List<AlumListResponse.ItemData>?
                val viewPager = holder.getView<Banner<AlumListResponse.ItemData, UserMaleDetailBannerAdapter>>(R.id.viewpager)
                val rvThumb = holder.getView<RecyclerView>(R.id.rv_img_thumbnail)
                // The thumbnail strip is hidden only when exactly one photo exists; for example,
                // size 1 hides it, while a null list, size 0 or size 3 keeps it visible.
                rvThumb.isGone = data != null && data.size == 1
                viewPager.setAdapter(UserMaleDetailBannerAdapter(UserMaleDetailBannerAdapter.TYPE_PHOTO, data))
                // Page changes are reported to FemaleDetailPageListener together with the
                // thumbnail strip, and thumbnail taps reach the banner through
                // BannerItemClickListener.
                viewPager.addOnPageChangeListener(FemaleDetailPageListener(this, data, rvThumb))
                rvThumb.layoutManager = LinearLayoutManager(rvThumb.context, RecyclerView.HORIZONTAL, false)
                rvThumb.adapter = photoRvAdapter
                photoRvAdapter.setList(data)
                photoRvAdapter.setOnItemClickListener(BannerItemClickListener(viewPager))
                // The banner page requested is one more than the thumbnail adapter's
                // selectedPosition, so selectedPosition 0 asks for page 1.
                viewPager.setCurrentItem(photoRvAdapter.selectedPosition + 1)

                // Header fields are filled only after setUserDetail has supplied data; otherwise
                // the views keep what the layout or an earlier bind left.
                userDetail?.data?.let {
                    val viewOnlineStatus =  holder.getView<ImageView>(R.id.iv_online_status)
                    holder.setText(R.id.tv_name, it.nickname)
                        .setText(R.id.tv_age, "${it.age}岁/ ${it.city_name}/ ${it.constellation}")
                        .setGone(R.id.iv_tag_vip, !AppUtils.isOne(it.is_vip))
                        .setGone(R.id.iv_tag_check, !AppUtils.isOne(it.is_confirmed))
                    // online_icon chooses the status text and the indicator color; values 1 and 2
                    // format the text the same way and differ only in color, and any other value
                    // changes neither.
                    when (it.online_icon) {
                        1 -> {
                            // With a distance, the text becomes status·distance and only the
                            // distance part is highlighted; for example, status A and distance B
                            // give A·B with B highlighted.
                            if (!TextUtils.isEmpty(it.distance)) {
                                holder.setText(R.id.tv_online_status, "${it.online_status}·${it.distance}")
                                val tvStatus = holder.getView<VariableColorTextView>(R.id.tv_online_status)
                                tvStatus.highlightText(it.distance, Color.parseColor("#FFFFE76A"))
                            } else {
                                holder.setText(R.id.tv_online_status, it.online_status)
                            }
                            viewOnlineStatus.setBackgroundColor(Color.parseColor("#FF68E1B5"))
                        }
                        2 -> {
                            if (!TextUtils.isEmpty(it.distance)) {
                                holder.setText(R.id.tv_online_status, "${it.online_status}·${it.distance}")
                                val tvStatus = holder.getView<VariableColorTextView>(R.id.tv_online_status)
                                tvStatus.highlightText(it.distance, Color.parseColor("#FFFFE76A"))
                            } else {
                                holder.setText(R.id.tv_online_status, it.online_status)
                            }
                            viewOnlineStatus.setBackgroundColor(Color.parseColor("#FFF99865"))
                        }
                        3 -> {
                            if (!TextUtils.isEmpty(it.distance)) {
                                // This case shows a fixed prefix before the distance instead of
                                // the status, and clears the text when the distance is empty.
                                holder.setText(R.id.tv_online_status, "距离·${it.distance}")
                                val tvStatus = holder.getView<VariableColorTextView>(R.id.tv_online_status)
                                tvStatus.highlightText(it.distance, Color.parseColor("#FFFFE76A"))
                            } else {
                                holder.setText(R.id.tv_online_status, "")
                            }
                            viewOnlineStatus.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }
                }
            }

            2 -> {
                // Null data skips binding, so the nested list keeps what it held before; otherwise
                // the flex rows are filled from the activity's buildInfoItems for this data.
                val data = item.getData<Any?>() as UserDetailResponse.Data?
                data?.let {
                    val rvBasic = holder.getView<RecyclerView>(R.id.rv_basic)
                    val layoutManager = FlexboxLayoutManager(rvBasic.context)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.justifyContent = JustifyContent.FLEX_START
                    rvBasic.layoutManager = layoutManager
                    rvBasic.adapter = basicRvAdapter
                    basicRvAdapter.setList(activity.buildInfoItems(data))
                }
            }

            3 -> {
                // The signature text comes straight from the entity, and a null string is passed
                // to setText as it is.
                holder.setText(R.id.tv_sign, item.getData<Any?>() as String?)
            }

            4 -> {
                val data = item.getData<Any?>() as List<AlumListResponse.ItemData>?
                val rvVideo = holder.getView<RecyclerView>(R.id.rv_video)
                rvVideo.layoutManager = LinearLayoutManager(rvVideo.context, RecyclerView.HORIZONTAL, false)
                rvVideo.adapter = videoRvAdapter
                // Only the first three items (indexes 0 to 2) are shown, while videoCount keeps
                // the full size; for example, 5 items show 3, set videoCount to 5 and reveal the
                // see-all view, while exactly 3 items hide it.
                val list = mutableListOf<AlumListResponse.ItemData>()
                // When data is null, the nested list is emptied, but videoCount and the see-all
                // visibility keep their earlier values.
                if (data != null) {
                    data.forEachIndexed { index, item ->
                        if (index <= 2) {
                            list.add(item)
                        }
                    }
                    videoRvAdapter.videoCount = data.size
                    holder.setVisible(R.id.tv_all_video, data.size > 3)
                }
                videoRvAdapter.setList(list)
                // The see-all view opens the photo screen with the full, untrimmed list.
                holder.getView<TextView>(R.id.tv_all_video).setOnClickListener(PhotoListClickListener(data))
            }

            5 -> {
                val data = item.getData<Any?>() as UserDetailResponse.Data.ExpectData?
                val list: MutableList<UserDetailResponse.ItemData> = mutableListOf()
                // Interest tags come first, then figure tags; each list is added only when it is
                // non-empty and its first element is non-null, so interest [a, b] with an empty
                // figure yields [a, b].
                if (data != null) {
                    data.interest?.run {
                        if (this.isNotEmpty() && this[0] != null) {
                            list.addAll(this)
                        }
                    }
                    data.figure?.run {
                        if (this.isNotEmpty() && this[0] != null) {
                            list.addAll(this)
                        }
                    }
                }
                val rvBodyList = holder.getView<RecyclerView>(R.id.rv_body_list)
                val layoutManager = FlexboxLayoutManager(rvBodyList.context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                rvBodyList.layoutManager = layoutManager
                rvBodyList.adapter = bodyRvAdapter
                bodyRvAdapter.setList(list)
            }

            6 -> {
                // The see-all view is always hidden here, and the title icon is reset to its
                // default before the owner check.
                holder.setVisible(R.id.tv_all_dynamic, false)
                holder.setImageResource(R.id.iv_title, R.drawable.ic_tddt_female)
                val userId = UserSessionManager.getInstance().userId
                // The icon switches only when detail data exists and its id equals the session
                // userId.
                if (userDetail?.data != null && userId == userDetail?.data?.id) {
                    holder.setImageResource(R.id.iv_title, R.drawable.icon_title_my_dynamic)
                }
            }

            8 -> {
                // Collects the non-empty expectation fields in a fixed order: age, work,
                // education, height, weight, emotion, bodily; null data leaves the list empty,
                // which clears the nested adapter.
                val list = mutableListOf<String>()
                val data = item.getData<Any?>() as UserDetailResponse.Data.ExpectData?
                data?.let {
                    if (it.age.isNotEmpty()) {
                        list.add(it.age)
                    }
                    if (it.work.isNotEmpty()) {
                        list.add(it.work)
                    }
                    if (it.education.isNotEmpty()) {
                        list.add(it.education)
                    }
                    if (it.height.isNotEmpty()) {
                        list.add(it.height)
                    }
                    if (it.weight.isNotEmpty()) {
                        list.add(it.weight)
                    }
                    if (it.emotion.isNotEmpty()) {
                        list.add(it.emotion)
                    }
                    if (it.bodily.isNotEmpty()) {
                        list.add(it.bodily)
                    }
                }
                // Unlike the other flex rows, this layout manager is built from the adapter's
                // context rather than the nested RecyclerView's.
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                val rvParams = holder.getView<RecyclerView>(R.id.rv_params)
                rvParams.layoutManager = layoutManager
                rvParams.adapter = paramsRvAdapter
                paramsRvAdapter.setList(list)
            }

            9 -> {
                val data = item.getData<Any?>() as BaseDynamicInfoResponse?
                val dynamicCart = holder.getView<DynamicItemViewCard>(R.id.dynamic_card_item)
                // The card is bound with the activity's own fragment manager, not the fm field of
                // this adapter.
                dynamicCart.bind(data, activity.supportFragmentManager, activity, false)
            }

            10 -> {
                val userId = UserSessionManager.getInstance().userId
                // The owner sees the longer publishing prompt and the retry button keeps its
                // visibility; anyone else sees the shorter tip with the button gone.
                if (userDetail?.data != null && userId == userDetail?.data?.id) {
                    holder.setText(R.id.tv_tips, "暂无动态，赶快去发布吧~")
                } else {
                    holder.setText(R.id.tv_tips, "暂无动态~").setGone(R.id.btn_retry, true)
                }
                // The listener is attached in both cases, using the single shared
                // RetryClickListener instance.
                holder.getView<Button>(R.id.btn_retry).setOnClickListener(RetryClickListener.instance)
            }

        }
    }

    /**
     * Stores the response for later binds only; it does not notify the adapter, so rows already
     * bound keep their old header and owner state until they are rebound.
     */
    fun setUserDetail(userDetailResponse: UserDetailResponse) {
        userDetail = userDetailResponse
    }
}
