/*
 * Binds gallery items into photo cells. Each image loads either blurred, with a configured suffix
 * appended to its URL, or from the plain URL. The cell at selectedPosition gets a white border.
 * The suffix is read from UserSessionManager once at construction, and the blur condition is
 * checked on every bind.
 */
package com.raldaro.activity.activity.detailcard.male

import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.AlumListResponse
import com.raldaro.activity.utils.UserSessionManager
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import app.image.load.ImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 用户图集
 */
class UserMaleDetailPhotoRvAdapter : BaseQuickAdapter<AlumListResponse.ItemData, BaseViewHolder>(R.layout.item_detail_banner_photo) {

    var imageSuffix: String? = null
    // 选中的位置
    var selectedPosition: Int = 0

    init {
        // Read once here, so a later change to configParams does not reach this adapter.
        imageSuffix = UserSessionManager.getInstance().configParams?.large_url
    }

    override fun convert(holder: BaseViewHolder, item: AlumListResponse.ItemData) {

        val imageview: QMUIRadiusImageView = holder.getView(R.id.iv_photo)

        when {
            // 第二项且满足账号条件时模糊显示
            holder.layoutPosition == 1 && UserSessionManager.getInstance().sexVerified -> {
                Glide.with(context).load(item.url)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(10,1)))
                    .into(imageview)
            }

            imageSuffix != null -> {
                ImageLoader.load(imageview, item.url + imageSuffix)
            }

            else -> {
                ImageLoader.load(imageview, item.url)
            }
        }

        // Borders refresh only when cells are rebound, so changing selectedPosition alone does not
        // repaint visible items.
        imageview.setBorderColor(if (holder.layoutPosition == selectedPosition) Color.WHITE else Color.TRANSPARENT)
    }

}
