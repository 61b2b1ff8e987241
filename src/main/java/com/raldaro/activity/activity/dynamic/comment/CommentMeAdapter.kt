/*
 * Fills each notification row with an avatar, an optional moment image, a name, text, a VIP icon
 * and a video marker, and supports loading more. Taps on the avatar, the name, the text and two
 * container views are reported as child clicks.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager
import app.image.load.ImageLoader

class CommentMeAdapter : BaseQuickAdapter<PraiseMeListResponse.Data.Monent, BaseViewHolder>(R.layout.item_praise_list),
	LoadMoreModule {
	override fun convert(helper: BaseViewHolder, item: PraiseMeListResponse.Data.Monent) {
		ImageLoader.load(helper.getView<ImageView>(R.id.iv_avatar), item.avatar_url)
		// The moment image view is hidden when the item has no file URL and shown otherwise.
		if (TextUtils.isEmpty(item.file_url.url)) {
			helper.setGone(R.id.iv_dynamic, true)
		} else {
			helper.setGone(R.id.iv_dynamic, false)
		}
		ImageLoader.load(helper.getView<ImageView>(R.id.iv_dynamic), item.file_url.url)
		// The value stays 0 unless is_vip is exactly 1, in which case it becomes the VIP drawable.
		var vipIcon = 0
		if (item.is_vip == 1) {
			UserSessionManager.getInstance().isMaleValue(item.sex)
			vipIcon = R.drawable.ic_home_mlxs
		}
		// The video marker is hidden unless the item type is 2.
		helper.setText(R.id.tv_name, item.nickname)
			.setText(R.id.tv_desc, item.memo)
			.setImageResource(R.id.home_mlxs, vipIcon)
			.setGone(R.id.iv_video, item.type != 2)
	}

	init {
		addChildClickViewIds(R.id.rl_dynamic, R.id.rl_home, R.id.iv_avatar, R.id.tv_name, R.id.tv_desc)
	}
}
