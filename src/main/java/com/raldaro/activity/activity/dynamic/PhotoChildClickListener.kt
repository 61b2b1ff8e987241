package com.raldaro.activity.activity.dynamic

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.raldaro.activity.R

/** The publish screen's media row: "+" picks photos or a video, the cross removes one. */
internal class PhotoChildClickListener(private val activity: PublishDynamicActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.add -> activity.openMediaSelector()
            R.id.iv_close -> activity.removeMediaOf(position)
        }
    }
}
