/*
 * Binds home-index list entries into profile cards for a load-more list, setting each row's
 * height, cover image, name, distance, badges and an age / city / constellation line. Whether the
 * registration-day label shows depends on the session's recruiting state and on the entry's
 * create_day.
 */
package com.raldaro.activity.activity.main.setting

import android.text.TextUtils
import android.widget.ImageView

import app.util.DensityUtil
import app.image.load.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.HomeIndexResponse
import com.raldaro.activity.utils.UserSessionManager

class ChannelBigAdapter : BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder>(R.layout.item_channel_big_female),LoadMoreModule {
	override fun convert(holder: BaseViewHolder, item: HomeIndexResponse.Data.ListData) {
		// Position 1 gets a 219dp row and every other position gets 235dp. The height is set on
		// each bind because a recycled view keeps its earlier params.
		if(holder.layoutPosition==1){
			val layoutParams = holder.itemView.layoutParams
			layoutParams.height =DensityUtil.dp2px(219f)
			holder.itemView.layoutParams = layoutParams
		}else{
			val layoutParams = holder.itemView.layoutParams
			layoutParams.height =DensityUtil.dp2px(235f)
			holder.itemView.layoutParams = layoutParams
		}
		// The label is hidden unless recruiting is on and create_day is 30 or less. For example, a
		// create_day of 31 hides it even while recruiting.
		holder.setGone(R.id.tv_regiest_num,!UserSessionManager.getInstance().isRecruiting()||item.create_day>30)
		if(UserSessionManager.getInstance().isRecruiting()){
			holder.setText(R.id.tv_regiest_num,"已注册"+item.create_day+"天")
		}
		ImageLoader.load(holder.getView<ImageView>(R.id.iv_cover),item.avatar_url)
		holder.setText(R.id.tv_name,item.nickname)
			.setText(R.id.tv_location,if(TextUtils.isEmpty(item.distance)) "" else "相距 ${item.distance}")
			.setGone(R.id.iv_real,item.is_confirmed==0)
			.setGone(R.id.iv_vip,item.vip_id==0)
			.setText(R.id.tv_address,"${item.age}岁 / ${item.city_name} / ${item.constellation}")
	}
}
