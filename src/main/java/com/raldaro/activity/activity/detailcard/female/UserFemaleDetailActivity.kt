/*
 * Drives the female user detail screen on top of CommonDetailActivity. initData shows the bottom
 * bar that matches whether the viewed user is the signed-in one, and it wires the gift button. The
 * full buildDataEntities overload flattens the profile, photos, videos, expectations and dynamics
 * into one ordered list of DataEntity rows. Each row is tagged with a UserDetailFemaleRvItemType
 * code and rendered by the adapter that createAdapter returns. The one-argument overload turns a
 * further page of dynamics into item rows only.
 */
package com.raldaro.activity.activity.detailcard.female

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.business.adapter.DataEntity
import com.raldaro.activity.R
import com.raldaro.activity.activity.detailcard.CommonDetailActivity
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.network.response.DynamicListResponse
import com.raldaro.activity.network.response.UserDetailResponse
import com.raldaro.activity.utils.UserSessionManager

/**
 * 女用户详情
 *
 */
@Route(path = "/RouterPathConstants/UserFemaleDetailActivity")
class UserFemaleDetailActivity : CommonDetailActivity() {

    //方便铺展开多种类型的布局
    private val items: MutableList<DataEntity> = ArrayList()
    /**
     * Lazy creation defers construction until first use, after the activity exists, so
     * createAdapter hands back the same instance on every call.
     */
    private val mAdapter: UserFemaleDetailRvAdapter by lazy {
        UserFemaleDetailRvAdapter(supportFragmentManager, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_common_detail_female
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        val accountHelper = UserSessionManager.getInstance()
        // Exactly one bottom bar is visible: the "me" bar when the viewed userId equals the
        // signed-in user's id, otherwise the chat bar.
        if (accountHelper.userId == userId) {
            val llBottomChat = findViewById<LinearLayout>(R.id.ll_bottom_chat)!!
            llBottomChat.visibility = View.GONE
            val llBottomMe = findViewById<LinearLayout>(R.id.ll_bottom_me)!!
            llBottomMe.visibility = View.VISIBLE
        } else {
            val llBottomChat = findViewById<LinearLayout>(R.id.ll_bottom_chat)!!
            llBottomChat.visibility = View.VISIBLE
            val llBottomMe = findViewById<LinearLayout>(R.id.ll_bottom_me)!!
            llBottomMe.visibility = View.GONE
        }
        // The `!!` throws if the layout has no ll_gift view.
        findViewById<ImageView>(R.id.ll_gift)!!.setOnClickListener(GiftClickListener(this))
    }

    override fun createAdapter(): UserFemaleDetailRvAdapter {
        return mAdapter
    }

    override fun buildDataEntities(
        data: UserDetailResponse?,
        photos: MutableList<AlumListResponse.ItemData>?,
        videos: MutableList<AlumListResponse.ItemData>?,
        dynamicListData: DynamicListResponse?
    ): Collection<DataEntity> {
        // The same field is cleared and refilled on every full build, and the field itself is
        // returned, so a caller holding the result sees it change on the next build.
        items.clear()
        if (data != null) {
            // If data is non-null but photos is null, `photos!!` throws. Banner and info rows
            // always come first whenever data exists.
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_BANNER, photos!!))
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_INFO, data.data))
            if (!TextUtils.isEmpty(data.data.signature)) {
                // Each optional section is preceded by a white separator row. With a signature and
                // videos, the order is BANNER, INFO, LINE, SIGN, LINE, VIDEO.
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_SIGN, data.data.signature))
            }
            if (videos != null && videos.isNotEmpty()) {
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_VIDEO, videos))
            }
            val expectData = data.data.expect
            if (expectData != null) {
                // isExpectEmpty returns true when at least one expectation field has content, so
                // the params section is added only when there is something to show.
                val isExpectEmpty = isExpectEmpty(expectData)
                if (isExpectEmpty) {
                    items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
                    items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_PARAMS, data.data.expect))
                }
            }
            //体型与爱好
            val figure = data.data.expect?.figure
            // When expectData is null, figure is also null through `?.`. The body section appears
            // if either figure or interest has a non-null first element. For example, an empty
            // figure with interest ["a"] still adds the section.
            val isExpectBodyEmpty = ( null == expectData || null == figure || figure.isEmpty() || null == figure[0])
            val interest = data.data.expect?.interest
            val isExpectBodyEmpty1 = null == interest || interest.isEmpty() || null == interest[0]
            if (!isExpectBodyEmpty || !isExpectBodyEmpty1) {
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_BODY, data.data.expect))
            }
        }
        // The dynamics part does not depend on data. With data null and dynamics present, the list
        // starts with the separator and header.
        if (dynamicListData != null) {
            //统一添加区头、区尾和分割线
            //区头标题
            if (dynamicListData.data.list.isNotEmpty()) {
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_DYNAMIC, ""))
                for (itemData in dynamicListData.data.list) {
                    items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_DYNAMIC_ITEM, itemData))
                }
            }

            //暂无动态
            if (dynamicListData.data.list.isEmpty()) {
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_DYNAMIC, ""))
                items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_DYNAMIC_EMPTY, ""))
            }
            //不同类型的间隔距离
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
            items.add(DataEntity(UserDetailFemaleRvItemType.TYPE_LINE_WHITE, ""))
        }
        return this.items
    }

    /**
     * Gives true when any of the seven base fields is non-empty, and false only when all seven are
     * empty.
     */
    private fun isExpectEmpty(data: UserDetailResponse.Data.ExpectData): Boolean {
        val isBaseEmpty = (data.age.isEmpty() && data.work.isEmpty() && data.education.isEmpty() &&
                data.height.isEmpty() && data.weight.isEmpty() && data.emotion.isEmpty() && data.bodily.isEmpty())
        return !isBaseEmpty
    }

    /**
     * Builds a fresh list of item rows only, with no header or separators, and leaves the shared
     * items list untouched.
     */
    override fun buildDataEntities(dynamics: DynamicListResponse): Collection<DataEntity> {
        val entities: MutableList<DataEntity> = ArrayList()
        for (item in dynamics.data.list) {
            entities.add(DataEntity(UserDetailFemaleRvItemType.TYPE_DYNAMIC_ITEM, item))
        }
        return entities
    }
}
