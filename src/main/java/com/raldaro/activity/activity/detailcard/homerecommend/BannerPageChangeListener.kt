/*
 * Keeps a thumbnail strip in step with a banner. Each selected page index becomes the photo
 * adapter's selected position, the strip is redrawn and the recycler view scrolls to the same
 * index.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener internal constructor(private val adapter: UserMaleCardRvAdapter, private val items: List<*>, private val recyclerView: RecyclerView) : OnPageChangeListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onPageSelected(position: Int) {
        adapter.photoAdapter.selectedPosition = position
        // A full refresh redraws both the old and the new selected thumbnail, which is why the
        // lint warning above is suppressed.
        adapter.photoAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}
