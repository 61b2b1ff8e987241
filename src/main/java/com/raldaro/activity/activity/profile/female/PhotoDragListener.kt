/*
 * After a drag ends, rebinds the whole grid so it matches the new order.
 */
package com.raldaro.activity.activity.profile.female

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

class PhotoDragListener(private val fragment: AddFemaleMorePhotoFragment) : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        // Descriptions and the head tag depend on position, so every item is rebound after
        // reordering.
        fragment.mAdapter.notifyDataSetChanged()
    }
}
