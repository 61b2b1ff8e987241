/*
 * Tapping a thumbnail in the quick adapter moves the banner to a matching page.
 */
package com.raldaro.activity.activity.detailcard.female

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.youth.banner.Banner

class BannerItemClickListener(private val banner: Banner<*, *>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The banner item is one past the tapped position, so tapping item 0 shows banner item 1.
        banner.setCurrentItem(position + 1)
    }
}
