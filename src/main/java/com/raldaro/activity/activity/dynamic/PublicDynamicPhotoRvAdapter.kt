/*
 * Adapter for the grid of chosen media on the publish screen, with three item kinds: an add tile,
 * a photo and a video. The constructor maps each type code to its layout and registers the
 * tappable child views. convert binds only photo and video rows, casting the item to the matching
 * class.
 */
package com.raldaro.activity.activity.dynamic

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.activity.upload.MultiVideo
import com.raldaro.activity.activity.upload.MultilImage

//发布动态选择照片和视频的adapter
class PublicDynamicPhotoRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each entity's item type picks one of these codes, and through it the layout registered
     * below.
     */
    companion object {
        //加号
        const val TYPE_ADD = 0

        //照片
        const val TYPE_PHOTO = 1

        //视频
        const val TYPE_VIDEO = 2
    }

    constructor(data: MutableList<MultiItemEntity>) : super(data) {
        addItemType(TYPE_ADD, R.layout.item_publish_add)
        addItemType(TYPE_PHOTO, R.layout.item_publish_photo)
        addItemType(TYPE_VIDEO, R.layout.item_publish_video)
        // Registered ids let the owner's child-click listener receive taps on the add, image,
        // close and video views.
        addChildClickViewIds(R.id.add, R.id.image, R.id.iv_close, R.id.video)
    }

    override fun convert(helper: BaseViewHolder, url: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_PHOTO -> {
                // The cast throws if an item reporting TYPE_PHOTO is not a MultilImage.
                val multiImage = url as MultilImage
                ImageLoader.load(helper.getView<ImageView>(R.id.image), multiImage.path)
            }

            TYPE_VIDEO -> {
                val multiVideo = url as MultiVideo
                ImageLoader.load(
                    helper.getView<ImageView>(R.id.video),
                    multiVideo.ossUrl + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto,f_jpg"
                )
            }
        }
    }
}
