/*
 * Binds a multi-type user card list: each DataEntity row is routed by its view type to a layout
 * registered in init and filled in convert, covering a photo header, basic info chips, interests,
 * signature, a video preview and dynamics. Most sections host a nested RecyclerView whose adapter
 * is one lazily created instance reused on every bind, so a rebind replaces that adapter's list
 * instead of building a new adapter. The header row reads the user stored earlier by setUserInfo
 * and links a photo banner with a thumbnail strip through the shared photoAdapter. buildInfoItems
 * turns one user into the ordered chip list shown in the basic info row.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.DensityUtil
import app.util.NumberUtils
import com.business.adapter.DataEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.detail.adapter.DetailBasicItem
import com.raldaro.activity.activity.detailcard.UserDetailBasicRvAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailBannerAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailBodyRvAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailDynamicRvAdapter
import com.raldaro.activity.activity.detailcard.UserMaleDetailVideoRvAdapter
import com.raldaro.activity.activity.detailcard.male.UserMaleDetailPhotoRvAdapter
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.network.response.CardNextResponse
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.UserSessionManager
import com.raldaro.activity.widget.VariableColorTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.youth.banner.Banner
import io.rong.imkit.picture.decoration.GridSpacingItemDecoration

/**
 * Starts with null data, so rows arrive later through the base adapter's list setters; fm and
 * activity are only forwarded to the dynamic adapter.
 */
class UserMaleCardRvAdapter(var fm: FragmentManager, var activity: AppCompatActivity) : BaseMultiItemQuickAdapter<DataEntity, BaseViewHolder>(null) {
    private val bodyAdapter by lazy { UserMaleDetailBodyRvAdapter() }
    internal val photoAdapter by lazy { UserMaleDetailPhotoRvAdapter() }
    private val videoAdapter by lazy { UserMaleDetailVideoRvAdapter() }
    private val dynamicAdapter by lazy { UserMaleDetailDynamicRvAdapter(fm, activity) }
    private val basicAdapter by lazy { UserDetailBasicRvAdapter() }
    /**
     * Set by setUserInfo and read only by the banner branch; while it is null, name, age, tags and
     * online status are not written on bind.
     */
    private var userInfo: CardNextResponse.Data.UserInfo? = null
    /**
     * Holds the thumbnail strip from the latest banner bind so the thumbnail getter can expose it;
     * null until that row has been bound.
     */
    private var thumbnailView: RecyclerView? = null

    val thumbnail: View?
        get() = thumbnailView

    /**
     * Each constant is paired with one layout here, and convert switches on the same constants to
     * fill that layout.
     */
    init {
        addItemType(TYPE_BANNER, R.layout.item_detail_banner_new)
        addItemType(TYPE_BODY, R.layout.item_detail_body)
        addItemType(TYPE_WHITE, R.layout.item_line_white)
        addItemType(TYPE_SIGN, R.layout.item_detail_sign)
        addItemType(TYPE_BASIC_INFO, R.layout.item_detail_info_card)
        addItemType(TYPE_DYNAMIC, R.layout.item_common_detail_dynamic)
        addItemType(TYPE_VIDEO, R.layout.item_detail_video)
    }

