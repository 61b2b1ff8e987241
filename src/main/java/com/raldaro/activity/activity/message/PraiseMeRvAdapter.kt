/*
 * Binds each PraiseMeListResponse moment to an item_praise_list row: avatar and moment images,
 * name, memo, a VIP badge and a video marker. rl_dynamic and rl_home are registered as child-click
 * views, so taps on them reach the listener the activity sets.
 */
package com.raldaro.activity.activity.message

import android.text.TextUtils
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.PraiseMeListResponse
import com.raldaro.activity.utils.UserSessionManager

class PraiseMeRvAdapter : BaseQuickAdapter<PraiseMeListResponse.Data.Monent, BaseViewHolder>(R.layout.item_praise_list), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.rl_dynamic, R.id.rl_home)
    }

    override fun convert(helper: BaseViewHolder, item: PraiseMeListResponse.Data.Monent) {
        // The moment block is hidden when file_url has a null or empty url, although the next
        // lines still pass that url to the image loader.
        helper.setGone(R.id.rl_dynamic, TextUtils.isEmpty(item.file_url.url))
        ImageLoader.load(helper.getView(R.id.iv_avatar), item.avatar_url)
        ImageLoader.load(helper.getView(R.id.iv_dynamic), item.file_url.url)
        // The setters chain because each one returns the holder. The video marker is shown only
        // when type is 2.
        helper.setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_desc, item.memo)
            .setImageResource(
                R.id.home_mlxs, if (item.is_vip == 1) {
                    // Only VIP rows (is_vip == 1) reach this sex check. Other rows fall through to
                    // resource 0, which clears any badge a recycled row still shows.
                    if (UserSessionManager.getInstance().isMaleValue(item.sex))
                        R.drawable.ic_home_mlxs
                    else
                        R.drawable.ic_home_mlxs
                } else
                    0
            )
            .setGone(R.id.iv_video, item.type != 2)
    }
}
