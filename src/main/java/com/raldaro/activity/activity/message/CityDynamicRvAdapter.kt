/*
 * Binds each moment row: media image, avatar, sex badge, age, name, memo, VIP mark and video icon.
 * Load-more paging is mixed in. Clicks on the dynamic area, home area and avatar frame go to the
 * adapter's child-click listener.
 */
package com.raldaro.activity.activity.message

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager

class CityDynamicRvAdapter :
  BaseQuickAdapter<PraiseMeListResponse.Data.Monent, BaseViewHolder>(R.layout.item_city_dynamic_list),
  LoadMoreModule {

  init {
      addChildClickViewIds(R.id.rl_dynamic, R.id.rl_home, R.id.fl_avatar)
  }

  override fun convert(helper: BaseViewHolder, item: PraiseMeListResponse.Data.Monent) {
    // The media area is hidden when the moment has no file URL, but both image loads still run.
    helper.setGone(R.id.rl_dynamic, TextUtils.isEmpty(item.file_url.url))
    ImageLoader.load(helper.getView(R.id.iv_avatar), item.avatar_url)
    ImageLoader.load(helper.getView(R.id.iv_dynamic), item.file_url.url)
    // Stays 0 for non-VIP rows, and setImageResource(0) below then clears the mark.
    var imgResId = 0
    if (item.is_vip == 1) {
      UserSessionManager.getInstance().isMaleValue(item.sex)
      imgResId = R.drawable.ic_home_mlxs
    }
    // When isMaleValue returns true, the row gets the pink background and female icons. Otherwise
    // it gets the cyan background and male icons.
    if (UserSessionManager.getInstance().isMaleValue(item.sex)) {
      helper.getView<View>(R.id.ll_sex_bg).setBackgroundColor(Color.parseColor("#FFFF46BD"))
      helper.getView<ImageView>(R.id.sexlog).setImageResource(R.drawable.ic_zl_famale)
      helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.drawable.ic_basic_female)

    } else {
      helper.getView<View>(R.id.ll_sex_bg).setBackgroundColor(Color.parseColor("#00DCFF"))
      helper.getView<ImageView>(R.id.sexlog).setImageResource(R.drawable.ic_zl_man)
      helper.getView<ImageView>(R.id.iv_sex).setImageResource(R.drawable.ic_basic_male)
    }
    // Adding "" turns the Int into text, so setText does not treat the age as a resource id.
    helper.setText(R.id.age, "" + item.age)


    // The video icon shows only for type 2. For example, type 1 hides it.
    helper.setText(R.id.tv_name, item.nickname).setText(R.id.tv_desc, item.memo)
    .setImageResource(R.id.home_mlxs, imgResId).setGone(R.id.iv_video, item.type != 2)
  }
}
