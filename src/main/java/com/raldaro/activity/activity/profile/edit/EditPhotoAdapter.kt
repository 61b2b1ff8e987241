/*
 * Renders album items as a photo grid: an item with a null url shows the upload placeholder, any
 * other item loads its image, and an optional "+N" badge comes from setExtraCount.
 */
package com.raldaro.activity.activity.profile.edit

import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raldaro.activity.R
import com.raldaro.activity.network.response.AlumListResponse

class EditPhotoAdapter:BaseQuickAdapter<AlumListResponse.ItemData,BaseViewHolder>(R.layout.item_edit_photo){

    private var extraCount:String = ""
    override fun convert(holder: BaseViewHolder, item: AlumListResponse.ItemData) {
        if (item.url == null){
            holder.setImageResource(R.id.iv_cover,R.drawable.pic_sc_upload)
        }else{
            ImageLoader.load(holder.getView<ImageView>(R.id.iv_cover),item.url)
        }
        // The badge shows only at layout position 5 and only once a count has been set; its text
        // is written either way.
        holder.setGone(R.id.tv_more,holder.layoutPosition != 5 || extraCount == "")
        holder.setText(R.id.tv_more,"+$extraCount")
    }

    fun setExtraCount(num:String){
        extraCount = num
    }

}
