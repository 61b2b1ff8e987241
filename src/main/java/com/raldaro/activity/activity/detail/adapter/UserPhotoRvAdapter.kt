/*
 * Binds each album item into item_user_photo. The image always loads from item.url, and pageType
 * decides whether the video badge iv_video is shown. After that, the image gets an
 * ImageClickListener tied to this adapter and holder, which opens the viewer over the whole data
 * list.
 */
package com.raldaro.activity.activity.detail.adapter

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.detail.UserPhotoFragment
import com.raldaro.activity.network.response.AlumListResponse

class UserPhotoRvAdapter(page_type: UserPhotoFragment.PAGE_TYPE) :
    BaseQuickAdapter<AlumListResponse.ItemData, BaseViewHolder>(R.layout.item_user_photo) {

    /**
     * The type is mutable, so a change affects only rows bound after it, unless the adapter is
     * refreshed.
     */
    var pageType: UserPhotoFragment.PAGE_TYPE = page_type

    override fun convert(helper: BaseViewHolder, item: AlumListResponse.ItemData) {
        when (pageType) {
            UserPhotoFragment.PAGE_TYPE.TYPE_IMG -> {
                ImageLoader.load(helper.getView(R.id.image), item.url)
                helper.setGone(R.id.iv_video, true)
            }
            UserPhotoFragment.PAGE_TYPE.TYPE_VIDEO -> {
                ImageLoader.load(helper.getView(R.id.image), item.url)
                helper.setGone(R.id.iv_video, false)
            }
            UserPhotoFragment.PAGE_TYPE.TYPE_RECOMMEND -> {
                ImageLoader.load(helper.getView(R.id.image), item.url)

                ImageLoader.load(helper.getView(R.id.image), item.url)
                // The recommend tab mixes both kinds, so the badge is decided per item: file_type
                // 2 shows it and any other value hides it.
                if (item.file_type == 2) {
                    helper.setGone(R.id.iv_video, false)
                } else {
                    helper.setGone(R.id.iv_video, true)
                }
            }
            else -> {}
        }

        // A new listener is set on every bind and replaces the one on the recycled view, so no
        // stale holder is kept.
        helper.getView<ImageView>(R.id.image).setOnClickListener(
            ImageClickListener(
                this,
                helper
            )
        )

    }
}
