/*
 * Binds one user row in the like or no-interest list: avatar, nickname, city, age, distance,
 * online state, VIP badge and relationship text, then opens that user's detail on tap. Because the
 * class implements LoadMoreModule, the adapter has the loadMoreModule that the fragment switches
 * to auto paging.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import app.image.load.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.LikeOrDisLikeResponse
import com.raldaro.activity.utils.UserSessionManager

class LikeOrDisLikeRvAdapter :
    BaseQuickAdapter<LikeOrDisLikeResponse.Data.UserInfo, BaseViewHolder>(R.layout.item_single_channel),
    LoadMoreModule {
    override fun convert(
        commonViewHolder: BaseViewHolder,
        itemData: LikeOrDisLikeResponse.Data.UserInfo
    ) {
        ImageLoader.load(
            commonViewHolder.getView(R.id.image),
            itemData.avatar_url
        )
        // The iv_zrrz badge is hidden only when is_confirmed is 0; any other value shows it.
        commonViewHolder.setText(R.id.nickname, itemData.nickname)
            .setGone(
                R.id.iv_zrrz,
                itemData.is_confirmed == 0
            )
        commonViewHolder.setText(R.id.city, itemData.city_name)
        commonViewHolder.setText(R.id.age, itemData.age.toString())
        // view_line shows only when distance is neither null nor empty, so a row with no distance
        // has no separator next to it.
        if (TextUtils.isEmpty(itemData.distance)) {
            commonViewHolder.getView<View>(R.id.view_line).visibility = View.GONE
        } else {
            commonViewHolder.getView<View>(R.id.view_line).visibility =
                View.VISIBLE
        }

        commonViewHolder.setText(R.id.juli, itemData.distance)
        commonViewHolder.setText(
            R.id.online_status,
            itemData.online_status
        )
        // 根据 online_icon 设置状态点的可见性和颜色
        if (itemData.online_icon == 1) {
            commonViewHolder.getView<View>(R.id.user_status).visibility =
                View.VISIBLE
            commonViewHolder.getView<View>(R.id.online_status).visibility =
                View.VISIBLE
            commonViewHolder.getView<View>(R.id.user_status)
                .setBackgroundColor(Color.parseColor("#FF68E1B5"))
        } else if (itemData.online_icon == 2) {
            commonViewHolder.getView<View>(R.id.user_status).visibility =
                View.VISIBLE
            commonViewHolder.getView<View>(R.id.online_status).visibility =
                View.VISIBLE
            commonViewHolder.getView<View>(R.id.user_status)
                .setBackgroundColor(Color.parseColor("#FFF99865"))
        } else if (itemData.online_icon == 3) {
            commonViewHolder.getView<View>(R.id.user_status).visibility =
                View.GONE
            commonViewHolder.getView<View>(R.id.online_status).visibility =
                View.GONE
        }
        // A vip_id of 0 or below hides the badge; a positive id, say 2, shows it with the icon
        // that UserSessionManager returns for 2.
        commonViewHolder.getView<View>(R.id.home_mlxs).visibility =
            if (itemData.vip_id > 0) View.VISIBLE else View.GONE
        if (itemData.vip_id > 0)
            commonViewHolder.getView<ImageView>(R.id.home_mlxs)
                .setImageResource(UserSessionManager.getInstance().getVipIcon(itemData.vip_id))

        commonViewHolder.setText(R.id.relationship, itemData.relationship)
        // A new listener is set on every bind because rows are recycled, and each row must open
        // the user it currently shows.
        commonViewHolder.itemView.setOnClickListener(
            UserDetailClickListener(
                userInfo = itemData
            )
        )
    }


}
