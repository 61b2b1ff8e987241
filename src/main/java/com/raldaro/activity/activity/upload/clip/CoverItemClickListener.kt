package com.raldaro.activity.activity.upload.clip

import android.view.View
import android.widget.ImageView
import core.base.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.R

private class CoverItemClickListener(private val activity: VideoConverSelecteActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ImageLoader.load(activity.findViewById<ImageView>(R.id.iv_cover), activity.getCovers().get(position))
        activity.getAdapter().setSelected(position)
        activity.setSelectedPosition(activity.getTimes().get(position).toInt())
    }
}
