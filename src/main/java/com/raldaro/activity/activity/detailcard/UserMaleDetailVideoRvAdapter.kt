/*
 * Shows video thumbnails with a shared count. Callers set videoCount, and each row loads its
 * image, shows that count and gets a UrlOpenClickListener for its item.
 */
package com.raldaro.activity.activity.detailcard

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.AlumListResponse

class UserMaleDetailVideoRvAdapter :
    BaseQuickAdapter<AlumListResponse.ItemData, BaseViewHolder>(R.layout.item_user_video) {
    override fun convert(holder: BaseViewHolder, item: AlumListResponse.ItemData) {
        item.let {
            ImageLoader.load(holder.getView<ImageView>(R.id.iv_img), it.url)
            holder.setText(R.id.tv_num, videoCount.toString())
            // The more tag shows only on the third row, at position 2, and only when videoCount
            // exceeds 3. For example, with 5 videos row 2 shows it; with 3 videos no row does.
            if (videoCount <= 3) {
                holder.setGone(R.id.ll_more_tag, true)
            } else if (videoCount > 3 && holder.layoutPosition == 2) {
                holder.setGone(R.id.ll_more_tag, false)
            } else {
                holder.setGone(R.id.ll_more_tag, true)
            }
            // Hides the play icon when file_type is 1.
            holder.setGone(R.id.iv_video, it.file_type == 1)
            holder.itemView.setOnClickListener(UrlOpenClickListener(item))
        }
    }

    var videoCount = 0
}