    /**
     * Has to run before the banner row binds, or be followed by a rebind, for the header to show
     * this user.
     */
    fun setUserInfo(userDetailResponse: CardNextResponse.Data.UserInfo) {
        userInfo = userDetailResponse
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DataEntity) {
        when (holder.itemViewType) {
            TYPE_BANNER -> {
                val bannerPhotos: List<AlumListResponse.ItemData> = item.getData() ?: emptyList()
                val user = userInfo
                if (null != user) {
                    // Example: online_status "Online" with distance "3km" gives "Online·3km"; an
                    // empty distance leaves online_status as it is.
                    var status = user.online_status
                    status =
                        if (!TextUtils.isEmpty(user.distance)) {
                            user.online_status + "·" + user.distance
                        } else status
                    holder.setText(R.id.tv_name, user.nickname)
                        .setText(R.id.tv_age, "${user.age}岁/ ${user.city_name}/ ${user.constellation}")
                        .setGone(R.id.iv_tag_vip, !AppUtils.isOne(user.is_vip))
                        .setGone(R.id.iv_tag_check, !AppUtils.isOne(user.is_confirmed))
                        .setText(R.id.tv_online_status, status)
                    val img = holder.getView<ImageView>(R.id.iv_online_status)
                    // Icons 1 and 2 set the same text and differ only in dot color; 3 swaps the
                    // status word for a fixed distance prefix, or clears the text, and makes the
                    // dot transparent; any other value keeps the text set above and does not touch
                    // the dot.
                    when (user.online_icon) {
                        1 -> {
                            if (!TextUtils.isEmpty(user.distance)) {
                                holder.setText(R.id.tv_online_status, "${user.online_status}·${user.distance}")
                                    .getView<VariableColorTextView>(R.id.tv_online_status)
                                    .highlightText(user.distance, Color.parseColor("#FFFFE76A"))
                            } else {
                                holder.setText(R.id.tv_online_status, user.online_status)
                            }
                            img.setBackgroundColor("#FF68E1B5".toColorInt())
                        }
                        2 -> {
                            if (!TextUtils.isEmpty(user.distance)) {
                                holder.setText(R.id.tv_online_status, "${user.online_status}·${user.distance}")
                                    .getView<VariableColorTextView>(R.id.tv_online_status)
                                    .highlightText(user.distance, Color.parseColor("#FFFFE76A"))
                            } else {
                                holder.setText(R.id.tv_online_status, user.online_status)
                            }
                            img.setBackgroundColor("#FFF99865".toColorInt())
                        }
                        3 -> {
                            if (!TextUtils.isEmpty(user.distance)) {
                                holder.setText(R.id.tv_online_status, "距离·${user.distance}")
                                    .getView<VariableColorTextView>(R.id.tv_online_status)
                                    .highlightText(user.distance, Color.parseColor("#FFFFE76A"))
                            } else {
                                holder.setText(R.id.tv_online_status, "")
                            }
                            img.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }
                }
                val bannerView = holder.getView<Banner<AlumListResponse.ItemData, UserMaleDetailBannerAdapter>>(R.id.viewpager)
                val thumbnailView = holder.getView<RecyclerView>(R.id.rv_img_thumbnail)
                this.thumbnailView = holder.getView(R.id.rv_img_thumbnail)
                // bannerPhotos falls back to an empty list when the entity carries no data, so the
                // banner and the thumbnail strip always get a list.
                bannerView.setAdapter(UserMaleDetailBannerAdapter(UserMaleDetailBannerAdapter.TYPE_CARD, bannerPhotos))
                bannerView.addOnPageChangeListener(BannerPageChangeListener(this, bannerPhotos, thumbnailView))
                if (null != bannerPhotos && bannerPhotos.size == 1) {
                    thumbnailView.visibility = View.VISIBLE
                } else {
                    thumbnailView.visibility = View.VISIBLE
                }
                thumbnailView.layoutManager = LinearLayoutManager(thumbnailView.context, LinearLayoutManager.HORIZONTAL, false)
                thumbnailView.adapter = photoAdapter
                // The strip and the banner show the same bannerPhotos, and a thumbnail tap moves
                // the banner through ThumbnailClickListener.
                photoAdapter.setList(bannerPhotos)
                photoAdapter.setOnItemClickListener(ThumbnailClickListener(bannerView))
                // Re-selects the banner from photoAdapter.selectedPosition with the same +1 shift
                // as a thumbnail tap, e.g. selectedPosition 2 moves the banner to item 3.
                bannerView.setCurrentItem(photoAdapter.selectedPosition + 1)
            }
            TYPE_BASIC_INFO -> {
                // This row reads its own UserInfo from the entity, not the one from setUserInfo;
                // when that is null the row's list is left as it was.
                val userInfo = item.getData<CardNextResponse.Data.UserInfo>()
                userInfo?.let {
                    val rvUserDetailBasicInfo = holder.getView<RecyclerView>(R.id.rv_basic)
                    val fb = FlexboxLayoutManager(rvUserDetailBasicInfo.context)
                    fb.flexDirection = FlexDirection.ROW
                    fb.justifyContent = JustifyContent.FLEX_START
                    rvUserDetailBasicInfo.layoutManager = fb
                    rvUserDetailBasicInfo.adapter = basicAdapter
                    // Chips come in buildInfoItems order and wrap along rows from the start edge.
                    basicAdapter.setList(buildInfoItems(it))

                }
            }
            TYPE_SIGN -> holder.setText(R.id.tv_sign, item.getData<String>())
            TYPE_BODY -> {
                // A null Information yields an empty list, which still replaces whatever the
                // shared body adapter held before.
                val userInfo = item.getData<CardNextResponse.Data.UserInfo.Information>()
                val interests: MutableList<UserDetailResponse.ItemData> = ArrayList()
                if (null != userInfo) {
                    interests.addAll(userInfo.interest)
                }
                val rvBody = holder.getView<RecyclerView>(R.id.rv_body_list)
                val fb = FlexboxLayoutManager(rvBody.context)
                fb.flexDirection = FlexDirection.ROW
                fb.justifyContent = JustifyContent.FLEX_START
                rvBody.layoutManager = fb
                rvBody.adapter = bodyAdapter
                // convert runs on every bind of this row, so the check keeps the spacing
                // decoration from being added again and stacking its gaps.
                if (rvBody.itemDecorationCount == 0) {
                    val space = DensityUtil.dp2px(12f)
                    rvBody.addItemDecoration(GridSpacingItemDecoration(2, space, false))
                }
                bodyAdapter.setList(interests)
            }
            TYPE_VIDEO -> {
                val bannerPhotos: List<*> = item.getData() ?: emptyList<Any>()
                val rvVideo = holder.getView<RecyclerView>(R.id.rv_video)
                rvVideo.layoutManager = LinearLayoutManager(rvVideo.context, LinearLayoutManager.HORIZONTAL, false)
                rvVideo.adapter = videoAdapter
                // Only the first three items go into the preview: i is 0, 1 and 2 for them, and
                // i++ <= 2 fails from the fourth on, so five videos give three preview items.
                val subVideos: MutableList<AlumListResponse.ItemData> = ArrayList()
                if (null != bannerPhotos) {
                    var i = 0
                    for (o in bannerPhotos) {
                        // Every element must be an AlumListResponse.ItemData, otherwise this cast
                        // throws.
                        val obj = o as AlumListResponse.ItemData
                        if (i++ <= 2) {
                            subVideos.add(obj)
                        }
                    }
                    // videoCount gets the full size, not the preview size; with five videos it is
                    // 5 and the "all" link shows because 5 > 3.
                    videoAdapter.videoCount = bannerPhotos.size
                    holder.setVisible(R.id.tv_all_video, bannerPhotos.size > 3)
                }
                videoAdapter.setList(subVideos)
                // The listener receives the whole list, not the three-item preview.
                holder.getView<TextView>(R.id.tv_all_video).setOnClickListener(VideoListClickListener(bannerPhotos))
            }
            TYPE_DYNAMIC -> {
                // A LinkedHashSet keeps insertion order, so the element taken below is the first
                // dynamic that was added.
                val dynamics = item.getData<LinkedHashSet<BaseDynamicInfoResponse>>()
                val rvDynamic = holder.getView<RecyclerView>(R.id.rv_dynamic)
                rvDynamic.visibility = View.VISIBLE
                rvDynamic.layoutManager = LinearLayoutManager(rvDynamic.context)
                rvDynamic.adapter = dynamicAdapter
                dynamicAdapter.setList(dynamics)
                // With null dynamics the "all" link keeps its earlier visibility and listener,
                // while an empty set hides it.
                if (null != dynamics) {
                    if (dynamics.isNotEmpty()) {
                        // The link opens the dynamic list for the first dynamic's uid only.
                        val userId = dynamics.toTypedArray()[0] as BaseDynamicInfoResponse
                        holder.getView<TextView>(R.id.tv_all_dynamic).setOnClickListener(DynamicListClickListener(userId))
                    } else {
                        holder.setGone(R.id.tv_all_dynamic, true)
                    }
                }
            }
        }
    }

    /**
     * Adds one chip per present field in a fixed order (weight, education, build, height, WeChat,
     * relationship, emotion, work, then figure tags) and skips empty fields, so the result can be
     * empty.
     */
    fun buildInfoItems(data: CardNextResponse.Data.UserInfo): List<DetailBasicItem> {
        val infoItems = mutableListOf<DetailBasicItem>()
        // Example: weight "65" gives toInt 65 and the text "65KG"; when toInt gives 0 the value is
        // kept unchanged only if it already contains "KG", and otherwise no weight chip is added.
        if (NumberUtils.toInt(data.weight) != 0) {
            infoItems.add(DetailBasicItem("${data.weight}KG", "体重", R.drawable.ic_zly_tz))
        } else if (data.weight.contains("KG")) {
            infoItems.add(DetailBasicItem(data.weight, "体重", R.drawable.ic_zly_tz))
        }

        if (!TextUtils.isEmpty(data.education)) {
            infoItems.add(DetailBasicItem(data.education, "学历", R.drawable.ic_zly_xl))
        }

        if (!TextUtils.isEmpty(data.information.bodily)) {
            infoItems.add(DetailBasicItem(data.information.bodily, "身材", R.drawable.ic_zly_sc))
        }

        // Height follows the weight rule with "CM" as the unit.
        if (NumberUtils.toInt(data.height) != 0) {
            infoItems.add(DetailBasicItem("${data.height}CM", "身高", R.drawable.ic_zly_sg))
        } else if (data.height.contains("CM")) {
            infoItems.add(DetailBasicItem(data.height, "身高", R.drawable.ic_zly_sg))
        }

        if (!TextUtils.isEmpty(data.wechat)) {
            infoItems.add(DetailBasicItem(data.wechat, "微信", R.drawable.ic_zly_sg))
        }

        // The relationship chip is added only when checkAccess(2) is false and the session is not
        // in person mode.
        if (!UserSessionManager.getInstance().checkAccess(2) && !UserSessionManager.getInstance().isPersonMode) {
            if (!TextUtils.isEmpty(data.relationship)) {
                infoItems.add(DetailBasicItem("寻找关系 : ${data.relationship}", "交友目的", R.drawable.ic_zly_xzgx))
            }
        }

        if (!TextUtils.isEmpty(data.emotion)) {
            infoItems.add(DetailBasicItem("感情状态 : ${data.emotion}", "感情状态", R.drawable.ic_zly_gxzk))
        }

        if (!TextUtils.isEmpty(data.work)) {
            infoItems.add(DetailBasicItem(data.work, "职业", R.drawable.ic_zly_zy))
        }

        // Each figure entry becomes a chip with its name and an empty label, built with the
        // two-argument DetailBasicItem constructor.
        if (data.information.figure != null && data.information.figure.size >= 1) {
            for (i in data.information.figure) {
                infoItems.add(DetailBasicItem(i.name, ""))
            }
        }
        return infoItems
    }

    /**
     * These ids are the keys that link addItemType layouts in init to the branches of convert;
     * they are not in display order.
     */
    companion object {
        /**
         * 顶部轮播类型
         */
         const val TYPE_BANNER = 1

        /**
         * 分割线
         */
        private const val TYPE_WHITE = 7

        /**
         * 个性签名类型
         */
         const val TYPE_SIGN = 3

        /**
         * 基本资料卡片
         */
         const val TYPE_BASIC_INFO = 2

        /**
         * 描述
         */
         const val TYPE_BODY = 5

        /**
         * 动态
         */
         const val TYPE_DYNAMIC = 6

        /**
         * 视频
         */
         const val TYPE_VIDEO = 4

        /**
         * Returns the same photoAdapter instance that the banner row binds, for code that holds
         * only an adapter reference.
         */
        fun getPhotoAdapter(adapter: UserMaleCardRvAdapter): UserMaleDetailPhotoRvAdapter {
            return adapter.photoAdapter
        }
    }
}
