/*
 * Shows album photos in item_detail_female_photo rows. The load path depends on row position and
 * the signed-in account: row 1 is blurred through Glide when sexVerified is set, and every other
 * row loads through ImageLoader with the configured size suffix. selectedPosition marks which row
 * draws a white border. Callers change it and must rebind the affected rows to update the borders.
 */
package com.raldaro.activity.activity.detailcard.female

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

class UserFemaleDetailPhotoRvAdapter : BaseQuickAdapter<AlumListResponse.ItemData, BaseViewHolder>(R.layout.item_detail_female_photo) {
    /**
     * Compared with holder.layoutPosition in convert. Changing it has no visible effect until the
     * old and new rows are rebound.
     */
    var selectedPosition = 0
    /**
     * Appended to each photo url outside the blurred case, for example "a.jpg" plus the suffix.
     * When null, the bare url is used.
     */
    var imageSuffix: String? = null
    protected override fun convert(holder: BaseViewHolder, item: AlumListResponse.ItemData) {
        val ivPhoto = holder.getView<QMUIRadiusImageView>(R.id.iv_photo)
        //位置1的图片按账号状态加变换后加载
        if (holder.layoutPosition == 1 && UserSessionManager.getInstance().sexVerified) {
            Glide.with(context).load(item.url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(10, 1))).into(ivPhoto)
        } else {
            if (imageSuffix != null) {
                ImageLoader.load(ivPhoto, item.url + imageSuffix)
            } else {
                ImageLoader.load(ivPhoto, item.url)
            }
        }
        //选中图片边框
        if (holder.layoutPosition == selectedPosition) {
            // -0x1 is 0xFFFFFFFF, opaque white as an ARGB int. 0x00 is fully transparent, which
            // hides the border.
            ivPhoto.setBorderColor(-0x1)
        } else {
            ivPhoto.setBorderColor(0x00)
        }
    }

    /**
     * Runs after the property initializers, so it replaces the null default with large_url from
     * the account config, or leaves it null when the config is absent.
     */
    init {
        val accountHelper = UserSessionManager.getInstance()
        val configParams = accountHelper.configParams
        imageSuffix = configParams?.large_url
    }
}
