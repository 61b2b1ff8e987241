/*
 * Keeps a photo strip in step with a banner: each page the banner selects becomes the strip's
 * selected item and is scrolled into view, while the scroll callbacks do nothing.
 */
package com.raldaro.activity.activity.detailcard.female

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView

class FemaleDetailPageListener(
    private val adapter: UserFemaleDetailRvAdapter,
    private val pages: List<*>?,
    private val recyclerView: RecyclerView
) : com.youth.banner.listener.OnPageChangeListener {


    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onPageSelected(position: Int) {
        adapter.photoRvAdapter.selectedPosition = position
        // A full refresh redraws every row, because both the previously selected row and the new
        // one may need to change.
        adapter.photoRvAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(position)
    }

    override fun onPageScrollStateChanged(position: Int) {
    }
}
