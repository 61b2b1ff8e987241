/*
 * Shows each image of a dynamic in a list row. It loads the image URL with the session's large_url
 * suffix appended into iv_image.
 */
package com.raldaro.activity.activity.dynamic

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.BaseDynamicInfoResponse
import com.raldaro.activity.utils.UserSessionManager

class DynamicListPhotoAdapter : BaseQuickAdapter<BaseDynamicInfoResponse.Image, BaseViewHolder>(R.layout.item_dynamic_list_photo) {
    var largeUrlSuffix: String? = null
    /**
     * Reads the suffix once, when the adapter is built, so later config changes are not seen by
     * this instance.
     */
    init {
        largeUrlSuffix = UserSessionManager.getInstance().configParams?.large_url
    }

    override fun convert(helper: BaseViewHolder, itemData: BaseDynamicInfoResponse.Image) {
        ImageLoader.load(helper.getView<ImageView>(R.id.iv_image), itemData.url + largeUrlSuffix)
    }

}
