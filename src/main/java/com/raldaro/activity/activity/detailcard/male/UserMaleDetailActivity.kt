/*
 * Turns profile, photo gallery, video gallery and dynamics responses into ordered list rows, each
 * tagged with a UserDetailMaleRvItemType code, and sets up the like, chat and gift controls. The
 * class overrides CommonDetailActivity hooks. The four-argument buildDataEntities clears and
 * refills the shared dataList for the whole screen. The one-argument form maps dynamics to item
 * rows only. createAdapter always returns the same lazily built adapter.
 */
package com.raldaro.activity.activity.detailcard.male

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.adapter.DataEntity
import com.raldaro.activity.R
import com.raldaro.activity.activity.detailcard.CommonDetailActivity
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.UserSessionManager
import kotlinx.android.synthetic.main.activity_user_common_detail.*
import kotlin.jvm.internal.Ref

@Route(path = "/RouterPathConstants/UserMaleDetailActivity")
class UserMaleDetailActivity : CommonDetailActivity() {

    /**
     * The four-argument buildDataEntities clears this list, refills it and returns this same
     * instance, so a collection returned earlier changes on the next rebuild.
     */
    private val dataList: MutableList<DataEntity> = ArrayList()

    /**
     * 加载数据的Adapter
     */
    private val adapterLazy by lazy {
        // Built on the first createAdapter call, then reused by every later call.
        UserMaleDetailRvAdapter(supportFragmentManager, this@UserMaleDetailActivity)
    }

    /**
     * Example with profile data, a signature, figure and interest, videos and two dynamics:
     * BANNER, INFO, SIGN, LINE, BODY, LINE, VIDEO, LINE, DYNAMIC, ITEM, ITEM, then nine LINE rows
     * (6 + 3), 19 rows in all.
     */
    override fun buildDataEntities(
        data: UserDetailResponse?,
        galleryData: MutableList<AlumListResponse.ItemData>?,
        videoGalleryData: MutableList<AlumListResponse.ItemData>?,
        dynamics: DynamicListResponse?
    ): Collection<DataEntity> {
        // 清除一切数据  后续重新添加
        dataList.clear()

        if (data != null) {
            // 图集
            dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_BANNER, galleryData!!))

            // 基本信息
            dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_INFO, data.data))

            // 个性签名
            if (data.data.information != null && !TextUtils.isEmpty(data.data.information?.signature)) {
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_SIGN, data.data.information?.signature!!))
            }

            // 体型数据  以及 个人兴趣
            if (data.data.information != null && data.data.information?.figure?.isNotEmpty() == true && data.data.information?.interest?.isNotEmpty() == true) {
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_BODY, data.data.information))
            }

            // 视频认证
            if (!videoGalleryData.isNullOrEmpty()) {
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_VIDEO, videoGalleryData))
            }
        }

        // When dynamics is null, there is no dynamics header, no empty-state row and no trailing
        // separators. The list then ends after the profile rows.
        if (dynamics != null) {
            if (dynamics.data.list.isNotEmpty()) {
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_DYNAMIC, ""))
                for (data in dynamics.data.list) {
                    dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_DYNAMIC_ITEM, data))
                }
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
            }
            // An empty list still gets a separator and the TYPE_DYNAMIC header, followed by a
            // TYPE_DYNAMIC_EMPTY row instead of item rows.
            if (dynamics.data.list.isEmpty()) {
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
                // 啥也没有
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_DYNAMIC, ""))
                dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_DYNAMIC_EMPTY, ""))
            }

            // These three separators are added in both the empty and non-empty cases. So a
            // non-empty list ends with nine separators and an empty one ends with three.
            dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
            dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
            dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_LINE_WHITE, ""))
        }
        return dataList
    }

    /**
     * A state of 0 shows the not-liked icon and text; any other value shows liked. The state goes
     * into a Ref.IntRef handed to a new LikeClickListener, and that listener replaces the previous
     * one on each call.
     */
    override fun updateLikeState(state: Int) {
        super.updateLikeState(state)
        val likeState = Ref.IntRef()
        likeState.element = state
        when (state) {
            0 -> {
                iv_like.setImageResource(R.drawable.ic_zl_like)
                tv_like.text = "喜欢"

            }
            else -> {
                iv_like.setImageResource(R.drawable.ic_zl_yxh)
                tv_like.text = "已喜欢"
            }
        }
        // 满足账号条件时隐藏喜欢按钮
        if (UserSessionManager.getInstance().checkAccess(1)) {
            ll_like.visibility = View.GONE
        }
        ll_like.setOnClickListener(LikeClickListener(this@UserMaleDetailActivity, likeState))
    }


    override fun initData() {
        super.initData()
        // The viewer's own profile shows the ll_bottom_me bar in place of the chat bar. Exactly
        // one of the two is visible.
        when {
            // 自己
            UserSessionManager.getInstance().userId == userId -> {
                ll_bottom_chat.visibility = View.GONE
                ll_bottom_me.visibility = View.VISIBLE
            }

            else -> {
                ll_bottom_chat.visibility = View.VISIBLE
                ll_bottom_me.visibility = View.GONE
            }
        }

        if (!UserSessionManager.getInstance().isMale) {
            ll_like.visibility = View.GONE
        }

        ll_gift.setOnClickListener(GiftPanelOpenListener(this@UserMaleDetailActivity))
    }

    /**
     * Uses a fresh local list, not the shared dataList, and emits only TYPE_DYNAMIC_ITEM rows,
     * with no header, separators or empty row.
     */
    override fun buildDataEntities(dynamics: DynamicListResponse): Collection<DataEntity> {
        val dataList: MutableList<DataEntity> = ArrayList()
        for (data in dynamics.data.list) {
            dataList.add(DataEntity(UserDetailMaleRvItemType.TYPE_DYNAMIC_ITEM, data))
        }
        return dataList
    }


    /**
     * Returns the lazy instance, so repeated calls never create a second adapter.
     */
    override fun createAdapter(): UserMaleDetailRvAdapter {
        return adapterLazy
    }

    override fun getLayoutId(): Int = R.layout.activity_user_common_detail
}
