/*
 * Keeps the thumbnail strip under the photo banner in step with the banner. Each time a page is
 * selected, the thumbnail adapter's selection moves to that index and the strip scrolls to it.
 */
package com.raldaro.activity.activity.detailcard.male

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.raldaro.activity.network.response.AlumListResponse
import com.youth.banner.listener.OnPageChangeListener

class BannerPageChangeListener(
    private val adapter: UserMaleDetailRvAdapter,
    private val list: List<AlumListResponse.ItemData>?,
    private val view: RecyclerView
) : OnPageChangeListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onPageSelected(position: Int) {
        adapter.mPhotoAdapter.selectedPosition = position
        // Rebinds every thumbnail so that both the previously selected item and the newly selected
        // one redraw.
        adapter.mPhotoAdapter.notifyDataSetChanged()
        view.scrollToPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }


}
