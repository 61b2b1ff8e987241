/*
 * Binds each RattingData to an item_ratting_notification_list row: avatar, name, memo, creation
 * time and a VIP badge. rl_home and iv_avatar are registered as child-click views, so taps on them
 * go to the activity's child-click listener.
 */
package com.raldaro.activity.activity.message

import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.RattingListResponse
import com.raldaro.activity.utils.UserSessionManager

class RattingNotificationRvAdapter : BaseQuickAdapter<RattingListResponse.Data.RattingData, BaseViewHolder>(R.layout.item_ratting_notification_list), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.rl_home, R.id.iv_avatar)
    }

    override fun convert(helper: BaseViewHolder, item: RattingListResponse.Data.RattingData) {
        ImageLoader.load(helper.getView(R.id.iv_avatar), item.avatar_url)
        helper.setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_desc, item.memo)
            .setText(R.id.tv_time, item.create_time)
            .setImageResource(
                R.id.home_mlxs, if (item.is_vip == 1) {
                    // Unlike the praise adapter, this checks the current session's isMale rather
                    // than the item's sex. Non-VIP rows get resource 0, which clears a recycled
                    // badge.
                    if (UserSessionManager.getInstance().isMale())
                        R.drawable.ic_home_mlxs
                    else
                        R.drawable.ic_home_mlxs
                } else
                    0
            )
    }
}
