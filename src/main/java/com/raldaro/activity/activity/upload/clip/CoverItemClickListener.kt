/*
 * Applies a tapped cover. It loads that cover into the iv_cover preview, marks the position as
 * selected in the adapter, and stores that position's time as the chosen one.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.View
import android.widget.ImageView
import app.image.load.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.raldaro.activity.R

internal class CoverItemClickListener(private val activity: VideoConverSelecteActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ImageLoader.load(activity.findViewById<ImageView>(R.id.iv_cover), activity.covers[position])
        activity.mAdapter.setSelected(position)
        // covers and times are read with the same position, so they must match in length and
        // order. selectedPosition receives a time value, not an index.
        activity.selectedPosition = activity.times[position]
    }
}
