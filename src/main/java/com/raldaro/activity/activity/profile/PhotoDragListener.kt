package com.raldaro.activity.activity.profile

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

/**
 * Drag listener for the photo list; refreshes the adapter when a drag ends.
 */
class PhotoDragListener(
    private val fragment: RegisterStep4Fragment
) : OnItemDragListener {

    /**
     * Moving and start are no-ops. The list is redrawn only once, when the drop ends.
     */
    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
        // No-op
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        // No-op
    }

    /**
     * Rebinds every row after a drop so that views reflect the reordered data.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        fragment.mAdapter.notifyDataSetChanged()
    }
}
