/*
 * Binds home-index entries into a newer card layout for a load-more list. It uses the same
 * position-based row height and registration-day rules as ChannelBigAdapter, and adds
 * relationship, online-status and iv_wechat badge handling.
 */
package com.raldaro.activity.activity.main.setting

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import app.util.DensityUtil
import app.image.load.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.HomeIndexResponse
import com.raldaro.activity.utils.AppHelper
import com.raldaro.activity.utils.UserSessionManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class ChannelBigNewAdapter : BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder>(R.layout.item_channel_big_female_new),LoadMoreModule {
	override fun convert(holder: BaseViewHolder, item: HomeIndexResponse.Data.ListData) {
		if(holder.layoutPosition==1){
			val layoutParams = holder.itemView.layoutParams
			layoutParams.height =DensityUtil.dp2px(219f)
			holder.itemView.layoutParams = layoutParams
		}else{
			val layoutParams = holder.itemView.layoutParams
			layoutParams.height =DensityUtil.dp2px(235f)
			holder.itemView.layoutParams = layoutParams
		}
		ImageLoader.load(holder.getView<ImageView>(R.id.iv_cover),item.avatar_url)
		// When relationship_same is 1, the relationship goes into its own label and the address
		// line ends with a trailing separator. Otherwise the label is made invisible, so it still
		// takes up space, and the relationship is appended to the address text.
		if(item.relationship_same==1){
			holder.setVisible(R.id.relationship,true)
				.setText(R.id.tv_address,"${item.age}岁 / ${item.distance} / ")
				.setText(R.id.relationship,item.relationship)
		}else{
			holder.setVisible(R.id.relationship,false)
			holder.setText(R.id.tv_address,"${item.age}岁 / ${item.distance} / ${item.relationship}")
		}

		holder.setGone(R.id.tv_regiest_num,!UserSessionManager.getInstance().isRecruiting()||item.create_day>30)
		if(UserSessionManager.getInstance().isRecruiting()){
			holder.setText(R.id.tv_regiest_num,"已注册"+item.create_day+"天")
		}
		// iv_wechat is hidden when is_valid is 0, when checkAccess(1) returns true, or when
		// AppHelper.isVivoOrOppo() returns true.
		holder.setText(R.id.tv_name,item.nickname)
			.setText(R.id.tv_online_status,item.online_status)
			.setGone(R.id.iv_real,item.is_confirmed==0)
			.setGone(R.id.iv_vip,item.vip_id==0)
			.setGone(R.id.iv_wechat,item.is_valid==0||UserSessionManager.getInstance().checkAccess(1)||AppHelper.isVivoOrOppo())
			// An online_icon of 1 or 2 shows the status row with a different dot colour, and 3
			// hides the row. Any other value leaves the row as the recycled view last had it.
			if(item.online_icon==1){
			holder.getView<LinearLayout>(R.id.online_status).visibility=View.VISIBLE
			holder.getView<QMUIRadiusImageView2>(R.id.iv_online_status).setBackgroundColor(Color.parseColor("#FF68E1B5"))
			}else if(item.online_icon==2){
			holder.getView<LinearLayout>(R.id.online_status).visibility=View.VISIBLE
			holder.getView<QMUIRadiusImageView2>(R.id.iv_online_status).setBackgroundColor(Color.parseColor("#FFF99865"))
			}else if(item.online_icon==3){
			holder.getView<LinearLayout>(R.id.online_status).visibility=View.GONE
		}
	}
}
